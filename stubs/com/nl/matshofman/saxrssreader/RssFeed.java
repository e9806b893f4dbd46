/*
 * Replacement for the saxrssreader library, which no registry serves: the items of a feed.
 */
package com.nl.matshofman.saxrssreader;

import java.util.ArrayList;

public class RssFeed {

	private final ArrayList<RssItem> rssItems = new ArrayList<RssItem>();

	public ArrayList<RssItem> getRssItems() {
		return rssItems;
	}
}
