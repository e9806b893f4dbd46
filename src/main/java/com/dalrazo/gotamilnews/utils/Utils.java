package com.dalrazo.gotamilnews.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class Utils {

	private static final String HTML_FILE_NAME = "gotamilnews.html";

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * Writes the page to external storage, where the browser can open it. Returns null when the
	 * file can't be written.
	 */
	public static File createHtmlFile(String html) {
		File file = new File(Environment.getExternalStorageDirectory(), HTML_FILE_NAME);
		try {
			Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			try {
				writer.write(html);
			} finally {
				writer.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return file;
	}

	/**
	 * The browser chosen in Preferences as {package, activity}. Before one is chosen both are
	 * empty, which names no activity.
	 */
	public static String[] getBrowserDetails(Context context) {
		String browser = PreferenceManager.getDefaultSharedPreferences(context).getString(
				"prefBrowserEngine", "|");
		return browser.split("\\|", -1);
	}

	public static AlertDialog getMessageDialog(Context context, String title, String message) {
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).create();
	}
}
