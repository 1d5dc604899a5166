/*
 * Leaderboard viewer: it loads the score page into a WebView with JavaScript enabled and shows a
 * progress bar while each page loads. MyBrowser keeps links containing "google.com" inside the
 * WebView and hands every other link to an outside app through ACTION_VIEW. A failed main page or
 * a failed host lookup swaps in a bundled error page. The title comes from the title extra, and
 * the floating button opens MainActivity titled "Informasi".
 */
package net.melsalor.dicitonary.offline.game;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import net.melsalor.dicitonary.offline.MainActivity;
import net.melsalor.dicitonary.offline.R;
import net.melsalor.dicitonary.offline.SettingsClasse;

public class LihatSkor extends AppCompatActivity {
    WebView view;
    ActionBar actionBar;
    int arrow, ltr, rtl;
    TextView teksku;
    String alamatserver, lihatskor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pencarianweb);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getActionBar();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title comes from the intent's title extra, which HomeGame sets to "Leaderboard".
        setTitle(getIntent().getStringExtra("title"));
        ltr = R.drawable.ic_arrow_back;
        rtl = R.drawable.ic_arrow_back_rtl;
        arrow = ltr;
        //cekRTL
        if (SettingsClasse.supportRTL) {
            forceRTLIfSupported();
            arrow = rtl;
        }
        // The indicator is set only after the RTL check, so it uses the mirrored arrow when
        // needed.
        getSupportActionBar().setHomeAsUpIndicator(arrow);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("title", "Informasi");
                startActivityForResult(intent, 1);
            }
        });
        // The score page address loaded into the WebView below.
        lihatskor = "http://scores.example/game/icdx/tampil.php";


        view = (WebView) findViewById(R.id.webviewPencarianWeb);
        // JavaScript is turned on for the score page; MyBrowser then handles its loading and link
        // taps.
        view.getSettings().setJavaScriptEnabled(true);
        view.setWebViewClient(new MyBrowser());
        view.loadUrl(lihatskor);


    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)

    private void forceRTLIfSupported() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {


            // The search item is consumed without any action.
            case R.id.action_search:

                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                // Any other item shows this toast, then falls through to the default handling.
                Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
                break;
        }

        return super.onOptionsItemSelected(item);


    }

    private class MyBrowser extends WebViewClient {
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            //Error page code ada  di asset
            // Only a failed page replaces the view; an error on one of its images or its icon
            // leaves the page as it is.
            if (request.isForMainFrame()) {
                view.loadUrl("file:///android_asset/errorkoneksi.html");
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the spinner and reveals the page; the bundled error page also passes through
            // here once it loads.
            findViewById(R.id.progressBar123).setVisibility(View.GONE);
            findViewById(R.id.webviewPencarianWeb).setVisibility(View.VISIBLE);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Every load, including the error page, hides the WebView behind the spinner until
            // onPageFinished runs.
            findViewById(R.id.progressBar123).setVisibility(View.VISIBLE);
            findViewById(R.id.webviewPencarianWeb).setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // contains matches the text anywhere in the address, so any link that includes
            // "google.com", even only in its query, stays inside the WebView.
            if (url.contains("google.com")) {
                view.loadUrl(url);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

            // Returning true tells the WebView that this method handled the navigation, so it does
            // not load the original address itself.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Each failure's code is logged under the "error code" tag, including codes that do
            // not swap the page.
            Log.d("error code", " " + String.valueOf(errorCode));

            // Host lookup failed: show the offline error page.
            if (errorCode == ERROR_HOST_LOOKUP) {
                view.loadUrl("file:///android_asset/errorkoneksi.html");
            }
        }


    }
}
