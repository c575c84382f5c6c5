package com.quavevo.straightracefree.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stores the high score and the level in the default shared preferences, as SoundManager does for
 * the settings.
 */
public class SaveValues {
	
	public static void setScore(Context context, String key, int value) 
	{
        SharedPreferences sharesPrefs =PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = sharesPrefs.edit();
        prefsEditor.putInt(key, value);
        prefsEditor.commit();
    }


    public static int getScore(Context context, String key, int def) 
    {       
        SharedPreferences sharesPrefs =PreferenceManager.getDefaultSharedPreferences(context);
        int score = sharesPrefs.getInt(key, def);
        return score;
    }
    
    /**
     * Same store as setScore; only the key tells them apart.
     */
    public static void setLevel(Context context, String key, int value) 
	{
        setScore(context, key, value);
    }
}
