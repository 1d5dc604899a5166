/*
 * An information screen with a toolbar whose up button closes it. It takes its title and HTML body
 * from the intent extras "title" and "tambahin", and shows the launcher icon. A floating button
 * opens SettingsActivity. A WebView loads a bundled asset page, and MyBrowser decides where the
 * links tapped in that page open.
 */
package net.melsalor.dicitonary.offline;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class tentang
        extends AppCompatActivity {
    int ltr;
    int rtl;

    int arrow;

    private TextView teksku;

    ActionBar actionBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tentang);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(arrow);


        // setting the title
        String title = getIntent().getStringExtra("title");
        setTitle(title);

        TextView teksku = (TextView) findViewById(R.id.teksnya);

        ImageView imageku = (ImageView) findViewById(R.id.imageView11);
        Resources resources = this.getResources();
        // This theme-aware overload of getDrawable requires API level 21 or higher.
        Drawable myDrawable = resources.getDrawable(R.drawable.ic_launcher, getApplicationContext().getTheme());
        imageku.setImageDrawable(myDrawable);


        String content = getIntent().getStringExtra("tambahin");
        // Html.fromHtml turns the markup in the "tambahin" extra into styled text, so callers pass
        // HTML rather than plain text.
        teksku.setText(Html.fromHtml(content));


        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent openSettingActivity = new Intent(getApplicationContext(), SettingsActivity.class);
                // Passes "Informasi" as the title extra for the settings screen.
                openSettingActivity.putExtra("title", "Informasi");
                startActivityForResult(openSettingActivity, 1);
            }
        });
        WebView webView = (WebView) findViewById(R.id.webviewtentang);

        // JavaScript is enabled so scripts in the bundled asset page can run.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new MyBrowser());
        webView.loadUrl("file:///android_asset/tes.html");
    }
    // setting webview client


    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL whose text contains "google.com" anywhere is handed to an external viewer
            // through ACTION_VIEW. All other URLs reload inside this WebView. Returning true tells
            // the WebView the navigation was handled here.
            if (url.contains("google.com")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }





    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        switch (item.getItemId()) {
            // The search item is consumed with no action taken.
            case R.id.action_search:
                return true;

        }
        // Any other item shows this toast and then falls back to the default menu handling.
        Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
        return super.onOptionsItemSelected(item);
    }
}
