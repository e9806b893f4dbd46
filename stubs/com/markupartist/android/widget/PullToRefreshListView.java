/*
 * Replacement for the pull-to-refresh library, which no registry serves: a ListView whose header
 * row, at position 0, starts a refresh when the list is pulled down past it or when it is tapped.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private static final int PULL_DISTANCE_DP = 60;

	private final TextView header;
	private OnRefreshListener onRefreshListener;
	private CharSequence lastUpdated;
	private boolean refreshing;
	private float downY;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		header.setPadding(padding, padding, padding, padding);
		header.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				refresh();
			}
		});
		addHeaderView(header);
		showHeader();
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void setLastUpdated(CharSequence lastUpdated) {
		this.lastUpdated = lastUpdated;
		showHeader();
	}

	public void onRefreshComplete() {
		refreshing = false;
		showHeader();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && getFirstVisiblePosition() == 0
				&& event.getY() - downY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
			refresh();
		}
		return super.onTouchEvent(event);
	}

	private void refresh() {
		if (refreshing || onRefreshListener == null) {
			return;
		}
		refreshing = true;
		showHeader();
		onRefreshListener.onRefresh();
	}

	private void showHeader() {
		// This header has only two states, idle and loading, and a pull counts only once the
		// finger is lifted 60 dp below where it touched down. The pull-to-refresh library instead
		// switches the header to a "Release to refresh" state while the list is being pulled.
		String state = refreshing ? "Loading..." : "Pull to refresh";
		header.setText(lastUpdated == null ? state : state + "\nLast updated: " + lastUpdated);
	}
}
