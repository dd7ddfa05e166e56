/*
 * List adapter for hymn entries that keeps its own copy of the full list plus a separate list of
 * visible entries. Count, lookup, ids and row binding all read filteredItems. The Filter from
 * getFilter scans allItems and keeps entries whose bibleReference contains the lowercased, trimmed
 * query. publishResults then replaces filteredItems and notifies the list. Rows are inflated once
 * and reused through a ViewHolder stored as the row's tag.
 */
package app.velmeza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.smart.cross6.R;

import formatting.StringFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VelmeZaListAdapter extends BaseAdapter implements Filterable {
  public ArrayList allItems;
  public Context context;
  public ArrayList filteredItems;

  public VelmeZaListAdapter(Context context, ArrayList items) {
    if (context == null) {
      throw new IllegalArgumentException("Context must not be null");
    }
    this.context = context;
    // A shallow copy, so later adds or removes on the caller's list don't reach this adapter. A
    // null list becomes empty.
    this.allItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
    // Starts unfiltered, so every entry is visible until a filter runs.
    this.filteredItems = new ArrayList<>(this.allItems);
  }

  public int getCount() {
    // Returns zero when filteredItems is null, so getItem then rejects every position.
    return (this.filteredItems != null ? this.filteredItems.size() : 0);
  }

  public Object getItem(int position) {
    // Bounds are checked against the visible count, not allItems. With 3 visible entries, position
    // 3 throws.
    if (position < 0 || position >= this.getCount()) {
      throw new IndexOutOfBoundsException(StringFormatter.format("Invalid position: ", position));
    }
    return filteredItems.get(position);
  }

  public long getItemId(int position) {
    // The id is the position in the filtered list, so it changes when filtering shifts an entry.
    return (long) position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    View itemView;

    // New rows have their five child views looked up once. Recycled rows take the holder back from
    // their tag, which assumes every convertView was built here.
    if (convertView == null) {
      holder = new ViewHolder();
      LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
      itemView = inflater.inflate(R.layout.auidio_hymn_book, parent, false);

      holder.dayTitle = (Button) itemView.findViewById(R.id.dayTitle);
      holder.audioTitle = (TextView) itemView.findViewById(R.id.audioTitle);
      holder.contentBody = (TextView) itemView.findViewById(R.id.contentBody);
      holder.contentUrl = (TextView) itemView.findViewById(R.id.contentUrl);
      holder.bibleReference = (TextView) itemView.findViewById(R.id.bibleReference);

      itemView.setTag(holder);
    } else {
      itemView = convertView;
      holder = (ViewHolder) itemView.getTag();
    }

    final HymnEntry entry = (HymnEntry) this.filteredItems.get(position);

    // Null fields show "N/A", and a null entry sets all five fields to "N/A". This way a recycled
    // row never keeps text from an earlier entry.
    if (entry != null) {
      holder.dayTitle.setText(entry.dayTitle != null ? entry.dayTitle : "N/A");
      holder.audioTitle.setText(entry.audioTitle != null ? entry.audioTitle : "N/A");
      holder.contentBody.setText(entry.contentBody != null ? entry.contentBody : "N/A");
      holder.contentUrl.setText(entry.contentUrl != null ? entry.contentUrl : "N/A");
      holder.bibleReference.setText(entry.bibleReference != null ? entry.bibleReference : "N/A");
    } else {
      holder.dayTitle.setText("N/A");
      holder.audioTitle.setText("N/A");
      holder.contentBody.setText("N/A");
      holder.contentUrl.setText("N/A");
      holder.bibleReference.setText("N/A");
    }

    return itemView;
  }

  public Filter getFilter() {
    return new Filter() {
      public FilterResults performFiltering(CharSequence constraint) {
        ArrayList filteredList = new ArrayList();

        if (allItems != null && !allItems.isEmpty()) {
          // A null or empty query keeps every entry, in original order.
          if (constraint == null || constraint.length() == 0) {
            filteredList.addAll(allItems);
          } else {
            // The query is trimmed and lowercased, but bibleReference is only lowercased. For
            // example, " Psalm 23 " becomes "psalm 23" and matches "Psalm 23:1".
            String filterPattern = constraint.toString().toLowerCase().trim();
            for (Iterator iterator = allItems.iterator(); iterator.hasNext();) {
              HymnEntry entry = (HymnEntry) iterator.next();

              // Once a query is set, null entries and entries without a reference are always
              // dropped.
              if (entry != null && entry.bibleReference != null) {
                String searchText = entry.bibleReference.toLowerCase();
                if (searchText.contains(filterPattern)) {
                  filteredList.add(entry);
                }
              }
            }
          }

          FilterResults results = new FilterResults();
          results.values = filteredList;
          return results;
        }

        // When allItems is null or empty, values stays null, so publishResults leaves the visible
        // list untouched.
        return new FilterResults();
      }

      @SuppressWarnings("unchecked")
      public void publishResults(CharSequence constraint, FilterResults results) {
        // Only a List result replaces the visible items. This runs on the main thread after
        // performFiltering, so the clear and addAll don't race with getView.
        if (results != null && results.values instanceof List) {
          filteredItems.clear();
          filteredItems.addAll((List) results.values);
          notifyDataSetChanged();
        }
      }
    };
  }

  /**
   * Caches one row's five child views so reused rows skip findViewById.
   */
  public static final class ViewHolder {
    public Button dayTitle;
    public TextView audioTitle;
    public TextView contentBody;
    public TextView contentUrl;
    public TextView bibleReference;
  }
}
