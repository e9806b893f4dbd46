/*
 * Creates and opens the app's SQLite database through OrmLite, and fills it from a tab-separated
 * raw resource the first time it is created. onCreate builds the channel and programme tables
 * before calling loadNewspapers, because the load inserts rows through the DAO getters and those
 * rows need the tables in place. The same getters serve callers afterwards: each DAO is made on
 * its first request and kept for the life of this helper. A SQL or read failure during creation is
 * rethrown as an unchecked exception.
 */
package com.dalrazo.gotamilnews.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalrazo.gotamilnews.R;
import com.dalrazo.gotamilnews.entities.Channel;
import com.dalrazo.gotamilnews.entities.Programme;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;

/**
 * Opens the newspaper database. It is created with the channels and their programmes shipped in
 * res/raw/newspapers.tsv.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "gotamilnews.db";
	/**
	 * When this number is raised, the platform calls onUpgrade, and onUpgrade does nothing here,
	 * so tables created under version 1 stay as they are.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * Kept because onCreate runs after construction, and loading the raw resource needs the
	 * context then.
	 */
	private final Context context;
	private Dao<Channel, String> channelDao;
	private Dao<Programme, String> programmeDao;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, Channel.class);
			TableUtils.createTable(connectionSource, Programme.class);
			loadNewspapers();
		} catch (SQLException | IOException e) {
			// Wrapped because the overridden onCreate declares no checked exceptions.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
			int newVersion) {
		// Version 1 is the only one.
	}

	/**
	 * Each line is "newspaper TAB programme name TAB feed address". A newspaper's lines stand
	 * together; newspapers get ids from 1 in the order they appear, which is also their display
	 * order.
	 */
	private void loadNewspapers() throws SQLException, IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources()
				.openRawResource(R.raw.newspapers), "UTF-8"));
		try {
			int channelId = 0;
			String channelName = null;
			// Lines must stay in file order. A new channel starts only when the first field
			// differs from the previous line's. The lines A, A, B give channel ids 1, 1, 2, each
			// with its disporder equal to its id. A newspaper whose lines are split apart gets two
			// channel rows.
			for (String line; (line = reader.readLine()) != null;) {
				// A line with fewer than three tab-separated fields, including an empty line,
				// makes fields[1] or fields[2] throw ArrayIndexOutOfBoundsException, which
				// onCreate does not catch.
				String[] fields = line.split("\t");
				if (!fields[0].equals(channelName)) {
					channelName = fields[0];
					channelId++;
					getChannelDao().create(new Channel(channelId, channelName, channelId));
				}
				// The programme id is generated by the database, so only the channel, name and
				// source are set here.
				Programme programme = new Programme();
				programme.setChannelId(channelId);
				programme.setName(fields[1]);
				programme.setSource(fields[2]);
				getProgrammeDao().create(programme);
			}
		} finally {
			// Closed in finally, so the resource stream is released even when an insert throws.
			reader.close();
		}
	}

	/**
	 * Built on the first call and cached, so later calls and loadNewspapers's per-line calls reuse
	 * one DAO.
	 */
	public Dao<Channel, String> getChannelDao() throws SQLException {
		if (channelDao == null) {
			channelDao = getDao(Channel.class);
		}
		return channelDao;
	}

	public Dao<Programme, String> getProgrammeDao() throws SQLException {
		if (programmeDao == null) {
			programmeDao = getDao(Programme.class);
		}
		return programmeDao;
	}
}
