package com.miridor.folkprescription.adapter;

/**
 * Told where a horizontal swipe on a list started, in the list's coordinates.
 */
public interface SwipeListener {
	void onFlipperDelete(float x, float y);
}
