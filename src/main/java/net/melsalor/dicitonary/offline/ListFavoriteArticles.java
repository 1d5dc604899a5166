/*
 * Reuses the whole ListArticles screen and swaps only the data source for the favourites, so the
 * category extra plays no part here.
 */
package net.melsalor.dicitonary.offline;

import java.util.List;

import net.melsalor.dicitonary.offline.module.ItemListview;

/**
 * ListArticles over the favourite drugs.
 */
public class ListFavoriteArticles extends ListArticles {

    @Override
    protected List<ItemListview> loadItems(String text) {
        if (text.isEmpty()) {
            return dataBaseHelper.getFavoritesItemsList();
        }
        return dataBaseHelper.getFavoritesItemsListFilterByTitle(text);
    }
}
