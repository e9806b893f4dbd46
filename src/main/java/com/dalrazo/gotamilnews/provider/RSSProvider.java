/*
 * Reads an RSS feed at the programme's source URL and turns each item into a child Programme with
 * title, link, publication date, description and a preview image. The preview image is taken from
 * the first img in the description HTML. getTodaysShow returns the same result as the full
 * listing.
 */
package com.dalrazo.gotamilnews.provider;

import android.content.Context;

import com.dalrazo.gotamilnews.entities.Programme;
import com.nl.matshofman.saxrssreader.RssFeed;
import com.nl.matshofman.saxrssreader.RssItem;
import com.nl.matshofman.saxrssreader.RssReader;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.xml.sax.SAXException;

public class RSSProvider implements Provider {

	Context mContext;

	public RSSProvider(Context context) {
		mContext = context;
	}

	@Override
	public Programme getProgrammesForAllDays(Programme programme) {
		List<Programme> programmeList = new ArrayList<Programme>();
		try {
			URL feedUrl = new URL(programme.getSource());
			RssFeed feed = RssReader.read(feedUrl);
			List<RssItem> entries = feed.getRssItems();

			for (RssItem entry : entries) {
				Programme _programme = new Programme();
				_programme.setName(entry.getTitle());
				_programme.setSource(entry.getLink());
				_programme.setPubDate(entry.getPubDate());
				// A missing description becomes an empty string, so Jsoup parsing and setContent
				// never see null.
				String description = entry.getDescription() == null ? ""
						: entry.getDescription();
				_programme.setContent(description);
				Document doc = Jsoup.parseBodyFragment(description);
				Elements midElements = doc.select("img");
				if (midElements.size() != 0) {
					String imageURL = midElements.get(0).attr("src");
					if(imageURL.startsWith("//")) { 
						imageURL = "http:" + imageURL;
					}
					_programme.setPreviewImageURL(imageURL);
				}
				programmeList.add(_programme);
			}
			// The list is set only after every item is read; on an IOException or SAXException the
			// programme comes back with its earlier list untouched.
			programme.setProgrammeList(programmeList);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return programme;
	}

	@Override
	public Programme getTodaysShow(Programme programme) {
		return getProgrammesForAllDays(programme);
	}

    @Override
    public List<String> getEmbedContent(Programme programme) {
        return null;
    }
}
