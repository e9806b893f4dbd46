/*
 * Scrapes a video listing site with Jsoup in two ways, both of which page through results.
 * getProgrammesForAllDays reads the title link of each info heading, keeps every one without the
 * keyword filter and gives each child the parent's preview image. getTodaysShow reads thumbnail
 * anchors, takes the title attribute and image, and drops entries hit by TVProvider.shouldFilter.
 * Both fetch the stored next-page URL when it is set, otherwise the source, and afterwards store
 * the first next-page link or clear it. getEmbedContent returns the page's iframes as sized,
 * numbered HTML snippets.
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

public class TTProvider implements Provider {

	/**
	 * Timeout passed to Jsoup, in milliseconds.
	 */
	private static final int TIMEOUT = 30000;

	private static final String VIDEO_THUMB_HREF_TAGS = "div.video div.thumb a";
	private static final String VIDEO_INFO_HREF_TAGS = "div.info h2 a";
	private static final String NEXT_VIDEO_LINK_TAG = "ul.page_navi li.next a";
	private static final String EMBED_TAG = "iframe";
	private int screenWidth;
	private int screenHeight;

	public TTProvider(Context context) {
		WindowManager mWinMgr = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = mWinMgr.getDefaultDisplay().getWidth() * 2;
		screenHeight = mWinMgr.getDefaultDisplay().getHeight() * 2;
	}

	@Override
	public Programme getProgrammesForAllDays(Programme programme) {
		List<Programme> programmeList = new ArrayList<Programme>();
        String programmeURL = programme.getSource();
        // A non-null nextPageURL left by an earlier call takes priority, so repeated calls walk
        // forward one page at a time.
        if(programme.getNextPageURL() != null) { programmeURL = programme.getNextPageURL(); }
		try {
			Document doc = Jsoup.connect(programmeURL).timeout(TIMEOUT).get();
			Elements videoLinks = doc.select(VIDEO_INFO_HREF_TAGS);
			for (Element videoLink : videoLinks) {
				String url = videoLink.attr("href");
				String title = videoLink.text();
                Programme _programme = new Programme();
                // Text from the first pipe onward is dropped: "Episode 5 | Channel" becomes
                // "Episode 5 ".
                if(title.indexOf("|") != -1) { title = title.substring(0, title.indexOf("|"));}
                _programme.setName(title);
				_programme.setSource(url);
				// No per-item image is scraped here; every child reuses the parent's preview
				// image.
				_programme.setPreviewImageURL(programme.getPreviewImageURL());
				programmeList.add(_programme);
            }
			Elements pageLinks = doc.select(NEXT_VIDEO_LINK_TAG);
			// Only the first match is used; with no next link the URL is cleared, and the next
			// call restarts at the source.
			if(pageLinks != null && (pageLinks.size() > 0)) {
				String nextPageLink = pageLinks.get(0).attr("href");
				programme.setNextPageURL(nextPageLink);
                }
            else {programme.setNextPageURL(null);}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// After an IOException the list is empty and nextPageURL keeps its previous value.
		programme.setProgrammeList(programmeList);
		return programme;
	}

	@Override
	public Programme getTodaysShow(Programme programme) {
        List<Programme> programmeList = new ArrayList<Programme>();
        String programmeURL = programme.getSource();
        // This follows the same paging rule as the all-days listing: the stored next page wins
        // over the source.
        if(programme.getNextPageURL() != null) { programmeURL = programme.getNextPageURL(); }
        try {
            Document doc = Jsoup.connect(programmeURL).timeout(TIMEOUT).get();
            // Each thumbnail anchor supplies the URL, its title attribute and an image. An anchor
            // without an img is skipped.
            Elements videoLinks = doc.select(VIDEO_THUMB_HREF_TAGS);
            for (Element videoLink : videoLinks) {
                Element imageTag = videoLink.selectFirst("img");
                if (imageTag == null) { continue; }
                String url = videoLink.attr("href");
                String title = videoLink.attr("title");
                String image = imageTag.attr("src");
                Programme _programme = new Programme();
                // Both the title attribute and the link are checked before the title is trimmed at
                // the pipe.
                if (!TVProvider.shouldFilter(title) && !TVProvider.shouldFilter(url)) {
                    if(title.indexOf("|") != -1) { title = title.substring(0, title.indexOf("|"));}
                    _programme.setName(title);
                    _programme.setSource(url);
                    _programme.setPreviewImageURL(image);
                    programmeList.add(_programme);
                }
            }
            Elements pageLinks = doc.select(NEXT_VIDEO_LINK_TAG);
            if(pageLinks != null && (pageLinks.size() > 0)) {
                String nextPageLink = pageLinks.get(0).attr("href");
                programme.setNextPageURL(nextPageLink);
            }
            else {programme.setNextPageURL(null);}
        } catch (IOException e) {
            e.printStackTrace();
        }

        programme.setProgrammeList(programmeList);
		return programme;
	}

    @Override
    public List<String> getEmbedContent(Programme programme) {

        List<String> embedContent = new ArrayList<String>();
        try {
            Document embedDoc = Jsoup.connect(programme.getSource())
                    .timeout(TIMEOUT).get();
            Elements iFrames = embedDoc.select(EMBED_TAG);
            // Unlike TSProvider, no frame is skipped as an ad, so ids follow the loop index: the
            // first frame gets id "1" and class "show", and later ones get "hide".
            for (int i = 0; i < iFrames.size() - 1; i++) {
                Element iFrame = iFrames.get(i);
                iFrame.attr("width", "100%");
                iFrame.attr("height", "100%");
                iFrame.attr("id", String.format("%d", i + 1));
                iFrame.attr("class", i == 0 ? "show" : "hide");
                embedContent.add(iFrame.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return embedContent;
    }

}
