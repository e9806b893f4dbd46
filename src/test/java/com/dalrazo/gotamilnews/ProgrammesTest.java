/*
 * Tests the programme screens against pages FeedServer serves under a show path. It covers the
 * category list that opens a programme, and a paged episode list that follows its next link when
 * the last row is drawn. It also covers playing an episode by writing its frames into a page for
 * the chosen browser. Further tests check the dialog shown when no browser is chosen and the toast
 * shown when the saved choice has no separator.
 */
package com.dalrazo.gotamilnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrazo.gotamilnews.entities.Programme;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ProgrammesTest extends AppTest {

	@Before
	public void serveTheSite() {
		// The first page lists episodes 1 and 2 and links to a second page that lists episode 3.
		// Episode 1's page holds three iframes.
		server.serve("/tubetamil.com/show", episodes(1, 2) + next("/tubetamil.com/show2"))
				.serve("/tubetamil.com/show2", episodes(3))
				.serve("/tubetamil.com/ep1", "<iframe src='http://127.0.0.1/player1'></iframe>"
						+ "<iframe src='http://127.0.0.1/player2'></iframe><iframe src='http://127.0.0.1/tail'></iframe>");
	}

	private String episodes(int... numbers) {
		StringBuilder page = new StringBuilder();
		for (int n : numbers) {
			// Each episode is a link in an h2 inside div.info, titled "Episode n | Site". The
			// expected name keeps the text before "|", so it is "Episode 3 " with a trailing
			// space.
			page.append("<div class='info'><h2><a href='").append(server.url("/tubetamil.com/ep" + n))
					.append("'>Episode ").append(n).append(" | Site</a></h2></div>");
		}
		return page.toString();
	}

	private String next(String path) {
		// The next-page link sits under ul.page_navi li.next.
		return "<ul class='page_navi'><li class='next'><a href='" + server.url(path) + "'>next</a></li></ul>";
	}

	private ProgrammeAllDaysListActivity open() {
		Programme programme = new Programme();
		programme.setName("Show");
		programme.setSource(server.url("/tubetamil.com/show"));
		ProgrammeAllDaysListActivity activity = Robolectric.buildActivity(ProgrammeAllDaysListActivity.class,
				new Intent(app, ProgrammeAllDaysListActivity.class).putExtra("PROGRAMME", programme)).setup().get();
		// The first page is fetched in the background; settle finishes it before the test reads
		// the list.
		settle();
		return activity;
	}

	@Test
	public void theProgrammeListOpensAProgrammesEpisodes() {
		GoTamilNewsActivity activity = Robolectric.buildActivity(GoTamilNewsActivity.class).setup().get();
		// Lists the categories of channel 1, the first newspaper.
		GoTamilNewsActivity.ProgrammeListFragment fragment = GoTamilNewsActivity.ProgrammeListFragment.newInstance(1);
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		// Run now so the fragment's list exists before it is read.
		activity.getSupportFragmentManager().executePendingTransactions();

		ListView list = fragment.getListView();
		assertEquals(5, list.getAdapter().getCount());
		// Unlike the main screen's news list, this list has no header row: position 1 is the
		// second category.
		assertEquals("இந்தியா", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.name))
				.getText().toString());

		shadowOf(list).performItemClick(1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProgrammeAllDaysListActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("இந்தியா", ((Programme) intent.getSerializableExtra("PROGRAMME")).getName());
	}

	@Test
	public void listsEpisodesPageByPageAndPlaysOneInTheChosenBrowser() throws Exception {
		chooseBrowser("org.example.browser|org.example.browser.Main");
		ProgrammeAllDaysListActivity activity = open();
		ListView list = activity.getListView();
		// Two episodes plus one more row, because the first page has a next link.
		assertEquals(3, list.getAdapter().getCount());

		// Drawing the last row starts fetching the next page; settle completes the fetch.
		list.getAdapter().getView(2, null, list);
		settle();
		assertEquals(3, list.getAdapter().getCount());
		// The second page has no next link, so episode 3 takes the last row and no further row
		// follows.
		assertEquals("Episode 3 ", ((Programme) list.getAdapter().getItem(2)).getName());

		shadowOf(list).performItemClick(0);
		settle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("org.example.browser.Main", intent.getComponent().getClassName());
		String page = openedPage(intent);
		assertTrue(page.contains("player1") && page.contains("player2"));
		// Of episode 1's three frames, the written page holds the first two and leaves out the
		// last.
		assertFalse(page.contains("tail"));
	}

	@Test
	public void withoutAChosenBrowserTheDialogSendsTheUserToSettings() {
		// Makes Robolectric reject a start that no activity resolves, so the empty default browser
		// choice leads to the dialog.
		shadowOf(app).checkActivities(true);
		ProgrammeAllDaysListActivity activity = open();

		shadowOf(activity.getListView()).performItemClick(0);
		settle();

		assertEquals("Browser Issue", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// The dialog replaces the start, so no activity was started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aBrokenBrowserChoiceEndsInTheToast() {
		// "broken" has no "|", so splitting it yields one element and no activity name.
		chooseBrowser("broken");
		ProgrammeAllDaysListActivity activity = open();

		activity.storeAndPlayVideo("<p>video</p>");
		settle();

		assertEquals("Sorry for the trouble, Could you please try loading the screen again?",
				ShadowToast.getTextOfLatestToast());
	}
}
