/*
 * Calls the providers and HtmlGenerator directly, without any screen. It covers how RSSProvider
 * turns a feed into child items, and how it handles a missing or malformed feed. It also covers
 * TVProvider's listing and frame extraction for one site's pages, and how the generated HTML adds
 * video links only when there is more than one frame.
 */
package com.dalrazo.gotamilnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalrazo.gotamilnews.entities.Programme;
import com.dalrazo.gotamilnews.provider.RSSProvider;
import com.dalrazo.gotamilnews.provider.TVProvider;
import com.dalrazo.gotamilnews.utils.HtmlGenerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ProvidersTest extends AppTest {

	private static Programme programme(String source) {
		Programme programme = new Programme();
		programme.setSource(source);
		return programme;
	}

	@Test
	public void rssItemsTakeTheirFirstImageAsPreview() {
		// The first item's description holds two escaped images; the second item has no
		// description at all.
		server.serve("/rss", "<rss version='2.0'><channel>"
				+ "<item><title>One</title><link>http://127.0.0.1/1</link><description>&lt;img src='//cdn/a.jpg'&gt;"
				+ "&lt;img src='http://cdn/b.jpg'&gt;</description></item>"
				+ "<item><title>Two</title><link>http://127.0.0.1/2</link></item></channel></rss>");

		List<Programme> items = new RSSProvider(app).getTodaysShow(programme(server.url("/rss"))).getProgrammeList();

		assertEquals(2, items.size());
		// The first image wins, and its protocol-relative address gets "http:" in front; the
		// second image is ignored.
		assertEquals("http://cdn/a.jpg", items.get(0).getPreviewImageURL());
		assertEquals("One", items.get(0).getName());
		assertEquals("http://127.0.0.1/1", items.get(0).getSource());
		assertNull(items.get(1).getPreviewImageURL());
		// An item with no description gets empty content and no preview.
		assertEquals("", items.get(1).getContent());
	}

	@Test
	public void aFeedThatCantBeFetchedLeavesTheProgrammeUnfilled() {
		// A 404 and a truncated feed both leave the list null rather than empty.
		assertNull(new RSSProvider(app).getTodaysShow(programme(server.url("/missing"))).getProgrammeList());
		server.serve("/broken", "<rss><channel><item>");
		assertNull(new RSSProvider(app).getTodaysShow(programme(server.url("/broken"))).getProgrammeList());
	}

	@Test
	public void techSatishDropsFilteredPostsAndAdFrames() {
		// The first post is kept with its title cut at "|"; the second post is expected to be
		// dropped, and the div outside any post adds nothing.
		server.serve("/techsatish.net/show",
				"<div class='bar'>menu</div><div class='post'><h3><a href='/ep1'>Kept show | Site</a></h3><img src='1.jpg'></div>"
						+ "<div class='post'><h3><a href='/ep2'>Colombo news</a></h3><img src='2.jpg'></div>"
						+ "<a class='blog-pager-older-link' href='/older'>older</a>")
				.serve("/techsatish.net/ep1", "<iframe src='http://ad.example/x'></iframe>"
						+ "<iframe src='http://127.0.0.1/player1'></iframe><iframe src='http://127.0.0.1/player2'></iframe>"
						+ "<iframe src='http://127.0.0.1/tail'></iframe>");
		TVProvider provider = new TVProvider(app);

		Programme show = provider.getProgrammesForAllDays(programme(server.url("/techsatish.net/show")));
		assertEquals(1, show.getProgrammeList().size());
		assertEquals("Kept show ", show.getProgrammeList().get(0).getName());
		// The older-posts link sets the next page, so hasNext is true.
		assertTrue(show.hasNext());

		List<String> frames = provider.getEmbedContent(programme(server.url("/techsatish.net/ep1")));
		// Of the four frames, the ad frame and the last frame are dropped, leaving two.
		assertEquals(2, frames.size());
		// The kept frames are renumbered from 1; the first gets class "show" and the second
		// "hide".
		assertTrue(frames.get(0).contains("player1") && frames.get(0).contains("id=\"1\"")
				&& frames.get(0).contains("class=\"show\""));
		assertTrue(frames.get(1).contains("player2") && frames.get(1).contains("id=\"2\"")
				&& frames.get(1).contains("class=\"hide\""));
	}

	@Test
	public void videoLinksAppearOnlyForSeveralFrames() {
		String one = HtmlGenerator.generateHtml(Collections.singletonList("<iframe id=\"1\"></iframe>"));
		// With one frame, total is 1 and no link to switch videos is added.
		assertTrue(one.contains("var total = 1;"));
		assertFalse(one.contains("showVideo(1)"));

		String two = HtmlGenerator.generateHtml(Arrays.asList("<iframe id=\"1\"></iframe>", "<iframe id=\"2\"></iframe>"));
		assertTrue(two.contains("var total = 2;"));
		assertTrue(two.contains("onClick=\"showVideo(1);\">Video1</a>") && two.contains("onClick=\"showVideo(2);\">Video2</a>"));
		// The frames are joined in order with nothing between them.
		assertTrue(two.contains("<iframe id=\"1\"></iframe><iframe id=\"2\"></iframe>"));
	}
}
