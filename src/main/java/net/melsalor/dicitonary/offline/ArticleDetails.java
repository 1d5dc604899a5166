/*
 * Shows one drug from the id, title and text extras that ListArticles fills, and lets the user
 * toggle it in the favourites table. The button label is recomputed from the database after each
 * toggle, so it follows the stored state rather than a local flag. A change made here shows in the
 * lists when they resume.
 */
package net.melsalor.dicitonary.offline;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.melsalor.dicitonary.offline.database.DataBaseHelper;

/**
 * One drug: its name as title, its text, and a button that adds it to or removes it from the
 * favourites.
 */
public class ArticleDetails extends AppCompatActivity {
    DataBaseHelper dataBaseHelper;
    Button buttonFavorite;
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("title"));
        // A missing extra yields 0, which the favourite calls then use as the drug id.
        id = getIntent().getIntExtra("id", 0);

        TextView textDetail = (TextView) findViewById(R.id.textDetail);
        // The text extra holds HTML, so it is rendered rather than shown with its tags.
        textDetail.setText(Html.fromHtml(getIntent().getStringExtra("text")));

        dataBaseHelper = new DataBaseHelper(this);
        buttonFavorite = (Button) findViewById(R.id.buttonFavorite);
        // Labels the button before any click, in case the drug is already a favourite.
        showFavorite();
        buttonFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lookup decides the direction, so a second tap undoes the first.
                if (dataBaseHelper.getFavoritesItemsByItemId(id)) {
                    dataBaseHelper.deleteFavoriteitem(id);
                } else {
                    dataBaseHelper.addFavoriteitem(id);
                }
                showFavorite();
            }
        });
    }

    private void showFavorite() {
        buttonFavorite.setText(dataBaseHelper.getFavoritesItemsByItemId(id) ? "Remove from favorites" : "Add to favorites");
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
