/*
 * Fills the "prefBrowserEngine" list preference with every activity on the device that can view an
 * http URL. fetchBrowserList must run before the entries are set, because until then the arrays
 * are null.
 */
package com.dalrazo.gotamilnews;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import java.util.List;

public class Preferences extends PreferenceActivity {

	private String[] browserTitles ;
	private String[] browserValues;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		ListPreference browserList = (ListPreference) findPreference("prefBrowserEngine");
		fetchBrowserList();
		browserList.setEntryValues(browserValues);
		browserList.setEntries(browserTitles);
		
	}
	
	
	private void fetchBrowserList(){
    PackageManager pm = getPackageManager();
   
    final Intent intent = new Intent(Intent.ACTION_VIEW);
    // The URL only serves as a probe for which apps handle web links; nothing is loaded.
    intent.setData(Uri.parse("http://www.google.com"));

    final List<ResolveInfo> list = pm
            .queryIntentActivities(intent, 0);

    // The two arrays share indexes, so title i matches value i. If no app matches, both are empty.
    browserTitles = new String[list.size()];
    browserValues = new String[list.size()];

    for (int i = 0; i < list.size(); ++i) {
    	final ResolveInfo rInfo = list.get(i);

    	System.out.println("Installed Applications "
    			+ rInfo.activityInfo.applicationInfo.loadLabel(pm).toString());

    	browserTitles[i] = rInfo.activityInfo.applicationInfo.loadLabel(pm).toString();
    	// Each value stores the package and the activity class joined by '|', for example
    	// "com.example.browser|com.example.browser.Main".
    	browserValues[i] = rInfo.activityInfo.packageName+"|"+rInfo.activityInfo.name;

    }
}

}
