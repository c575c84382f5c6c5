/* Stand-in for the ad SDK: the callbacks an app implements. No ads exist here. */
package com.jalrenix.vsdj99058;

public interface AdCallbackListener {

	enum AdType {
		smartwall
	}

	/** Hears the SDK's opt-in step. */
	interface OptinListener {
		void showingDialog();

		void optinResult(boolean accepted);
	}

	void onAdCached(AdType type);

	void onAdError(String message);

	void onSDKIntegrationError(String message);

	void onSmartWallAdClosed();

	void onSmartWallAdShowing();

	void onVideoAdFinished();

	void onVideoAdShowing();
}
