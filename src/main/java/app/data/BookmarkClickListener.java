/*
 * When the bookmark action in a verse's dialog is clicked, saves the verse at the given list
 * position as a row in the bookmarks table and reports the outcome in a snackbar. The book name,
 * chapter id and total chapters come from the activity, and the verse fields come from the
 * activity's verse list. If the insert succeeds, a button leading to the bookmarks is added to the
 * activity's button container. After the work, whatever its outcome, the dialog is dismissed and
 * the adapter's selection is cleared.
 */
package app.data;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.smart.cross6.R;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class BookmarkClickListener implements View.OnClickListener {
	public final RevisedVerseActivity activity;
	public final int position;
	public final AlertDialog dialog;
	
	@Override public final void onClick(View v) {
		
		// The position check guards every verses.get(position) call below; an invalid position
		// writes nothing, but the dialog is still dismissed.
		if (activity.isValidPosition(position)) {
			if (activity.isValidPosition(position)) {
				SQLiteOpenHelper helper = new BookmarkDbHelper(activity);
				String bookName = activity.bookName;
				int chapterId = activity.chapterId;
				int versePosition = activity.verses.get(position).versePosition;
				String verseText = activity.verses.get(position).verseText;
				int chapterNumber = activity.verses.get(position).chapterNumber;
				// K is the hour from 0 to 11, so a bookmark made at noon shows the hour as 0,
				// followed by PM.
				String timeStamp = new SimpleDateFormat("dd-MM-yyyy, K:mm a").format(new Date());
				int totalChapters = activity.totalChapters;
				
				// Check whether this verse is already bookmarked
				SQLiteDatabase readableDatabase = helper.getReadableDatabase();
				// A duplicate is matched on book name, chapter id and verse position only, so a
				// second click on the same verse is refused even if its text or chapter number
				// differs.
				Cursor cursor = readableDatabase.rawQuery("SELECT * FROM bookmarks WHERE book_name = ? AND chapter_id = ? AND verse_position = ?",
						new String[] {bookName, String.valueOf(chapterId), String.valueOf(versePosition)});
				boolean exists = cursor.getCount() > 0;
				// The cursor and the read connection are closed before a writable connection is
				// opened for the insert.
				cursor.close();
				readableDatabase.close();
				
				if (!exists) {
					// This check runs only for new bookmarks, and the throw leaves onClick early,
					// so the dialog stays open and the selection is not cleared.
					if (bookName == null || verseText == null) {
						throw new IllegalArgumentException("Bookmark must have valid book name and verse text");
					}
					SQLiteDatabase writableDatabase = helper.getWritableDatabase();
					ContentValues values = new ContentValues();
					values.put("book_name", bookName);
					values.put("chapter_id", chapterId);
					values.put("verse_position", versePosition);
					values.put("verse_text", verseText);
					values.put("chapter_number", chapterNumber);
					values.put("time_stamp", timeStamp);
					values.put("total_chapters", totalChapters);
					// SQLiteDatabase.insert returns -1 when the row can't be written, and that
					// case is tested below.
					long insert = writableDatabase.insert("bookmarks", null, values);
					writableDatabase.close();
					
					if (insert != -1L) {
						activity.showSnackbar("Verse bookmarked!");
						// A new button is added on each successful bookmark, so bookmarking
						// several verses adds several buttons to the container.
						Button button = new Button(activity);
						button.setText("Go to Bookmarks");
						button.setText(button.getText().toString().toLowerCase());
						button.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
						button.setTextColor(Color.WHITE);
						button.setOnClickListener(new DualClickListener(activity, 2, button));
						((LinearLayout) activity.findViewById(R.id.buttonContainer)).addView(button);
					}
					else activity.showSnackbar("Failed to add bookmark: Database error");
				}
				else activity.showSnackbar("Verse already bookmarked!");
			}
			else activity.showSnackbar("Failed to bookmark: Invalid position");
		}
		// This runs on every path except the thrown exception, including the invalid-position and
		// duplicate cases.
		dialog.dismiss();
		activity.verseAdapter.clearSelection();
	}
	
	public BookmarkClickListener(int position, AlertDialog dialog, RevisedVerseActivity activity) {
		
		this.activity = activity;
		this.position = position;
		this.dialog = dialog;
	}
}
