/*
 * Checks what DatabaseHelper loads from the shipped resource. There are four channels in file
 * order with ids from 1, and nine categories in all. It also checks category lookups by channel id
 * and by programme id through ChannelDao and ProgrammeDao.
 */
package com.dalrazo.gotamilnews;

import static org.junit.Assert.assertEquals;

import com.dalrazo.gotamilnews.data.ChannelDao;
import com.dalrazo.gotamilnews.data.DatabaseHelper;
import com.dalrazo.gotamilnews.data.ProgrammeDao;
import com.dalrazo.gotamilnews.entities.Channel;
import com.dalrazo.gotamilnews.entities.Programme;

import java.util.List;

import org.junit.Test;

public class DataTest extends AppTest {

	@Test
	public void theShippedNewspapersAndTheirCategories() throws Exception {
		DatabaseHelper db = new DatabaseHelper(app);

		List<Channel> channels = new ChannelDao(db).getAll();
		assertEquals(4, channels.size());
		assertEquals("Oneindia Tamil", channels.get(0).getChannelName());
		assertEquals(1, channels.get(0).getId());
		// Position 3 is the last of the four newspapers.
		assertEquals("Makkal Murasu", channels.get(3).getChannelName());

		ProgrammeDao programmes = new ProgrammeDao(db);
		assertEquals(9, programmes.getAll().size());
		// Channel 3 is the third newspaper in the file, and the second of its two categories is
		// the one checked.
		List<Programme> chennaiOnline = programmes.getProgrammesByChannelId(3);
		assertEquals(2, chennaiOnline.size());
		assertEquals("சினிமா", chennaiOnline.get(1).getName());
		// Relies on generated ids following insertion order, so programme id 2 is the first
		// newspaper's second category.
		List<Programme> second = programmes.getProgrammesById(2);
		assertEquals(1, second.size());
		assertEquals("இந்தியா", second.get(0).getName());
		assertEquals("https://tamil.oneindia.com/rss/tamil-india-fb.xml", second.get(0).getSource());
		db.close();
	}
}
