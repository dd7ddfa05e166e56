/*
 * Shows a list of prayers of the faithful in an overscroll-decorated ListView. A task given this
 * activity is run on a single background thread to fill the list, and onDestroy shuts that thread
 * down. PrayerAdapter turns PrayerItem titles and descriptions into rows, reusing row views
 * through a ViewHolder; it never shows an item's subtitle. The public listView and items fields
 * are the state that the activity, its background task and the adapter can share.
 */
package com.smart.cross6;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.d_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrayersOfTheFaithfulActivity extends AppCompatActivity {

    /**
     * Declared here; nothing in this class reads it.
     */
    public static final int DEFAULT_STATE = 0;
    public ListView listView;
    /**
     * A raw ArrayList that holds PrayerItem objects, created in onCreate.
     */
    public ArrayList items;
    /**
     * Each activity instance gets one worker thread, so tasks run one at a time in the order they
     * were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayers_of_the_faithful);

        // The list already exists when the background task is started, so the task finds an empty
        // list rather than null.
        items = new ArrayList<PrayerItem>();
        listView = (ListView) findViewById(R.id.listView);
        me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(listView);

        // The action bar setup below is applied twice in the same way. Repeating it doesn't change
        // the result, and requireNonNull throws when there is no action bar.
        setTitle("Prayer Of The Faithful");

        //Layout goback arrow;
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        //Layout goback arrow
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Load the prayers in the background
        executor.execute(new d_2(this, 1));

        //Layout goback arrow
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        //Layout goback arrow
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Replaces the default up arrow with the app's nav2 icon.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public final void onDestroy() {
        // shutdownNow interrupts a running load and drops queued ones. A task that ignores
        // interruption can still run to its end after the activity is destroyed.
        executor.shutdownNow();
        super.onDestroy();
    }

    public final class PrayerAdapter extends BaseAdapter {
        public final List<PrayerItem> items;

        /**
         * The adapter keeps the given list reference, not a copy, so later changes to that list
         * show up once the list view refreshes.
         */
        public PrayerAdapter(ArrayList items) {
            this.items = items;
        }

        @Override
        public final int getCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public final Object getItem(int position) {
            // A position outside the list throws IndexOutOfBoundsException from the list.
            return items.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // The id is just the position, so ids shift when items are inserted or removed.
            return position;
        }

        public final class ViewHolder {
            public TextView titleView;
            public TextView descriptionView;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder;

            // A row is inflated only when the ListView offers no recycled view. Otherwise the
            // holder stored in the recycled view's tag supplies the two TextViews without new
            // lookups.
            if (view == null) {
                LayoutInflater inflater = getLayoutInflater();
                // The parent is passed so the row gets its layout parameters, and false leaves
                // attaching the row to the ListView.
                view = inflater.inflate(R.layout.item_prayer_faithul, parent, false);
                holder = new ViewHolder();
                holder.titleView = view.findViewById(R.id.textView);
                holder.descriptionView = view.findViewById(R.id.descriptionTextView);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The cast assumes every list entry is a PrayerItem; any other type throws
            // ClassCastException.
            PrayerItem prayerItem = (PrayerItem) items.get(position);
            holder.titleView.setText(prayerItem.title);
            holder.descriptionView.setText(prayerItem.description);

            return view;
        }
    }

    /**
     * An immutable value holding a title, subtitle and description. The adapter displays only the
     * title and description.
     */
    public static final class PrayerItem {
        public final String title;
        public final String description;
        public final String subtitle;

        /**
         * The parameter order is title, subtitle, description, which differs from the field order.
         * Passing the last two the wrong way round would show the subtitle as the row's
         * description.
         */
        public PrayerItem(String title, String subtitle, String description) {
            this.title = title;
            this.subtitle = subtitle;
            this.description = description;
        }
    }
}
