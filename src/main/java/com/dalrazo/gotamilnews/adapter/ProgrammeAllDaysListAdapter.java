/*
 * Renders a list of Programme entries as rows, each showing a name in a custom font and a
 * thumbnail loaded by URL. The parent Programme passed in supplies the starting list, which both
 * the ArrayAdapter base and the values field start from. getCount and getView read values, while
 * items added through the base add method go to the base's list. Rows are recycled through a
 * ViewHolder kept as each view's tag.
 */
package com.dalrazo.gotamilnews.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrazo.gotamilnews.R;
import com.dalrazo.gotamilnews.entities.Programme;
import com.dalrazo.gotamilnews.utils.TsciiUtility;
import com.fedorvlasov.lazylist.ImageLoader;

import java.util.List;

public class ProgrammeAllDaysListAdapter extends ArrayAdapter {
	private final Context context;

	private List<Programme> values;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	/**
	 * The parent whose programme list backs the rows; DemoAdapter reads it through getProgramme to
	 * start paging.
	 */
	private Programme programme;

	public Programme getProgramme() {
		return programme;
	}

	public void setProgramme(Programme programme) {
		this.programme = programme;
	}

	/**
	 * Replaces only the values field, so getCount and getView switch lists while the ArrayAdapter
	 * base's list stays as it was.
	 */
	public void loadValues(List<Programme> values) {
		this.values = values;
	}

	@Override
	public int getCount() {
		return values.size();
	}

	public ProgrammeAllDaysListAdapter(Context context, Programme programme) {
		super(context, R.layout.programme_list_row_fragment,
				programme.getProgrammeList());
		this.programme = programme;
		this.context = context;
		this.values = programme.getProgrammeList();
		inflater = LayoutInflater.from(context);
		imageLoader = new ImageLoader(context);
	}

	class ViewHolder {
		TextView nameTxVw;
		ImageView thumbnailImgVw;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

    // A fresh row is inflated once, its views are looked up and kept in the holder, and the font
    // is applied; a recycled row reuses all of that from its tag.
    if (convertView == null)
    {
				convertView = inflater.inflate(R.layout.programme_list_row_fragment, null);
				holder = new ViewHolder();
				holder.nameTxVw = (TextView) convertView.findViewById(R.id.name);
				holder.thumbnailImgVw = (ImageView) convertView.findViewById(R.id.list_image);

				Typeface titleFont = Typeface.createFromAsset(getContext().getAssets(),"fonts/Bamini.ttf");
				holder.nameTxVw.setTypeface(titleFont);

				convertView.setTag(holder);
		} else {
				holder = (ViewHolder) convertView.getTag();
		}

		holder.nameTxVw.setText(TsciiUtility.unicode2Tamil(values.get(position).getName()));
		imageLoader.DisplayImage(values.get(position).getPreviewImageURL(), holder.thumbnailImgVw);
		return convertView;
	}
}
