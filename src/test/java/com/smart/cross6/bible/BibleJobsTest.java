/*
 * Drives translation 1 of the Bible reader end to end: each test starts at the home screen or a
 * directly built activity, taps real views, and follows each started intent into the next
 * activity. Helpers lay out RecyclerViews at a fixed size so that rows exist, read texts from
 * activities, dialogs or views, find the chooser's ListView, and poll background work with a
 * bounded wait. Within a test, state carries across screens through the bookmark database, the
 * "Setting" preferences and the completion counts read by VerseHelper. Order matters, because a
 * bookmark or a completion mark must be written before the list or progress screen reads it.
 */
package com.smart.cross6.bible;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;
import com.smart.cross6.completed.ChartActivity;
import com.smart.cross6.completed.ProgressActivity;
import com.smart.cross6.note.NoteMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.bible.ui2.BookmarkDatabaseHelper;
import helpers.VerseHelper;

/** Translation 1 ("Catholic Bible", bible.db): the jobs a reader runs, from the home screen on. */
@RunWith(RobolectricTestRunner.class)
public class BibleJobsTest {

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so a second call sees the
     * next start. The helper asserts the intent exists and targets cls, then builds cls from that
     * same intent so its extras reach onCreate.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out; 1000 by 8000
     * pixels leaves room for many rows, and idling applies posted adapter updates.
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so a
     * missing row fails here with a NullPointerException.
     */
    static View row(Activity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 8000);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(Object root, int id) {
        // For an Activity or a Dialog it searches the window's decor view, otherwise the object
        // itself must be a View; any other type fails the cast.
        View v = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : root instanceof Dialog ? ((Dialog) root).getWindow().getDecorView() : (View) root;
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Runs the activity's background work: waits (bounded) until cond holds, idling the main looper. */
    static void waitFor(java.util.function.BooleanSupplier cond) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds plus idle time. Sleeping lets
        // background threads progress, and idling delivers what they posted to the main thread;
        // the final assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Returns the first ListView met in depth-first order, or null if the tree has none.
     */
    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Home screen, bottom navigation "Bible", chooser row "Catholic Bible". */
    static BookActivity openBooks() {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bible);
        // Selecting the Bible navigation item must show a chooser; this takes the most recently
        // shown alert dialog.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ListView rows = findList(chooser.getWindow().getDecorView());
        // Row 1 is checked before the tap, so a reordered chooser fails here instead of opening
        // another translation.
        assertEquals("Catholic Bible", rows.getAdapter().getItem(1));
        // A null view is enough for the item listener, which receives position 1 and id 1; the
        // chooser must close afterwards.
        rows.performItemClick(null, 1, 1);
        assertFalse(chooser.isShowing());
        return next(home, BookActivity.class);
    }

    /** Book row (0 Genesis, 1 Ruth, ..., 5 Jude) then chapter cell (0-based). */
    static VerseActivity openChapter(int book, int chapter) {
        // book is the book list's adapter position and chapter a 0-based grid position, so
        // openChapter(1, 1) lands on Ruth 2.
        BookActivity books = openBooks();
        row(books, R.id.bookRecyclerView, book).performClick();
        ChapterActivity chapters = next(books, ChapterActivity.class);
        row(chapters, R.id.chapterRecyclerView, chapter).performClick();
        return next(chapters, VerseActivity.class);
    }

    static AlertDialog verseDialog(VerseActivity v, int pos) {
        row(v, R.id.verseRecyclerView, pos).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Counts every bookmark row through a fresh helper; try-with-resources closes the cursor even
     * when an assertion fails.
     */
    static int bookmarkCount(Context c) {
        try (Cursor cursor = new BookmarkDatabaseHelper(c).getReadableDatabase().rawQuery("SELECT * FROM bookmarks", null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void bookListChapterGridVersesAndPrevNextChapter() {
        BookActivity books = openBooks();
        assertEquals(View.GONE, books.nativeTemplateView.getVisibility());   // the stand-in: no ad
        // This translation's book list holds six books.
        assertEquals(6, ((RecyclerView) books.findViewById(R.id.bookRecyclerView)).getAdapter().getItemCount());
        View genesis = row(books, R.id.bookRecyclerView, 0);
        assertEquals("Genesis", text(genesis, R.id.bookTextView));
        assertEquals("50 Chapters", text(genesis, R.id.bookSubtitleTextView));
        genesis.performClick();
        ChapterActivity chapters = next(books, ChapterActivity.class);
        assertEquals("Book Of Genesis", chapters.getTitle().toString());
        assertEquals(50, ((RecyclerView) chapters.findViewById(R.id.chapterRecyclerView)).getAdapter().getItemCount());
        assertEquals("Ad Failed to Load: No fill.", ShadowToast.getTextOfLatestToast());   // so a tap opens the chapter at once
        View cell = row(chapters, R.id.chapterRecyclerView, 1);
        assertEquals("2", text(cell, R.id.chapterTextViews));
        cell.performClick();
        VerseActivity v = next(chapters, VerseActivity.class);
        assertEquals("Genesis Chapter 2", v.getTitle().toString());
        assertEquals("Genesis 2", text(v, R.id.chapterNameAndVerse));
        // verses holds the loaded rows; here Genesis 2 has three.
        assertEquals(3, v.verses.size());
        String first = text(row(v, R.id.verseRecyclerView, 0), R.id.verseText);
        // The verse number shown for row 0 is "1", one more than the row index.
        assertEquals("1", text(row(v, R.id.verseRecyclerView, 0), R.id.verse));
        assertTrue(first, first.startsWith("So the heavens and the earth were finished"));

        // Previous reloads in the same activity: no new start, only the title and the list change.
        v.findViewById(R.id.prevChapterButton).performClick();
        assertEquals("Genesis Chapter 1", v.getTitle().toString());
        assertTrue(text(row(v, R.id.verseRecyclerView, 0), R.id.verseText).startsWith("In the beginning"));
        v.findViewById(R.id.prevChapterButton).performClick();   // first chapter: stays
        assertEquals("Genesis Chapter 1", v.getTitle().toString());
        v.findViewById(R.id.nextChapterButton).performClick();
        assertEquals("Genesis Chapter 2", v.getTitle().toString());
        // Next updates the heading view as well as the title.
        assertEquals("Genesis 2", text(v, R.id.chapterNameAndVerse));
    }

    @Test
    public void nextAtTheLastChapterOfABookSaysSo() {
        VerseActivity v = openChapter(5, 0);   // Jude has one chapter
        assertEquals("Jude Chapter 1", v.getTitle().toString());
        v.findViewById(R.id.nextChapterButton).performClick();
        assertEquals("Jude Chapter 1", v.getTitle().toString());
        // On a last chapter the title stays the same and a toast explains why.
        assertEquals("You are at the last chapter of this book", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookDetailsSheetShowsChaptersVersesAndShortName() {
        BookActivity books = openBooks();
        row(books, R.id.bookRecyclerView, 1).performClick();
        ChapterActivity chapters = next(books, ChapterActivity.class);
        chapters.findViewById(R.id.buttonBookDetails).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("The Book Of : Ruth", text(sheet, R.id.dialogTitle));
        // The details sheet uses the ids btnChapters, btnCopy and btnShare for the chapter count,
        // verse count and short name; the trailing spaces are part of the expected text.
        assertEquals("Total Chapters:  4  ", text(sheet, R.id.btnChapters));
        assertEquals("Total Verses:  85  ", text(sheet, R.id.btnCopy));
        assertEquals("short Name:  Ru", text(sheet, R.id.btnShare));
        sheet.findViewById(R.id.btnChapters).performClick();
        // Tapping the chapters row closes the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void verseOptionsCopyShareAndBookmarkOnce() {
        VerseActivity v = openChapter(0, 0);
        String verse2 = "And the earth was void and empty, and darkness was upon the face of the deep; and the spirit of God moved over the waters.";
        // Row 1 is verse 2; copying stores "Book chapter: verse" and the text on the next line,
        // then dismisses the dialog.
        AlertDialog d = verseDialog(v, 1);
        d.findViewById(R.id.btnCopy).performClick();
        assertFalse(d.isShowing());
        ClipboardManager clip = (ClipboardManager) v.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Genesis 1: 2\n" + verse2, clip.getPrimaryClip().getItemAt(0).getText().toString());

        verseDialog(v, 1).findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps an ACTION_SEND intent in a chooser; the inner intent is read from
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Genesis 1: 2\n" + verse2, send.getStringExtra(Intent.EXTRA_TEXT));

        verseDialog(v, 1).findViewById(R.id.bookMarkNow).performClick();
        assertEquals(1, bookmarkCount(v));
        verseDialog(v, 1).findViewById(R.id.bookMarkNow).performClick();
        // Bookmarking the same verse twice still leaves one row, so duplicates are ignored.
        assertEquals(1, bookmarkCount(v));
        try (Cursor c = new BookmarkDatabaseHelper(v).getReadableDatabase().rawQuery("SELECT book_name, chapter_id, verse_position, chapter_number, total_chapters FROM bookmarks", null)) {
            c.moveToFirst();
            assertEquals("Genesis", c.getString(0));
            assertEquals(6630, c.getInt(1));
            // verse_position stores the verse number, 2, not the row index 1, along with chapter 1
            // and the book's 50 chapters.
            assertEquals(2, c.getInt(2));
            assertEquals(1, c.getInt(3));
            assertEquals(50, c.getInt(4));
        }
    }

    @Test
    public void backgroundColourIsKeptAcrossRestarts() {
        VerseActivity v = openChapter(0, 0);
        // The menu item with id book_mark opens the colour picker, which holds four swatches.
        shadowOf(v).clickMenuItem(R.id.book_mark);
        Dialog picker = ShadowDialog.getLatestDialog();
        GridLayout grid = picker.findViewById(R.id.colorPickerGrid);
        assertEquals(4, grid.getChildCount());
        grid.getChildAt(0).performClick();   // #242424
        assertFalse(picker.isShowing());
        // Laying out the list first lets posted updates apply before the background colour is
        // read.
        row(v, R.id.verseRecyclerView, 0);
        assertEquals(0xFF242424, ((ColorDrawable) v.findViewById(R.id.verseParentLayout).getBackground()).getColor());

        // A fresh activity reads the saved colour; on that dark background the verse text turns
        // white.
        VerseActivity again = openChapter(0, 0);
        row(again, R.id.verseRecyclerView, 0);
        assertEquals(0xFF242424, ((ColorDrawable) again.findViewById(R.id.verseParentLayout).getBackground()).getColor());
        assertEquals(android.graphics.Color.WHITE, ((TextView) row(again, R.id.verseRecyclerView, 0).findViewById(R.id.verseText)).getCurrentTextColor());
        again.findViewById(R.id.colorPicker).performClick();   // the toolbar button opens the same picker
        ((GridLayout) ShadowDialog.getLatestDialog().findViewById(R.id.colorPickerGrid)).getChildAt(3).performClick();   // #ffffff
        // The swatch is saved as a lowercase hex string under "backgroundColor"; on the light
        // background the text becomes 0xFF333333.
        assertEquals("#ffffff", again.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("backgroundColor", null));
        assertEquals(0xFF333333, ((TextView) row(again, R.id.verseRecyclerView, 0).findViewById(R.id.verseText)).getCurrentTextColor());
    }

    @Test
    public void bookmarksListOpensTheVerseAndClearsAllAfterConfirming() {
        VerseActivity v = openChapter(1, 1);   // Ruth 2
        verseDialog(v, 2).findViewById(R.id.bookMarkNow).performClick();
        LinearLayout buttons = v.findViewById(R.id.buttonContainer);
        // After bookmarking, the last child of buttonContainer must be the go-to-bookmarks button.
        Button goTo = (Button) buttons.getChildAt(buttons.getChildCount() - 1);
        assertEquals("go to bookmarks", goTo.getText().toString());
        goTo.performClick();
        BookmarksActivity list = next(v, BookmarksActivity.class);
        View item = row(list, R.id.bookmarkRecyclerView, 0);
        assertEquals("Ruth", text(item, R.id.chapterName));
        // The verse cell keeps a trailing space.
        assertEquals("3 ", text(item, R.id.verse));
        item.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // "positions" carries the 0-based row, so verse 3 arrives as 2.
        assertEquals(2, open.getIntExtra("positions", -1));   // verse 3's row
        // The intent was taken from the queue just above, so the activity is built from it
        // directly rather than through next.
        VerseActivity opened = Robolectric.buildActivity(VerseActivity.class, open).setup().get();
        assertEquals("Ruth Chapter 2", opened.getTitle().toString());
        assertEquals(3, opened.verses.size());

        shadowOf(list).clickMenuItem(R.id.clear);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling shows a toast and keeps the bookmark; only the positive button deletes.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Deletion cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(1, bookmarkCount(v));
        shadowOf(list).clickMenuItem(R.id.clear);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bookmarkCount(v));
        // After clearing, the list sends the reader back to BookActivity.
        assertEquals(BookActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void markChapterCompletedThenProgressListAndChart() throws Exception {
        VerseActivity v = openChapter(1, 0);   // Ruth 1 of 4
        // The list is laid out before polling, because the mark button's visibility and enabled
        // state are set by background work.
        row(v, R.id.verseRecyclerView, 2);
        Button mark = v.findViewById(R.id.markAsCompletedButton);
        waitFor(() -> mark.getVisibility() == View.VISIBLE && mark.isEnabled());
        mark.performClick();
        // peekNextStartedActivity leaves the intent queued, so next can still take it.
        waitFor(() -> shadowOf(v).peekNextStartedActivity() != null);
        ProgressActivity progress = next(v, ProgressActivity.class);
        assertEquals("Bible Progress", progress.getTitle().toString());
        ListView rows = progress.findViewById(R.id.chapter_list_view);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(6, rows.getAdapter().getCount());
        View ruth = rows.getAdapter().getView(1, null, rows);
        assertEquals("Ruth", text(ruth, R.id.progressTitle));
        // One of Ruth's four chapters done: 1 * 100 / 4 = 25%.
        assertEquals("1 of 4 chapters (25%)", text(ruth, R.id.progressDetails));
        rows.performItemClick(null, 1, 1);
        ChartActivity chart = next(progress, ChartActivity.class);
        assertEquals("Ruth", chart.getTitle().toString());
        assertEquals("Completion: 25%", text(chart, R.id.completionPercentTextView));
        // The chart must hold the same 25 as its completed share.
        assertEquals(25f, chart.chartView.completedPercentage, 0f);   // the pie's green share
    }

    @Test
    public void menuOpensNotesAndRatesTheApp() {
        VerseActivity v = openChapter(0, 0);
        shadowOf(v).clickMenuItem(R.id.makeNote);
        assertEquals(NoteMainActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
        shadowOf(v).clickMenuItem(R.id.rateApplication);
        Intent rate = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.smart.cross6", rate.getDataString());
        assertEquals("No application found to handle this action.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screensOpenedWithoutTheirExtrasSaySo() {
        // An intent with only book_id makes ChapterActivity toast and finish during setup.
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChapterActivity.class).putExtra("book_id", 6630)).setup().get();
        assertTrue(chapters.isFinishing());
        assertEquals("Invalid book name", ShadowToast.getTextOfLatestToast());
        // With no extras at all, VerseActivity toasts and keeps an empty verse list.
        VerseActivity v = Robolectric.buildActivity(VerseActivity.class, new Intent(RuntimeEnvironment.getApplication(), VerseActivity.class)).setup().get();
        assertEquals("Error: Unable to retrieve data.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, v.verses.size());
    }

    @Test
    public void completionStateFollowsTheChapterAndASecondMarkSaysAlreadyCompleted() throws Exception {
        VerseActivity v = openChapter(1, 0);   // Ruth 1
        row(v, R.id.verseRecyclerView, 2);
        Button mark = v.findViewById(R.id.markAsCompletedButton);
        waitFor(() -> mark.getVisibility() == View.VISIBLE && mark.isEnabled());
        mark.performClick();
        waitFor(() -> shadowOf(v).peekNextStartedActivity() != null);
        assertEquals(ProgressActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
        // The earlier start was already taken from the queue, so this tap only has to produce the
        // toast, which arrives from background work.
        mark.performClick();   // back on the same screen, tapped again
        waitFor(() -> "Chapter already completed.".equals(ShadowToast.getTextOfLatestToast()));

        VerseActivity again = openChapter(1, 0);   // reopened: the button says so
        Button markAgain = again.findViewById(R.id.markAsCompletedButton);
        // A reopened activity disables the button and shows the completed label once the saved
        // state is loaded.
        waitFor(() -> !markAgain.isEnabled());
        assertEquals(again.getString(R.string.chapter_completed), markAgain.getText().toString());
        again.findViewById(R.id.nextChapterButton).performClick();   // Ruth 2: not completed
        // Next reuses the same button; Ruth 2 has no mark, so it is enabled again with the
        // mark-as-read label.
        waitFor(() -> markAgain.isEnabled());
        assertEquals(again.getString(R.string.mark_as_read), markAgain.getText().toString());
        // The count stays at 1, so the second tap on the same chapter added nothing.
        assertEquals(1, new VerseHelper(again).getCompletedCount("Ruth"));

        again.findViewById(R.id.completionButton).performClick();
        // The completion button opens the progress screen directly.
        assertEquals(ProgressActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
