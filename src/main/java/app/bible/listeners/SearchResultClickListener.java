/*
 * Turns a tap on a list row into an Intent for a verse screen, chosen by type. Type 0 reads
 * SearchActivity's results and opens VerseActivity; any other type reads
 * RevisedHighligthMainActivity's bookmarks and opens RevisedVerseActivity. Each branch copies one
 * record's text and location into extras.
 */
package app.bible.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.data.VerseRecord;
import com.smart.cross6.bible_njb.SearchActivity;
import com.smart.cross6.bible_njb.VerseActivity;
import com.smart.cross6.bible_nrsvce.RevisedHighligthMainActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;
import androidx.appcompat.app.AppCompatActivity;

public final class SearchResultClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final AppCompatActivity host;

    public SearchResultClickListener(AppCompatActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView parent,
                                  View view,
                                  int position,
                                  long id) {
        switch (type) {
            case 0: {
                SearchActivity activity = (SearchActivity) host;
                // position comes from the list view and indexes activity.results directly, so that
                // list must hold the same items in the same order as the adapter.
                VerseItem verseItem = activity.results.get(position);

                // Create an Intent to open the VerseActivity
                Intent intent = new Intent(activity, VerseActivity.class);

                // Pass data to the VerseActivity
                intent.putExtra("VERSE_TEXT", verseItem.verseText);
                intent.putExtra("CHAPTER_ID", verseItem.chapterId);
                intent.putExtra("CHAPTER_NAME", verseItem.chapterName);
                // CHAPTER_NUMBER and VERSE_POSITION both carry verseNumber, while POSITION carries
                // position minus one: position 5 sends 4.
                intent.putExtra("CHAPTER_NUMBER", verseItem.verseNumber);
                intent.putExtra("VERSE_POSITION", verseItem.verseNumber);
                intent.putExtra("POSITION", verseItem.position - 1);

                // Start the VerseActivity
                activity.startActivity(intent);
                break;
            }

            default: {
                RevisedHighligthMainActivity activity = (RevisedHighligthMainActivity) host;
                // bookmarks must line up index for index with the clicked list's rows.
                VerseRecord record = activity.bookmarks.get(position);

                // Create an Intent to open the RevisedVerseActivity
                Intent intent = new Intent(activity, RevisedVerseActivity.class);

                // Pass data to the RevisedVerseActivity
                intent.putExtra("VERSE_TEXTS", record.verseText);
                intent.putExtra("CHAPTER_IDS", record.chapterId);
                intent.putExtra("CHAPTER_NAMES", record.chapterName);
                // Here VERSE_POSITIONS carries chapterNumber and POSITIONS is verseNumber minus
                // one, so verse 7 sends 6; the keys differ from the other branch by a trailing S.
                intent.putExtra("CHAPTER_NUMBERS", record.verseNumber);
                intent.putExtra("VERSE_POSITIONS", record.chapterNumber);
                intent.putExtra("POSITIONS", record.verseNumber - 1);

                // Start the RevisedVerseActivity
                activity.startActivity(intent);
                break;
            }
        }
    }
}
