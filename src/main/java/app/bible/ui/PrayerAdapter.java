/*
 * Binds PrayerItem entries to item_prayer rows for a list view. Row widgets are cached in a
 * ViewHolder kept as the view's tag, so recycled rows skip findViewById. Each bind rewrites both
 * texts and the button listener, because a recycled row still carries the previous item's values.
 */
package app.bible.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.cross6.R;
import com.smart.cross6.prayers.PrayerActivity;

import app.handlers.NavigationClickListener;

import java.util.List;

public final class PrayerAdapter extends ArrayAdapter<PrayerItem> {

    public static final int INITIAL_INDEX = 0;
    public Context context;
    public List<PrayerItem> items;

    public PrayerAdapter(PrayerActivity context, List<PrayerItem> items) {
        super(context, R.layout.item_prayer, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means no row can be reused, so one is inflated and its holder built
        // once; otherwise the holder saved by setTag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_prayer, parent, false);
            holder = new ViewHolder();
            holder.dayTextView = convertView.findViewById(R.id.dayTextView);
            holder.prayerTextView = convertView.findViewById(R.id.prayerTextView);
            holder.checkButton = convertView.findViewById(R.id.button_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions outside the list leave the row as it was, so a recycled row keeps its old
        // texts rather than throwing.
        if (position >= INITIAL_INDEX && position < items.size()) {
            PrayerItem item = items.get(position);

            // Null fields fall back to placeholder text; for example day "12" shows as "Day 12 Of
            // 365".
            holder.dayTextView.setText(item.day != null ? "Day " + item.day + " Of 365" : "N/A");
            holder.prayerTextView.setText(item.prayer != null ? item.prayer : "No Prayer Available");

            // A new listener is set on every bind so that a recycled button does not act on the
            // row it was first bound to.
            holder.checkButton.setOnClickListener(new NavigationClickListener(4, holder));
        }

        return convertView;
    }

    public static final class ViewHolder {
        public TextView dayTextView;
        public TextView prayerTextView;
        public Button checkButton;
    }
}
