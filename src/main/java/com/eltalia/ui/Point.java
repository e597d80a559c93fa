/*
 * A mutable pair of float coordinates, with package-private fields.
 */
package com.eltalia.ui;

public class Point {
	float x, y;

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
