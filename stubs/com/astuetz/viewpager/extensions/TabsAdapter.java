/*
 * Replacement for the viewpager extensions library, which no registry serves: gives the view of
 * each tab.
 */
package com.astuetz.viewpager.extensions;

import android.view.View;

public interface TabsAdapter {

	View getView(int position);
}
