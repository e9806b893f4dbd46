/*
 * Reads Channel rows through an ORMLite DAO taken from the DatabaseHelper, sorted ascending by the
 * disporder column.
 */
package com.dalrazo.gotamilnews.data;

import com.dalrazo.gotamilnews.entities.Channel;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class ChannelDao {
	Dao<Channel, String> channelDao;

	public ChannelDao(DatabaseHelper db) {
		try {
			channelDao = db.getChannelDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public List<Channel> getAll() throws SQLException {
		return channelDao.queryBuilder().orderBy("disporder", true).query();
	}
}
