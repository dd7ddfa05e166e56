/*
 * Supplies list rows from TitleItem titles and reuses each recycled row's view holder, so
 * findViewById runs only when a row is first inflated.
 */
package stations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smart.cross6.R;

import java.util.ArrayList;

public final class StationsAdapter extends BaseAdapter {
    public Context context;
    /**
     * Callers pass this list in; getCount and getView read it directly, so its size must match
     * what the list displays.
     */
    public ArrayList<TitleItem> items;

    public StationsAdapter(Context context, ArrayList<TitleItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
	public final Object getItem(int position) {
        // This returns the boxed position, not the TitleItem at that position.
        return position;
    }

    @Override
	public final long getItemId(int position) {
        return position;
    }

    @Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // Inflating with a null parent means the row layout's root layout parameters are not
            // applied from the parent.
            convertView = inflater.inflate(R.layout.stations_items, null);
            holder = new ViewHolder();
            holder.nameView = convertView.findViewById(R.id.bibleChapterName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameView.setText(items.get(position).title);
        // Selecting the TextView lets a marquee-style title scroll if the layout enables it.
        holder.nameView.setSelected(true);

        return convertView;
    }

    /**
     * Caches the title view in the row's tag so that reused rows skip the lookup.
     */
    public static final class ViewHolder {
        public TextView nameView;
    }
}
