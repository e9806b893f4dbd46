/*
 * Wraps an ORMLite DAO for Programme rows, returning all rows or those whose id or channelid
 * column equals a given int.
 */
package com.dalrazo.gotamilnews.data;

import com.dalrazo.gotamilnews.entities.Programme;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class ProgrammeDao {
	Dao<Programme, String> programmeDao;

	public ProgrammeDao(DatabaseHelper db) {
		try {
			programmeDao = db.getProgrammeDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public List<Programme> getAll() throws SQLException {
		return programmeDao.queryForAll();
	}

	public List<Programme> getProgrammesById(int id) throws SQLException {
		return programmeDao.queryForEq("id", id);
	}

	public List<Programme> getProgrammesByChannelId(int id) throws SQLException {
		return programmeDao.queryForEq("channelid", id);
	}
}
