package com.eltalia.kebqtnjnfb;

/**
 * Stand-in for the ad and billing SDK's payment callback: the outcome of an order, by its id.
 */
public interface PayListener {
	void onSuccess(int id);

	void onFalse(int id);

	void onCancel(int id);
}
