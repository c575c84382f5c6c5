/*
 * Static helpers that read and write single values in the context's default SharedPreferences,
 * with keys and defaults from the caller. Each setter opens an editor, puts one value and commits
 * it; each getter returns the stored value or the given default. Mute and vibration use booleans,
 * while sound and effect use floats. Reading a key with a type other than the one it was written
 * with makes SharedPreferences throw ClassCastException.
 */
package com.quavevo.straightracefree.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SoundManager {
	
	public static void setIsMute(Context context, String key, Boolean value) 
	{
        SharedPreferences sharesPrefs =PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = sharesPrefs.edit();
        // The Boolean is unboxed here, so a null value throws NullPointerException.
        prefsEditor.putBoolean(key, value);
        // commit writes synchronously and blocks until the write is done.
        prefsEditor.commit();
    }


    public static Boolean getIsMute(Context context, String key, Boolean def) 
    {       
        SharedPreferences sharesPrefs =PreferenceManager.getDefaultSharedPreferences(context);
        // def is unboxed for getBoolean, so a null default throws NullPointerException.
        Boolean isMute = sharesPrefs.getBoolean(key, def);
        return isMute;
    }
    
    public static void setSound(Context context, String key, float value) 
	{
        SharedPreferences sharesPrefs =PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = sharesPrefs.edit();
        prefsEditor.putFloat(key, value);
        prefsEditor.commit();
    }


    public static float getSound(Context context, String key, float def) 
    {       
        SharedPreferences sharesPrefs =PreferenceManager.getDefaultSharedPreferences(context);
        float sound = sharesPrefs.getFloat(key, def);
        return sound;
    }
    
    /**
     * Works like setSound; only the key passed in tells the two values apart.
     */
    public static void setEffect(Context context, String key, float value) 
	{
        SharedPreferences sharesPrefs =PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = sharesPrefs.edit();
        prefsEditor.putFloat(key, value);
        prefsEditor.commit();
    }


    public static float getEffect(Context context, String key, float def) 
    {       
        SharedPreferences sharesPrefs =PreferenceManager.getDefaultSharedPreferences(context);
        float effect = sharesPrefs.getFloat(key, def);
        return effect;
    }
    
    public static void setIsVibrationOn(Context context, String key, Boolean value) 
	{
        SharedPreferences sharesPrefs =PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = sharesPrefs.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }


    public static Boolean getIsVibrationOn(Context context, String key, Boolean def) 
    {       
        SharedPreferences sharesPrefs =PreferenceManager.getDefaultSharedPreferences(context);
        // Returns whatever boolean is stored under the key; callers decide whether true means on
        // or off.
        Boolean isVibrationOn = sharesPrefs.getBoolean(key, def);
        return isVibrationOn;
    }
}
