/*
 * Backs a list view with a list of ProgressItem. Count and item come straight from the list, and
 * getView reuses or inflates an item_progress_revised row and fills its two text views. The list
 * is held by reference, so later changes to it show only after notifyDataSetChanged.
 */
package app.progress;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smart.cross6.R;

import java.util.ArrayList;

/** Rows of the reading-progress list: book name and "n of m chapters (p%)". */
public class ProgressAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<ProgressItem> items;

    public ProgressAdapter(Activity activity, ArrayList<ProgressItem> items) {
        this.activity = activity;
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
        // The row position doubles as the id, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView avoids inflating a new row on every scroll. Inflating with the
        // parent but attach set to false gives the row the parent's layout params without adding
        // it.
        View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_progress_revised, parent, false);
        ProgressItem item = items.get(position);
        ((TextView) row.findViewById(R.id.progressTitle)).setText(item.name);
        ((TextView) row.findViewById(R.id.progressDetails)).setText(item.completed + " of " + item.total + " chapters (" + item.getPercent() + "%)");
        return row;
    }
}
