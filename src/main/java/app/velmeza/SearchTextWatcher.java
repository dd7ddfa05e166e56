package app.velmeza;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.smart.cross6.hymns.AudioVelmeZaMainActivity;

import java.util.Iterator;

/**
 * A custom TextWatcher that filters hymn items as the user types in the search box.
 * 
 * This TextWatcher monitors changes in the search text field and filters the hymn list
 * by matching the entered text against the hymn bible reference. It updates the
 * ListView adapter and shows/hides the empty message based on whether results are found.
 */
public final class SearchTextWatcher implements TextWatcher {
  
  /**
   * The main activity containing the adapter, empty message view, and search context
   */
  public final AudioVelmeZaMainActivity activity;
  
  /**
   * Constructor for SearchTextWatcher
   * 
   * @param activity AudioVelmeZaMainActivity instance
   */
  public SearchTextWatcher(AudioVelmeZaMainActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Called before text changes in the search field
   * 
   * @param s The current text
   * @param start The position where changes start
   * @param count The number of characters that will be replaced
   * @param after The number of new characters that will replace the old ones
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Not used in this implementation
  }

  /**
   * Called while text is being changed in the search field
   * 
   * This method filters the hymn list based on the current search text. It clears
   * the filtered items, adds matching items based on bible reference, and updates
   * the adapter. It also shows/hides the empty message based on results.
   * 
   * @param s The text being changed
   * @param start The position where changes start
   * @param before The number of characters that were replaced
   * @param count The number of new characters that replaced the old ones
   */
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Filters the adapter's lists directly rather than through getFilter, and the query is not
    // trimmed, so spaces must match.
    if (activity.adapter != null) {
      String query = s.toString();
      if (query == null) {
        throw new IllegalArgumentException("Query must not be null");
      }

      // The shown list is rebuilt from allItems on every change, so deleting characters widens the
      // results again.
      activity.adapter.filteredItems.clear();

      if (query.isEmpty()) {
        // An empty query restores every item, including null entries that a search would skip.
        activity.adapter.filteredItems.addAll(activity.adapter.allItems);
      } else {
        String lowerCaseQuery = query.toLowerCase();
        for (Iterator it = activity.adapter.allItems.iterator(); it.hasNext();) {
          HymnEntry item = (HymnEntry) it.next();
          // Case-insensitive substring match on bibleReference only; null entries and null
          // references are skipped.
          if (item != null && item.bibleReference != null && item.bibleReference.toLowerCase().contains(lowerCaseQuery)) {
            activity.adapter.filteredItems.add(item);
          }
        }
      }

      activity.adapter.notifyDataSetChanged();
      // The empty message shows whenever nothing matches, including when allItems itself is empty.
      activity.emptyMessageView.setVisibility(activity.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    } else {
      // Until the adapter exists, typing changes nothing and only logs this error.
      Log.e("AudioVelmeZaMainActivity", "AudioVelmeZaListViewAdapter is null");
    }
  }
  
  /**
   * Called after text has been changed in the search field
   * 
   * @param s The text that was changed
   */
  @Override
  public void afterTextChanged(Editable s) {
    // Not used in this implementation
  }
}
