/*
 * Picks a Provider by matching the programme's source URL, lowercased, against two host names.
 * Each provider is built lazily on first use and then reused through a static field.
 */
package com.dalrazo.gotamilnews.provider;

import android.content.Context;

import com.dalrazo.gotamilnews.entities.Programme;

public class ProviderFactory {

	private static final String TUBE_TAMIL = "tubetamil.com";
	private static final String TECH_SATISH = "techsatish.net";

    private static TSProvider tsProvider;
    private static TTProvider ttProvider;

	public static Provider getProvider(Context context, Programme programme)  {

        Provider provider=null;

        if (programme.getSource().toLowerCase().contains(TECH_SATISH)) {
           if(tsProvider==null) {
               tsProvider = new TSProvider(context);
           }
           provider = tsProvider;
        }
		else if (programme.getSource().toLowerCase().contains(TUBE_TAMIL)) {
            if(ttProvider==null) {
                ttProvider = new TTProvider(context);
            }
            provider = ttProvider;
		}
		// This is null when the source contains neither host string.
		return provider;
	}
}
