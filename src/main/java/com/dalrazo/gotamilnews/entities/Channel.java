package com.dalrazo.gotamilnews.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A newspaper. The main screen lists channels by disporder and looks their programmes up by id.
 */
@DatabaseTable(tableName = "channel")
public class Channel {

	@DatabaseField(id = true, columnName = "id")
	private long id;

	@DatabaseField(columnName = "name")
	private String channelName;

	@DatabaseField(columnName = "disporder")
	private int disporder;

	Channel() {
		// OrmLite builds rows through this constructor.
	}

	public Channel(long id, String channelName, int disporder) {
		this.id = id;
		this.channelName = channelName;
		this.disporder = disporder;
	}

	public long getId() {
		return id;
	}

	public String getChannelName() {
		return channelName;
	}
}
