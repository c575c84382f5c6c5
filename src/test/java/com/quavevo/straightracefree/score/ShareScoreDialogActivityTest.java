/*
 * Drives the game from Play to the share dialog and checks three things: the dialog's heading
 * shows the score; its Facebook and Twitter buttons start view intents to web share links whose
 * quote or text parameter holds that score; and cancel finishes it.
 */
package com.quavevo.straightracefree.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quavevo.straightracefree.GameTest;
import com.quavevo.straightracefree.R;
import com.quavevo.straightracefree.Play.PlayForegroundLayer;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShareScoreDialogActivityTest extends GameTest {

	@Test
	public void showsTheScoreAndSharesItOnFacebookOrTwitter() throws Exception {
		tap("Play");
		PlayForegroundLayer layer = find(PlayForegroundLayer.class);
		set(layer, "scoreCounter", 77);
		set(layer, "fuelCounter", 1);
		idle(1100);
		// The counter is read back after idling instead of reusing 77, since the running game may
		// have changed it.
		String score = String.valueOf((int) get(layer, "scoreCounter"));
		tap("ShareScore!");
		ShareScoreDialogActivity share = Robolectric.buildActivity(ShareScoreDialogActivity.class, started())
				.setup().get();
		assertEquals("Score : " + score, ((TextView) share.findViewById(R.id.txtHeading)).getText().toString());

		share.findViewById(R.id.btnFacebook).performClick();
		// getNextStartedActivity removes the intent it returns, so the Twitter check sees only the
		// intent from its own click.
		Intent facebook = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertTrue(facebook.getDataString().startsWith("https://www.facebook.com/sharer/"));
		assertTrue(facebook.getData().getQueryParameter("quote").contains(score));
		share.findViewById(R.id.btnTwitter).performClick();
		Intent twitter = shadowOf(share).getNextStartedActivity();
		assertTrue(twitter.getDataString().startsWith("https://twitter.com/intent/tweet"));
		assertTrue(twitter.getData().getQueryParameter("text").contains(score));

		share.findViewById(R.id.s_btnCancle).performClick();
		assertTrue(share.isFinishing());
	}
}
