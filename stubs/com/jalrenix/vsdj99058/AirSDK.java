/*
 * Stand-in for the ad SDK. No ads exist here: asking for one runs the opt-in step through the
 * listener that was set, whose answer is "not accepted"; no cached ad is ever found.
 */
package com.jalrenix.vsdj99058;

import android.app.Activity;
import android.content.Context;

public class AirSDK {
	private static AdCallbackListener.OptinListener optinListener;
	private static boolean optinAccepted;
	private final AdCallbackListener callback;

	public AirSDK(Context context, AdCallbackListener callback, boolean enableCaching) {
		this.callback = callback;
	}

	public static void setOptinListener(AdCallbackListener.OptinListener listener) {
		optinListener = listener;
	}

	public void showRichMediaInterstitialAd() {
		if (optinListener != null) {
			optinListener.showingDialog();
			optinListener.optinResult(optinAccepted);
		}
	}

	public void startPushNotification(boolean testMode) {
	}

	public void startIconAd() {
	}

	public void showCachedAd(Activity activity, AdCallbackListener.AdType type) {
		if (callback != null)
			callback.onAdError("No " + type + " ad is cached.");
	}
}
