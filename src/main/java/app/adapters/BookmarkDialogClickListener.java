/*
 * Saves the verse at a given list position of the verse screen as a bookmark when the dialog's
 * bookmark action is clicked. It reads book, chapter and verse data from the activity's public
 * state. It skips the insert when a matching row already exists and reports each outcome with a
 * snackbar. After a successful insert it adds a button to the activity's button container. In
 * every case the dialog is dismissed and the verse selection cleared.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.data.DualClickListener;

import com.smart.cross6.R;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class BookmarkDialogClickListener implements View.OnClickListener {
    public final RevisedStandardVerseActivity activity;
    public final int position;
    public final AlertDialog dialog;

    public BookmarkDialogClickListener(int position, AlertDialog dialog, RevisedStandardVerseActivity activity) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (activity.isValidPosition(position)) {
            Resources resources;
            int messageId;
            if (activity.isValidPosition(position)) {
                // A new helper is made on each click, and each database it opens is closed before
                // the next step.
                SQLiteOpenHelper helper = new BookmarkDbHelper(activity);
                String bookName = activity.bookName;
                int chapterId = activity.chapterId;
                int versePosition = activity.verses.get(position).verseNumber;
                String verseText = activity.verses.get(position).verseText;
                int chapterNumber = activity.verses.get(position).chapterNumber;
                // K is the 0-11 hour, so a time of 12:05 in the afternoon is written as "0:05 PM".
                String timeStamp = new SimpleDateFormat("dd-MM-yyyy, K:mm a").format(new Date());
                int totalChapters = activity.totalChapters;

                // Skip the insert when this verse is already bookmarked
                SQLiteDatabase readableDatabase = helper.getReadableDatabase();
                // A duplicate is matched on book name, chapter id and verse number only, so
                // bookmarking the same verse again does not add a second row even if its text
                // changed.
                Cursor cursor = readableDatabase.rawQuery("SELECT * FROM bookmarks WHERE book_name = ? AND chapter_id = ? AND verse_position = ?",
                        new String[]{bookName, String.valueOf(chapterId), String.valueOf(versePosition)});
                boolean exists = cursor.getCount() > 0;
                cursor.close();
                readableDatabase.close();

                if (!exists) {
                    // This check runs only for new bookmarks, and the exception is not caught
                    // here, so it propagates out of onClick.
                    if (bookName == null || verseText == null) {
                        throw new IllegalArgumentException("Bookmark must have valid book name and verse text");
                    }
                    SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("book_name", bookName);
                    values.put("chapter_id", Integer.valueOf(chapterId));
                    values.put("verse_position", Integer.valueOf(versePosition));
                    values.put("verse_text", verseText);
                    values.put("chapter_number", Integer.valueOf(chapterNumber));
                    values.put("time_stamp", timeStamp);
                    values.put("total_chapters", Integer.valueOf(totalChapters));
                    // insert returns -1 when the row could not be written, which selects the
                    // failure snackbar below.
                    long insert = writableDatabase.insert("bookmarks", null, values);
                    writableDatabase.close();
                    if (insert != -1L) {
                        activity.showSnackbar(activity.getResources().getString(R.string.verse_bookmarked));
                        // Each successful bookmark adds one more button to the container; earlier
                        // ones are not removed.
                        Button button = new Button(activity);
                        button.setText(activity.getResources().getString(R.string.goto_bookmark));
                        // Lower-cases the resource text using the default locale.
                        button.setText(button.getText().toString().toLowerCase());
                        button.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                        button.setTextColor(Color.WHITE);
                        button.setOnClickListener(new DualClickListener(activity, 1, button));
                        ((LinearLayout) activity.findViewById(R.id.buttonContainer)).addView(button);
                    } else {
                        resources = activity.getResources();
                        messageId = R.string.failed_to_add_bookmark;
                        activity.showSnackbar(resources.getString(messageId));
                    }
                } else {
                    resources = activity.getResources();
                    messageId = R.string.bookmarked_already;
                    activity.showSnackbar(resources.getString(messageId));
                }
            } else {
                resources = activity.getResources();
                messageId = R.string.failed_to_bookmarked;
                activity.showSnackbar(resources.getString(messageId));
            }
        }
        // Reached for valid and invalid positions alike, so an invalid position closes the dialog
        // without any message.
        dialog.dismiss();
        activity.verseAdapter.clearSelection();
    }
}
