/*
 * Builds one Button per tab page from a title array and an optional icon array, for a tab strip
 * adapter interface. The tab count comes from the titles alone, and each tab is inflated fresh
 * with the Bamini font.
 */
package com.dalrazo.gotamilnews.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.dalrazo.gotamilnews.R;
import com.astuetz.viewpager.extensions.TabsAdapter;

/**
 * Provides the titles and icons of pages as tab views.
 */
public class ScrollingTabsAdapter implements TabsAdapter {
	private String[] mTitles = {};
	private Drawable[] mTitleImages = {};
	private Activity mContext;

	public ScrollingTabsAdapter(Activity ctx, String[] titles,
			Drawable[] titleImages) {
		this.mContext = ctx;
		mTitles = titles;
		mTitleImages = titleImages;
	}

	/**
	 * Leaves both arrays empty, so getCount returns 0 and getView yields blank buttons.
	 */
	public ScrollingTabsAdapter(Activity ctx) {
		mContext = ctx;
	}

	public String getTitle(int position) {
		// There is no bounds check here, unlike getView: a position past the titles throws
		// ArrayIndexOutOfBoundsException.
		return mTitles[position];
	}

	public int getCount() {
		return mTitles.length;
	}

	@Override
	public View getView(int position) {
		Button tab = (Button) mContext.getLayoutInflater().inflate(
				R.layout.tab_scrolling, null);

		Typeface titleFont = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Bamini.ttf");
		tab.setTypeface(titleFont);

		if (position < mTitles.length) {
			tab.setText(mTitles[position]);
		}
		if (mTitleImages != null && position < mTitleImages.length) {
			tab.setCompoundDrawablesWithIntrinsicBounds(null,
					mTitleImages[position], null, null);
		}
		return tab;
	}

}
