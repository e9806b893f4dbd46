/*
 * Scrapes a blog-style listing page for video posts, and a post page for embedded players, using
 * Jsoup. Both list methods share one routine. It fetches the source URL, or the stored next-page
 * URL if one is set, and turns each post block with a title link and an image into a child
 * Programme unless the title or link hits TVProvider's keyword filter. It then records the
 * older-posts link as the next page. getEmbedContent rewrites the iframes on the programme's page
 * into sized, numbered HTML snippets.
 */
package com.dalrazo.gotamilnews.provider;

import android.content.Context;
import android.view.WindowManager;

import com.dalrazo.gotamilnews.entities.Programme;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TSProvider implements Provider {

	/**
	 * Jsoup connect timeout in milliseconds, 30 seconds.
	 */
	private static final int TIMEOUT = 30000;

	/**
	 * A comma-separated Jsoup selector is a union, so post, bar and hentry divs are all visited.
	 */
	private static final String VIDEO_THUMB_HREF_TAGS = "div.post,div.bar,div.hentry";
	private static final String VIDEO_INFO_HREF_TAGS = "div.post,div.bar,div.hentry h3 a";
	private static final String NEXT_VIDEO_LINK_TAG = "a.blog-pager-older-link";
	private static final String EMBED_TAG = "iframe";
	private static final String IMAGE_TAG = "img";
	private static final String LINK_TITLE_TAG = "h3 a";
	private int screenWidth;
	private int screenHeight;

	public TSProvider(Context context) {
		WindowManager mWinMgr = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = mWinMgr.getDefaultDisplay().getWidth() * 2;
		screenHeight = mWinMgr.getDefaultDisplay().getHeight() * 2;
	}

	@Override
	public Programme getProgrammesForAllDays(Programme programme) {
		return getTodaysShow(programme);
	}

	@Override
	public Programme getTodaysShow(Programme programme) {
		List<Programme> programmeList = new ArrayList<Programme>();
        String programmeURL = programme.getSource();
        // Pagination state lives on the passed Programme: after the first page, later calls fetch
        // the stored older-posts link instead of the source.
        if(programme.getNextPageURL() != null) { programmeURL = programme.getNextPageURL(); }
		try {
			Document doc = Jsoup.connect(programmeURL).timeout(TIMEOUT).get();
			Elements videoLinks = doc.select(VIDEO_THUMB_HREF_TAGS);
			for (Element videoLink : videoLinks) {
                Element linkAndTitle = videoLink.selectFirst(LINK_TITLE_TAG);
                Element imageTag = videoLink.selectFirst(IMAGE_TAG);
                // A block without an "h3 a" link or an img, such as a bar div, is no post.
                if (linkAndTitle == null || imageTag == null) { continue; }
                String url = linkAndTitle.attr("href");
                String title = linkAndTitle.text();
                String image = imageTag.attr("src");
                Programme _programme = new Programme();
                if (!TVProvider.shouldFilter(title) && !TVProvider.shouldFilter(url)) {
                    // Keeps only the text before the first pipe: "Show name | Site" becomes "Show
                    // name ".
                    if(title.indexOf("|") != -1) { title = title.substring(0, title.indexOf("|"));}
                    _programme.setName(title);
                    _programme.setSource(url);
                    _programme.setPreviewImageURL(image);
                    programmeList.add(_programme);
                }
			}
			// The first older-posts link becomes the next page; with none, nextPageURL is cleared
			// so the next call starts again from the source.
			Elements pageLinks = doc.select(NEXT_VIDEO_LINK_TAG);
			if(pageLinks != null && (pageLinks.size() > 0)) {
 				String nextPageLink = pageLinks.get(0).attr("href");
                programme.setNextPageURL(nextPageLink);
                }
            else {programme.setNextPageURL(null);}
		} catch (IOException e) {
			// On a failed fetch nextPageURL is left as it was, and the list set below is empty.
			e.printStackTrace();
		}

		programme.setProgrammeList(programmeList);
		return programme;
	}

    private boolean isAdContent(String content) {
        // Matches case-insensitively as substrings, so any src containing "iframe" or "facebook"
        // anywhere counts as an ad.
        String[] adKeywords = new String[]{"ad.", "facebook","iframe"};
        for (String keyWord : adKeywords) {
            if(content.toLowerCase().contains(keyWord)) { return true; }
        }
        return false;
    }

    @Override
	public List<String> getEmbedContent(Programme programme) {

		// Each snippet is an iframe's outer HTML with width and height forced to 100%.
		List<String> embedContent = new ArrayList<String>();
		try {
			Document embedDoc = Jsoup.connect(programme.getSource())
					.timeout(TIMEOUT).get();
			Elements iFrames = embedDoc.select(EMBED_TAG);
			for (int i = 0; i < iFrames.size() - 1; i++) {
				Element iFrame = iFrames.get(i);
                // Ad frames are skipped; the kept frames are numbered without gaps, as the page's
                // showVideo needs, and the first kept one gets the "show" class.
                if(isAdContent(iFrame.attr("src"))) { continue; }
				iFrame.attr("width", "100%");
				iFrame.attr("height", "100%");
				// Ids are 1-based: the third kept frame gets "3".
				iFrame.attr("id", String.format("%d", embedContent.size() + 1));
				iFrame.attr("class", embedContent.isEmpty() ? "show" : "hide");
				embedContent.add(iFrame.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return embedContent;
	}
}
