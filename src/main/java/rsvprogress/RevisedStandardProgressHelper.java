/*
 * getAllProgress opens the BiblePrefs preferences once, then walks the books that
 * VerseDatabaseHelper returns and builds one ProgressItem per book from its title, completed count
 * and chapter total, in the helper's book order.
 */
package rsvprogress;

import android.content.Context;
import android.content.SharedPreferences;

import app.adapters.BookInfo;
import app.adapters.VerseDatabaseHelper;
import app.progress.ProgressItem;

import java.util.ArrayList;

/**
 * RSV reading progress: the books of revised.db, each with the chapters listed in
 * BiblePrefs/completed_chapters_<bookId> ("1,3,4").
 */
public final class RevisedStandardProgressHelper {
    public final Context context;

    public RevisedStandardProgressHelper(Context context) {
        this.context = context;
    }

    public ArrayList<ProgressItem> getAllProgress() {
        SharedPreferences prefs = context.getSharedPreferences("BiblePrefs", Context.MODE_PRIVATE);
        ArrayList<ProgressItem> items = new ArrayList<>();
        for (BookInfo book : new VerseDatabaseHelper(context).getChapters()) {
            String completed = prefs.getString("completed_chapters_" + book.id, "");
            // Example: "1,3,4" splits into 3 entries; the isEmpty test gives 0 for a missing
            // entry, where split would still return one element.
            int count = completed.isEmpty() ? 0 : completed.split(",").length;
            items.add(new ProgressItem(book.title, count, book.chapterCount));
        }
        return items;
    }
}
