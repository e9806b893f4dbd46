/*
 * Opens the article screen with a hand-built Programme in its "PROGRAMME" extra. It checks the
 * HTML loaded into the WebView, how the WebView client handles link taps, and the share intent.
 * The item's name carries an ampersand and its content a script tag, so escaping and removal both
 * show in the page.
 */
package com.dalrazo.gotamilnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dalrazo.gotamilnews.entities.Programme;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewsActivityTest extends AppTest {

	private NewsActivity open(String source) {
		Programme item = new Programme();
		item.setName("Rain & floods");
		item.setSource(source);
		item.setPubDate(new Date(0));
		item.setContent("<p>Heavy rain</p><script>steal()</script>");
		return Robolectric.buildActivity(NewsActivity.class,
				new Intent(app, NewsActivity.class).putExtra("PROGRAMME", item)).setup().get();
	}

	private static WebView webView(NewsActivity activity) {
		return (WebView) activity.findViewById(R.id.webView);
	}

	@Test
	public void showsTheCleanedArticleWithALinkToItsSource() {
		WebView webView = webView(open("https://example.org/rain"));

		// Reads the markup passed to loadDataWithBaseURL, not a fetched address.
		String page = shadowOf(webView).getLastLoadDataWithBaseURL().data;
		// The ampersand in the name is escaped inside the heading.
		assertTrue(page.contains("<h2>Rain &amp; floods</h2>"));
		assertTrue(page.contains(new Date(0).toString()));
		assertTrue(page.contains("<p>Heavy rain</p>"));
		// Checks that the word "script" appears nowhere on the page, not only that the tag is
		// gone.
		assertFalse(page.contains("script"));
		assertTrue(page.contains("<a href='https://example.org/rain'>மேலும் படிக்க</a>"));

		// A protocol-relative link is loaded with "http:" put in front of it.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "//example.org/more");
		assertEquals("http://example.org/more", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void aSourceThatIsNotAWebAddressGivesNoLink() {
		String page = shadowOf(webView(open("javascript:steal()"))).getLastLoadDataWithBaseURL().data;
		// A javascript: source leaves the read-more link with an empty href.
		assertTrue(page.contains("<a href=''>"));
	}

	@Test
	public void sharesTheNameLinkAndCredit() {
		NewsActivity activity = open("https://example.org/rain");

		// The share action is the news_menu item; it starts a chooser that wraps a SEND intent.
		shadowOf(activity).clickMenuItem(R.id.news_menu);

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Rain & floods", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text is the name, a newline, the source, a blank line, then the credit; there is no
		// space between the closing parenthesis and the Tamil words.
		assertEquals("Rain & floods\nhttps://example.org/rain\n\nGoTamil News (android app)"
				+ "மூலம் பகிர்ந்து கொள்ளப்பட்டது", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
