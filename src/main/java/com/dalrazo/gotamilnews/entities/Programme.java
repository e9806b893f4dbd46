/*
 * Holds one row of the programme table: a database-generated id, the owning channel's id, a name,
 * a source address and a preview image address. It also carries fields that live only in memory,
 * which providers fill: content, a publication date, a next-page address, a nested list of child
 * items and a loaded flag. It is Serializable so screens can pass it in an intent's "PROGRAMME"
 * extra. hasNext reports more pages whenever a next-page address is set.
 */
package com.dalrazo.gotamilnews.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A stored category of a channel, or an item that a provider fetched for one. Only the database
 * columns are stored; the rest is filled by the providers.
 */
@DatabaseTable(tableName = "programme")
public class Programme implements Serializable {

	/**
	 * Fixed, so an extra serialized from this class reads back with the same class.
	 */
	private static final long serialVersionUID = 1L;

	@DatabaseField(generatedId = true, columnName = "id")
	private int id;

	@DatabaseField(columnName = "channelid")
	private int channelId;

	@DatabaseField(columnName = "name")
	private String name;

	@DatabaseField(columnName = "source")
	private String source;

	@DatabaseField(columnName = "previewImageURL")
	private String previewImageURL;

	private String content;
	private Date pubDate;
	private String nextPageURL;
	/** Null until a provider fills it. */
	private List<Programme> programmeList;
	/**
	 * False until setLoaded changes it; nothing in this class sets it.
	 */
	private boolean loaded;

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getPreviewImageURL() {
		return previewImageURL;
	}

	public void setPreviewImageURL(String previewImageURL) {
		this.previewImageURL = previewImageURL;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getPubDate() {
		return pubDate;
	}

	public void setPubDate(Date pubDate) {
		this.pubDate = pubDate;
	}

	public String getNextPageURL() {
		return nextPageURL;
	}

	public void setNextPageURL(String nextPageURL) {
		this.nextPageURL = nextPageURL;
	}

	public List<Programme> getProgrammeList() {
		return programmeList;
	}

	public void setProgrammeList(List<Programme> programmeList) {
		this.programmeList = programmeList;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	/**
	 * Depends only on the address. Setting it back to null through setNextPageURL ends paging.
	 */
	public boolean hasNext() {
		return nextPageURL != null;
	}
}
