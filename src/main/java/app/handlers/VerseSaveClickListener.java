/*
 * Click handler whose action number picks among donation, next chapter, the second quiz option and
 * note saving, casting the activity to the type each branch needs. The note branch reads both edit
 * fields. When noteId is -1 it inserts a new row with today's date; otherwise it updates the title
 * and content of the existing row. It then returns RESULT_OK and closes the editor.
 */
package app.handlers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.view.View;
import android.widget.Toast;

import com.smart.cross6.DonateActivity;
import com.smart.cross6.bible.VerseActivity;
import com.smart.cross6.fiftyquestions.BibleSortingActivity;
import com.smart.cross6.note.EditNoteActivity;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class VerseSaveClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity target;

    public VerseSaveClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                ((DonateActivity) target)
                        .openDonationLink("https://www.paypal.com/ncp/payment/PAYMENT_LINK_ID_3");
                break;
            }
            case 1: {
                final var verseActivity = (VerseActivity) target;
                // Advances only while verseIndex is below totalChapters; at equality the
                // last-chapter toast is shown instead. This mirrors the backward check in
                // ChapterActionClickListener action 3.
                if (verseActivity.verseIndex < verseActivity.totalChapters) {
                    ++verseActivity.verseIndex;
                    verseActivity.executor.execute(new androidx.activity.d_2(verseActivity, 2));
                    verseActivity.refreshVerses();
                } else {
                    Toast.makeText(verseActivity, "You are at the last chapter of this book", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                final var sorting = (BibleSortingActivity) target;
                sorting.checkAnswer(sorting.option2Button);
                break;
            }
            default: {
                final var editNote = (EditNoteActivity) target;
                final var title = editNote.titleEdit.getText().toString();
                final var content = editNote.contentEdit.getText().toString();
                // A noteId of -1 marks a note that has no row yet, so it takes the insert path.
                if (editNote.noteId == -1) {
                    final var db1 = editNote.noteDbHelper.getWritableDatabase();
                    final var values1 = new ContentValues();
                    @SuppressLint("SimpleDateFormat")
                    final var sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    // The date is stored as text, with a two-digit day, then a two-digit month,
                    // then a four-digit year. It is written only on insert, so later edits keep
                    // the creation date.
                    final var date = sdf1.format(new Date());
                    values1.put("title", title);
                    values1.put("content", content);
                    values1.put("date", date);
                    db1.insert("notes", null, values1);
                    db1.close();
                } else {
                    final var db = editNote.noteDbHelper.getWritableDatabase();
                    final var values = new ContentValues();
                    values.put("title", title);
                    values.put("content", content);
                    // Only title and content change on update; the row is matched on its id
                    // column, bound as a string parameter.
                    db.update("notes", values, "id = ?", new String[]{String.valueOf(editNote.noteId)});
                    db.close();
                }
                // RESULT_OK tells the caller the note was saved.
                editNote.setResult(Activity.RESULT_OK);
                editNote.finish();
                break;
            }
        }
    }
}
