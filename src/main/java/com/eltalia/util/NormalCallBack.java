/*
 * A single callback with no arguments and no result.
 */
package com.eltalia.util;

public interface NormalCallBack {
	void doCallBack();
}
