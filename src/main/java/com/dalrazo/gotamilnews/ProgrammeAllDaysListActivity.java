/*
 * Lists the episodes of one programme across all days and opens the chosen one in a browser. Each
 * time onResume runs, it reads the "PROGRAMME" extra and fetches the list through TVProvider on a
 * background thread. The items go into fullProgrammeList, which click handling indexes by
 * position. When more pages exist, a DemoAdapter wraps the list adapter and gets this activity as
 * its DataListener, and onDataAdded appends each later page to that same list. A click fetches
 * embed content, turns it into HTML, writes it to a file, and opens that file in the browser
 * component that Utils returns.
 */
package com.dalrazo.gotamilnews;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Window;
import com.dalrazo.gotamilnews.adapter.DemoAdapter;
import com.dalrazo.gotamilnews.adapter.ProgrammeAllDaysListAdapter;
import com.dalrazo.gotamilnews.entities.Programme;
import com.dalrazo.gotamilnews.listeners.DataListener;
import com.dalrazo.gotamilnews.provider.TVProvider;
import com.dalrazo.gotamilnews.utils.HtmlGenerator;
import com.dalrazo.gotamilnews.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProgrammeAllDaysListActivity extends SherlockListActivity implements DataListener {

  /**
   * The field is static, so each onCreate replaces the provider for every instance, and the
   * provider is built from the newest activity.
   */
  private static TVProvider tvProvider;
  private Programme mProgramme;
  private List<Programme> fullProgrammeList;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requested before setContentView, as window features require.
    requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    setContentView(R.layout.programme_alldays);
    AdView adView = (AdView) findViewById(R.id.adView);
    AdRequest request = new AdRequest.Builder().build();
    adView.loadAd(request);
    tvProvider = new TVProvider(this);

  }

  @Override
  public void onResume() {
    super.onResume();
    Bundle extras = getIntent().getExtras();
    final Programme selectedProgramme = (Programme) extras.getSerializable("PROGRAMME");
    setTitle(selectedProgramme.getName());

    // This runs on every resume, so coming back from the browser fetches the list again and
    // replaces fullProgrammeList.
    new AsyncTask<Void, Void, Programme>() {
      @Override
      public void onPreExecute() {
        getSherlock().setProgressBarIndeterminateVisibility(true);
      }

      @Override
      protected Programme doInBackground(Void... values) {
        return tvProvider.getProgrammesForAllDays(selectedProgramme);
      }

      @Override
      public void onPostExecute(Programme result) {
        // A null result means the fetch failed, so only a toast is shown and no adapter is set.
        if (result == null) {
          Toast.makeText(ProgrammeAllDaysListActivity.this, "Unable to get the Programmes, Please Try Again.",
              Toast.LENGTH_LONG).show();
          getSherlock().setProgressBarIndeterminateVisibility(false);
        } else {
          mProgramme = result;
          fullProgrammeList = new ArrayList<Programme>();
          // The items are copied into a separate list, so later appends from onDataAdded leave the
          // result's own list unchanged.
          fullProgrammeList.addAll(mProgramme.getProgrammeList());
          ProgrammeAllDaysListAdapter programmeAllDaysListAdapter = new ProgrammeAllDaysListAdapter(
              ProgrammeAllDaysListActivity.this, result);
          // The paging adapter is used only when the provider reports that more pages follow.
          if (mProgramme.hasNext()) {
            DemoAdapter demoAdapter = new DemoAdapter(ProgrammeAllDaysListActivity.this,
                programmeAllDaysListAdapter, tvProvider);
            demoAdapter.setDataListener(ProgrammeAllDaysListActivity.this);
            setListAdapter(demoAdapter);
          } else {
            setListAdapter(programmeAllDaysListAdapter);
          }
          getSherlock().setProgressBarIndeterminateVisibility(false);
        }
      }
    }.execute();
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id) {
    // Assumes list rows appear in the same order as fullProgrammeList, so the clicked position
    // picks the matching item.
    final Programme selectedProgramme = fullProgrammeList.get(position);
    new AsyncTask<Void, Void, List<String>>() {

      @Override
      public void onPreExecute() {
        getSherlock().setProgressBarIndeterminateVisibility(true);
      }

      @Override
      protected List<String> doInBackground(Void... params) {
        return tvProvider.getEmbedContent(selectedProgramme);
      }

      @Override
      public void onPostExecute(List<String> result) {
        String html = HtmlGenerator.generateHtml(result);
        storeAndPlayVideo(html);
        getSherlock().setProgressBarIndeterminateVisibility(false);

      }
    }.execute();

  }

  /**
   * Writes the file on a background thread and starts the browser back on the main thread.
   */
  public void storeAndPlayVideo(final String html) {
    new AsyncTask<Void, Void, File>() {
      @Override
      public void onPreExecute() {
        getSherlock().setProgressBarIndeterminateVisibility(true);
      }

      @Override
      protected File doInBackground(Void... values) {
        return Utils.createHtmlFile(html);
      }

      @Override
      public void onPostExecute(File file) {
        try {
          Uri uri = Uri.fromFile(file);
          String[] browserDetails = Utils.getBrowserDetails(ProgrammeAllDaysListActivity.this);
          Intent i = new Intent(Intent.ACTION_VIEW).setData(uri);
          // An explicit package and class name are set, so if that activity is not installed,
          // startActivity throws ActivityNotFoundException and the settings dialog is shown
          // instead.
          i.setClassName(browserDetails[0], browserDetails[1]);
          getSherlock().setProgressBarIndeterminateVisibility(false);
          startActivity(i);
        } catch (ActivityNotFoundException ae) {
          ae.printStackTrace();
          Utils.getMessageDialog(ProgrammeAllDaysListActivity.this, "Browser Issue",
              "Go to the Settings Screen(Go back and look for the button at the top right) and Choose your browser").show();
        } catch (Exception ex) {
          ex.printStackTrace();
          Toast.makeText(ProgrammeAllDaysListActivity.this, "Sorry for the trouble, Could you please try loading the screen again?" , Toast.LENGTH_LONG).show();
        }
      }
    }.execute();
  }

  @Override
  public void onDataAdded(Object obj) {
    mProgramme = (Programme) obj;
    fullProgrammeList.addAll(mProgramme.getProgrammeList());
  }
}
