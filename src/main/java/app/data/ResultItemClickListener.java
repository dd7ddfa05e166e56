/*
 * List item click handler with two modes. Mode 0 opens a tapped verse search result in the verse
 * screen, passing its text, chapter and position. Any other mode opens a hymn from the hymn list
 * in its reader screen after checking the tapped position against the list adapter. When the
 * position or entry is invalid it logs an error instead.
 */
package app.data;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.cross6.bible_nrsvce.RevisedSearchActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;
import com.smart.cross6.hymns.AudioVelmeZaMainActivity;
import com.smart.cross6.hymns.AudioVelmeZaReaderMainActivity;

import app.velmeza.HymnEntry;


public final class ResultItemClickListener implements AdapterView.OnItemClickListener {
    public final AppCompatActivity host;
    public final int mode;

    public ResultItemClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;

    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                RevisedSearchActivity searchActivity = (RevisedSearchActivity) host;
                // Reads from the search screen's results list, so that list must match the rows
                // being shown.
                VerseRecord verseRecord = searchActivity.results.get(position);
                Intent intent = new Intent(searchActivity, RevisedVerseActivity.class);
                intent.putExtra("VERSE_TEXT", verseRecord.verseText);
                intent.putExtra("CHAPTER_ID", verseRecord.chapterId);
                intent.putExtra("CHAPTER_NAME", verseRecord.bookName);
                intent.putExtra("CHAPTER_NUMBER", verseRecord.chapterNumber);
                intent.putExtra("VERSE_POSITION", verseRecord.chapterNumber);
                // Verse positions are one-based here and the verse screen gets a zero-based index,
                // so verse 5 is sent as 4.
                intent.putExtra("POSITION", verseRecord.versePosition - 1);
                searchActivity.startActivity(intent);
                return;

            default:
                AudioVelmeZaMainActivity audioVelmeZaMainActivity = (AudioVelmeZaMainActivity) host;
                String errorMessage = null;
                // Both bounds are checked before getItem, so a stale or negative position is
                // logged, not thrown.
                if (position >= 0) {
                    if (position < audioVelmeZaMainActivity.adapter.getCount()) {

                        HymnEntry hymnEntry = (HymnEntry) audioVelmeZaMainActivity.adapter.getItem(position);
                        if (hymnEntry != null) {
                            Intent intent2 = new Intent(audioVelmeZaMainActivity, AudioVelmeZaReaderMainActivity.class);
                            intent2.putExtra("title", hymnEntry.dayTitle);
                            intent2.putExtra("content", hymnEntry.contentBody);
                            intent2.putExtra("url", hymnEntry.contentUrl);
                            // Extras use the reader screen's keys, not the field names: the bible
                            // reference goes under "key" and the audio title under "author".
                            intent2.putExtra("key", hymnEntry.bibleReference);
                            intent2.putExtra("author", hymnEntry.audioTitle);
                            String str = hymnEntry.contentUrl;
                            str.replace("https://a377806649c3f0197e29-e6708de219dc1beb62fafe8704087608.ssl.cf2.rackcdn.com/2020/05/", "");
                            // The file name follows the 90-character URL prefix
                            String[] strArr = new String[2];
                            // An empty URL sends an empty file name.
                            if (str.isEmpty()) {
                                strArr[0] = "";
                                strArr[1] = "";


                            } else if (str.length() <= 90) {
                                // A URL of 90 characters or fewer has nothing after the prefix, so
                                // "file" is empty.
                                strArr[0] = str;
                                strArr[1] = "";

                            } else {
                                strArr[0] = str.substring(0, 90);
                                // For a 100-character URL, the last 10 characters are sent as
                                // "file".
                                strArr[1] = str.substring(90);
                            }
                            String str4 = strArr[1];
                            intent2.putExtra("file", str4);
                            audioVelmeZaMainActivity.startActivity(intent2);
                            return;
                        }
                        errorMessage = "Selected item is null";
                    } else errorMessage = "Invalid position: " + position;

                } else {
                    errorMessage = "Invalid position: " + position;
                }
                // One log line covers all three failure cases, and the reader screen is not
                // opened.
                Log.e("AudioVelmeZaMainActivity", errorMessage);


        }
    }
}
