package com.eltalia.kebqtnjnfb;

/**
 * Stand-in for the ad and billing SDK's exit dialog callback.
 */
public interface ExitListener {
	void onExit();

	void onCancel();
}
