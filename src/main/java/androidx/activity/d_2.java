/*
 * Performs one of several screen-specific jobs, chosen by the action code fixed at construction:
 * marking a chapter complete in its SQLite table, filling the prayer list, opening the progress
 * screen or showing a toast. The database cases read and write on whichever thread runs this
 * object, then hand UI follow-up to the activity's main thread through runOnUiThread. Only action
 * 0 works with any ComponentActivity; every other code needs the matching activity subclass.
 */
package androidx.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.smart.cross6.PrayersOfTheFaithfulActivity;
import com.smart.cross6.bible.VerseActivity;
import com.smart.cross6.completed.ProgressActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;
import com.smart.cross6.bible_nrsvce.completed.StoryActivity;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;
import com.smart.cross6.cross.AudioStationsActivity;

import app.completion.ChapterCompleteTask;
import app.handlers.ActivityTaskRunnable;

import app.tasks.ChapterListUpdate;

import app.bible.listeners.ChapterUpdateTask;

/**
 * Runs the action chosen by action, casting activity to the type that action expects. A mismatched
 * pair throws ClassCastException.
 */
public final class d_2 implements Runnable {

    public d_2(ComponentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {

            // Action 6 only shows a short toast on the RevisedStandardVerseActivity and touches no
            // data.
            case 6: {
                RevisedStandardVerseActivity host = (RevisedStandardVerseActivity) this.activity;
                Toast.makeText(host, "Chapter already completed.", Toast.LENGTH_SHORT).show();
                return;
            }

            case 4: {

                RevisedVerseActivity revisedVerseActivity = (RevisedVerseActivity) activity;

                try {
                    // Check whether the chapter is already marked as completed
                    int isCompleted = revisedVerseActivity.verseHelper.getChapterStatus(revisedVerseActivity.bookName, revisedVerseActivity.chapterNumber);

                    final Runnable task;

                    // A status of 0 means not completed; any other value skips the write and posts
                    // ChapterUpdateTask instead.
                    if (isCompleted == 0) {
                        SQLiteOpenHelper verseHelper = revisedVerseActivity.verseHelper;
                        String bookName = revisedVerseActivity.bookName;
                        int chapterNumber = revisedVerseActivity.chapterNumber;
                        SQLiteDatabase writableDatabase = verseHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        // Sets the flag to 1 on the row whose bookName and chapterNumber match,
                        // with the number bound as a string, so 3 becomes "3". If no row matches,
                        // update changes nothing and the completion task is still posted.
                        values.put("isCompleted", Integer.valueOf(1));
                        writableDatabase.update(
                                "chapters",
                                values,
                                "bookName = ? AND chapterNumber = ?",
                                new String[]{bookName, String.valueOf(chapterNumber)});
                        writableDatabase.close(); // Close the database after the update
                        // Chosen here but posted only after the branches join, so either outcome
                        // reaches the main thread through the same runOnUiThread call.
                        task = new ChapterCompleteTask(2, revisedVerseActivity);
                    } else {
                        task = new ChapterUpdateTask(revisedVerseActivity, 1);
                    }

                    revisedVerseActivity.runOnUiThread(task);

                } catch (Exception e) {
                    // Any exception from the status lookup or the update lands here; i_2 action 5
                    // then shows an "Error accessing database." toast on the same activity.
                    Log.e("DatabaseError", "Error during database operation", e); // Log the specific error
                    revisedVerseActivity.runOnUiThread( new i_2(5, revisedVerseActivity));
                }
                return;
            }

            case 2: {
                // Parsing throws NumberFormatException when the title is not the book name, then "
                // Chapter ", then digits. For example, "Genesis Chapter 3" with bookName "Genesis"
                // leaves "3". The exception is not caught, so run ends before the status lookup.
                VerseActivity verseActivity = (VerseActivity) this.activity;
                // Parse the chapter number from the title; the value itself is not kept
                Integer.parseInt(verseActivity.getTitle().toString().replace(verseActivity.bookName + " Chapter ", ""));
                // Look up the chapter's completion status in the database
                int status = verseActivity.contentLoader.getChapterStatus(verseActivity.bookName,  verseActivity.verseIndex);

                // Run UI tasks on the main thread
                verseActivity.runOnUiThread(new ChapterListUpdate(verseActivity, status));
                return;
            }

            // Action 5 only tells the user no books were found; it changes no state.
            case 5: {
                StoryActivity storyActivity = (StoryActivity) this.activity;
                Toast.makeText(storyActivity, "No books found.", Toast.LENGTH_SHORT).show();
                return;
            }

            // Casts to the VerseActivity in the bible_njb package, a different class from the
            // bible VerseActivity used by action 2.
            case 3: {
                com.smart.cross6.bible_njb.VerseActivity verseActivity = (com.smart.cross6.bible_njb.VerseActivity) this.activity;
                verseActivity.startActivity(new Intent(verseActivity, ProgressActivity.class));
                return;
            }

            case 1: {
                PrayersOfTheFaithfulActivity faithful = (PrayersOfTheFaithfulActivity) this.activity;
                // Clearing first means running this action again rebuilds the same eleven items
                // instead of appending duplicates. Each item pairs a label with a bundled asset
                // page and a heading string, in this fixed order.
                faithful.items.clear();
                faithful.items.add(new PrayersOfTheFaithfulActivity.PrayerItem("General Formula I", "file:///android_asset/faithful/prayerfaithful.html", "The General Formula I"));
                faithful.items.add(new PrayersOfTheFaithfulActivity.PrayerItem("Ordinary Time II", "file:///android_asset/faithful/prayerfaithful1.html", "The Ordinary Time II"));
                faithful.items.add(new PrayersOfTheFaithfulActivity.PrayerItem("Ordinary Time I", "file:///android_asset/faithful/prayerfaithfulordinary.html", "The Ordinary Time I"));
                faithful.items.add(new PrayersOfTheFaithfulActivity.PrayerItem("Easter Time", "file:///android_asset/faithful/prayerfaithfuleaster.html", "For Easter Time"));
                faithful.items.add(new PrayersOfTheFaithfulActivity.PrayerItem("Weekdays of Holy Week", "file:///android_asset/faithful/weekdayholyweek.html", "For Weekdays of Holy Week"));
                faithful.items.add(new PrayersOfTheFaithfulActivity.PrayerItem("Season Of Lent II", "file:///android_asset/faithful/prayerfaithfullent2.html", "Season Of Lent II"));
                faithful.items.add(new PrayersOfTheFaithfulActivity.PrayerItem("Season Of Lent I", "file:///android_asset/faithful/prayerfaithfullent1.html", "For Season Of Lent I"));
                faithful.items.add(new PrayersOfTheFaithfulActivity.PrayerItem("Christmas Time", "file:///android_asset/faithful/prayerfaithfullchristmas.html", "For Christmas Time"));
                faithful.items.add(new PrayersOfTheFaithfulActivity.PrayerItem("Season Of Advent", "file:///android_asset/faithful/prayerfaithfuladvent.html", "For Season Of Advent"));
                faithful.items.add(new PrayersOfTheFaithfulActivity.PrayerItem("General Formula II", "file:///android_asset/faithful/prayerfaithfullgenformular2.html", "For General Formula II"));
                faithful.items.add(new PrayersOfTheFaithfulActivity.PrayerItem("In Masses for the Dead", "file:///android_asset/faithful/prayerfaithfulmassdead.html", "For Masses for the Dead"));

                // Update UI on the main thread
                faithful.runOnUiThread(new ActivityTaskRunnable(faithful, 0));
                return;
            }

            // The only case that needs no cast, so it works for any ComponentActivity passed in.
            case 0: {
                // Force the menu to be recreated
                this.activity.invalidateOptionsMenu();
                return;
            }

            // Taken by any code other than 0 through 6, and the activity must then be an
            // AudioStationsActivity or the cast throws.
            default: {
                AudioStationsActivity audioStationsActivity = (AudioStationsActivity) this.activity;
                audioStationsActivity.statusText.setText("Cannot rewind audio right now");
                return;
            }

        }
    }

    /**
     * Fixed at construction, so an instance performs the same job each time run is called.
     */
    public final int action;
    public final ComponentActivity activity;
}
