package com.dalrazo.gotamilnews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;


import com.dalrazo.gotamilnews.data.DatabaseHelper;
import com.dalrazo.gotamilnews.utils.TsciiUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private FeedServer server;
	private PausedExecutorService executor;

	@Before
	public void setUp() throws Exception {
		server = new FeedServer().serve("/rss", FeedServer.rss("முதல் செய்தி", "இரண்டாம் செய்தி"));
		DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
		db.getProgrammeDao().updateBuilder().updateColumnValue("source", server.url("/rss")).update();
		db.close();
		executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void settle() {
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (executor.runAll() > 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsNewspapersTabsAndFirstFeed() {
		GoTamilNewsActivity activity = Robolectric.buildActivity(GoTamilNewsActivity.class).setup().get();
		settle();

		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.scrolling_tabs)).getChildAt(0);
		assertEquals(5, tabs.getChildCount());
		assertEquals(TsciiUtility.unicode2Tamil("செய்திகள்"), ((Button) tabs.getChildAt(0)).getText().toString());

		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		GoTamilNewsActivity.TodaysShowListFragment page = (GoTamilNewsActivity.TodaysShowListFragment) activity
				.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
		ListView list = page.getListView();
		assertEquals(3, list.getAdapter().getCount());
		TextView name = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.name);
		assertEquals(TsciiUtility.unicode2Tamil("முதல் செய்தி"), name.getText().toString());
	}
}
