/*
 * Replacement for the saxrssreader library, which no registry serves: one item of a feed.
 */
package com.nl.matshofman.saxrssreader;

import java.util.Date;

public class RssItem {

	String title;
	String link;
	String description;
	Date pubDate;

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getDescription() {
		return description;
	}

	public Date getPubDate() {
		return pubDate;
	}
}
