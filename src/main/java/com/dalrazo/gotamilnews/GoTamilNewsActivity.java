/*
 * Main news screen: an action-bar spinner lists the channels stored in the database, and a
 * swipeable pager shows one tab per programme of the selected channel. onCreate builds an empty
 * pager, then a background task loads the channels and the programmes for channel id 1 and
 * rebuilds the spinner and the pager. Choosing another channel cancels the running fetches in the
 * static taskPool, reloads mProgrammes and the tab titles, and rebuilds the pager. Each
 * TodaysShowListFragment page reads the activity's fields directly and uses its position as an
 * index into mProgrammes, so the tab titles, mProgrammes and the page order must stay in step.
 */
package com.dalrazo.gotamilnews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
import com.dalrazo.gotamilnews.adapter.ProgrammeAllDaysListAdapter;
import com.dalrazo.gotamilnews.adapter.ScrollingTabsAdapter;
import com.dalrazo.gotamilnews.data.ChannelDao;
import com.dalrazo.gotamilnews.data.DatabaseHelper;
import com.dalrazo.gotamilnews.data.ProgrammeDao;
import com.dalrazo.gotamilnews.entities.Channel;
import com.dalrazo.gotamilnews.entities.Programme;
import com.dalrazo.gotamilnews.listeners.DataListener;
import com.dalrazo.gotamilnews.provider.RSSProvider;
import com.dalrazo.gotamilnews.utils.TsciiUtility;
import com.dalrazo.gotamilnews.utils.Utils;
import com.apprater.AppRater;
import com.astuetz.viewpager.extensions.ScrollingTabsView;
import com.fedorvlasov.lazylist.ImageLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.markupartist.android.widget.PullToRefreshListView;

import java.io.File;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GoTamilNewsActivity extends SherlockFragmentActivity
{

	private ViewPager mPager;
	private MyFragmentAdapter mPagerAdapter;
	/**
	 * Programmes of the selected channel, replaced by getTabTitles. Tab i and page i both use
	 * element i, and pages skip loading while this is still null.
	 */
	private List<Programme> mProgrammes;
	/**
	 * Channels in database order; spinner position n selects element n.
	 */
	private List<Channel> mChannels;
	private Channel mChannel;
	/**
	 * Shared with the fragments, which create it themselves if it is still null.
	 */
	private DatabaseHelper mDb;
	/**
	 * Static so the static nested fragments and their tasks can use it without an activity
	 * reference; each onCreate replaces it.
	 */
	private static RSSProvider rssProvider;
	private ScrollingTabsView mScrollingTabs;
	public ScrollingTabsAdapter mScrollingTabsAdapter;
	/**
	 * Both start empty so the spinner and the pager show nothing until the background load fills
	 * them.
	 */
	private String[] mTitles = new String[0];
	private String[] mTabTitles = new String[0];
	/**
	 * Static list of running TodaysShowTask fetches, shared by every page. clearTaskPool cancels
	 * and empties it on a channel change, and a successful task removes itself.
	 */
	private static ArrayList<AsyncTask> taskPool = new ArrayList<AsyncTask>();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must be requested before setContentView; it enables the window spinner that is toggled
		// while data loads.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.activity_scrolling_tabs);

		// Hide the action bar logo and switch the action bar to list navigation
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);

		mPager = (ViewPager) findViewById(R.id.pager);

		// Ask for review
		AppRater.app_launched(this);

		// Create an ad.
		AdView adView = (AdView) this.findViewById(R.id.adView);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		// Initialize the RSS provider
		rssProvider = new RSSProvider(this);

		// Initialize the view pager
		initViewPager();

		// Fetch the title asynchronously
		new AsyncTask<Void, Void, Void>()
		{

			@Override
			public void onPreExecute()
			{
				getSherlock().setProgressBarIndeterminateVisibility(Boolean.TRUE);
			}

			@Override
			protected Void doInBackground(Void... params)
			{
				// Runs off the main thread: getTitles fills mChannels and mDb, and getTabTitles(1)
				// fills mProgrammes for channel id 1. The results reach the UI in onPostExecute.
				mTitles = getTitles();
				mTabTitles = getTabTitles(1);
				// Expects at least one channel row, because get(0) throws on an empty list.
				mChannel = mChannels.get(0);
				return null;
			}

			@Override
			public void onPostExecute(Void result)
			{
				// Initialize the action bar titles
				reloadTitles();

				// Initialize the view pager
				initViewPager();
				getSherlock().setProgressBarIndeterminateVisibility(Boolean.FALSE);

			}
		}.execute();

	}

	/**
	 * Installs a fresh spinner adapter over the current mTitles. The adapter keeps the array it is
	 * given, so a later reassignment of mTitles needs another call.
	 */
	private void reloadTitles()
	{
		final ActionBar actionBar = getSupportActionBar();
		// Create a spinner with the news list
		NewsListFromNavigationListener nl = new NewsListFromNavigationListener();
		NewsListFromSpinnerAdapter newsListSpinnerAdapter = new NewsListFromSpinnerAdapter(this, mTitles);
		actionBar.setListNavigationCallbacks(newsListSpinnerAdapter, nl);
	}

	/**
	 * Only warns. Pages created while offline are already DummyFragment placeholders, and nothing
	 * here rebuilds the pager when the network returns.
	 */
	@Override
	public void onResume()
	{
		super.onResume();

		// Display a toast if the network is not available
		if (!Utils.isNetworkAvailable(this))
		{
			Toast.makeText(
					this,
					"தங்களது இண்டெர்நெட் இணைப்பை சரி பார்க்கவும்",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Builds a new pager adapter and tab strip from the current mTabTitles on every call and
	 * returns to the first tab, so call it after each change to mTabTitles.
	 */
	private void initViewPager()
	{
		mPagerAdapter = new MyFragmentAdapter(getSupportFragmentManager());

		mPager.setAdapter(mPagerAdapter);

		mPager.setCurrentItem(0);

		mPager.setPageMargin(1);

		mScrollingTabs = (ScrollingTabsView) findViewById(R.id.scrolling_tabs);

		// The tab strip gets the same array whose length the pager adapter counts, so tab i labels
		// page i.
		mScrollingTabsAdapter = new ScrollingTabsAdapter(this, mTabTitles, null);
		mScrollingTabs.setAdapter(mScrollingTabsAdapter);

		mScrollingTabs.setViewPager(mPager);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{

		super.onCreateOptionsMenu(menu);
		getSupportMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	/**
	 * Returns true for every item, including items it does not handle.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.settings_menu:
			Intent settingsIntent = new Intent(this, Preferences.class);
			startActivity(settingsIntent);
			break;
		}
		return true;
	}

	/**
	 * Spinner positions index mChannels because the spinner titles were built from that list in
	 * the same order.
	 */
	class NewsListFromNavigationListener implements ActionBar.OnNavigationListener
	{
		@Override
		public boolean onNavigationItemSelected(int itemPosition, long itemId)
		{
			// The previous channel's pages and fetches are dropped before the new channel's
			// programmes replace mProgrammes.
			clearTabs();
			clearTaskPool();
			mChannel = mChannels.get(itemPosition);
			// Runs the database query synchronously on the main thread and replaces mProgrammes as
			// a side effect.
			mTabTitles = getTabTitles((int) mChannels.get(itemPosition).getId());
			initViewPager();
			return false;
		}
	}

	/**
	 * getView draws the closed spinner in the action bar with newspaper_list_actionbar, and
	 * getDropDownView draws each open row with the platform simple_list_item_1. Both pass the
	 * title through TsciiUtility.unicode2Tamil and set the Bamini asset font.
	 */
	class NewsListFromSpinnerAdapter extends BaseAdapter implements SpinnerAdapter
	{
		Context mContext;
		LayoutInflater mLayoutInflater;
		String[] mValues;

		public NewsListFromSpinnerAdapter(Context context, String[] values)
		{
			this.mContext = context;
			this.mValues = values;
			this.mLayoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount()
		{
			return mValues.length;
		}

		@Override
		public Object getItem(int position)
		{
			// getItem and getItemId return placeholders; the navigation listener works from the
			// position alone.
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder viewHolder;
			if (convertView == null)
			{
				convertView = mLayoutInflater.inflate(R.layout.newspaper_list_actionbar,
						null);

				viewHolder = new ViewHolder();
				viewHolder.title = (TextView) convertView.findViewById(R.id.newspaper_title);
				// The typeface is loaded from assets only when a row is inflated; recycled rows
				// keep the one already set.
				Typeface titleFont = Typeface.createFromAsset(mContext.getAssets(),
						"fonts/Bamini.ttf");
				viewHolder.title.setTypeface(titleFont);

				convertView.setTag(viewHolder);

			}
			else
			{
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.title.setText(TsciiUtility.unicode2Tamil(mValues[position]));

			return convertView;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder viewHolder;
			if (convertView == null)
			{
				convertView = mLayoutInflater.inflate(android.R.layout.simple_list_item_1,
						null);
				viewHolder = new ViewHolder();
				viewHolder.name = (TextView) convertView.findViewById(android.R.id.text1);

				// Set font type of the data displayed
				viewHolder.name.setPadding(10, 10, 10, 10);
				Typeface externalFont = Typeface.createFromAsset(mContext.getAssets(),
						"fonts/Bamini.ttf");
				viewHolder.name.setTypeface(externalFont);

				convertView.setTag(viewHolder);
			}
			else
			{
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.name.setText(TsciiUtility.unicode2Tamil(mValues[position]));

			return convertView;
		}

		/**
		 * getView fills title and getDropDownView fills name.
		 */
		class ViewHolder
		{
			TextView name;
			TextView title;
		}
	}

	/**
	 * Lists every programme of the channel whose id is passed as num, read from the database, and
	 * opens ProgrammeAllDaysListActivity for a tapped row.
	 */
	public static class ProgrammeListFragment extends SherlockListFragment
	{
		int mNum = 0;

		/**
		 * Create a new instance of ProgrammeListFragment, providing "num" as an
		 * argument.
		 */
		static ProgrammeListFragment newInstance(int num)
		{
			ProgrammeListFragment f = new ProgrammeListFragment();

			// Supply num input as an argument.
			Bundle args = new Bundle();
			args.putInt("num", num);
			f.setArguments(args);

			return f;
		}

		/**
		 * When creating, retrieve this instance's number from its arguments.
		 */
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			// Without arguments the number defaults to 1.
			mNum = getArguments() != null ? getArguments().getInt("num") : 1;
		}

		@Override
		public void onResume()
		{
			super.onResume();
			mNum = getArguments() != null ? getArguments().getInt("num") : 1;
		}

		/**
		 * The Fragment's UI is a generic list.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View v = inflater.inflate(R.layout.list_generic, container, false);
			return v;
		}

		@Override
		public void onActivityCreated(Bundle savedInstance)
		{
			super.onActivityCreated(savedInstance);

			// Retrieve the list from the database
			try
			{
				GoTamilNewsActivity activity = (GoTamilNewsActivity) getActivity();
				// Creates the activity's shared helper if the background load has not done so yet.
				if (activity.mDb == null)
				{
					activity.mDb = new DatabaseHelper(activity);
				}
				ProgrammeDao programmeDao = new ProgrammeDao(activity.mDb);
				// Here mNum is used as a channel id, whereas TodaysShowListFragment uses it as a
				// page index.
				List<Programme> programmes = programmeDao.getProgrammesByChannelId(mNum);
				setListAdapter(new ProgrammeListAdapter(activity, programmes));
			}
			catch (SQLException e)
			{
				// On a database error no adapter is set, so the list stays empty.
				e.printStackTrace();
			}

		}

		@Override
		public void onListItemClick(ListView l, View v, int position, long id)
		{
			// Get the object that is clicked
			Programme selectedProgramme = ((ProgrammeListAdapter) l.getAdapter()).values.get(position);
			Intent programmeAllDaysListIntent = new Intent(getActivity(), ProgrammeAllDaysListActivity.class);
			programmeAllDaysListIntent.putExtra("PROGRAMME", selectedProgramme);
			startActivity(programmeAllDaysListIntent);
		}

	}

	/**
	 * One pager page. mNum is the page position and picks a programme from the activity's
	 * mProgrammes. TodaysShowTask fetches that programme's items through RSSProvider and shows
	 * them in a pull-to-refresh list.
	 */
	public static class TodaysShowListFragment extends SherlockListFragment implements DataListener
	{
		int mNum = 0;
		private Programme mProgramme;
		private List<Programme> fullProgrammeList;
		private ProgressBar loadingBar;

		/**
		 * Create a new instance of TodaysShowListFragment, providing "num" as an
		 * argument.
		 */
		static TodaysShowListFragment newInstance(int num)
		{
			TodaysShowListFragment f = new TodaysShowListFragment();

			// Supply num input as an argument.
			Bundle args = new Bundle();
			args.putInt("num", num);
			f.setArguments(args);

			return f;
		}

		/**
		 * When creating, retrieve this instance's number from its arguments.
		 */
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			mNum = getArguments() != null ? getArguments().getInt("num") : 1;
		}

		@Override
		public void onResume()
		{
			super.onResume();
			// Initialize instance variables if they are null
			mNum = getArguments() != null ? getArguments().getInt("num") : 1;
			GoTamilNewsActivity activity = (GoTamilNewsActivity) getActivity();
			// A page restored after a rotation resumes before the activity's background load fills
			// mProgrammes; the pager that the load rebuilds resumes it again.
			if (activity.mProgrammes == null)
			{
				return;
			}

			loadProgramme(activity);

			// Fetches when nothing is cached yet or the current programme is not flagged loaded.
			// For example, on the first resume fullProgrammeList is null, so an empty adapter is
			// set and a task starts with the loading bar.
			if (fullProgrammeList == null || fullProgrammeList.size() == 0 || !mProgramme.isLoaded())
			{

				// The empty adapter clears any earlier rows while the task runs.
				setListAdapter(new ProgrammeListAdapter(getActivity(),
						new ArrayList<Programme>()));

				TodaysShowTask task = new TodaysShowTask(getActivity(), loadingBar);
				// Registered so a channel change can cancel it.
				taskPool.add(task);
				task.execute();
			}
		}

		/**
		 * From mNum, retrieve the corresponding programme object in the
		 * activity's list of programmes
		 * 
		 * @param activity
		 */
		private void loadProgramme(Activity activity)
		{
			GoTamilNewsActivity _activity = (GoTamilNewsActivity) activity;
			// mNum indexes mProgrammes. Page 2, for example, takes mProgrammes.get(2), the
			// programme whose converted name is tab 2's title.
			mProgramme = _activity.mProgrammes.get(mNum);
		}

		/**
		 * The Fragment's UI is a pull-to-refresh list with a loading bar.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View v = inflater.inflate(R.layout.list_pull_refresh, container, false);
			// Kept for TodaysShowTask to show and hide; only the fetch started from onResume is
			// given it.
			loadingBar = (ProgressBar) v.findViewById(R.id.throbber);
			return v;
		}

		@Override
		public void onActivityCreated(Bundle savedInstance)
		{
			super.onActivityCreated(savedInstance);

			// Get access to the PullToRefreshListView
			PullToRefreshListView listView = (PullToRefreshListView) getListView();
			listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener()
			{

				@Override
				public void onRefresh()
				{
					// A pull refresh always fetches again and passes no loading bar, so only the
					// window spinner is toggled.
					TodaysShowTask task = new TodaysShowTask(getActivity());
					taskPool.add(task);
					task.execute();
				}
			});
		}

		@Override
		public void onListItemClick(ListView l, View v, int position, long id)
		{
			// Get the object that is clicked; position 0 is the refresh header
			int i = position - 1;
			if (i >= 0)
			{
				Programme selectedProgramme = fullProgrammeList.get(i);
				GoTamilNewsActivity activity = (GoTamilNewsActivity) getActivity();
				Intent newsActivityIntent = new Intent(activity, NewsActivity.class);
				newsActivityIntent.putExtra("PROGRAMME", selectedProgramme);
				startActivity(newsActivityIntent);
			}
		}

		/**
		 * Writes html to a file through Utils.createHtmlFile off the main thread. It then opens
		 * that file in the browser whose package and class name are the first two entries of
		 * Utils.getBrowserDetails.
		 */
		public void storeAndPlayVideo(String html)
		{
			final GoTamilNewsActivity activity = (GoTamilNewsActivity) getActivity();

			new AsyncTask<Void, Void, File>()
			{

				@Override
				public void onPreExecute()
				{
					activity.getSherlock().setProgressBarIndeterminateVisibility(true);
				}

				@Override
				protected File doInBackground(Void... params)
				{
					return Utils.createHtmlFile(html);
				}

				@Override
				public void onPostExecute(File result)
				{
					try
					{
						Uri uri = Uri.fromFile(result);
						String[] browserDetails = Utils.getBrowserDetails(getActivity());
						Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(uri);
						browserIntent.setClassName(browserDetails[0], browserDetails[1]);

						activity.getSherlock().setProgressBarIndeterminateVisibility(false);
						startActivity(browserIntent);

					}
					catch (Exception ex)
					{
						// Any exception while building or starting the browser intent ends in a
						// toast instead of a crash.
						ex.printStackTrace();
						Toast.makeText(
								getActivity(),
								"Sorry for the trouble, Could you please try loading the screen again?",
								Toast.LENGTH_LONG).show();
					}
				}
			}.execute();

		}

		/**
		 * Replaces the current programme and refills fullProgrammeList in place. That list is
		 * created only in a successful TodaysShowTask.onPostExecute, so this needs such a run
		 * first.
		 */
		@Override
		public void onDataAdded(Object obj)
		{
			mProgramme = (Programme) obj;
			fullProgrammeList.clear();
			fullProgrammeList.addAll(mProgramme.getProgrammeList());
		}

		/**
		 * Fetches today's items for the fragment's mProgramme through the shared rssProvider. On
		 * success it swaps the list to a ProgrammeAllDaysListAdapter and records the update time.
		 */
		private class TodaysShowTask extends AsyncTask<Void, Void, Programme>
		{

			Activity activity;
			ProgressBar loadingBar;
			boolean refresh = false;

			public TodaysShowTask(Activity activity)
			{
				this.activity = activity;
			}

			public TodaysShowTask(Activity activity, ProgressBar loadingBar)
			{
				this.activity = activity;
				this.loadingBar = loadingBar;
			}

			public TodaysShowTask refresh()
			{
				refresh = true;
				return this;
			}

			@Override
			public void onPreExecute()
			{
				// Toggles the window spinner of the activity passed in; the loading bar is
				// optional.
				activity.setProgressBarIndeterminateVisibility(Boolean.TRUE);
				if (loadingBar != null)
				{
					loadingBar.setVisibility(View.VISIBLE);
				}
			}

			@Override
			protected Programme doInBackground(Void... params)
			{
				// Reads mProgramme when the task runs, so the programme chosen by the latest
				// loadProgramme is the one fetched.
				return rssProvider.getTodaysShow(mProgramme);
			}

			@Override
			public void onPostExecute(Programme programmes)
			{

				// A null result, a null item list or a cancelled task changes no list data; only
				// the progress indicators are hidden.
				if (programmes != null && programmes.getProgrammeList() != null && !isCancelled())
				{
					
					if(taskPool.contains(this)){
						taskPool.remove(this);
					}

					activity.setProgressBarIndeterminateVisibility(Boolean.FALSE);

					if (loadingBar != null)
					{
						loadingBar.setVisibility(View.GONE);
					}

					// Created on the first success, then cleared and refilled in place on later
					// ones.
					fullProgrammeList = fullProgrammeList == null ? new ArrayList<Programme>()
							: fullProgrammeList;
					mProgramme = programmes;
					mProgramme.setLoaded(true);
					fullProgrammeList.clear();

					Log.d("TodaysShowTask", "fullProgrammeList=" + fullProgrammeList
							+ "\nmProgramme="
							+ mProgramme);

					// onListItemClick maps rows into this list, so it holds the same items, in the
					// same order, as mProgramme.getProgrammeList().
					fullProgrammeList.addAll(mProgramme.getProgrammeList());

					ProgrammeAllDaysListAdapter adapter = new ProgrammeAllDaysListAdapter(
							activity,
							mProgramme);

					setListAdapter(adapter);
					// getListView throws IllegalStateException when the fragment's view is not
					// created, for example when the page was destroyed while the fetch ran. The
					// fetched data is then stored in the fields but not shown. The timestamp
					// pattern gives hour, minutes, AM/PM marker, full month name and day of month.
					try
					{
						((PullToRefreshListView) getListView()).onRefreshComplete();
						((PullToRefreshListView) getListView()).setLastUpdated(new SimpleDateFormat(
								"h:mm a MMMM d").format(new Date()));
					}
					catch (IllegalStateException ise)
					{
						ise.printStackTrace();
					}

					super.onPostExecute(mProgramme);
				}
				else
				{
					activity.setProgressBarIndeterminateVisibility(Boolean.FALSE);

					if (loadingBar != null)
					{
						loadingBar.setVisibility(View.GONE);
					}
				}

			}
		}
	}

	/**
	 * Each row shows a programme's name and its preview image, loaded through the adapter's own
	 * ImageLoader. getCount and getView read values, not the list held by ArrayAdapter.
	 */
	static class ProgrammeListAdapter extends ArrayAdapter
	{

		private final Context context;
		private List<Programme> values;
		private LayoutInflater inflater;
		private ImageLoader imageLoader;

		/**
		 * Swaps the list used by getCount and getView without notifying the ListView.
		 */
		public void loadValues(List<Programme> values)
		{
			this.values = values;
		}

		@Override
		public int getCount()
		{
			return values.size();
		}

		public ProgrammeListAdapter(Context context, List<Programme> values)
		{
			// The layout passed to the superclass is not used for rows, because the overridden
			// getView inflates its own.
			super(context, R.layout.programme_list_row_fragment, values);
			this.context = context;
			this.values = values;
			this.inflater = LayoutInflater.from(context);

			// Create the image loader
			imageLoader = new ImageLoader(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			ViewHolder holder;
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.programme_list_row_fragment, null);

				// Retrieve the views on the view
				holder = new ViewHolder();
				holder.nameTxVw = (TextView) convertView.findViewById(R.id.name);
				holder.thumbnailImgVw = (ImageView) convertView.findViewById(R.id.list_image);

				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}

			holder.nameTxVw.setText(values.get(position).getName());
			imageLoader.DisplayImage(values.get(position).getPreviewImageURL(),
					holder.thumbnailImgVw);

			return convertView;
		}

		static class ViewHolder
		{
			TextView nameTxVw;
			ImageView thumbnailImgVw;
		}
	}

	/**
	 * cancel(true) may interrupt a fetch in progress, and a cancelled AsyncTask skips
	 * onPostExecute. The list is cleared only after the loop so it is not modified while being
	 * iterated.
	 */
	void clearTaskPool(){
		for(AsyncTask task: taskPool){
			task.cancel(true);
		}
		taskPool.clear();
	}
	
	/**
	 * Rebuilds the pager with no pages, so the previous channel's fragments are removed before the
	 * new titles are loaded.
	 */
	void clearTabs()
	{
		mTabTitles = new String[0];
		initViewPager();
	}

	/**
	 * The page count reads mTabTitles each time it is asked, so it follows reassignments of that
	 * field.
	 */
	public class MyFragmentAdapter extends FragmentPagerAdapter
	{

		private int count;

		public MyFragmentAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public int getCount()
		{
			return mTabTitles == null ? 0 : mTabTitles.length;
		}

		@Override
		public Fragment getItem(int position)
		{
			// Network state is checked as each page is created, so a page made while offline stays
			// a DummyFragment until the pager is rebuilt.
			return !Utils.isNetworkAvailable(GoTamilNewsActivity.this) ? DummyFragment
					.newInstance(position) : TodaysShowListFragment
					.newInstance(position);
		}

		public void dataSetChanged()
		{

		}

		@Override
		public int getItemPosition(Object object)
		{
			// The Adapter.POSITION_NONE means that this page will be destroyed
			// and then recreated.
			return POSITION_NONE;
		}

	}

	/**
	 * Opens a new DatabaseHelper on each call and stores it in mDb for later queries. It fills
	 * mChannels and returns their names in the same order, or null if the query fails. The names
	 * are returned unconverted; the spinner adapter converts them when drawing.
	 */
	private String[] getTitles()
	{
		String[] titles = null;
		mDb = new DatabaseHelper(getApplicationContext());
		try
		{
			ChannelDao channelDao = new ChannelDao(mDb);
			mChannels = channelDao.getAll();
			titles = new String[mChannels.size()];
			for (int i = 0; i < mChannels.size(); i++)
			{
				titles[i] = mChannels.get(i).getChannelName();
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return titles;
	}

	/**
	 * Queries the programmes of one channel id, stores them in mProgrammes, and returns their
	 * names converted by TsciiUtility.unicode2Tamil, index for index. For example, three
	 * programmes give a three-element array and a three-page pager. Returns null if the query
	 * fails.
	 */
	private String[] getTabTitles(int channelId)
	{
		String[] titles = null;
		if (mDb == null)
			mDb = new DatabaseHelper(getApplicationContext());
		try
		{
			ProgrammeDao programmeDao = new ProgrammeDao(mDb);
			mProgrammes = programmeDao.getProgrammesByChannelId(channelId);
			titles = new String[mProgrammes.size()];
			for (int i = 0; i < mProgrammes.size(); i++)
			{
				titles[i] = TsciiUtility.unicode2Tamil(mProgrammes.get(i).getName());
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return titles;
	}

	/**
	 * Placeholder page created when Utils.isNetworkAvailable reports no network. It shows the same
	 * Tamil message that the activity toasts in onResume, converted and drawn in the Bamini font.
	 */
	public static class DummyFragment extends SherlockFragment
	{
		int mNum = 0;

		/**
		 * Create a new instance of DummyFragment, providing "num" as an
		 * argument.
		 */
		static DummyFragment newInstance(int num)
		{
			DummyFragment f = new DummyFragment();

			// Supply num input as an argument.
			Bundle args = new Bundle();
			args.putInt("num", num);
			f.setArguments(args);

			return f;
		}

		/**
		 * When creating, retrieve this instance's number from its arguments.
		 */
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			mNum = getArguments() != null ? getArguments().getInt("num") : 1;
		}

		@Override
		public void onResume()
		{
			super.onResume();
			mNum = getArguments() != null ? getArguments().getInt("num") : 1;
		}

		/**
		 * The Fragment's UI is a text view asking to check the network connection.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View v = inflater.inflate(R.layout.dummy_fragment, container, false);

			// Set the language used in the textview
			TextView textView = (TextView) v.findViewById(R.id.textView1);
			Typeface externalFont = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/Bamini.ttf");
			textView.setTypeface(externalFont);
			textView.setText(TsciiUtility.unicode2Tamil("தங்களது இண்டெர்நெட் இணைப்பை சரி பார்க்கவும்"));

			return v;
		}
	}
}
