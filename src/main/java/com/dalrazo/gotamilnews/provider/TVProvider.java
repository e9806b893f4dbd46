/*
 * Routes listing and embed requests to the Provider that ProviderFactory chooses from each
 * programme's source. It also supplies a shared keyword filter used by the scrapers.
 */
package com.dalrazo.gotamilnews.provider;

import android.content.Context;

import com.dalrazo.gotamilnews.entities.Programme;

import java.util.List;

public class TVProvider {

    private Context mContext;
    public TVProvider(Context context) {
        this.mContext = context;
    }

    /**
     * Lowercases the input and returns true if it contains any listed word as a substring, so a
     * word also matches inside longer words.
     */
    public static boolean shouldFilter(String title) {
        String[] filterWords = new String[]{"eelam", "ltte", "prabhakar", "prabakar",
                "prabhakaran", "ealam", "puli", "பிரபாகரன்","தமிழீழ","maaveerar", "maveerar", "viduthalai"
                , "paruthi", "paruti", "gtv", "illangai", "lanka", "colombo", "seeman", "பரிதி",
                "ilangai", "elam", "ellal", "யாழ்", "புலி", "மாவீரர்", "eela", "gtn"};
        for (String word : filterWords) {
            if(title.toLowerCase().contains(word)) { return true; }
        }
        return false;
    }

   public Programme getProgrammesForAllDays(Programme programme) {
        // The source must contain one of the factory's host names; otherwise the factory returns
        // null and this call throws NullPointerException.
        return ProviderFactory.getProvider(mContext, programme).getProgrammesForAllDays(programme);
    }

    public Programme getTodaysShow(Programme programme) {
        return ProviderFactory.getProvider(mContext, programme).getTodaysShow(programme);
    }

    public List<String> getEmbedContent(Programme programme)
	{
		return ProviderFactory.getProvider(mContext, programme).getEmbedContent(programme);
	}
}
