/*
 * Submits a finished game as a single GET. The save page URL carries the URL-encoded nama, skor
 * and link extras as query parameters and is loaded in a WebView. The progress bar is hidden once
 * that page finishes. The floating button opens LihatSkor with the Leaderboard title, so the board
 * can be seen right after sending.
 */
package net.melsalor.dicitonary.offline.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.melsalor.dicitonary.offline.R;

/**
 * Sends the "nama", "skor" and "link" extras to the score server by loading its save page, beside
 * the tampil.php page that LihatSkor shows.
 */
public class WebserverSkor extends AppCompatActivity {
    WebView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pencarianweb);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("title"));

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // The floating button is reused from the layout with a scores icon.
        fab.setImageResource(R.drawable.ic_scores);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WebserverSkor.this, LihatSkor.class);
                intent.putExtra("title", "Leaderboard");
                startActivity(intent);
            }
        });

        view = (WebView) findViewById(R.id.webviewPencarianWeb);
        // The progress bar shows from the start until the save page has loaded.
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar is looked up by id here, since no field holds it.
                findViewById(R.id.progressBar123).setVisibility(View.GONE);
            }
        });
        try {
            // Form encoding turns a space into + and escapes the link, so a link ending ?x=1&y=2
            // becomes %3Fx%3D1%26y%3D2 and cannot split the query. GameTest checks this exact URL.
            view.loadUrl("http://scores.example/game/icdx/simpan.php?nama=" + encode("nama")
                    + "&skor=" + encode("skor") + "&link=" + encode("link"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 must be supported on every Java platform, so this branch is not expected. It
            // is wrapped unchecked because onCreate cannot declare the checked exception.
            throw new RuntimeException(e);
        }
    }

    private String encode(String extra) throws UnsupportedEncodingException {
        // Reads the named extra and form-encodes it as UTF-8.
        return URLEncoder.encode(getIntent().getStringExtra(extra), "UTF-8");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
