/*
 * Turns a list row tap into opening a reader screen. The action depends on kind and on which
 * activity is passed as host. For kind 0, the host's prayer items supply the title and file
 * extras. For any other kind, the host's search results supply the verse details for
 * RevisedStandardVerseActivity.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.adapters.VerseItem;
import com.smart.cross6.PrayerFaithfulReader;
import com.smart.cross6.PrayersOfTheFaithfulActivity;
import com.smart.cross6.bible_rsv.RevisedStandardSearchActivity;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;
import androidx.appcompat.app.AppCompatActivity;

public final class ListClickListener implements AdapterView.OnItemClickListener
{
    /**
     * Fixed per instance. It tells onItemClick which activity type host is.
     */
    public final int kind;
    public final AppCompatActivity host;


    public ListClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;

    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        switch (kind) {

            case 0:
                PrayersOfTheFaithfulActivity activity = (PrayersOfTheFaithfulActivity) host;
                // Out-of-range positions are only logged, so a stale or invalid tap does nothing.
                if (position >= 0 && position < activity.items.size()) {
                    PrayersOfTheFaithfulActivity.PrayerItem selectedPrayer = (PrayersOfTheFaithfulActivity.PrayerItem) activity.items.get(position);
                    if (selectedPrayer == null) {
                        Log.e("PrayersOfTheFaithful", "Item at position " + position + " is null.");
                        return;
                    }

                    // The Intent is built before the subtitle check, but it is only started when
                    // the check passes.
                    Intent intent = new Intent(activity, PrayerFaithfulReader.class);
                    // The prayer title goes under "chapter", and the subtitle, which is the file
                    // name the reader uses, goes under "wholeBook".
                    intent.putExtra("chapter", selectedPrayer.title);
                    intent.putExtra("wholeBook", selectedPrayer.subtitle);

                    // Null and empty subtitles both block the launch. The only trace is a log
                    // entry.
                    if (selectedPrayer.subtitle != null && !selectedPrayer.subtitle.isEmpty()) {
                        activity.startActivity(intent);
                    } else {
                        Log.e("PrayersOfTheFaithful", "FileName is null or empty for item " + selectedPrayer.title);
                    }
                } else {
                    Log.e("PrayersOfTheFaithful", "Invalid position clicked: " + position);
                }
                break;

            default:

                // Any kind other than 0 treats host as the search activity and reads its results
                // at the tapped row.
                RevisedStandardSearchActivity context = (RevisedStandardSearchActivity) host;
                VerseItem item = context.results.get(position);
                Intent intent = new Intent(context, RevisedStandardVerseActivity.class);
                intent.putExtra("VERSE_TEXT", item.verseText);
                intent.putExtra("CHAPTER_ID", item.chapterId);
                intent.putExtra("CHAPTER_NAME", item.bookName);
                intent.putExtra("CHAPTER_NUMBER", item.chapterNumber);
                intent.putExtra("VERSE_POSITION", item.chapterNumber);
                // Verse numbers are converted to a zero-based position: verse 5 is sent as 4.
                intent.putExtra("POSITION", item.verseNumber - 1);
                context.startActivity(intent);
                break;
        }
    }
}
