/*
 * Opens VerseActivity for a tapped bookmark, passing the chosen item's text, chapter id, chapter
 * name, verse number and a zero-based position as extras.
 */
package app.bible.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.smart.cross6.bible_njb.HighligthMainActivity;
import com.smart.cross6.bible_njb.VerseActivity;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final HighligthMainActivity activity;

    public ItemClickListener(HighligthMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads activity.bookmarks by the clicked position, so that list must be in the same order
        // as the adapter's rows.
        VerseItem selectedItem = activity.bookmarks.get(position);

        Intent intent = new Intent(activity, VerseActivity.class);
        intent.putExtra("VERSE_TEXTS", selectedItem.verseText);
        intent.putExtra("CHAPTER_IDS", selectedItem.chapterId);
        intent.putExtra("CHAPTER_NAMES", selectedItem.chapterName);
        intent.putExtra("CHAPTER_NUMBERS", selectedItem.verseNumber);
        intent.putExtra("VERSE_POSITIONS", selectedItem.verseNumber);
        // chapterTotal is sent minus one, so 5 becomes position 4.
        intent.putExtra("POSITIONS", selectedItem.chapterTotal - 1);

        activity.startActivity(intent);
    }
}
