package com.eltalia.ui;

/**
 * Alignment for BitmapUtils.drawNumber: RIGHT puts the last digit at x, CENTER the number's middle.
 */
public enum Align {
	/**
	 * Three 10-pixel digits at x 50: RIGHT starts at 30, CENTER at 40.
	 */
	RIGHT, CENTER
}
