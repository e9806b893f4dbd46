/*
 * Builds the main activity through Robolectric's full lifecycle, then prints each newspaper title,
 * each tab label and the first page's rows or text. Nothing is asserted, so the test fails only on
 * an exception, such as a looked-up view that is missing or not a TextView.
 */
package com.dalrazo.gotamilnews;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as Android starts it, under Robolectric, and prints what the main screen shows
 * (text in the Bamini font's codes). -Dgotamilnews.feed=ADDRESS points every category at one feed.
 */
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		// The property is read before buildActivity, so any redirection is in place before setup()
		// runs the activity's lifecycle.
		String feed = System.getProperty("gotamilnews.feed");
		if (feed != null) {
			pointFeedsAt(feed);
		}
		GoTamilNewsActivity activity = Robolectric.buildActivity(GoTamilNewsActivity.class).setup().get();
		settle();

		Spinner newspapers = MainScreenTest.spinner(activity.getWindow().getDecorView());
		for (int i = 0; i < newspapers.getAdapter().getCount(); i++) {
			// Each spinner row is built fresh with a null convertView, so every newspaper is
			// printed, not only the selected one.
			print("Newspaper", newspapers.getAdapter().getView(i, null, newspapers).findViewById(R.id.newspaper_title));
		}
		ViewGroup tabs = MainScreenTest.tabs(activity);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			print("Tab", tabs.getChildAt(i));
		}
		Fragment page = MainScreenTest.page(activity, 0);
		if (page instanceof GoTamilNewsActivity.TodaysShowListFragment) {
			ListView list = ((GoTamilNewsActivity.TodaysShowListFragment) page).getListView();
			ListAdapter rows = list.getAdapter();
			// Starting at the header count skips header rows, which the list adapter's count
			// includes: with one header and five items, positions 1 to 5 are printed.
			for (int i = list.getHeaderViewsCount(); i < rows.getCount(); i++) {
				print("Row", rows.getView(i, null, list).findViewById(R.id.name));
			}
		} else {
			print("Page", page.getView().findViewById(R.id.textView1));
		}
	}

	private static void print(String what, View view) {
		System.out.println(what + ": " + ((TextView) view).getText());
	}
}
