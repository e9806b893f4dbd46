/*
 * Contract for a source that fills a Programme's child list and returns embeddable HTML snippets
 * for one programme.
 */
package com.dalrazo.gotamilnews.provider;

import com.dalrazo.gotamilnews.entities.Programme;

import java.util.List;

public interface Provider {
	Programme getProgrammesForAllDays(Programme programme);
	Programme getTodaysShow(Programme programme);
    List<String> getEmbedContent(Programme programme);
	}
