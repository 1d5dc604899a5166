/*
 * Lists the drug names of one category and narrows them as the user types in the toolbar search.
 * The query lives in searchText. Every change and every resume reload items through loadItems,
 * which subclasses override to change the source, and then rebuild the adapter from the names.
 * items and the adapter rows share one order, so a tapped position indexes straight into items to
 * fill the id, title and text extras that ArticleDetails reads.
 */
package net.melsalor.dicitonary.offline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.melsalor.dicitonary.offline.database.DataBaseHelper;
import net.melsalor.dicitonary.offline.module.ItemListview;

/**
 * Names of the drugs of the "id_cat" extra, filtered by the search item. A tap opens the drug in
 * ArticleDetails.
 */
public class ListArticles extends AppCompatActivity {
    ListView listView;
    List<ItemListview> items;
    DataBaseHelper dataBaseHelper;
    /**
     * An empty query means no filter, and loadItems then lists the whole category.
     */
    String searchText = "";
    int idCat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("title"));
        idCat = getIntent().getIntExtra("id_cat", 0);
        dataBaseHelper = new DataBaseHelper(this);

        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // showItems builds items and the adapter rows in the same order, so the position
                // indexes straight into items.
                ItemListview item = items.get(position);
                Intent intent = new Intent(ListArticles.this, ArticleDetails.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("title", item.getName());
                intent.putExtra("text", item.getText());
                startActivity(intent);
            }
        });
    }

    // Also runs on coming back from ArticleDetails, so the list shows what changed there.
    @Override
    protected void onResume() {
        super.onResume();
        showItems();
    }

    /**
     * Hook for the data source: an empty text lists by category, and any other text filters names
     * within that category. ListFavoriteArticles overrides only this method.
     */
    protected List<ItemListview> loadItems(String text) {
        if (text.isEmpty()) {
            return dataBaseHelper.getListItemFilterByIdCat(idCat);
        }
        return dataBaseHelper.getListItemFilterByTitleAndCategorie(text, idCat);
    }

    private void showItems() {
        items = loadItems(searchText);
        List<String> names = new ArrayList<>();
        for (ItemListview item : items) {
            names.add(item.getName());
        }
        // A fresh adapter each time, so the old rows are discarded.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since the
                // list is already filtered by then.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change requeries, so typing amox runs four queries: a, am, amo, amox.
                searchText = newText;
                showItems();
                return true;
            }
        });
        return true;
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
