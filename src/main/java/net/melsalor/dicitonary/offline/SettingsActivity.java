/*
 * Shows a fixed list read from the settings_entries array and maps each tapped position to an
 * action. An action is an in-app screen, the game, or an outside app reached through a VIEW or
 * SENDTO intent. The switch depends on the array order, so reordering the array without the switch
 * sends taps to the wrong action.
 */
package net.melsalor.dicitonary.offline;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import net.melsalor.dicitonary.offline.game.HomeGame;

/**
 * Entries: About, Game, Privacy Policy, Contact Us and More Apps, in the order of the
 * settings_entries array.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the plain list layout with ListArticles, so the toolbar and list ids are the
        // same.
        setContentView(R.layout.activity_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("title"));

        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.settings_entries)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past 4 match no case and do nothing.
                switch (position) {
                    case 0:
                        Intent about = new Intent(SettingsActivity.this, tentang.class);
                        about.putExtra("title", "About");
                        // The about body travels in the tambahin extra, next to the title extra.
                        about.putExtra("tambahin", getString(R.string.about_text));
                        startActivity(about);
                        break;
                    case 1:
                        // GameTest reaches the game through this position, index 1.
                        startActivity(new Intent(SettingsActivity.this, HomeGame.class));
                        break;
                    case 2:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsClasse.privacy_policy_url)));
                        break;
                    case 3:
                        // SENDTO with a mailto URI limits the handlers to mail apps, and the
                        // address comes from SettingsClasse.
                        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SettingsClasse.contactMail)));
                        break;
                    case 4:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsClasse.more_apps_link)));
                        break;
                }
            }
        });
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
