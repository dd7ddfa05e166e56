/*
 * Drives the NRSV-CE screens under Robolectric by chaining real activities: start builds and
 * resumes a screen, next takes the intent that screen launched, and that intent feeds the next
 * start, so each test follows one user path end to end. Taps and asserts run on the main looper.
 * Background work is awaited by polling with waitFor or by flushing an executor with drain. cell
 * then reads the app's database files directly, so stored state is checked apart from what the
 * screen shows. Toasts, dialogs, databases and preferences are read back through Robolectric's
 * latest-toast and latest-dialog shadows and the app's own files.
 */
package com.smart.cross6.bible_nrsvce;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;
import com.smart.cross6.bible_nrsvce.completed.RevisedProgressActivity;
import com.smart.cross6.bible_nrsvce.completed.StoryActivity;
import com.smart.cross6.bible_rsv.RevisedStandardSearchActivity;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;
import com.smart.cross6.bible_rsv.completed.RevisedStandardChartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The NRSV-CE jobs, each followed from where the user starts it on the shipped sample data, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class NrsvceJobsTest {

    /**
     * setup runs create, start and resume. The main looper is then idled so that work posted
     * during onCreate, such as filling an adapter, is done before the caller asserts anything.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * Pops one launched intent from the activity's shadow, so a test that expects two launches
     * must call this twice, in order. It fails when nothing was started or the target class
     * differs. The returned intent carries the extras the app built and is handed to start to open
     * the next screen.
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("no activity started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * RecyclerView binds rows only during layout. The list is therefore measured and laid out at a
     * fixed 1080 by 4000 pixels, scrolled to pos, and laid out again so that the holder for pos
     * exists. Without the second layout, findViewHolderForAdapterPosition can return null for an
     * off-screen row and itemView would throw.
     */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.scrollToPosition(pos);
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Tapping the bible item in the bottom navigation shows an AlertDialog list of translations.
     * Clicking rowIndex must dismiss it and start the chosen screen, which the caller reads with
     * next(home, ...). In this file, row 3 leads to the NRSV-CE book list and row 4 to the story
     * list.
     */
    static Activity chooser(int rowIndex) {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        nav.findViewById(R.id.nav_bible).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView list = (ListView) shadowOf(dialog).getView();
        shadowOf(list).performItemClick(rowIndex);
        assertFalse(dialog.isShowing());
        return home;
    }

    @Test
    public void bookListChapterGridVerses() {
        Activity home = chooser(3);
        RevisedBookActivity books = start(RevisedBookActivity.class, next(home, RevisedBookActivity.class));
        // In the sample data, book row 1 is Ruth. Its grid has 4 chapters, and grid row 1 (zero
        // based) opens chapter 2, as the title "Ruth 2" shows.
        row(books.bookList, 1).performClick();
        RevisedChapterActivity grid = start(RevisedChapterActivity.class, next(books, RevisedChapterActivity.class));
        assertEquals(4, grid.chapterAdapter.getItemCount());
        row(grid.chapterList, 1).performClick();
        RevisedVerseActivity verses = start(RevisedVerseActivity.class, next(grid, RevisedVerseActivity.class));
        assertEquals("Ruth 2", verses.chapterTitleView.getText().toString());
        assertEquals(3, verses.verseAdapter.getItemCount());
        assertEquals("3 Verses", verses.totalVerseView.getText().toString());
        // Lays out the verse list so its rows are bound before the title colour is read.
        row(verses.verseRecycler, 0);
        assertEquals(0xFF654A4E, verses.chapterTitleView.getCurrentTextColor());   // no colour chosen yet: the day colours
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds, idling the main looper after
     * each sleep so that results posted from background threads arrive. The condition is checked
     * once more after the loop, so a condition met on the last pass still passes; otherwise the
     * test fails with "timed out".
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Ruth (book 80, 4 chapters) at a chapter, opened as the chapter grid opens it. */
    static RevisedVerseActivity ruth(int chapter) {
        // Uses the same extras the chapter grid sends. chapter_id holds the book id 80, and
        // position is the one-based chapter number, so ruth(2) opens "Ruth 2".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RevisedVerseActivity.class)
                .putExtra("chapter_id", 80).putExtra("book_name", "Ruth").putExtra("total_chapters", 4).putExtra("position", chapter);
        return start(RevisedVerseActivity.class, i);
    }

    /**
     * Submits an empty task and waits on its future, then idles the looper. When the executor runs
     * tasks one at a time in order, this returns only after every earlier queued write, so the
     * database can be read straight after.
     */
    static void drain(java.util.concurrent.ExecutorService executor) {
        try {
            executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the named file in the app's database folder (flag 0 is read-write) and returns column
     * 0 of the first row. It returns "none" when the query has no rows. An SQL NULL comes back as
     * Java null, which the assertNull checks on highlights depend on.
     */
    static String cell(String db, String sql) {
        SQLiteDatabase d = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath(db).getPath(), null, 0);
        try (Cursor c = d.rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : "none";
        } finally {
            d.close();
        }
    }

    /**
     * Query tail for one verse of Ruth 2. Callers append the one-based verse position, so VERSE +
     * 1 is the verse in adapter row 0.
     */
    static final String VERSE = " FROM texts WHERE chapter_id=80 AND chapter_num=2 AND position=";

    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    @Test
    public void previousAndNextChapterStopAtTheEndsOfTheBook() {
        RevisedVerseActivity v = ruth(1);
        v.nextChapterButton.performClick();
        assertEquals("Ruth Chapter 2", v.getTitle().toString());
        assertEquals("Ruth 2", v.chapterTitleView.getText().toString());
        // Chapter 2 has 3 verses and chapter 1 has 17, so the adapter is refilled on each step,
        // not just relabelled.
        assertEquals(3, v.verseAdapter.getItemCount());
        v.prevChapterButton.performClick();
        assertEquals("Ruth Chapter 1", v.getTitle().toString());
        assertEquals(17, v.verseAdapter.getItemCount());
        // At chapter 1, previous leaves chapterNumber at 1. At chapter 4, next leaves it at 4 and
        // shows the last-chapter toast.
        v.prevChapterButton.performClick();
        assertEquals(1, v.chapterNumber);
        RevisedVerseActivity last = ruth(4);
        last.nextChapterButton.performClick();
        assertEquals(4, last.chapterNumber);
        assertEquals("You are at the last chapter of this book", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookDetailsSheet() {
        // total_verse travels as a string and is shown as given. The chapter count 4 is not in the
        // extras, so the sheet gets it from data loaded for book_id 80.
        Intent i = new Intent().putExtra("book_id", 80).putExtra("book_name", "Ruth").putExtra("short_title", "Ruth").putExtra("total_verse", "85");
        RevisedChapterActivity grid = start(RevisedChapterActivity.class, i);
        grid.detailsButton.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("The Book Of : Ruth", text(sheet.getWindow().getDecorView(), R.id.dialogTitle));
        assertEquals("Total Chapters:  4  ", text(sheet.getWindow().getDecorView(), R.id.btnChapters));
        assertEquals("Total Verses:  85  ", text(sheet.getWindow().getDecorView(), R.id.btnCopy));
        assertEquals("short Name:  Ruth", text(sheet.getWindow().getDecorView(), R.id.btnShare));
        // Each of the sheet's four buttons, the bookmark button included, must close it. The sheet
        // is reopened before every click because the previous click dismissed it.
        for (int id : new int[] {R.id.btnChapters, R.id.btnCopy, R.id.btnShare, R.id.bookMarkNow}) {
            grid.detailsButton.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById(id).performClick();
            assertFalse(d.isShowing());
        }
    }

    /**
     * A tap on a verse row opens an AlertDialog of actions for that verse. The looper is idled so
     * the dialog is showing before it is fetched as the latest dialog.
     */
    static AlertDialog options(RevisedVerseActivity v, int pos) {
        row(v.verseRecycler, pos).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void verseOptionsCopyShareBookmarkHighlight() {
        RevisedVerseActivity v = ruth(2);
        options(v, 0).findViewById(R.id.btnCopy).performClick();
        ClipboardManager cm = (ClipboardManager) v.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = cm.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text opens with a "Book chapter: verse" header line, here "Ruth 2: 1", ahead
        // of the verse text.
        assertTrue(copied, copied.startsWith("Ruth 2: 1\n"));

        options(v, 1).findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing goes through a chooser that wraps a send intent. The send intent's text must
        // contain the first ten characters of verse row 1.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(v.verses.get(1).verseText.substring(0, 10)));

        options(v, 2).findViewById(R.id.bookMarkNow).performClick();
        options(v, 2).findViewById(R.id.bookMarkNow).performClick();
        // Bookmarking row 2 twice still leaves one row in bookmarks_nrsv.db, so a repeat is not
        // stored again. Row 2 is verse 3, stored as "Ruth 2:3".
        assertEquals("1", cell("bookmarks_nrsv.db", "SELECT count(*) FROM bookmarks"));
        assertEquals("Ruth 2:3", cell("bookmarks_nrsv.db", "SELECT book_name || ' ' || chapter_number || ':' || verse_position FROM bookmarks"));
        LinearLayout container = v.findViewById(R.id.buttonContainer);
        // The last child of buttonContainer is the control that opens the bookmarks list.
        Button go = (Button) container.getChildAt(container.getChildCount() - 1);
        go.performClick();
        next(v, RevisedBookmarksActivity.class);

        AlertDialog d = options(v, 0);
        d.findViewById(R.id.btnHighlight).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        GridLayout grid = picker.findViewById(R.id.colorPickerGrid);
        // The highlight picker offers 13 swatches, and swatch 2 stores "#FFD700".
        assertEquals(13, grid.getChildCount());
        grid.getChildAt(2).performClick();
        // The colour is saved off the main thread. The test first waits until the in-memory verse
        // shows it, then drains backgroundExecutor so the database row is written before cell
        // reads it.
        waitFor(() -> "#FFD700".equals(v.verses.get(0).colorHex));
        drain(v.backgroundExecutor);
        assertEquals("#FFD700", cell("nrsvce.db", "SELECT highlight" + VERSE + 1));
        assertEquals(0xFFFFD700, ((ColorDrawable) row(v.verseRecycler, 0).getBackground()).getColor());
        // Highlighting also fills the verse's bookmark column. The highlights-list test counts
        // "bookmark IS NOT NULL" rows to count highlights.
        assertNotNull(cell("nrsvce.db", "SELECT bookmark" + VERSE + 1));

        // Choosing Highlight on an already highlighted verse clears it without a colour pick. The
        // colour becomes null in memory and in nrsvce.db, and the row background becomes
        // transparent (colour 0).
        options(v, 0).findViewById(R.id.btnHighlight).performClick();
        waitFor(() -> v.verses.get(0).colorHex == null);
        drain(v.backgroundExecutor);
        assertNull(cell("nrsvce.db", "SELECT highlight" + VERSE + 1));
        assertEquals(0, ((ColorDrawable) row(v.verseRecycler, 0).getBackground()).getColor());
    }

    @Test
    public void searchAsYouTypeOpensTheResultAtItsVerse() {
        RevisedBookActivity books = start(RevisedBookActivity.class, null);
        // On this screen, search is opened from the book list's options menu.
        shadowOf(books).clickMenuItem(R.id.searchBible);
        RevisedSearchActivity s = start(RevisedSearchActivity.class, next(books, RevisedSearchActivity.class));
        s.searchEditText.setText("shepherd");
        // Results follow the typed text with no submit step and are filled in asynchronously,
        // hence the wait.
        waitFor(() -> s.results.size() > 0);
        assertEquals("Total Results: " + s.results.size(), s.totalResultsView.getText().toString());
        View r = s.resultsList.getAdapter().getView(0, null, s.resultsList);
        // The first match for "shepherd" is Psalms 23:1. Its details read "Book chapter : verse",
        // and the title text carries a coloured span over the match.
        assertEquals("Psalms 23 : 1", text(r, R.id.detailsTextView));
        android.text.Spanned t = (android.text.Spanned) ((TextView) r.findViewById(R.id.titleTextView)).getText();
        assertEquals(0xFF654A4E, t.getSpans(0, t.length(), android.text.style.ForegroundColorSpan.class)[0].getForegroundColor());
        shadowOf(s.resultsList).performItemClick(0);
        Intent open = next(s, RevisedVerseActivity.class);
        // "POSITION" holds the zero-based row, so verse 1 is row 0. Each launcher uses its own
        // key: search "POSITION", highlights "POSITIONS", bookmarks and stories "positions".
        assertEquals(0, open.getIntExtra("POSITION", -1));   // the row of verse 1
        RevisedVerseActivity v = start(RevisedVerseActivity.class, open);
        assertEquals("Psalms Chapter 23", v.getTitle().toString());
        assertEquals(150, v.totalChapters);
        assertTrue(v.verses.size() > 0);
        // A whitespace-only query clears the results, the count text and the adapter straight
        // away, with no wait.
        s.searchEditText.setText("  ");
        assertEquals(0, s.results.size());
        assertEquals("Total Results: 0", s.totalResultsView.getText().toString());
        assertEquals(0, s.resultsList.getAdapter().getCount());
    }

    /** The last verse row on screen once the verse screen has settled. */
    static int shownRow(RecyclerView list) {
        // Runs two seconds of simulated time so delayed scroll posts take effect. It then returns
        // the last row even partly visible.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
    }

    /** A bookmark (NRSV-CE) and a search result (RSV) open their chapter scrolled to the chosen verse's row. */
    @Test
    @Config(qualifiers = "w320dp-h300dp") // a window that shows only a few verses, so the row matters
    public void bookmarkAndSearchResultScrollToTheirVerse() {
        Intent psalm = new Intent(RuntimeEnvironment.getApplication(), RevisedVerseActivity.class)
                .putExtra("chapter_id", 230).putExtra("book_name", "Psalms").putExtra("total_chapters", 150).putExtra("position", 23);
        // Bookmarks adapter row 5 of Psalms 23, which is verse 6.
        options(start(RevisedVerseActivity.class, psalm), 5).findViewById(R.id.bookMarkNow).performClick(); // Psalms 23:6, the last verse
        RevisedBookmarksActivity b = start(RevisedBookmarksActivity.class, null);
        row(b.bookmarkList, 0).performClick();
        // With a window this small, row 5 can only be the last visible row if opening the bookmark
        // scrolled the list to it.
        assertEquals(5, shownRow(start(RevisedVerseActivity.class, next(b, RevisedVerseActivity.class)).verseRecycler));

        RevisedStandardSearchActivity s = start(RevisedStandardSearchActivity.class, null);
        // A "chapter:verse" query matches by reference. In the sample data it gives exactly one
        // result, Psalms 23:4, whose row is 3.
        s.searchEditText.setText("23:4");
        waitFor(() -> s.results.size() == 1);
        shadowOf(s.searchResultsListView).performItemClick(0);
        assertEquals(3, shownRow(start(RevisedStandardVerseActivity.class, next(s, RevisedStandardVerseActivity.class)).recyclerView));
    }

    @Test
    public void backgroundColourIsStoredAndApplied() {
        RevisedVerseActivity v = ruth(1);
        v.colorPickerButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        GridLayout grid = d.findViewById(R.id.colorPickerGrid);
        // The background picker has 4 swatches. Swatch 0 closes the dialog, stores "#242424" under
        // backgroundColor in the "Setting" preferences, and is applied to the verse layout once
        // rows are laid out.
        assertEquals(4, grid.getChildCount());
        grid.getChildAt(0).performClick();
        assertFalse(d.isShowing());
        assertEquals("#242424", v.getSharedPreferences("Setting", 0).getString("backgroundColor", null));
        row(v.verseRecycler, 0);
        assertEquals(0xFF242424, ((ColorDrawable) v.verseParentLayout.getBackground()).getColor());
    }

    @Test
    public void highlightsListOpensAVerseAndClearsAll() {
        RevisedVerseActivity v = ruth(2);
        // Highlights verse 2 (row 1) with swatch 0, then waits for the write so the highlights
        // list has an entry.
        options(v, 1).findViewById(R.id.btnHighlight).performClick();
        ((GridLayout) ShadowDialog.getLatestDialog().findViewById(R.id.colorPickerGrid)).getChildAt(0).performClick();
        waitFor(() -> v.verses.get(1).colorHex != null);
        drain(v.backgroundExecutor);
        assertNotNull(cell("nrsvce.db", "SELECT highlight" + VERSE + 2));
        shadowOf(v).clickMenuItem(R.id.highlighted);
        RevisedHighligthMainActivity h = start(RevisedHighligthMainActivity.class, next(v, RevisedHighligthMainActivity.class));
        // The list holds one entry, shown as book name "Ruth" and verse number "2".
        assertEquals(1, h.bookmarkList.getAdapter().getCount());
        View hr = h.bookmarkList.getAdapter().getView(0, null, h.bookmarkList);
        assertEquals("Ruth", text(hr, R.id.chapterName));
        assertEquals("2", text(hr, R.id.verse));
        shadowOf(h.bookmarkList).performItemClick(0);
        Intent open = next(h, RevisedVerseActivity.class);
        assertEquals(1, open.getIntExtra("POSITIONS", -1));   // the row of verse 2
        RevisedVerseActivity opened = start(RevisedVerseActivity.class, open);
        assertEquals("Ruth Chapter 2", opened.getTitle().toString());
        assertEquals(3, opened.verses.size());

        // Negative on the clear-all confirmation keeps the highlight. Positive empties every
        // bookmark column, then opens the book list.
        shadowOf(h).clickMenuItem(R.id.clear);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("1", cell("nrsvce.db", "SELECT count(*) FROM texts WHERE bookmark IS NOT NULL"));
        shadowOf(h).clickMenuItem(R.id.clear);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        next(h, RevisedBookActivity.class);
        assertEquals("0", cell("nrsvce.db", "SELECT count(*) FROM texts WHERE bookmark IS NOT NULL"));
        // With nothing highlighted, the list screen finishes at once and sets a result intent with
        // a message under "keyName".
        RevisedHighligthMainActivity empty = start(RevisedHighligthMainActivity.class, null);
        assertTrue(empty.isFinishing());
        assertEquals("No Bookmark Chapter Added, Try And Now", shadowOf(empty).getResultIntent().getStringExtra("keyName"));
    }

    @Test
    public void bookmarksListOpensAtItsVerseAndClearsAllOrCancels() {
        RevisedVerseActivity v = ruth(2);
        options(v, 2).findViewById(R.id.bookMarkNow).performClick();
        RevisedBookActivity books = start(RevisedBookActivity.class, null);
        shadowOf(books).clickMenuItem(R.id.openBookmarks);
        RevisedBookmarksActivity b = start(RevisedBookmarksActivity.class, next(books, RevisedBookmarksActivity.class));
        assertEquals(1, b.bookmarkAdapter.getItemCount());
        row(b.bookmarkList, 0).performClick();
        Intent open = next(b, RevisedVerseActivity.class);
        // The bookmark for verse 3 opens its chapter with row 2 under "positions".
        assertEquals(2, open.getIntExtra("positions", -1));   // the row of verse 3
        RevisedVerseActivity opened = start(RevisedVerseActivity.class, open);
        assertEquals("Ruth Chapter 2", opened.getTitle().toString());
        assertEquals(3, opened.verses.size());

        shadowOf(b).clickMenuItem(R.id.clear);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Cancelling the clear-all shows a toast and keeps the one stored bookmark.
        assertEquals("Deletion cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals("1", cell("bookmarks_nrsv.db", "SELECT count(*) FROM bookmarks"));
        shadowOf(b).clickMenuItem(R.id.clear);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        next(b, RevisedBookActivity.class);
        assertEquals("0", cell("bookmarks_nrsv.db", "SELECT count(*) FROM bookmarks"));
    }

    @Test
    public void markChapterCompletedThenProgressListThenChart() {
        RevisedVerseActivity v = ruth(2);
        // The button may become enabled only after background work, so the test waits before
        // touching it.
        waitFor(() -> v.markCompletedButton.isEnabled());
        // Lays out the last of the three verse rows before the button's visibility is checked.
        row(v.verseRecycler, 2);
        assertEquals(View.VISIBLE, v.markCompletedButton.getVisibility());
        v.markCompletedButton.performClick();
        // The button turns disabled once the chapter is saved as completed, and the progress
        // screen is started.
        waitFor(() -> !v.markCompletedButton.isEnabled());
        assertEquals("Chapter marked as completed.", ShadowToast.getTextOfLatestToast());
        RevisedProgressActivity p = start(RevisedProgressActivity.class, next(v, RevisedProgressActivity.class));
        waitFor(() -> p.adapter != null);
        int ruthRow = -1;
        // Looks up Ruth's row by name, because its index depends on how the progress list is
        // ordered.
        for (int i = 0; i < p.adapter.getCount(); i++) if (((app.progress.ProgressItem) p.adapter.getItem(i)).name.equals("Ruth")) ruthRow = i;
        assertTrue(ruthRow >= 0);
        shadowOf(p.listView).performItemClick(ruthRow);
        Intent chart = next(p, RevisedStandardChartActivity.class);
        assertEquals("Ruth", chart.getStringExtra("chapterName"));
        RevisedStandardChartActivity c = start(RevisedStandardChartActivity.class, chart);
        // One of Ruth's four chapters is done: 1 / 4 = 25%.
        assertEquals("Completion: 25%", c.completionPercentView.getText().toString());

        // A fresh screen for the same chapter reads the saved state and shows the completed label
        // with the button disabled.
        RevisedVerseActivity again = ruth(2);
        waitFor(() -> again.markCompletedButton.getText().toString().equals(again.getString(R.string.chapter_completed)));
        assertFalse(again.markCompletedButton.isEnabled());
    }

    @Test
    public void storiesListOpensAStorysChapter() {
        Activity home = chooser(4);
        StoryActivity s = start(StoryActivity.class, next(home, StoryActivity.class));
        waitFor(() -> s.adapter != null);
        // The story list has five entries. Entry 2 is the Psalms 23 story, which opens the chapter
        // at row 0 with its six verses.
        assertEquals(5, s.listView.getAdapter().getCount());
        View first = s.listView.getAdapter().getView(2, null, s.listView);
        assertEquals("The Lord is my shepherd", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        first.performClick();
        Intent open = next(s, RevisedVerseActivity.class);
        assertEquals(0, open.getIntExtra("positions", -1));   // the row of verse 1
        RevisedVerseActivity v = start(RevisedVerseActivity.class, open);
        assertEquals("Psalms Chapter 23", v.getTitle().toString());
        assertEquals(6, v.verses.size());
    }

    // ---- rules and error paths the jobs rest on ----

    @Test
    public void chapterScreenWithoutItsExtrasClosesAndTheAdStandInFallsBackToNoAd() {
        // Without short_title and total_verse, the grid shows "Invalid book name" and finishes.
        RevisedChapterActivity bad = start(RevisedChapterActivity.class, new Intent().putExtra("book_id", 80).putExtra("book_name", "Ruth"));
        assertTrue(bad.isFinishing());
        assertEquals("Invalid book name", ShadowToast.getTextOfLatestToast());

        // Book 730 is Revelation with 22 chapters. The interstitial load fails with a "No fill"
        // toast and leaves interstitialAd null, yet the grid still fills and back still finishes
        // the screen.
        Intent i = new Intent().putExtra("book_id", 730).putExtra("book_name", "Revelation").putExtra("short_title", "Rev").putExtra("total_verse", "404");
        RevisedChapterActivity grid = start(RevisedChapterActivity.class, i);
        assertEquals("Ad Failed to Load: No fill.", ShadowToast.getTextOfLatestToast());
        assertNull(grid.interstitialAd);
        assertEquals(22, grid.chapterAdapter.getItemCount());
        grid.onBackPressed();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void searchWithoutMatchesSaysSo() {
        RevisedSearchActivity s = start(RevisedSearchActivity.class, null);
        s.searchEditText.setText("qqqzzz");
        // With no match, the screen says so in a toast, sets the count to 0 and hides the loading
        // indicator.
        waitFor(() -> "No results found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Total Results: 0", s.totalResultsView.getText().toString());
        assertEquals(View.GONE, s.loadingIndicator.getVisibility());
    }

    @Test
    public void lightBackgroundAndRateAppFallsBackToTheStoreWebPage() {
        RevisedVerseActivity v = ruth(1);
        v.colorPickerButton.performClick();
        ((GridLayout) ShadowDialog.getLatestDialog().findViewById(R.id.colorPickerGrid)).getChildAt(3).performClick();
        View first = row(v.verseRecycler, 0);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) v.verseParentLayout.getBackground()).getColor());
        assertEquals(0xFF333333, ((TextView) first.findViewById(R.id.verseText)).getCurrentTextColor());

        // With no app to handle the rating intent, a toast is shown and the store web page is
        // opened instead.
        shadowOf(v).clickMenuItem(R.id.rateApplication);
        assertEquals("No application found to handle this action.", ShadowToast.getTextOfLatestToast());
        assertEquals("https://play.google.com/store/apps/details?id=com.smart.cross6", shadowOf(v).getNextStartedActivity().getDataString());
    }
}
