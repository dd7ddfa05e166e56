/*
 * Shows each story's name in a simple one-line row. The click listener is set on every bind, which
 * ties each row to the story it shows right now.
 */
package o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bible.listeners.BookItem;
import n0.StoryClickHandler;

import java.util.ArrayList;

/** Rows of the Bible stories list: the story title; a tap goes to the click handler. */
public final class StoryAdapter extends BaseAdapter {
    public final ArrayList<BookItem> stories;
    public final StoryClickHandler clickHandler;

    public StoryAdapter(ArrayList<BookItem> stories, StoryClickHandler clickHandler) {
        this.stories = stories;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getCount() {
        return stories.size();
    }

    @Override
    public Object getItem(int position) {
        return stories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates simple_list_item_1 only when there is no recycled row.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        BookItem story = stories.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(story.name);
        // The lambda captures this bind's story, so a recycled row never opens the story it showed
        // before.
        row.setOnClickListener(v -> clickHandler.onStoryClick(story));
        return row;
    }
}
