/*
 * Handles the bookmark choice of the verse options dialog. It looks for a matching row in the
 * bookmarks table. If none exists, it inserts the verse with its chapter details and a formatted
 * timestamp. Each outcome is reported through the activity's snackbar. On every path the dialog
 * closes and the verse list's underline selection is cleared.
 */
package reader;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.bible.listeners.VerseItem;
import app.bible.ui2.BookmarkDatabaseHelper;

import com.smart.cross6.R;
import com.smart.cross6.bible.BookmarksActivity;
import com.smart.cross6.bible.VerseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Bookmarks the tapped verse in bookmarks.db (once per book, book id and verse), then adds a "go to
 * bookmarks" button under the verse list, as the NJB VerseBookmarkListener does.
 */
public final class BookmarkNowClickListener implements View.OnClickListener {
    public final int position;
    public final AlertDialog dialog;
    public final VerseActivity activity;

    public BookmarkNowClickListener(int position, AlertDialog dialog, VerseActivity activity) {
        this.position = position;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An invalid position skips the database entirely but still falls through to dismiss and
        // clear.
        if (activity.isValidPosition(position)) {
            VerseItem verse = activity.verses.get(position);
            BookmarkDatabaseHelper dbHelper = new BookmarkDatabaseHelper(activity);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            boolean exists;
            // The duplicate check matches book name, chapter id and verse number.
            // Try-with-resources closes the cursor before any write.
            try (Cursor cursor = db.rawQuery("SELECT * FROM bookmarks WHERE book_name = ? AND chapter_id = ? AND verse_position = ?",
                    new String[]{activity.bookName, String.valueOf(activity.chapterId), String.valueOf(verse.verseNumber)})) {
                exists = cursor.getCount() > 0;
            }
            if (exists) {
                activity.showSnackbar("Verse already bookmarked!");
            } else {
                ContentValues values = new ContentValues();
                values.put("book_name", activity.bookName);
                values.put("chapter_id", activity.chapterId);
                values.put("verse_position", verse.verseNumber);
                values.put("verse_text", verse.verseText);
                values.put("chapter_number", activity.verseIndex);
                // K is the 0 to 11 hour, so five past noon is written as 0:05 PM.
                values.put("time_stamp", new SimpleDateFormat("dd-MM-yyyy, K:mm a").format(new Date()));
                values.put("total_chapters", activity.totalChapters);
                // insert returns -1 on failure, which is the only case reported as a database
                // error.
                if (db.insert("bookmarks", null, values) != -1) {
                    activity.showSnackbar("Verse bookmarked!");
                    Button goToBookmarks = new Button(activity);
                    goToBookmarks.setText("go to bookmarks");
                    goToBookmarks.setOnClickListener(button -> {
                        activity.startActivity(new Intent(activity, BookmarksActivity.class));
                        // The button hides itself after one use but stays in buttonContainer, and
                        // each new bookmark adds another one.
                        button.setVisibility(View.GONE);
                    });
                    ((LinearLayout) activity.findViewById(R.id.buttonContainer)).addView(goToBookmarks);
                } else {
                    activity.showSnackbar("Failed to add bookmark: Database error");
                }
            }
            // Closed only on the valid-position path, where it was opened.
            db.close();
        }
        dialog.dismiss();
        activity.verseAdapter.clearSelection();
    }
}
