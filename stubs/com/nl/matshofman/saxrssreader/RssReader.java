/*
 * Replacement for the saxrssreader library, which no registry serves: reads an RSS 2.0 feed with
 * the JDK's SAX parser.
 */
package com.nl.matshofman.saxrssreader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RssReader {

	public static RssFeed read(URL url) throws SAXException, IOException {
		InputStream stream = url.openStream();
		try {
			RssHandler handler = new RssHandler();
			SAXParserFactory.newInstance().newSAXParser().parse(stream, handler);
			return handler.feed;
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		} finally {
			stream.close();
		}
	}

	private static class RssHandler extends DefaultHandler {

		private final RssFeed feed = new RssFeed();
		private final StringBuilder text = new StringBuilder();
		private RssItem item;

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) {
			text.setLength(0);
			if ("item".equals(qName)) {
				item = new RssItem();
			}
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			text.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String qName) {
			// Text outside an item is dropped, so the feed keeps only its items. The saxrssreader
			// library also stores the channel's own title, link and description on the RssFeed.
			if (item == null) {
				return;
			}
			String value = text.toString().trim();
			if ("item".equals(qName)) {
				feed.getRssItems().add(item);
				item = null;
			} else if ("title".equals(qName)) {
				item.title = value;
			} else if ("link".equals(qName)) {
				item.link = value;
			} else if ("description".equals(qName)) {
				item.description = value;
			} else if ("pubDate".equals(qName)) {
				try {
					item.pubDate = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US)
							.parse(value);
				} catch (ParseException e) {
					item.pubDate = null;
				}
			}
			text.setLength(0);
		}
	}
}
