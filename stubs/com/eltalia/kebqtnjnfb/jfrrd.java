package com.eltalia.kebqtnjnfb;

/**
 * Stand-in for the ad and billing SDK's rewarded video callback.
 */
public interface jfrrd {
	void onClick();

	void onGgShow();

	void onFailed(String msg);

	void onCompleteAward();

	void onClose(boolean isFinishBeforeClose);
}
