/*
 * Tests the main screen against FeedServer. Before each test every category's source is pointed at
 * one local RSS feed, so every page lists the same two served items. Helpers start the activity
 * and settle its background work, can recreate it as a rotation does, and find the tab strip, the
 * pager's fragments and the newspaper spinner. The tests cover the newspaper list, rebuilding the
 * tabs on selection, refresh by pulling, the offline message, opening an item, and handing a
 * written page to the chosen browser.
 */
package com.dalrazo.gotamilnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalrazo.gotamilnews.entities.Programme;
import com.dalrazo.gotamilnews.utils.TsciiUtility;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {

	private static final String NEWS = "செய்திகள்";

	@Before
	public void pointFeedsHere() throws Exception {
		// Runs after AppTest's own setup, so the server already exists and the database is
		// rewritten before any activity starts.
		server.serve("/rss", FeedServer.rss("முதல் செய்தி", "இரண்டாம் செய்தி"));
		pointFeedsAt(server.url("/rss"));
	}

	private GoTamilNewsActivity start() {
		GoTamilNewsActivity activity = Robolectric.buildActivity(GoTamilNewsActivity.class).setup().get();
		// setup only queues the feed fetches on the paused executor; settle runs them, so the
		// lists are filled before the test asserts.
		settle();
		return activity;
	}

	/** Starts the main screen, then recreates it as a rotation does. */
	private GoTamilNewsActivity startAndTurn() {
		ActivityController<GoTamilNewsActivity> controller = Robolectric.buildActivity(GoTamilNewsActivity.class).setup();
		settle();
		// Settling before the recreate lets the first instance's fetches finish; settling after it
		// lets the new instance restore its pages.
		controller.recreate();
		settle();
		return controller.get();
	}

	static ViewGroup tabs(GoTamilNewsActivity activity) {
		// The tab views sit inside the first child of the scrolling_tabs container, so that
		// child's count is the number of tabs.
		return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.scrolling_tabs)).getChildAt(0);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	static Fragment page(GoTamilNewsActivity activity, int position) {
		// Looks the page up by the tag FragmentPagerAdapter gives it: "android:switcher:" followed
		// by the pager id, a colon and the position.
		return activity.getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + R.id.pager + ":" + position);
	}

	private static ListView list(GoTamilNewsActivity activity) {
		return ((GoTamilNewsActivity.TodaysShowListFragment) page(activity, 0)).getListView();
	}

	private static String rowName(ListView list, int position) {
		// Builds a fresh row view with no view to recycle, then reads its name field.
		return text(list.getAdapter().getView(position, null, list).findViewById(R.id.name));
	}

	/**
	 * Depth-first search of the view tree; returns the first Spinner found, or null if there is
	 * none.
	 */
	static Spinner spinner(View view) {
		if (view instanceof Spinner) {
			return (Spinner) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Spinner found = spinner(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void listsNewspapersCategoriesAndTheFirstFeed() {
		GoTamilNewsActivity activity = start();

		Spinner newspapers = spinner(activity.getWindow().getDecorView());
		assertEquals(4, newspapers.getAdapter().getCount());
		// Compared after unicode2Tamil because the screen shows converted text, not the stored
		// Unicode name.
		assertEquals(TsciiUtility.unicode2Tamil("Oneindia Tamil"),
				text(newspapers.getAdapter().getView(0, null, newspapers).findViewById(R.id.newspaper_title)));
		assertEquals(TsciiUtility.unicode2Tamil("Makkal Murasu"),
				text(newspapers.getAdapter().getDropDownView(3, null, newspapers)));

		// Five tabs, one for each category of the first newspaper.
		assertEquals(5, tabs(activity).getChildCount());
		assertEquals(TsciiUtility.unicode2Tamil(NEWS), text(tabs(activity).getChildAt(0)));
		// Fixes the converter's output for one word, so a change to the conversion fails this
		// test.
		assertEquals("`{ird;", TsciiUtility.unicode2Tamil("ஹுசைன்"));

		ListView list = list(activity);
		// Two feed items plus a header row, which is why the first item is read at position 1.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(TsciiUtility.unicode2Tamil("முதல் செய்தி"), rowName(list, 1));
		// One start of the screen records one launch in the "apprater" preferences.
		assertEquals(1, app.getSharedPreferences("apprater", Context.MODE_PRIVATE).getLong("launch_count", 0));
	}

	@Test
	public void turningTheScreenShowsThePagesAgain() {
		GoTamilNewsActivity activity = startAndTurn();

		assertEquals(5, tabs(activity).getChildCount());
		assertEquals(3, list(activity).getAdapter().getCount());
	}

	@Test
	public void choosingANewspaperRebuildsTheTabsForItsCategories() {
		GoTamilNewsActivity activity = start();

		// Position 2 is the third newspaper, whose two categories DataTest also checks.
		activity.getSupportActionBar().setSelectedNavigationItem(2);
		settle();

		assertEquals(2, tabs(activity).getChildCount());
		assertEquals(TsciiUtility.unicode2Tamil("சினிமா"), text(tabs(activity).getChildAt(1)));
		// Every category points at the same feed, so the new first page shows the same three rows.
		assertEquals(3, list(activity).getAdapter().getCount());
	}

	@Test
	public void pullingTheListDownFetchesTheFeedAgain() {
		GoTamilNewsActivity activity = start();
		// The baseline is taken after startup, so only fetches caused by the pull are counted.
		int fetches = server.hits("/rss");
		// The new body lets the test tell refreshed rows from the old ones.
		server.serve("/rss", FeedServer.rss("புதிய செய்தி"));

		ListView list = list(activity);
		// Down at y 10, a move to y 400, then up: a downward drag of 390 pixels, which pulls the
		// list to refresh.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 400, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 400, 0));
		settle();

		// Exactly one more request, made by the pull.
		assertEquals(fetches + 1, server.hits("/rss"));
		// The one new item plus the header row, which now reads "Last updated".
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(TsciiUtility.unicode2Tamil("புதிய செய்தி"), rowName(list, 1));
		assertTrue(text(list.getAdapter().getView(0, null, list)).contains("Last updated"));
	}

	@Test
	public void offlinePagesAskToCheckTheConnection() {
		// With no active network, Utils.isNetworkAvailable returns false.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		// The screen is rotated as well, so the recreated page has to show the message again.
		GoTamilNewsActivity activity = startAndTurn();

		String check = "தங்களது இண்டெர்நெட் இணைப்பை சரி பார்க்கவும்";
		assertEquals(check, ShadowToast.getTextOfLatestToast());
		assertEquals(TsciiUtility.unicode2Tamil(check),
				text(page(activity, 0).getView().findViewById(R.id.textView1)));
		// No request reached the server, either before or after the rotation.
		assertEquals(0, server.hits("/rss"));
	}

	@Test
	public void tappingAnItemOpensIt() {
		GoTamilNewsActivity activity = start();

		// Position 2 is the second feed item because of the header row.
		shadowOf(list(activity)).performItemClick(2);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
		Programme item = (Programme) intent.getSerializableExtra("PROGRAMME");
		assertEquals("இரண்டாம் செய்தி", item.getName());
		// Feed item i links to /news/i, so the second item, index 1, links to /news/1.
		assertEquals("http://127.0.0.1/news/1", item.getSource());
	}

	@Test
	public void storeAndPlayVideoOpensThePageInTheChosenBrowser() throws Exception {
		chooseBrowser("org.example.browser|org.example.browser.Main");
		GoTamilNewsActivity activity = start();

		((GoTamilNewsActivity.TodaysShowListFragment) page(activity, 0)).storeAndPlayVideo("<p>video</p>");
		settle();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("org.example.browser.Main", intent.getComponent().getClassName());
		// openedPage reads the file named by the intent's data path.
		assertEquals("<p>video</p>", openedPage(intent));
	}
}
