/*
 * Handles one action from the verse options sheet, chosen by actionType. Type 0 saves the selected
 * verse of the verse screen to the bookmarks database unless an equal bookmark already exists,
 * then adds a button that opens the bookmark list. Any other type shares the selected verse of the
 * revised verse screen as plain text. Both branches end by dismissing the sheet and clearing the
 * adapter's selection, and the host must be the activity type its branch casts to.
 */
package app.bible.listeners;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.cross6.R;
import com.smart.cross6.bible_njb.VerseActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class VerseBookmarkListener implements View.OnClickListener {
    public final AppCompatActivity host;
    /**
     * Index into the host's verses list, checked with isValidPosition before use.
     */
    public final int position;
    /**
     * The sheet to close once the action finishes.
     */
    public final AlertDialog dialog;
    public final int actionType;

    public VerseBookmarkListener(AppCompatActivity host, int position, AlertDialog dialog, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0 -> {
                VerseActivity activity = (VerseActivity) host;
                int validPosition = position;
                var bottomSheetDialog = dialog;
                if (activity.isValidPosition(validPosition)) {
                    if (activity.isValidPosition(validPosition)) {
                        // A new helper is made per click; the database file and table are created
                        // on first use.
                        BookmarksDbHelper dbHelper = new BookmarksDbHelper(activity);
                        String bookName = activity.bookName;
                        int chapterId = activity.chapterId;
                        int versePosition = activity.verses.get(validPosition).verseNumber;
                        String verseText = activity.verses.get(validPosition).verseText;
                        // The verse item's position field is what gets stored in the
                        // chapter_number column.
                        int chapterNumber = activity.verses.get(validPosition).position;
                        // K is the hour from 0 to 11, so noon shows as 0:00 PM; no locale is
                        // given, so the device default applies.
                        String timeStamp = new SimpleDateFormat("dd-MM-yyyy, K:mm a").format(new Date());
                        int totalChapters = activity.totalChapters;

                        SQLiteDatabase db = dbHelper.getReadableDatabase();
                        // A bookmark counts as a duplicate when book name, chapter id and verse
                        // number all match; the verse text is not compared.
                        Cursor cursor = db.rawQuery("SELECT * FROM bookmarks WHERE book_name = ? AND chapter_id = ? AND verse_position = ?",
                                new String[]{bookName, String.valueOf(chapterId), String.valueOf(versePosition)});
                        boolean exists = cursor.getCount() > 0;
                        cursor.close();
                        // The read connection is closed before the write, since both come from the
                        // same helper.
                        db.close();

                        if (!exists) {
                            // This throw leaves onClick before the sheet is dismissed or the
                            // selection cleared.
                            if (bookName == null || verseText == null) {
                                throw new IllegalArgumentException("Bookmark must have valid book name and verse text");
                            }

                            SQLiteDatabase writableDb = dbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("book_name", bookName);
                            values.put("chapter_id", chapterId);
                            values.put("verse_position", versePosition);
                            values.put("verse_text", verseText);
                            values.put("chapter_number", chapterNumber);
                            values.put("time_stamp", timeStamp);
                            values.put("total_chapters", totalChapters);
                            // insert returns -1 when the row could not be written, which selects
                            // the error snackbar below.
                            long id = writableDb.insert("bookmarks", null, values);
                            writableDb.close();

                            if (id != -1) {
                                activity.showSnackbar("Verse bookmarked!");
                                Button viewResultsButton = new Button(activity);
                                viewResultsButton.setText("Go to Bookmarks");
                                // The label is lowercased in code, so it reads go to bookmarks.
                                viewResultsButton.setText(viewResultsButton.getText().toString().toLowerCase());
                                android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
                                );
                                viewResultsButton.setLayoutParams(params);
                                viewResultsButton.setTextColor(Color.WHITE);
                                // Type 1 of ActionClickListener opens the bookmark list and hides
                                // this same button, so each successful save adds one button that
                                // disappears after one use.
                                viewResultsButton.setOnClickListener(new ActionClickListener(activity, 1, viewResultsButton));
                                ((LinearLayout) activity.findViewById(R.id.buttonContainer)).addView(viewResultsButton);
                            } else {
                                activity.showSnackbar("Failed to add bookmark: Database error");
                            }
                        } else {
                            activity.showSnackbar("Verse already bookmarked!");
                        }
                    } else {
                        activity.showSnackbar("Failed to bookmark: Invalid position");
                    }
                }

                // Runs for every outcome that does not throw.
                bottomSheetDialog.dismiss();
                activity.verseAdapter.clearSelection();
            }
            default -> {
                RevisedVerseActivity activity = (RevisedVerseActivity) host;
                int validPosition = position;
                var bottomSheetDialog = dialog;

                if (activity.isValidPosition(validPosition)) {
                    // Reached for every type other than 0; this branch shares rather than
                    // bookmarks.
                    String text = activity.verses.get(validPosition).verseText;
                    if (text == null) {
                        activity.showSnackbar("Failed to share: Text is null");
                    } else {
                        // Strips the book name and the word Chapter from the title; for example,
                        // title Genesis Chapter 3 with bookName Genesis yields 3, and a title
                        // without that prefix is kept whole.
                        String subTitle = activity.getTitle() != null ? activity.getTitle().toString().replace(activity.bookName + " Chapter ", "") : "";
                        // Continuing the example, versePosition 16 gives Genesis 3: 16 followed by
                        // the verse text on the next line.
                        String loadingMessage = activity.bookName + " " + subTitle + ": " + activity.verses.get(validPosition).versePosition + "\n" + text;
                        try {
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, loadingMessage);
                            // A chooser lets the user pick the receiving app, and a failure to
                            // start it is caught and reported.
                            Intent shareIntent = Intent.createChooser(sendIntent, activity.getString(R.string.share_via_label));
                            activity.startActivity(shareIntent);
                        } catch (Exception e) {
                            Log.e("VerseActivity", "Error sharing text", e);
                            activity.showSnackbar("Failed to share. Please try again.");
                        }
                    }
                }

                bottomSheetDialog.dismiss();
                activity.verseAdapter.clearSelection();
            }
        }
    }
}
