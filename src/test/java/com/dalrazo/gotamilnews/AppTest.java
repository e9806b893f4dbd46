package com.dalrazo.gotamilnews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dalrazo.gotamilnews.data.DatabaseHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs the app under Robolectric with a page server on 127.0.0.1 and AsyncTasks run by settle(). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected final Application app = RuntimeEnvironment.getApplication();
	protected FeedServer server;
	private PausedExecutorService executor;

	@Before
	public void startServer() throws Exception {
		server = new FeedServer();
		executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Points every shipped category at one feed address. */
	protected void pointFeedsAt(String feed) throws Exception {
		DatabaseHelper db = new DatabaseHelper(app);
		db.getProgrammeDao().updateBuilder().updateColumnValue("source", feed).update();
		db.close();
	}

	/** Saves the settings' browser choice, "package|activity". */
	protected void chooseBrowser(String browser) {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefBrowserEngine", browser).commit();
	}

	/** The page in the file that the browser intent opens. */
	protected static String openedPage(Intent intent) throws Exception {
		return new String(Files.readAllBytes(new File(intent.getData().getPath()).toPath()), "UTF-8");
	}

	/** Runs background tasks and the main looper until neither has work left. */
	protected void settle() {
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (executor.runAll() > 0);
	}
}
