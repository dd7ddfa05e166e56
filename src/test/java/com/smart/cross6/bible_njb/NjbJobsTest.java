/*
 * Robolectric tests that drive the New Jerusalem Bible reading flow end to end: from the home
 * screen's Bible chooser through the book list, chapter grid and verse screen, and on to verse
 * dialogs, highlights, bookmarks, search, background colour and chapter-completion progress. The
 * static helpers form a shared toolkit. next() turns the last intent an activity started into a
 * new, set-up instance of the expected screen. row() forces a layout pass so RecyclerView rows
 * exist. idle() and waitFor() let posted and background work finish. Each test first rebuilds the
 * path with openBooks() or openChapter(). Dialogs are found as the latest one shown, so each
 * lookup must follow the click that opened it.
 */
package com.smart.cross6.bible_njb;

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
import android.widget.EditText;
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

import app.bible.listeners.BookmarksDbHelper;
import app.bible.listeners.DatabaseHelper;
import helpers.VerseHelper;

/** New Jerusalem Bible (njb.db): the jobs a reader runs, from the home screen on. */
@RunWith(RobolectricTestRunner.class)
public class NjbJobsTest {

    /**
     * Takes the activity's next started intent, which uses it up so a later call sees the
     * following one. It asserts that the intent targets cls, then builds the target from that same
     * intent so its extras arrive. It fails with the source activity in the message when nothing
     * was started.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Returns the bound row view at an adapter position; throws NullPointerException if that
     * position has no view holder after layout.
     */
    static View row(Activity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        // Robolectric runs no real layout pass, so without this measure and layout no holders are
        // bound; the 8000-pixel height leaves room for several rows, for example position 2 of a
        // verse list.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 8000);
        // Runs posted adapter updates so the holder reflects the data the screen has just loaded.
        idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Runs every task queued on the main looper right now; in Robolectric's paused looper mode,
     * posted runnables otherwise never run.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Object root, int id) {
        // An Activity or Dialog resolves to its window's decor view, and anything else is taken as
        // a View; a wrong id gives a NullPointerException, and an id of a view that is not a
        // TextView gives a ClassCastException.
        View v = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : root instanceof Dialog ? ((Dialog) root).getWindow().getDecorView() : (View) root;
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Waits (bounded) for the screen's background work, idling the main looper. */
    static void waitFor(java.util.function.BooleanSupplier cond) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep, about five seconds plus idling; each round idles
        // the looper so results that background threads post reach the screen.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // The condition is checked once more, so a wait that runs out fails the test here instead
        // of letting later assertions see half-finished state.
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Depth-first search that returns the first ListView under v, or null when there is none; the
     * chooser dialog's list is found this way rather than by id.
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

    /** Home screen, bottom navigation "Bible", chooser row "New Jerusalem Bible (NJB)". */
    static BookActivity openBooks() {
        // setup() drives create, start and resume; selecting the nav_bible item is what shows the
        // translation chooser dialog.
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bible);
        // The chooser is the latest AlertDialog; index 2 must be the NJB entry, and the click
        // passes a null view with position and id both 2.
        ListView rows = findList(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        assertEquals("New Jerusalem Bible (NJB)", rows.getAdapter().getItem(2));
        rows.performItemClick(null, 2, 2);
        return next(home, BookActivity.class);
    }

    /** Book row (0 Genesis, 1 Ruth, ..., 5 Jude) then chapter cell (0-based). */
    static VerseActivity openChapter(int book, int chapter) {
        // Rebuilds the whole path from the home screen, so every call creates fresh activities;
        // book and chapter are 0-based adapter positions, for example (1, 1) opens Ruth 2.
        BookActivity books = openBooks();
        row(books, R.id.bookRecyclerView, book).performClick();
        ChapterActivity chapters = next(books, ChapterActivity.class);
        row(chapters, R.id.chapterRecyclerView, chapter).performClick();
        return next(chapters, VerseActivity.class);
    }

    static AlertDialog verseDialog(VerseActivity v, int pos) {
        // Tapping a verse row shows its options dialog; the latest AlertDialog is that one only if
        // the tap opened a dialog, otherwise an older one comes back.
        row(v, R.id.verseRecyclerView, pos).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static int count(android.database.sqlite.SQLiteOpenHelper h, String sql) {
        // Returns the number of rows the query matches; try-with-resources closes the cursor even
        // when an assertion fails.
        try (Cursor c = h.getReadableDatabase().rawQuery(sql, null)) {
            return c.getCount();
        }
    }

    @Test
    public void bookListChapterGridVersesAndPrevNextChapter() {
        BookActivity books = openBooks();
        assertEquals("New Jerusalem Bible", books.getTitle().toString());
        // The list holds six books, and the openChapter helper's book indices run from 0 to 5.
        assertEquals(6, ((RecyclerView) books.findViewById(R.id.bookRecyclerView)).getAdapter().getItemCount());
        View genesis = row(books, R.id.bookRecyclerView, 0);
        assertEquals("Genesis", text(genesis, R.id.bookTextView));
        assertEquals("50 Chapters", text(genesis, R.id.bookSubtitleTextView));
        genesis.performClick();
        ChapterActivity chapters = next(books, ChapterActivity.class);
        assertEquals(50, ((RecyclerView) chapters.findViewById(R.id.chapterRecyclerView)).getAdapter().getItemCount());
        assertEquals("Ad Failed to Load: No fill.", ShadowToast.getTextOfLatestToast());   // so a tap opens the chapter at once
        // Cell labels are 1-based, so adapter position 1 shows "2" and opens chapter 2.
        View cell = row(chapters, R.id.chapterRecyclerView, 1);
        assertEquals("2", text(cell, R.id.chapterTextViews));
        cell.performClick();
        VerseActivity v = next(chapters, VerseActivity.class);
        assertEquals("Genesis Chapter 2", v.getTitle().toString());
        assertEquals("Genesis 2", text(v, R.id.chapterNameAndVerse));
        assertEquals("3 Verses", text(v, R.id.totalVerse));
        View first = row(v, R.id.verseRecyclerView, 0);
        assertTrue(text(first, R.id.verseText).startsWith("So the heavens and the earth were finished"));
        assertEquals("1", text(first, R.id.verse));
        assertEquals(0xFF654A4E, v.chapterTitleView.getCurrentTextColor());   // no colour chosen yet: the day colours

        // Previous and next swap the chapter in place on the same VerseActivity, updating its
        // title and list without starting a new screen.
        v.findViewById(R.id.prevChapterButton).performClick();
        assertEquals("Genesis Chapter 1", v.getTitle().toString());
        assertTrue(text(row(v, R.id.verseRecyclerView, 0), R.id.verseText).startsWith("In the beginning"));
        v.findViewById(R.id.prevChapterButton).performClick();   // first chapter: stays
        assertEquals("Genesis Chapter 1", v.getTitle().toString());
        v.findViewById(R.id.nextChapterButton).performClick();
        assertEquals("Genesis Chapter 2", v.getTitle().toString());
    }

    @Test
    public void nextAtTheLastChapterOfABookSaysSo() {
        // Book index 5 with chapter index 0; since this is the last chapter, next leaves the title
        // unchanged and shows a toast.
        VerseActivity v = openChapter(5, 0);   // Jude has one chapter
        v.findViewById(R.id.nextChapterButton).performClick();
        assertEquals("Jude Chapter 1", v.getTitle().toString());
        assertEquals("You are at the last chapter of this book", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookDetailsSheetShowsChaptersVersesAndShortName() {
        BookActivity books = openBooks();
        // Row 1 is Ruth; the details sheet reuses the ids btnChapters, btnCopy, btnShare and
        // bookMarkNow as its labels.
        row(books, R.id.bookRecyclerView, 1).performClick();
        ChapterActivity chapters = next(books, ChapterActivity.class);
        chapters.findViewById(R.id.buttonBookDetails).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("The Book Of : Ruth", text(sheet, R.id.dialogTitle));
        assertEquals("Total Chapters:  4  ", text(sheet, R.id.btnChapters));
        assertEquals("Total Verses:  85  ", text(sheet, R.id.btnCopy));
        assertEquals("short Name:  Ru", text(sheet, R.id.btnShare));
        assertEquals("New Jerusalem Bible", text(sheet, R.id.bookMarkNow));
        // Tapping the short-name label dismisses the sheet.
        sheet.findViewById(R.id.btnShare).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void verseOptionsCopyShareAndBookmarkOnce() {
        VerseActivity v = openChapter(0, 0);
        String verse2 = "And the earth was void and empty, and darkness was upon the face of the deep; and the spirit of God moved over the waters.";
        // Row 1 is verse 2 of Genesis 1; copy closes the dialog and puts "Book chapter: verse"
        // plus a newline and the verse text on the clipboard.
        AlertDialog d = verseDialog(v, 1);
        d.findViewById(R.id.btnCopy).performClick();
        assertFalse(d.isShowing());
        ClipboardManager clip = (ClipboardManager) v.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Genesis 1: 2\n" + verse2, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Each action needs a fresh dialog, since the previous one closes. Share wraps an
        // ACTION_SEND carrying the same text in a chooser.
        verseDialog(v, 1).findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Genesis 1: 2\n" + verse2, send.getStringExtra(Intent.EXTRA_TEXT));

        BookmarksDbHelper bookmarks = new BookmarksDbHelper(v);
        verseDialog(v, 1).findViewById(R.id.bookMarkNow).performClick();
        // The bookmark row stores the book name, chapter_id 6630 as given, verse_position 2 for
        // row 1 and chapter_number 1.
        assertEquals(1, count(bookmarks, "SELECT * FROM bookmarks WHERE book_name = 'Genesis' AND chapter_id = 6630 AND verse_position = 2 AND chapter_number = 1"));
        verseDialog(v, 1).findViewById(R.id.bookMarkNow).performClick();
        // A second bookmark of the same verse adds no row; counting the whole table as 1 also
        // relies on the table starting this test empty.
        assertEquals(1, count(bookmarks, "SELECT * FROM bookmarks"));
    }

    @Test
    public void highlightAVerseWithAColourThenClearIt() throws Exception {
        VerseActivity v = openChapter(0, 0);
        // Row 2 is verse 3, stored as position 3 in the texts table.
        AlertDialog d = verseDialog(v, 2);
        Button highlight = d.findViewById(R.id.btnHighlight);
        highlight.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        GridLayout grid = picker.findViewById(R.id.colorPickerGrid);
        // The picker grid holds 13 colour swatches.
        assertEquals(13, grid.getChildCount());
        grid.getChildAt(2).performClick();   // #FFD700
        DatabaseHelper db = new DatabaseHelper(v);
        String highlighted = "SELECT * FROM texts WHERE chapter_id = 6630 AND chapter_num = 1 AND position = 3 AND highlight = '#FFD700'";
        // The colour is saved off the main thread, so the test polls both the database row and the
        // in-memory verse item, whose bookName field carries the colour string once the list is
        // refreshed.
        waitFor(() -> count(db, highlighted) == 1 && "#FFD700".equals(v.verses.get(2).bookName));
        // The row's background is the chosen colour at full alpha.
        assertEquals(0xFFFFD700, ((ColorDrawable) row(v, R.id.verseRecyclerView, 2).getBackground()).getColor());

        verseDialog(v, 2).findViewById(R.id.btnHighlight).performClick();   // already highlighted: clears
        // Clearing needs no picker; it leaves no highlight anywhere in chapter_id 6630 and sets
        // the item's bookName back to null.
        waitFor(() -> count(db, "SELECT * FROM texts WHERE chapter_id = 6630 AND highlight IS NOT NULL") == 0 && v.verses.get(2).bookName == null);
    }

    @Test
    public void highlightsListOpensTheVerseAndClearsAll() throws Exception {
        VerseActivity v = openChapter(1, 1);   // Ruth 2
        // Row 1 of Ruth 2 is verse 2; swatch 0 is picked, and the test waits for the item to carry
        // a colour before opening the list.
        verseDialog(v, 1).findViewById(R.id.btnHighlight).performClick();
        ((GridLayout) ShadowDialog.getLatestDialog().findViewById(R.id.colorPickerGrid)).getChildAt(0).performClick();
        waitFor(() -> v.verses.get(1).bookName != null);
        shadowOf(v).clickMenuItem(R.id.highlighted);
        HighligthMainActivity list = next(v, HighligthMainActivity.class);
        ListView rows = list.findViewById(R.id.historyRecycle);
        // The count of 2 relies on exactly one highlighted row existing in the database before
        // this test.
        assertEquals(2, rows.getAdapter().getCount());   // the shipped John 1:1 and Ruth 2:2
        View ruth = rows.getAdapter().getView(0, null, rows);
        assertEquals("Ruth", text(ruth, R.id.chapterName));
        assertEquals("2 : ", text(ruth, R.id.chapz));
        assertEquals("2", text(ruth, R.id.verse));
        // Tapping the Ruth row starts VerseActivity with the 0-based row in the extra "POSITIONS",
        // so verse 2 arrives as 1.
        rows.performItemClick(null, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("POSITIONS", -1));   // the row of verse 2
        VerseActivity opened = Robolectric.buildActivity(VerseActivity.class, open).setup().get();
        assertEquals("Ruth Chapter 2", opened.getTitle().toString());

        shadowOf(list).clickMenuItem(R.id.clear);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        DatabaseHelper db = new DatabaseHelper(v);
        // After clearing, no row in texts has a bookmark value, a toast confirms it, and the list
        // sends the reader to BookActivity.
        assertEquals(0, count(db, "SELECT * FROM texts WHERE bookmark IS NOT NULL"));
        assertEquals("You Have Successfully Cleared History", ShadowToast.getTextOfLatestToast());
        assertEquals(BookActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchAsYouTypeCountsResultsAndOpensOneAtItsVerse() throws Exception {
        BookActivity books = openBooks();
        shadowOf(books).clickMenuItem(R.id.searchBible);
        SearchActivity search = next(books, SearchActivity.class);
        assertEquals("Search The Bible", search.getTitle().toString());
        EditText input = search.findViewById(R.id.searchEditText);
        String query = "seventh day";
        // Every setText fires the text watcher, so typing the query one character at a time
        // submits one search per prefix.
        for (int i = 1; i <= query.length(); i++) {
            input.setText(query.substring(0, i));   // one search per key typed
        }
        // get() blocks until this empty task has run; the assertions rely on the earlier queued
        // searches having finished by then, and idle() then delivers the results they posted.
        search.executor.submit(() -> { }).get();
        idle();
        assertEquals("Total Results: 2", text(search, R.id.titleTotal));
        ListView results = search.findViewById(R.id.searchResultsListView);
        assertEquals(2, results.getAdapter().getCount());
        assertEquals(View.GONE, search.findViewById(R.id.loadingIndicator).getVisibility());
        // Result index 1 opens with the 0-based verse row in "POSITION": 2 is verse 3 of Genesis
        // 2.
        results.performItemClick(null, 1, 1);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(2, open.getIntExtra("POSITION", -1));   // the row of verse 3
        VerseActivity v = Robolectric.buildActivity(VerseActivity.class, open).setup().get();
        assertEquals("Genesis Chapter 2", v.getTitle().toString());
        assertEquals("And he blessed the seventh day, and sanctified it.", v.verses.get(2).verseText);

        input.setText("servant of Jesus");   // Jude 1:1, the book's only chapter
        search.executor.submit(() -> { }).get();
        idle();
        // The single result opens Jude 1, and next then keeps the title and shows the last-chapter
        // toast.
        results.performItemClick(null, 0, 0);
        VerseActivity jude = next(search, VerseActivity.class);
        jude.findViewById(R.id.nextChapterButton).performClick();
        assertEquals("Jude Chapter 1", jude.getTitle().toString());
        assertEquals("You are at the last chapter of this book", ShadowToast.getTextOfLatestToast());

        // Blank input clears results at once, with no executor wait, and the total drops to 0.
        input.setText("  ");
        assertEquals("Total Results: 0", text(search, R.id.titleTotal));
        assertEquals(0, results.getAdapter().getCount());
        // A word that matches nothing gives an empty result, a toast and a total of 0.
        input.setText("Nabuchodonosor");
        search.executor.submit(() -> { }).get();
        idle();
        assertEquals("No results found", ShadowToast.getTextOfLatestToast());
        assertEquals("Total Results: 0", text(search, R.id.titleTotal));
    }

    @Test
    public void backgroundColourIsKeptAcrossRestarts() {
        VerseActivity v = openChapter(0, 0);
        // The book_mark menu item opens the background colour picker, not a bookmark action.
        shadowOf(v).clickMenuItem(R.id.book_mark);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((GridLayout) picker.findViewById(R.id.colorPickerGrid)).getChildAt(2).performClick();   // #1c1c1c
        assertFalse(picker.isShowing());
        // Laying out the rows lets the chosen background be applied before the parent layout is
        // read.
        row(v, R.id.verseRecyclerView, 0);
        assertEquals(0xFF1C1C1C, ((ColorDrawable) v.findViewById(R.id.verseParentLayout).getBackground()).getColor());

        // A fresh VerseActivity shows the same background, read back from stored settings.
        VerseActivity again = openChapter(0, 0);
        row(again, R.id.verseRecyclerView, 0);
        assertEquals(0xFF1C1C1C, ((ColorDrawable) again.findViewById(R.id.verseParentLayout).getBackground()).getColor());
        again.findViewById(R.id.colorPicker).performClick();   // the toolbar button opens the same picker
        ((GridLayout) ShadowDialog.getLatestDialog().findViewById(R.id.colorPickerGrid)).getChildAt(3).performClick();   // #ffffff
        // The choice is stored in the "Setting" preferences under backgroundColor as the lowercase
        // string.
        assertEquals("#ffffff", again.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("backgroundColor", null));
        // With the white background chosen, verse text is drawn in 0xFF333333.
        assertEquals(0xFF333333, ((TextView) row(again, R.id.verseRecyclerView, 0).findViewById(R.id.verseText)).getCurrentTextColor());
    }

    @Test
    public void bookmarksListOpensTheVerseAndClearsAllAfterConfirming() {
        VerseActivity v = openChapter(1, 1);   // Ruth 2
        // Row 2 of Ruth 2 is verse 3. The button that leads to the bookmark list has no id here,
        // so it is taken as the last child of buttonContainer.
        verseDialog(v, 2).findViewById(R.id.bookMarkNow).performClick();
        LinearLayout buttons = v.findViewById(R.id.buttonContainer);
        Button goTo = (Button) buttons.getChildAt(buttons.getChildCount() - 1);
        goTo.performClick();
        BookmarksActivity list = next(v, BookmarksActivity.class);
        View item = row(list, R.id.bookmarkRecyclerView, 0);
        assertEquals("Ruth", text(item, R.id.chapterName));
        item.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The bookmark list passes the row in the extra "positions"; 2 is verse 3.
        assertEquals(2, open.getIntExtra("positions", -1));
        VerseActivity opened = Robolectric.buildActivity(VerseActivity.class, open).setup().get();
        assertEquals("Ruth Chapter 2", opened.getTitle().toString());

        BookmarksDbHelper db = new BookmarksDbHelper(v);
        shadowOf(list).clickMenuItem(R.id.clear);
        idle();
        // Each clear shows a confirmation; idle() lets it appear and lets the click's work finish.
        // Cancelling keeps the bookmark and shows a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Deletion cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(db, "SELECT * FROM bookmarks"));
        shadowOf(list).clickMenuItem(R.id.clear);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming empties the table and returns the reader to BookActivity.
        assertEquals(0, count(db, "SELECT * FROM bookmarks"));
        assertEquals(BookActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void markChapterCompletedThenProgressListAndChart() throws Exception {
        VerseActivity v = openChapter(1, 0);   // Ruth 1 of 4
        // Laying out the list lets the completion button's state settle; the state is loaded in
        // the background, hence the wait for it to be visible and enabled.
        row(v, R.id.verseRecyclerView, 2);
        Button mark = v.findViewById(R.id.markAsCompletedButton);
        waitFor(() -> mark.getVisibility() == View.VISIBLE && mark.isEnabled());
        mark.performClick();
        // peekNextStartedActivity() leaves the intent in place so next() can still take it.
        waitFor(() -> shadowOf(v).peekNextStartedActivity() != null);
        ProgressActivity progress = next(v, ProgressActivity.class);
        ListView rows = progress.findViewById(R.id.chapter_list_view);
        waitFor(() -> rows.getAdapter() != null);
        View ruth = rows.getAdapter().getView(1, null, rows);
        assertEquals("Ruth", text(ruth, R.id.progressTitle));
        // Ruth has 4 chapters, so one completed gives 1 of 4, which is 25%; list row 1 is Ruth.
        assertEquals("1 of 4 chapters (25%)", text(ruth, R.id.progressDetails));
        rows.performItemClick(null, 1, 1);
        ChartActivity chart = next(progress, ChartActivity.class);
        assertEquals("Ruth", chart.getTitle().toString());
        assertEquals("Completion: 25%", text(chart, R.id.completionPercentTextView));
        // The chart's completedPercentage holds the same 25.
        assertEquals(25f, chart.chartView.completedPercentage, 0f);   // the pie's green share
    }

    @Test
    public void menuOpensNotesHighlightsAndRatesTheApp() {
        VerseActivity v = openChapter(0, 0);
        // Each menu item starts an activity, taken at once so the next check sees only its own
        // intent.
        shadowOf(v).clickMenuItem(R.id.makeNote);
        assertEquals(NoteMainActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
        shadowOf(v).clickMenuItem(R.id.highlighted);
        assertEquals(HighligthMainActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
        shadowOf(v).clickMenuItem(R.id.rateApplication);
        Intent rate = shadowOf(v).getNextStartedActivity();
        // The rate item opens a view intent to the app's store page for the package
        // com.smart.cross6.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.smart.cross6", rate.getDataString());
    }

    @Test
    public void screensOpenedWithoutTheirExtrasSaySo() {
        // ChapterActivity given no extras finishes straight away.
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChapterActivity.class)).setup().get();
        assertTrue(chapters.isFinishing());
        // VerseActivity given no extras stays open but shows an error toast and zero verses.
        VerseActivity v = Robolectric.buildActivity(VerseActivity.class, new Intent(RuntimeEnvironment.getApplication(), VerseActivity.class)).setup().get();
        assertEquals("Error: Unable to retrieve data.", ShadowToast.getTextOfLatestToast());
        assertEquals("0 Verses", text(v, R.id.totalVerse));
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
        // The second tap on the same screen shows a toast instead of opening progress again.
        mark.performClick();   // back on the same screen, tapped again
        waitFor(() -> "Chapter already completed.".equals(ShadowToast.getTextOfLatestToast()));

        VerseActivity again = openChapter(1, 0);   // reopened: the button says so
        Button markAgain = again.findViewById(R.id.markAsCompletedButton);
        // On a reopened chapter the button starts disabled, with the chapter_completed text, once
        // the state loads.
        waitFor(() -> !markAgain.isEnabled());
        assertEquals(again.getString(R.string.chapter_completed), markAgain.getText().toString());
        // The same button instance serves Ruth 2; it turns enabled again with mark_as_read, and
        // the stored count for Ruth stays 1.
        again.findViewById(R.id.nextChapterButton).performClick();   // Ruth 2: not completed
        waitFor(() -> markAgain.isEnabled());
        assertEquals(again.getString(R.string.mark_as_read), markAgain.getText().toString());
        assertEquals(1, new VerseHelper(again).getCompletedCount("Ruth"));

        // The completion button opens the progress screen directly.
        again.findViewById(R.id.completionButton).performClick();
        assertEquals(ProgressActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void highlightsListWithNothingHighlightedClosesWithAMessage() {
        BookActivity books = openBooks();
        // The books screen opened first is used only as the Context for DatabaseHelper; the
        // highlights list is built without an intent.
        HighligthMainActivity first = Robolectric.buildActivity(HighligthMainActivity.class).setup().get();
        shadowOf(first).clickMenuItem(R.id.clear);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancelling keeps the one highlighted row that exists at the start of the test.
        assertEquals(1, count(new DatabaseHelper(books), "SELECT * FROM texts WHERE bookmark IS NOT NULL"));
        shadowOf(first).clickMenuItem(R.id.clear);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // With nothing highlighted, a new list finishes at once with RESULT_OK and a message in
        // the "keyName" extra.
        HighligthMainActivity empty = Robolectric.buildActivity(HighligthMainActivity.class).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(empty).getResultCode());
        assertEquals("No Bookmark Chapter Added, Try And Now", shadowOf(empty).getResultIntent().getStringExtra("keyName"));
    }
}
