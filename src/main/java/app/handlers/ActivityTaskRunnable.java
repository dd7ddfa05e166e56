/*
 * Runs one of several UI or database tasks, picked by the mode given at construction, against an
 * activity passed in as a plain AppCompatActivity. Each mode casts that activity to one concrete
 * class, so a caller must pair a mode with the matching activity or run() throws
 * ClassCastException. Modes 0 and 3 attach list adapters. Mode 1 marks a chapter completed in
 * SQLite and posts its feedback with runOnUiThread. Modes 2 and 4 show fixed toasts, and every
 * other mode loads a bundled page into the rosary WebView.
 */
package app.handlers;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.smart.cross6.PrayersOfTheFaithfulActivity;
import com.smart.cross6.bible.VerseActivity;
import com.smart.cross6.bible_nrsvce.completed.StoryActivity;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;
import com.smart.cross6.rosary.RosaryCountActivity;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import androidx.appcompat.app.AppCompatActivity;
import n0.StoryClickHandler;
import o7.StoryAdapter;

public final class ActivityTaskRunnable implements Runnable {
    public final AppCompatActivity activity;
    /**
     * Chooses the switch branch in run(), and so the concrete class that activity must have.
     */
    public final int mode;

    public ActivityTaskRunnable(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                final PrayersOfTheFaithfulActivity prayersActivity = (PrayersOfTheFaithfulActivity) activity;
                // A null list and an empty list both return before any adapter is built, so
                // listView keeps whatever adapter it already had.
                if (prayersActivity.items == null) {
                    Log.e("PrayersOfTheFaithful", "dataChapter is null. Cannot set up ListView.");
                    return; // Exit without further processing
                }

                if (prayersActivity.items.isEmpty()) {
                    Log.w("PrayersOfTheFaithful", "dataChapter is empty. No items to display.");
                    return; // Exit without further processing
                }

                // Create adapter
                final PrayersOfTheFaithfulActivity.PrayerAdapter adapter = prayersActivity.new PrayerAdapter(prayersActivity.items);

                // Safeguard to check listView
                if (prayersActivity.listView != null) {
                    prayersActivity.listView.setAdapter(adapter);
                    // Item clicks go to ListClickListener in mode 0, bound to the same activity.
                    prayersActivity.listView.setOnItemClickListener(new ListClickListener(prayersActivity, 0));

                } else {
                    Log.e("PrayersOfTheFaithful", "listView is null. Cannot set adapter.");
                }

                break;
            }
            case 1: {
                // Access the Activity's SQLiteDatabase and mark this chapter as completed
                final VerseActivity verseActivity = (VerseActivity) activity;
                try {
                    // Check if the chapter is already completed
                    boolean isCompleted = verseActivity.contentLoader.getChapterStatus(verseActivity.bookName, verseActivity.verseIndex) != 0;

                    if (!isCompleted) {
                        // Access the database to mark the chapter as completed
                        SQLiteOpenHelper helper = verseActivity.contentLoader;
                        // The update matches on bookName and the chapter number as text. For
                        // example, bookName "Genesis" with verseIndex 3 gives the arguments
                        // {"Genesis", "3"}. If no row matches, nothing changes and the success
                        // runnable is still posted.
                        SQLiteDatabase db = helper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("isCompleted", 1); // Set the completed status to 1 (true)

                        // Update the row corresponding to the current book and chapter
                        db.update("chapters", values,
                                "bookName = ? AND chapterNumber = ?",
                                new String[]{verseActivity.bookName, String.valueOf(verseActivity.verseIndex)}
                        );
                        // The database is closed before the UI callback is posted, so the callback
                        // never runs while this handle is still open.
                        db.close();

                        // Feedback goes through runOnUiThread because this branch may run off the
                        // main thread; the newly completed path and the already completed path
                        // post different runnables.
                        verseActivity.runOnUiThread(new androidx.activity.i_2(3, verseActivity));
                    } else {
                        // Chapter is already completed
                        verseActivity.runOnUiThread(new androidx.activity.j_2(verseActivity, 3));
                    }
                } catch (Exception e) {
                    // Any exception from the status read, the update or the close ends up here: it
                    // is logged, and a third runnable is posted to the UI thread.
                    Log.e("DatabaseError", "Error during database operation", e);
                    verseActivity.runOnUiThread(new androidx.activity.l_2(1, verseActivity));
                }
                break;
            }
            case 2: {
                final com.smart.cross6.bible_njb.VerseActivity verseActivity = (com.smart.cross6.bible_njb.VerseActivity) activity;
                Toast.makeText(verseActivity, "Chapter already completed.", Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                final StoryActivity storyActivity = (StoryActivity) activity;
                // Set adapter
                storyActivity.adapter = new StoryAdapter(storyActivity.bookItems, new StoryClickHandler(storyActivity));
                // The adapter is stored on the activity before it is attached, so the activity
                // holds the same instance the list shows.
                storyActivity.listView.setAdapter(storyActivity.adapter);
                // Overscroll is added only after the adapter is set, on the same listView.
                OverScrollDecoratorHelper.setUpOverScroll(storyActivity.listView);
                break;
            }
            case 4: {
                final RevisedStandardVerseActivity verseActivity = (RevisedStandardVerseActivity) activity;
                Toast.makeText(verseActivity, "An error occurred.", Toast.LENGTH_SHORT).show();
                break;
            }
            // Every mode other than 0 to 4 lands here and needs a RosaryCountActivity.
            default:
                ((RosaryCountActivity) activity).webView.loadUrl("file:///android_asset/rosary_count.html");
                break;
        }
    }
}
