package com.miridor.folkprescription.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A ListView that reports a horizontal swipe over a row to its SwipeListener. A swipe is a move
 * wider than the touch slop and wider than it is tall.
 */
public class SildeDelListvew extends ListView {

	private SwipeListener swipeListener;
	private final int touchSlop;
	private float downX;
	private float downY;

	public SildeDelListvew(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setFilpperDeleteListener(SwipeListener listener) {
		swipeListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			float dx = Math.abs(event.getX() - downX);
			if (swipeListener != null && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
				swipeListener.onFlipperDelete(downX, downY);
				// A swipe is no tap: the list drops the press it was tracking.
				event.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		}
		return super.onTouchEvent(event);
	}
}
