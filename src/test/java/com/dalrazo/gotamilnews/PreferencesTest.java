/*
 * Checks that the main screen's options menu starts the settings screen. It also checks that the
 * settings screen builds its browser list from the activities that answer a web VIEW intent. Each
 * entry is labelled with its app's name and valued "package|activity", the form that
 * Utils.getBrowserDetails splits.
 */
package com.dalrazo.gotamilnews;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.ListPreference;
import android.view.MenuItem;
import android.view.Window;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

public class PreferencesTest extends AppTest {

	@Test
	public void theMainMenuOpensSettings() {
		GoTamilNewsActivity activity = Robolectric.buildActivity(GoTamilNewsActivity.class).setup().get();
		RoboMenu menu = new RoboMenu(activity);
		// Fills the RoboMenu through the options-panel callback, so the activity's own menu setup
		// runs.
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);

		MenuItem settings = menu.findItem(R.id.settings_menu);
		// The selection goes through onMenuItemSelected, the same path a tap on the item takes.
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, settings);

		assertEquals(Preferences.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void listsTheAppsThatOpenWebLinks() {
		// A made-up resolved activity: the package is set on both the activity and its
		// application, and the label comes from nonLocalizedLabel.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "org.example.browser";
		browser.activityInfo.name = "org.example.browser.Main";
		browser.activityInfo.applicationInfo = new ApplicationInfo();
		browser.activityInfo.applicationInfo.packageName = "org.example.browser";
		browser.activityInfo.applicationInfo.nonLocalizedLabel = "Example Browser";
		// Registered for a VIEW intent on an http address; the entry appears only if the settings
		// screen queries with a matching intent.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com")), browser);

		Preferences preferences = Robolectric.buildActivity(Preferences.class).setup().get();

		ListPreference engines = (ListPreference) preferences.findPreference("prefBrowserEngine");
		// One entry, because only one activity is registered.
		assertArrayEquals(new CharSequence[] { "Example Browser" }, engines.getEntries());
		assertArrayEquals(new CharSequence[] { "org.example.browser|org.example.browser.Main" },
				engines.getEntryValues());
	}
}
