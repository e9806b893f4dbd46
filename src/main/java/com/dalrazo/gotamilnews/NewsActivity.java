/*
 * Shows one news item, passed in the launching intent under the "PROGRAMME" extra, as a page built
 * locally and loaded into a WebView, with a window progress bar and a banner ad. onCreate keeps
 * the item in mProgramme and builds the page with generateHtml. That page holds the escaped title
 * and date, the content cleaned by Jsoup, and a read-more link that linkTarget limits to http,
 * https or protocol-relative sources. Links tapped in the page load in the same WebView. The share
 * menu item reads mProgramme, so it depends on onCreate having run first.
 */
package com.dalrazo.gotamilnews;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
import com.dalrazo.gotamilnews.entities.Programme;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;

public class NewsActivity extends SherlockActivity {
  private WebView webView;
  private String mContent;
  private Programme mProgramme;
  private int totalClicks;
  String fullContent = null;
  boolean fullContentRequested = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before the content view is set, so this has to stay ahead
    // of setContentView.
    requestWindowFeature(Window.FEATURE_PROGRESS);
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_news);

    AdView adView = (AdView) findViewById(R.id.adView);
    AdRequest request = new AdRequest.Builder().build();
    adView.loadAd(request);

    webView = (WebView) findViewById(R.id.webView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setBuiltInZoomControls(true);
    Bundle extras = getIntent().getExtras();
    // The launching intent must carry extras with a serializable Programme under "PROGRAMME".
    // Without extras, getExtras returns null and this line throws.
    Programme programme = (Programme) extras.getSerializable("PROGRAMME");
    mProgramme = programme;
    webView.setWebViewClient(new CustomWebViewClient());
    webView.setWebChromeClient(new WebChromeClient() {

      @Override
      public void onProgressChanged(WebView view, int p) {
        // WebView reports progress from 0 to 100, but window progress runs from 0 to 10000, so it
        // is scaled by 100; for example, 45 becomes 4500.
        getSherlock().setProgress(100 * p);
      }
    });
    mContent = generateHtml(programme);
    // The page is declared as UTF-8 HTML so the Tamil text in it renders correctly.
    webView.loadDataWithBaseURL(null, mContent, "text/html", "utf-8", null);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    MenuInflater inflater = getSupportMenuInflater();
    inflater.inflate(R.menu.menu_news, menu);
    return true;
  }

  private class CustomWebViewClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      getSherlock().setProgressBarVisibility(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      getSherlock().setProgressBarVisibility(false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      totalClicks++;
      String newUrl = url;

      // protocol-relative links need an explicit scheme
      if (url.startsWith("//")) {
        newUrl = "http:" + url;
      }
      view.loadUrl(newUrl);

      // Returning true tells the WebView the app has handled the URL itself, since it was already
      // loaded with loadUrl above.
      return true;
    }

    public void onProgressChanged(WebView view, int p) {
      getSherlock().setProgress(100 * p);
    }
  }

  private String getCreditText(){
    // The Tamil phrase is joined straight onto the app name, with no space between them.
    return "GoTamil News (android app)" + "மூலம் பகிர்ந்து கொள்ளப்பட்டது";
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only news_menu does anything, but true is returned for every item, so any other item is
    // consumed without an action.
    switch (item.getItemId()) {
    case R.id.news_menu:
      // The shared body is the title, a newline, the source URL, a blank line, then the credit
      // line.
      share(mProgramme.getName(), mProgramme.getName() + "\n" + mProgramme.getSource() + "\n\n"+getCreditText());
      break;
    }
    return true;
  }

  /**
   * Title and date are HTML-escaped, so they show as text rather than markup. Only the content
   * body is allowed to keep tags.
   */
  private String generateHtml(Programme programme) {
    StringBuilder content = new StringBuilder();
    content.append("<html>");
    content.append("<body>");
    content.append("<h2>").append(TextUtils.htmlEncode(String.valueOf(programme.getName()))).append("</h2>");
    content.append("<hr/>");

    if (programme.getPubDate() != null) {
      content.append("<h7>").append(TextUtils.htmlEncode(String.valueOf(programme.getPubDate()))).append("</h7><div/>");
    }
    if (programme.getContent() != null) {
      // The relaxed whitelist keeps common formatting, links and images and drops scripts and
      // event-handler attributes.
      content.append(Jsoup.clean(String.valueOf(programme.getContent()), Whitelist.relaxed()));
    }
    // linkTarget returns text that is already escaped, including quotes, so the value cannot break
    // out of the single-quoted href.
    content.append("<a href='" + linkTarget(programme.getSource()) + "'>").append("மேலும் படிக்க").append("</a>")
        .append("<br/><br/><div/>");
    content.append("</body>");
    content.append("</html>");
    return content.toString();
  }

  private static String linkTarget(String source) {
    if (source == null) {
      return "";
    }
    String scheme = Uri.parse(source).getScheme();
    if (source.startsWith("//") || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
      return TextUtils.htmlEncode(source);
    }
    return "";
  }

  /**
   * Blocking network fetch with a 30-second timeout that returns the whole page HTML, or null
   * after an IOException. Android forbids network calls on the main thread, so this must run off
   * it.
   */
  private String downloadEntireContent(Programme programme) {
    String str = null;
    try {
      Document doc = Jsoup.connect(programme.getSource()).timeout(30000).get();
      str = doc.html();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return str;
  }

  public void share(String sub, String text) {
    Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
    txtIntent.setType("text/plain");
    txtIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);
    txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
    // Sends a plain-text ACTION_SEND through a system chooser, so the user picks the target app
    // each time.
    startActivity(Intent.createChooser(txtIntent, "பகிர்ந்து கொள்ள"));
  }
}
