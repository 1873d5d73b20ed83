/*
 * Adds long-press dragging to a GridView. dispatchTouchEvent arms a long-press timer when a touch
 * lands on an item, and when the timer fires it sets isDrag. While isDrag is set, onTouchEvent
 * consumes the events and reports each new cell the finger enters through the listener. The grid
 * only reports positions; the listener has to reorder the data itself.
 */
package com.sylaza.weipinhui.added.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * 可拖动排序的GridView：长按一项后拖动，经过别的项时通过 OnChanageListener 通知位置变化
 */
public class DragGridView extends GridView {

	/** 拖动时位置变化的回调 */
	public interface OnChanageListener {
		void onChange(int from, int to);
	}

	private OnChanageListener onChanageListener;
	private Handler mHandler = new Handler();
	/**
	 * The cell that the drag currently reports from; it is INVALID_POSITION when the last touch
	 * started outside every item.
	 */
	private int mDragPosition = AdapterView.INVALID_POSITION;
	private boolean isDrag = false;
	private int mDownX, mDownY;

	private Runnable mLongClickRunnable = new Runnable() {
		@Override
		public void run() {
			isDrag = true;
		}
	};

	public DragGridView(Context context) {
		super(context);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnChangeListener(OnChanageListener onChanageListener) {
		this.onChanageListener = onChanageListener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = (int) ev.getX();
			mDownY = (int) ev.getY();
			mDragPosition = pointToPosition(mDownX, mDownY);
			if (mDragPosition == AdapterView.INVALID_POSITION) {
				return super.dispatchTouchEvent(ev);
			}
			// A drag starts only if the finger stays within touch slop until the long-press
			// timeout has passed.
			mHandler.postDelayed(mLongClickRunnable, ViewConfiguration.getLongPressTimeout());
			break;
		case MotionEvent.ACTION_MOVE:
			if (!isDrag) {
				int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
				// Moving past touch slop before the timer fires cancels the timer, so a scroll
				// never turns into a drag.
				if (Math.abs((int) ev.getX() - mDownX) > slop || Math.abs((int) ev.getY() - mDownY) > slop) {
					mHandler.removeCallbacks(mLongClickRunnable);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mHandler.removeCallbacks(mLongClickRunnable);
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isDrag && mDragPosition != AdapterView.INVALID_POSITION) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				onSwapItem((int) ev.getX(), (int) ev.getY());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				isDrag = false;
				break;
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/** 手指移到另一项上时交换位置 */
	private void onSwapItem(int moveX, int moveY) {
		int tempPosition = pointToPosition(moveX, moveY);
		if (tempPosition != mDragPosition && tempPosition != AdapterView.INVALID_POSITION) {
			if (onChanageListener != null) {
				onChanageListener.onChange(mDragPosition, tempPosition);
			}
			// Moving on from the new cell keeps the reports chained. For example, dragging from
			// cell 2 across 3 to 4 gives onChange(2, 3) and then onChange(3, 4).
			mDragPosition = tempPosition;
		}
	}
}
