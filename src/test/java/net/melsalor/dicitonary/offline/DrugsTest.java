/*
 * Checks the drug lists end to end against the shipped database: category listing, search within a
 * category, and the favourite round trip from ArticleDetails to ListFavoriteArticles. shown reads
 * names from the list adapter and search types into the toolbar SearchView, so both run the paths
 * a user triggers. The favourites test relies on ListArticles reloading in onResume, which it
 * forces with pause().resume() on a kept controller.
 */
package net.melsalor.dicitonary.offline;

import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.melsalor.dicitonary.offline.database.DataBaseHelper;

import static net.melsalor.dicitonary.offline.HomeTest.next;
import static net.melsalor.dicitonary.offline.HomeTest.open;
import static net.melsalor.dicitonary.offline.HomeTest.tapGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DrugsTest {
    /**
     * Empty expected list for assertions that nothing is shown.
     */
    static final List<String> NONE = new ArrayList<>();

    /**
     * Reads the names currently in the adapter, in display order.
     */
    static List<String> shown(ListArticles screen) {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.list)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The adapter rows are the plain name strings that showItems put in.
            names.add((String) adapter.getItem(i));
        }
        return names;
    }

    /**
     * setQuery with false does not submit but fires onQueryTextChange, so the list is refiltered
     * before shown reads it.
     */
    static List<String> search(ListArticles screen, String text) {
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
        return shown(screen);
    }

    @Test
    public void drugsAndVisualListTheirOwnCategory() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        ListArticles drugs = open(ListArticles.class, tapGrid(home, 0));
        assertEquals("All Drugs", drugs.getTitle());
        // The expected order is the order the database returns for the first grid category.
        assertEquals(Arrays.asList("Paracetamol", "Ibuprofen", "Amoxicillin", "Metformin", "Omeprazole", "Atorvastatin"),
                shown(drugs));
        ListArticles visual = open(ListArticles.class, tapGrid(home, 1));
        assertEquals(Arrays.asList("Salbutamol", "Cetirizine", "Insulin glargine"), shown(visual));
    }

    @Test
    public void searchNarrowsTheListWithinItsCategory() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        ListArticles drugs = open(ListArticles.class, tapGrid(home, 0));
        // Upper-case CILLIN still finds Amoxicillin, so the filter is expected to ignore case.
        assertEquals(Arrays.asList("Amoxicillin"), search(drugs, "CILLIN"));
        // A drug of another category must not appear even when its name matches exactly.
        assertEquals(NONE, search(drugs, "salbutamol"));
        // Clearing the query brings back all 6 rows.
        assertEquals(6, search(drugs, "").size());
        ListArticles visual = open(ListArticles.class, tapGrid(home, 1));
        assertEquals(Arrays.asList("Salbutamol"), search(visual, "salbu"));
        assertEquals(NONE, search(visual, "xyz"));
    }

    @Test
    public void favouriteAddedOnTheDetailShowsInMyFavoriteUntilRemoved() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The controller is kept so the favourites screen can be paused and resumed later.
        ActivityController<ListFavoriteArticles> favorites =
                Robolectric.buildActivity(ListFavoriteArticles.class, tapGrid(home, 2)).setup();
        // Favourites start empty on a fresh database.
        assertEquals(NONE, shown(favorites.get()));

        ListArticles drugs = open(ListArticles.class, tapGrid(home, 0));
        ListView list = (ListView) drugs.findViewById(R.id.list);
        // Position 2 is the third row, Amoxicillin in the order checked above.
        list.performItemClick(null, 2, 2);
        ArticleDetails detail = open(ArticleDetails.class, next(drugs));
        assertEquals("Amoxicillin", detail.getTitle());
        assertTrue(((TextView) detail.findViewById(R.id.textDetail)).getText().toString()
                .contains("Class: Penicillin antibiotic"));
        Button favorite = (Button) detail.findViewById(R.id.buttonFavorite);
        assertEquals("Add to favorites", favorite.getText().toString());
        favorite.performClick();
        assertEquals("Remove from favorites", favorite.getText().toString());

        // The resume runs showItems, which reloads the favourite just added.
        favorites.pause().resume();
        assertEquals(Arrays.asList("Amoxicillin"), shown(favorites.get()));
        assertEquals(Arrays.asList("Amoxicillin"), search(favorites.get(), "amox"));
        assertEquals(NONE, search(favorites.get(), "para"));

        // A later start of the app keeps the database that holds the favourite.
        MainActivity later = Robolectric.setupActivity(MainActivity.class);
        // A new MainActivity instance still sees the stored favourite.
        assertEquals(Arrays.asList("Amoxicillin"), shown(open(ListFavoriteArticles.class, tapGrid(later, 2))));

        // Second tap on the same detail screen removes the favourite.
        favorite.performClick();
        assertEquals("Add to favorites", favorite.getText().toString());
        favorites.pause().resume();
        // An empty query lists all favourites, now none.
        assertEquals(NONE, search(favorites.get(), ""));
    }

    @Test
    public void categoryAndChapterQueriesReturnTheShippedRows() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        DataBaseHelper db = new DataBaseHelper(home);
        // Counts of shipped category and chapter rows, taking 0 and en as the second argument.
        assertEquals(2, db.getListCategories(0).size());
        assertEquals(1, db.getListCategoriesFilterByTitle("visual", 0).size());
        assertEquals(3, db.getListChapter("en").size());
        assertEquals(1, db.getListChapterFilterByTitle("label", "en").size());
    }
}
