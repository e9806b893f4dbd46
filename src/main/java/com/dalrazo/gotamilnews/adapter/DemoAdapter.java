package com.dalrazo.gotamilnews.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalrazo.gotamilnews.GoTamilNewsActivity;
import com.dalrazo.gotamilnews.R;
import com.dalrazo.gotamilnews.entities.Programme;
import com.dalrazo.gotamilnews.listeners.DataListener;
import com.dalrazo.gotamilnews.provider.TVProvider;
import com.commonsware.cwac.endless.EndlessAdapter;

import java.util.List;

/**
 * Endless list wrapper: shows a loading row at the end of the list, fetches the next page in the
 * background, then appends that page's items to the wrapped adapter.
 */
public class DemoAdapter extends EndlessAdapter {

	private DataListener dataListener;
	private Activity context;
	private Programme programme;
	private TVProvider tvProvider;

	public DataListener getDataListener() {
		return dataListener;
	}

	public void setDataListener(DataListener dataListener) {
		this.dataListener = dataListener;
	}

	public DemoAdapter(Activity context, ProgrammeAllDaysListAdapter wrapped,
			TVProvider tvProvider) {
		super(wrapped);
		this.context = context;
		// Starts from the wrapped adapter's Programme, so the first fetch uses its source and
		// next-page URL.
		this.programme = wrapped.getProgramme();
		this.tvProvider = tvProvider;
	}

	// We need to define a layout for the rotor displayed
	// at the bottom of the list
	@Override
	protected View getPendingView(ViewGroup parent) {
		View row = context.getLayoutInflater().inflate(R.layout.loading_row,
				null);

		View child = row.findViewById(android.R.id.text1);
		child.setVisibility(View.GONE);
		child = row.findViewById(R.id.throbber);
		child.setVisibility(View.VISIBLE);

		return (row);
	}

	// We need to define an asynchronous task that will download the data
	// on an external thread to deliver it back on the UI one when it has
	// finished
	@Override
	protected boolean cacheInBackground() {
		// Only the today's-show fragment gets the thumbnail listing. Any other listener, or no
		// listener, gets the all-days listing.
		if (dataListener != null
				&& dataListener instanceof GoTamilNewsActivity.TodaysShowListFragment) {
			programme = tvProvider.getTodaysShow(programme);
		} else {
			programme = tvProvider.getProgrammesForAllDays(programme);
		}
		return (programme.hasNext());
	}

	// Once the data is downloaded, we need to submit it to the UI using the
	// following
	// method
	@Override
	protected void appendCachedData() {
		ProgrammeAllDaysListAdapter adapter = (ProgrammeAllDaysListAdapter) getWrappedAdapter();

		if (dataListener != null) {
			// The listener sees each page before its items reach the list.
			dataListener.onDataAdded(programme);
		}

		List<Programme> programmes = programme.getProgrammeList();
		// Providers replace programmeList on every fetch, so it holds only the newest page and
		// nothing is appended twice.
		for (int i = 0; i < programmes.size(); i++) {
			adapter.add(programmes.get(i));
		}
	}
}
