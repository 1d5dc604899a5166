/*
 * Backs the home GridView with a list of Item. It inflates grid_item rows and fills each with the
 * item's title and a drawable found by name at runtime. Row ids come from Item ids, not positions,
 * so a click listener's id argument is the item's own id.
 */
package net.melsalor.dicitonary.offline.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.melsalor.dicitonary.offline.R;

/**
 * Shows each Item of the home grid as its drawable above its title.
 */
public class GridsAdapter extends BaseAdapter {
    private Context context;
    private List<Item> items;

    public GridsAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the Item's own id, not the position.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the grid offers one, and only a null convertView inflates.
        // Every field is set below, so stale content is overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        Item item = items.get(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.gridImage);
        // The image string is a drawable name, so one named slide1 resolves to R.drawable.slide1.
        // getIdentifier returns 0 when none matches.
        image.setImageResource(context.getResources().getIdentifier(item.getImage(), "drawable", context.getPackageName()));
        TextView title = (TextView) convertView.findViewById(R.id.gridTitle);
        title.setText(item.getTitle());
        return convertView;
    }
}
