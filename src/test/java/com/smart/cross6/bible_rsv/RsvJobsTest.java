/*
 * Drives the RSV screens under Robolectric the same way: start opens a screen, next takes the
 * intent it launched, and that intent opens the following screen, so each test walks one user
 * path. Verse data lives in revised.db and bookmarks in bookmarks_rsv.db. Highlight writes go
 * through the verse screen's singleExecutor. Chapter completion is kept in the "BiblePrefs"
 * preferences, and the book grid and the in-screen chapter picker both read it. Background results
 * are awaited with waitFor or drain, and stored state is checked straight from the files with
 * cell.
 */
package com.smart.cross6.bible_rsv;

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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;
import com.smart.cross6.bible_rsv.completed.RevisedStandardChartActivity;
import com.smart.cross6.bible_rsv.completed.RevisedStandardProgressActivity;
import com.smart.cross6.note.NoteMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The RSV jobs, each followed from where the user starts it on the shipped sample data, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class RsvJobsTest {

    /**
     * After create, start and resume, idles the main looper so tasks posted while starting have
     * run before any assert.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * Consumes the next launched intent and checks its target class. The intent is reused as the
     * next screen's start intent, so extras flow as the app set them.
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("no activity started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Rows exist only after layout: measure and lay out at 1080 by 4000 pixels, scroll to pos,
     * then lay out again. Without the second pass, the holder for an off-screen row may be null.
     */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.scrollToPosition(pos);
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Row 0 of the translation dialog opens the RSV book list. The dialog must be dismissed by the
     * click.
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

    /**
     * Polls for about five seconds (250 × 20 ms), idling the looper each time so that posts from
     * worker threads run. It fails with "timed out" if the condition is still false.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Ruth (book 80, 4 chapters) at a chapter, opened as the chapter grid opens it. */
    static RevisedStandardVerseActivity ruth(int chapter) {
        // The same extras the chapter grid sends: book id 80 under chapter_id and the one-based
        // chapter under position.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RevisedStandardVerseActivity.class)
                .putExtra("chapter_id", 80).putExtra("book_name", "Ruth").putExtra("total_chapters", 4).putExtra("position", chapter);
        return start(RevisedStandardVerseActivity.class, i);
    }

    /**
     * Waits for an empty task so that, in a one-at-a-time executor, all earlier writes are done,
     * then idles the looper for their follow-up posts.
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
     * Returns column 0 of the first row, "none" for no rows, and Java null for an SQL NULL.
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
     * Callers append the one-based verse position. Adapter row 0 is VERSE + 1.
     */
    static final String VERSE = " FROM texts WHERE chapter_id=80 AND chapter_num=2 AND position=";

    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }


    /**
     * A tap on a verse row shows its action dialog after the looper runs. The dialog must be
     * showing when it is returned.
     */
    static AlertDialog options(RevisedStandardVerseActivity v, int pos) {
        row(v.recyclerView, pos).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void bookListChapterGridVerses() {
        Activity home = chooser(0);
        RevisedStandardBookActivity books = start(RevisedStandardBookActivity.class, next(home, RevisedStandardBookActivity.class));
        row(books.bookList, 1).performClick();
        RevisedStandardChapterActivity grid = start(RevisedStandardChapterActivity.class, next(books, RevisedStandardChapterActivity.class));
        assertEquals(4, grid.chapterAdapter.getItemCount());
        // Grid row 1 opens chapter 2, whose three verses give a verse count starting with "3 ".
        row(grid.chapterRecyclerView, 1).performClick();
        RevisedStandardVerseActivity verses = start(RevisedStandardVerseActivity.class, next(grid, RevisedStandardVerseActivity.class));
        assertEquals("Ruth 2", verses.chapterNameView.getText().toString());
        assertEquals(3, verses.verseAdapter.getItemCount());
        // The RSV day colour for the chapter title differs from the NRSV-CE one.
        assertEquals(0xFF56CB05, verses.chapterNameView.getCurrentTextColor());   // no colour chosen yet: the day colours
        assertTrue(verses.totalVerseView.getText().toString().startsWith("3 "));
    }

    @Test
    public void previousAndNextChapterStopAtTheEndsOfTheBook() {
        RevisedStandardVerseActivity v = ruth(1);
        v.nextChapterButton.performClick();
        assertEquals("Ruth Chapter 2", v.getTitle().toString());
        assertEquals("Ruth 2", v.chapterNameView.getText().toString());
        assertEquals(3, v.verseAdapter.getItemCount());
        v.prevChapterButton.performClick();
        assertEquals("Ruth Chapter 1", v.getTitle().toString());
        assertEquals(17, v.verseAdapter.getItemCount());
        v.prevChapterButton.performClick();
        assertEquals(1, v.chapterNumber);
        // Unlike the NRSV-CE screen, the RSV screen also shows a toast when previous is pressed on
        // chapter 1.
        assertEquals("You are at the first chapter of this book", ShadowToast.getTextOfLatestToast());
        RevisedStandardVerseActivity last = ruth(4);
        last.nextChapterButton.performClick();
        assertEquals(4, last.chapterNumber);
        assertEquals("You are at the last chapter of this book", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookDetailsSheet() {
        Intent i = new Intent().putExtra("book_id", 80).putExtra("book_name", "Ruth").putExtra("short_title", "Ruth").putExtra("total_verse", "85");
        RevisedStandardChapterActivity grid = start(RevisedStandardChapterActivity.class, i);
        grid.bookDetailsButton.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View root = sheet.getWindow().getDecorView();
        // The chapter count 4 is not among the extras, so the sheet finds it from book_id 80,
        // while total_verse is shown as passed.
        assertEquals("The Book Of : Ruth", text(root, R.id.dialogTitle));
        assertEquals("Total Chapters:  4  ", text(root, R.id.btnChapters));
        assertEquals("Total Verses:  85  ", text(root, R.id.btnCopy));
        assertEquals("short Name:  Ruth", text(root, R.id.btnShare));
    }

    @Test
    public void verseOptionsCopyShareBookmarkHighlight() {
        RevisedStandardVerseActivity v = ruth(2);
        options(v, 0).findViewById(R.id.btnCopy).performClick();
        ClipboardManager cm = (ClipboardManager) v.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = cm.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text starts with "Ruth 2: 1".
        assertTrue(copied, copied.startsWith("Ruth 2: 1"));

        options(v, 1).findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser's wrapped send intent must carry the opening of verse row 1.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(v.verses.get(1).verseText.substring(0, 10)));

        options(v, 2).findViewById(R.id.bookMarkNow).performClick();
        options(v, 2).findViewById(R.id.bookMarkNow).performClick();
        // Two bookmark taps on the same verse still give one row, "Ruth 2:3".
        assertEquals("1", cell("bookmarks_rsv.db", "SELECT count(*) FROM bookmarks"));
        assertEquals("Ruth 2:3", cell("bookmarks_rsv.db", "SELECT book_name || ' ' || chapter_number || ':' || verse_position FROM bookmarks"));
        LinearLayout container = v.findViewById(R.id.buttonContainer);
        // The last child of buttonContainer opens the RSV bookmarks list.
        Button go = (Button) container.getChildAt(container.getChildCount() - 1);
        go.performClick();
        next(v, RevisedStandardBookmarksActivity.class);

        options(v, 0).findViewById(R.id.btnHighlight).performClick();
        GridLayout grid = ShadowDialog.getLatestDialog().findViewById(R.id.colorPickerGrid);
        // The picker offers 13 swatches, and swatch 2 is "#FFD700".
        assertEquals(13, grid.getChildCount());
        grid.getChildAt(2).performClick();
        waitFor(() -> "#FFD700".equals(v.verses.get(0).highlightColor));
        // The in-memory colour changes first. Draining singleExecutor makes the revised.db write
        // visible before the read.
        drain(v.singleExecutor);
        assertEquals("#FFD700", cell("revised.db", "SELECT highlight" + VERSE + 1));
        assertEquals(0xFFFFD700, ((ColorDrawable) row(v.recyclerView, 0).getBackground()).getColor());
        // A highlight also sets the verse's bookmark column, which the highlights list counts.
        assertNotNull(cell("revised.db", "SELECT bookmark" + VERSE + 1));

        // Highlight on an already coloured verse clears it, in memory and in revised.db, and the
        // row background becomes 0.
        options(v, 0).findViewById(R.id.btnHighlight).performClick();
        waitFor(() -> v.verses.get(0).highlightColor == null);
        drain(v.singleExecutor);
        assertNull(cell("revised.db", "SELECT highlight" + VERSE + 1));
        assertEquals(0, ((ColorDrawable) row(v.recyclerView, 0).getBackground()).getColor());
    }

    @Test
    public void highlightsListOpensAVerseAndClearsAll() {
        RevisedStandardVerseActivity v = ruth(2);
        options(v, 1).findViewById(R.id.btnHighlight).performClick();
        ((GridLayout) ShadowDialog.getLatestDialog().findViewById(R.id.colorPickerGrid)).getChildAt(0).performClick();
        waitFor(() -> v.verses.get(1).highlightColor != null);
        drain(v.singleExecutor);
        assertNotNull(cell("revised.db", "SELECT highlight" + VERSE + 2));
        shadowOf(v).clickMenuItem(R.id.highlighted);
        RevisedStandardHighlightMainActivity h = start(RevisedStandardHighlightMainActivity.class, next(v, RevisedStandardHighlightMainActivity.class));
        // The highlights list shows one entry, Ruth verse 2.
        assertEquals(1, h.historyListView.getAdapter().getCount());
        View hr = h.historyListView.getAdapter().getView(0, null, h.historyListView);
        assertEquals("Ruth", text(hr, R.id.chapterName));
        assertEquals("2", text(hr, R.id.verse));
        shadowOf(h.historyListView).performItemClick(0);
        Intent open = next(h, RevisedStandardVerseActivity.class);
        // Opened under "POSITIONS" with zero-based row 1 for verse 2.
        assertEquals(1, open.getIntExtra("POSITIONS", -1));   // the row of verse 2
        RevisedStandardVerseActivity opened = start(RevisedStandardVerseActivity.class, open);
        assertEquals("Ruth Chapter 2", opened.getTitle().toString());
        assertEquals(3, opened.verses.size());

        // Negative keeps the highlight. Positive clears all bookmark columns and returns to the
        // book list.
        shadowOf(h).clickMenuItem(R.id.clear);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("1", cell("revised.db", "SELECT count(*) FROM texts WHERE bookmark IS NOT NULL"));
        shadowOf(h).clickMenuItem(R.id.clear);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        next(h, RevisedStandardBookActivity.class);
        assertEquals("0", cell("revised.db", "SELECT count(*) FROM texts WHERE bookmark IS NOT NULL"));
    }

    @Test
    public void searchAsYouTypeOpensTheResultAtItsVerse() {
        RevisedStandardBookActivity books = start(RevisedStandardBookActivity.class, null);
        // On this screen, search is a button on the book list, not a menu item.
        books.findViewById(R.id.searchButton).performClick();
        RevisedStandardSearchActivity s = start(RevisedStandardSearchActivity.class, next(books, RevisedStandardSearchActivity.class));
        s.searchEditText.setText("shepherd");
        waitFor(() -> s.results.size() > 0);
        assertEquals("Total Results: " + s.results.size(), s.totalResultsView.getText().toString());
        View r = s.searchResultsListView.getAdapter().getView(0, null, s.searchResultsListView);
        assertEquals("Psalms 23 : 1", text(r, R.id.detailsTextView));
        android.text.Spanned t = (android.text.Spanned) ((TextView) r.findViewById(R.id.titleTextView)).getText();
        // The match in the title carries a span in colour 0xFF654A4E.
        assertEquals(0xFF654A4E, t.getSpans(0, t.length(), android.text.style.ForegroundColorSpan.class)[0].getForegroundColor());
        shadowOf(s.searchResultsListView).performItemClick(0);
        Intent open = next(s, RevisedStandardVerseActivity.class);
        assertEquals(0, open.getIntExtra("POSITION", -1));   // the row of verse 1
        RevisedStandardVerseActivity v = start(RevisedStandardVerseActivity.class, open);
        assertEquals("Psalms Chapter 23", v.getTitle().toString());
        assertEquals(150, v.totalChapters);
        assertTrue(v.verses.size() > 0);
        // An empty query clears the results, the count and the adapter at once.
        s.searchEditText.setText("");
        assertEquals(0, s.results.size());
        assertEquals("Total Results: 0", s.totalResultsView.getText().toString());
        assertEquals(0, s.searchResultsListView.getAdapter().getCount());
    }

    @Test
    public void backgroundColourFontSizeLineSpacingAndFamilyAreKeptAcrossRestarts() {
        RevisedStandardVerseActivity v = ruth(1);
        v.colorPickerButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        GridLayout grid = d.findViewById(R.id.colorPickerGrid);
        // The background picker has 5 swatches. Swatch 0 stores "#363636".
        assertEquals(5, grid.getChildCount());
        grid.getChildAt(0).performClick();
        assertEquals("#363636", v.getSharedPreferences("Setting", 0).getString("backgroundColor", null));

        shadowOf(v).clickMenuItem(R.id.font_options);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        SeekBar size = sheet.findViewById(R.id.font_size_seekbar);
        SeekBar line = sheet.findViewById(R.id.line_height_seekbar);
        // The font size bar starts at 18. Progress values are taken as they are: the size in sp
        // and the line spacing extra in pixels.
        assertEquals(18, size.getProgress());
        size.setProgress(24);
        line.setProgress(30);
        LinearLayout families = sheet.findViewById(R.id.font_family_container);
        assertEquals(5, families.getChildCount());
        // Family button 2 selects "opensans". The chosen button's text turns 0xFF00A0FF while the
        // others stay white.
        families.getChildAt(2).performClick();
        assertEquals(0xFF00A0FF, ((Button) families.getChildAt(2)).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, ((Button) families.getChildAt(0)).getCurrentTextColor());

        // A new screen rereads the preferences. The saved swatch 0 carries a bottom compound
        // drawable as a marker, and swatch 4 has none.
        RevisedStandardVerseActivity again = ruth(1);
        again.colorPickerButton.performClick();
        GridLayout swatches = ShadowDialog.getLatestDialog().findViewById(R.id.colorPickerGrid);
        assertNotNull(((Button) swatches.getChildAt(0)).getCompoundDrawables()[3]);
        assertNull(((Button) swatches.getChildAt(4)).getCompoundDrawables()[3]);
        assertEquals(24, again.verseAdapter.fontSize);
        assertEquals(30, again.verseAdapter.lineHeight);
        assertEquals("opensans", again.verseAdapter.fontFamily);
        TextView verse = row(again.recyclerView, 0).findViewById(R.id.verseText);
        // 24 sp becomes pixels through scaledDensity, and 30 is applied as a line spacing extra of
        // 30 pixels.
        assertEquals(24 * verse.getResources().getDisplayMetrics().scaledDensity, verse.getTextSize(), 0.01f);
        assertEquals(30f, verse.getLineSpacingExtra(), 0.01f);
        // Lays out the rows before the parent background is read.
        row(again.recyclerView, 0);
        assertEquals(0xFF363636, ((ColorDrawable) again.parentLayout.getBackground()).getColor());
    }

    @Test
    public void bookmarksListOpensAtItsVerseAndClearsAllOrCancels() {
        RevisedStandardVerseActivity v = ruth(2);
        options(v, 2).findViewById(R.id.bookMarkNow).performClick();
        LinearLayout container = v.findViewById(R.id.buttonContainer);
        Button go = (Button) container.getChildAt(container.getChildCount() - 1);
        go.performClick();
        // The control hides itself once it has opened the bookmarks list.
        assertEquals(View.GONE, go.getVisibility());
        RevisedStandardBookmarksActivity b = start(RevisedStandardBookmarksActivity.class, next(v, RevisedStandardBookmarksActivity.class));
        assertEquals(1, b.bookmarkAdapter.getItemCount());
        row(b.bookmarkList, 0).performClick();
        Intent open = next(b, RevisedStandardVerseActivity.class);
        // The bookmark for verse 3 opens with row 2 under "positions".
        assertEquals(2, open.getIntExtra("positions", -1));   // the row of verse 3
        RevisedStandardVerseActivity opened = start(RevisedStandardVerseActivity.class, open);
        assertEquals("Ruth Chapter 2", opened.getTitle().toString());
        assertEquals(3, opened.verses.size());

        // Negative keeps the bookmark. Positive empties bookmarks_rsv.db and opens the book list.
        shadowOf(b).clickMenuItem(R.id.clear);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1", cell("bookmarks_rsv.db", "SELECT count(*) FROM bookmarks"));
        shadowOf(b).clickMenuItem(R.id.clear);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        next(b, RevisedStandardBookActivity.class);
        assertEquals("0", cell("bookmarks_rsv.db", "SELECT count(*) FROM bookmarks"));
    }

    @Test
    public void markChapterReadThenPickerGridProgressAndChart() {
        RevisedStandardVerseActivity v = ruth(2);
        // Lays out the last verse row before the button's visibility is checked.
        row(v.recyclerView, 2);
        assertEquals(View.VISIBLE, v.markCompletedButton.getVisibility());
        v.markCompletedButton.performClick();
        waitFor(() -> !v.markCompletedButton.isEnabled());
        // Completion is stored in "BiblePrefs" under "completed_chapters_" plus the book id. After
        // marking chapter 2 of book 80, the value is "2".
        assertEquals("2", v.getSharedPreferences("BiblePrefs", 0).getString("completed_chapters_80", ""));
        assertEquals(v.getString(R.string.chapter_completed), v.markCompletedButton.getText().toString());

        // The chapter picker shows all 4 chapters. Completed chapter 2 (child 1) has no click
        // listener, while child 3 jumps to chapter 4.
        v.menuChaptersView.performClick();
        GridLayout picker = ShadowDialog.getLatestDialog().findViewById(R.id.chapterGridLayout);
        assertEquals(4, picker.getChildCount());
        assertFalse(picker.getChildAt(1).hasOnClickListeners());
        picker.getChildAt(3).performClick();
        assertEquals(4, v.chapterNumber);
        assertEquals("Ruth Chapter 4", v.getTitle().toString());

        Intent i = new Intent().putExtra("book_id", 80).putExtra("book_name", "Ruth").putExtra("short_title", "Ruth").putExtra("total_verse", "85");
        RevisedStandardChapterActivity grid = start(RevisedStandardChapterActivity.class, i);
        // The book grid reads the same preference and ends chapter 2's label with a check mark
        // (U+2713).
        assertTrue(((TextView) row(grid.chapterRecyclerView, 1).findViewById(R.id.chapterTextViews)).getText().toString().endsWith("\u2713"));

        v.completionButton.performClick();
        RevisedStandardProgressActivity p = start(RevisedStandardProgressActivity.class, next(v, RevisedStandardProgressActivity.class));
        // The progress adapter is set after loading, hence the wait. Ruth is then found by name,
        // not by index.
        waitFor(() -> p.listView.getAdapter() != null);
        int ruthRow = -1;
        for (int r = 0; r < p.listView.getAdapter().getCount(); r++)
            if (((app.progress.ProgressItem) p.listView.getAdapter().getItem(r)).name.equals("Ruth")) ruthRow = r;
        assertTrue(ruthRow >= 0);
        shadowOf(p.listView).performItemClick(ruthRow);
        RevisedStandardChartActivity c = start(RevisedStandardChartActivity.class, next(p, RevisedStandardChartActivity.class));
        // One of four chapters is done: 1 / 4 = 25%.
        assertEquals("Completion: 25%", c.completionPercentView.getText().toString());
    }

    @Test
    public void drawerItems() {
        RevisedStandardBookActivity b = start(RevisedStandardBookActivity.class, null);
        NavigationView nav = b.findViewById(R.id.navigationView);
        // Opens the drawer, then fires each item. Every launch is taken with next or
        // getNextStartedActivity in the order fired, so intents do not pile up.
        b.navigationDrawer.openDrawer(androidx.core.view.GravityCompat.START);
        nav.getMenu().performIdentifierAction(R.id.nav_notes, 0);
        next(b, NoteMainActivity.class);
        nav.getMenu().performIdentifierAction(R.id.nav_new_testament, 0);
        next(b, RevisedStandardBookActivity.class);
        nav.getMenu().performIdentifierAction(R.id.nav_rate_us, 0);
        Intent rate = shadowOf(b).getNextStartedActivity();
        assertTrue(rate.getDataString(), rate.getDataString().endsWith("details?id=com.smart.cross6"));
        nav.getMenu().performIdentifierAction(R.id.nav_share_app, 0);
        Intent share = shadowOf(b).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Each social item sends an ACTION_SEND intent bound to its own package, listed in the
        // same order.
        int[] apps = {R.id.whatsApp, R.id.twitter, R.id.faceBook, R.id.instagram};
        String[] pkgs = {"com.whatsapp", "com.twitter.android", "com.facebook.katana", "com.instagram.android"};
        for (int k = 0; k < apps.length; k++) {
            nav.getMenu().performIdentifierAction(apps[k], 0);
            Intent send = shadowOf(b).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(pkgs[k], send.getPackage());
        }
        // The policy item opens Terms, whose WebView loads the policy page, and the drawer is
        // closed afterwards.
        nav.getMenu().performIdentifierAction(R.id.policy, 0);
        com.smart.cross6.Terms terms = start(com.smart.cross6.Terms.class, next(b, com.smart.cross6.Terms.class));
        assertEquals("https://privacy.example/privacy-policy", shadowOf(terms.webView).getLastLoadedUrl());
        assertFalse(b.navigationDrawer.isDrawerOpen(androidx.core.view.GravityCompat.START));
    }

    // ---- rules and error paths the jobs rest on ----

    @Test
    public void chapterScreenWithoutItsExtrasClosesAndTheAdStandInFallsBackToNoAd() {
        // With only book_id, the grid shows "Invalid book name" and finishes.
        RevisedStandardChapterActivity bad = start(RevisedStandardChapterActivity.class, new Intent().putExtra("book_id", 80));
        assertTrue(bad.isFinishing());
        assertEquals("Invalid book name", ShadowToast.getTextOfLatestToast());

        Intent i = new Intent().putExtra("book_id", 730).putExtra("book_name", "Revelation").putExtra("short_title", "Rev").putExtra("total_verse", "404");
        RevisedStandardChapterActivity grid = start(RevisedStandardChapterActivity.class, i);
        // The interstitial load fails, so interstitialAd stays null, yet Revelation's 22 chapters
        // are listed and back finishes the screen.
        assertNull(grid.interstitialAd);
        assertEquals(22, grid.chapterAdapter.getItemCount());
        grid.onBackPressed();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void searchWithoutMatchesSaysSo() {
        RevisedStandardSearchActivity s = start(RevisedStandardSearchActivity.class, null);
        // A query with no match shows a toast, sets the count to 0 and hides the loading
        // indicator.
        s.searchEditText.setText("qqqzzz");
        waitFor(() -> "No results found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Total Results: 0", s.totalResultsView.getText().toString());
        assertEquals(View.GONE, s.loadingIndicator.getVisibility());
    }
}
