/*
 * Shows the verses of one chapter in a RecyclerView, with per-verse actions and chapter
 * navigation. onCreate reads the chapter id, the book name and the chapter number from one of four
 * sets of intent extras. It then loads verses with DatabaseHelper.getVerses(chapterId,
 * versePosition), may scroll to a target verse, and attaches listeners that are each built with
 * this activity. The public fields are therefore state that those listeners can reach. The verses
 * field must match the adapter's list, because onItemSelected and isValidPosition index into it.
 * onItemSelected, the BookSelectionListener callback, opens an action dialog for one verse.
 */
package com.smart.cross6.bible_njb;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.x1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.r_2;
import com.google.android.material.snackbar.Snackbar;
import com.smart.cross6.R;
import com.smart.cross6.note.NoteMainActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.MultiActionClickListener2;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bible.listeners.ActionClickListener2;
import app.bible.listeners.BottomSpacingItemDecoration;
import app.bible.listeners.CopyClickListener;
import app.bible.listeners.DatabaseHelper;
import app.bible.listeners.DeferredVerseScrollTask;
import app.bible.listeners.DialogDismissListener;
import app.bible.listeners.DialogOptionClickListener;
import app.bible.listeners.VerseItem;
import app.bible.listeners.VerseScrollTask;
import app.bible.listeners.BookmarkDialogShowListener;
import app.bible.listeners.HighlightClickListener;
import app.bible.listeners.ScrollVisibilityListener;
import app.bible.listeners.VerseAdapter;
import app.bible.listeners.VerseBookmarkListener;
import app.bible.listeners.VerseShareCopyListener;
import app.bible.listeners.DeferredScrollTask;

import helpers.VerseHelper;

import callbacks.BookSelectionListener;

import navigation.NextChapterClickListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class VerseActivity extends AppCompatActivity  implements BookSelectionListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * This value is passed to getVerses together with versePosition. It stays 0 when none of the
     * intent forms in onCreate matches.
     */
    public int chapterId;
    /**
     * populateVerses and refreshVerses replace this list wholesale. It has to be the same list the
     * adapter shows, or positions from the adapter may index the wrong verse.
     */
    public ArrayList<VerseItem> verses;
    /**
     * Shown as the chapter number. For example, bookName "John" and 3 give the title "John Chapter
     * 3". It is also the second argument to getVerses.
     */
    public int versePosition;
    public RecyclerView recyclerView;
    public VerseAdapter verseAdapter;
    public String bookName;
    /**
     * Set to -1 when the extra is missing in the first two intent forms. In the last two forms it
     * comes from VerseItem.chapterCountForBook(chapterId).
     */
    public int totalChapters;
    public ImageButton prevChapterButton, nextChapterButton;
    public RelativeLayout parentLayout;
    public Button markCompletedButton;
    public ImageButton completionButton;
    /**
     * Created lazily by populateVerses, and created again without condition in onCreate after the
     * intent is read.
     */
    public DatabaseHelper verseLoader;
    public ImageButton colorPickerButton;
    public VerseHelper verseHelper;
    /**
     * A single-thread executor created in onCreate. It is handed one task that is built with this
     * activity.
     */
    public ExecutorService chapterExecutor;
    public ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Looked up only at the end of onCreate. refreshVerses writes to it, so it must not run before
     * onCreate finishes.
     */
    public TextView totalVerseView;
    public TextView chapterTitleView;
    /**
     * Set from the tapped verse's verse number just before the highlight listener is built.
     */
    public int highlightColor;

    /**
     * Builds a dialog of verse actions. Copy, share and bookmark each get a listener built with
     * the position and the dialog, and highlight gets one built with the book id and its own
     * button.
     */
    @Override
    public final void onItemSelected(int position) {
        // Rejects the index before verses.get is reached below. For example, position 5 with 5
        // verses would otherwise throw IndexOutOfBoundsException.
        if (!isValidPosition(position)) {
            Log.e("VerseActivity", "Invalid item position: " + position);

            return;
        }
        View dialogView;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // Inflated with a null parent because the AlertDialog supplies the container once setView
        // attaches it.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_njb, null);
        dialogBuilder.setView(dialogView);
        Button btnCopy = dialogView.findViewById(R.id.btnCopy);
        Button btnShare = dialogView.findViewById(R.id.btnShare);
        Button btnHighlight = dialogView.findViewById(R.id.btnHighlight);
        Button bookmarkButton = dialogView.findViewById(R.id.bookMarkNow);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setOnDismissListener(new DialogDismissListener(this));

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        btnCopy.setOnClickListener(new CopyClickListener(position, dialog, this));
        btnShare.setOnClickListener(new VerseShareCopyListener(this, position, dialog, 0));
        bookmarkButton.setOnClickListener(new VerseBookmarkListener(this, position, dialog, 0));
        // Read before the highlight listener is created, since that listener takes bookId as a
        // constructor argument.
        int bookId = verses.get(position).bookId;
        highlightColor = verses.get(position).verseNumber;
        btnHighlight.setOnClickListener(new HighlightClickListener(this, position, bookId, btnHighlight));
        // The show listener is attached last, so every button is already wired when the dialog
        // appears.
        dialog.setOnShowListener( new BookmarkDialogShowListener (position, dialog, this));
        dialog.show();

    }

    /**
     * Loads the verses for chapterId and versePosition. On first use it creates the adapter; on
     * later calls it swaps the adapter's list in place.
     */
    public final void populateVerses() {

        if (verseLoader == null) {
            verseLoader = new DatabaseHelper(this);
        }
        verses = verseLoader.getVerses(chapterId, versePosition);
        Log.d("VerseActivity", "Loaded verses count: " + (verses != null ? verses.size() : 0));

        // A null or empty result becomes an empty list, so that isValidPosition and verses.size()
        // do not throw later.
        if (verses == null || verses.isEmpty()) {
            verses = new ArrayList<>();
            Log.e("VerseActivity", "Verse list is null or empty, using empty list");
        }

        // The layout manager and adapter are attached only the first time. Later calls reuse them
        // and replace only verseItems.
        if (verseAdapter == null) {
            verseAdapter = new VerseAdapter(this, verses, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(verseAdapter);
        } else {
            // notifyDataSetChanged is needed after replacing verseItems, or the RecyclerView keeps
            // drawing the old rows.
            verseAdapter.verseItems = verses;
            verseAdapter.notifyDataSetChanged();
        }

        if (bookName != null) {
            setTitle(bookName + " Chapter " + versePosition);
        } else {
            Log.e("VerseActivity", "Book name is null");
        }
    }
    /**
     * Opens a dialog of four round color swatches. Each swatch gets a DialogOptionClickListener
     * built with its hex string and the dialog.
     */
    public final void showColorPicker() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_color_picker);
        dialog.setTitle("Select a Color");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // The transparent window background leaves only the layout's own content visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // A dim amount of 0 together with FLAG_DIM_BEHIND sets the dim flag but dims nothing, so
        // the screen behind stays as it was.
        layoutParams.dimAmount = 0.0f;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        HorizontalScrollView horizontalScrollView = dialog.findViewById(R.id.colorPickerScrollView);
        GridLayout gridLayout = dialog.findViewById(R.id.colorPickerGrid);

        // If the layout lacks either view, the method returns without showing the dialog.
        if (gridLayout == null || horizontalScrollView == null) {
            Log.e("ColorPickerDialog", "HorizontalScrollView or GridLayout not found");
            return;
        }

        String[] colors = {
                "#242424", "#282828", "#1c1c1c", "#ffffff"
        };
        // Clearing the grid first keeps it at exactly four swatches, even if the layout already
        // has children.
        gridLayout.removeAllViews();
        gridLayout.setColumnCount(4);
        for (String color : colors) {
            Button colorButton = new Button(this);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(android.graphics.Color.parseColor(color));
            // The oval is sized at 180 px, but the layout params shrink each button to 170 x 170
            // px with 16 px margins. Each cell is then 202 px wide and four columns span 808 px,
            // which the surrounding HorizontalScrollView can scroll.
            int size = 180;
            shape.setSize(size, size);
            colorButton.setBackground(shape);
            colorButton.setMinimumHeight(100);
            colorButton.setMinimumWidth(100);
            GridLayout.LayoutParams layoutParamsButton = new GridLayout.LayoutParams();
            layoutParamsButton.width = size - 10;
            layoutParamsButton.height = size - 10;
            layoutParamsButton.setMargins(16, 16, 16, 16);
            colorButton.setLayoutParams(layoutParamsButton);
            colorButton.setOnClickListener(new DialogOptionClickListener(this, color, dialog, 0));

            gridLayout.addView(colorButton);
        }
        dialog.show();
    }
    /**
     * Reloads the verses and pushes them into the existing adapter. Unlike populateVerses, it
     * creates nothing, so onCreate must already have set verseLoader, verseAdapter,
     * chapterTitleView and totalVerseView.
     */
    public final void refreshVerses() {
        verses = verseLoader.getVerses(chapterId, versePosition);
        verseAdapter.verseItems = verses;
        verseAdapter.notifyDataSetChanged();
        if (bookName != null) {
            setTitle(bookName + " Chapter " + versePosition);
            chapterTitleView.setText(bookName + " " + versePosition);
            // For example, 31 verses show as "31 Verse".
            totalVerseView.setText(verses.size() + " Verse");
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verses);

        colorPickerButton = findViewById(R.id.colorPicker);
        chapterTitleView = findViewById(R.id.chapterNameAndVerse);
        recyclerView = (RecyclerView) findViewById(R.id.verseRecyclerView);
        prevChapterButton = findViewById(R.id.prevChapterButton);
        nextChapterButton = findViewById(R.id.nextChapterButton);
        parentLayout = findViewById(R.id.verseParentLayout);
        markCompletedButton = findViewById(R.id.markAsCompletedButton);
        completionButton = findViewById(R.id.completionButton);

        // Four intent forms are accepted, each keyed by a different pair of extras. They are
        // tested in order, and the first pair present decides the form.
        Intent intent = getIntent();
        if (intent != null) {
            // In this form the "position" extra becomes versePosition, the chapter number used for
            // loading and the title. No scroll target is read.
            if (intent.hasExtra("chapter_id") && intent.hasExtra("book_name")) {
                chapterId = intent.getIntExtra("chapter_id", -1);
                int position = intent.getIntExtra("position", -1);
                bookName = intent.getStringExtra("book_name");
                totalChapters = intent.getIntExtra("total_chapters", -1);
                versePosition = position;
                populateVerses();
            } else if (intent.hasExtra("chapter_ids") && intent.hasExtra("book_names")) {
                chapterId = intent.getIntExtra("chapter_ids", -1);
                versePosition = intent.getIntExtra("verse_positions", -1);
                int targetIndex = intent.getIntExtra("positions", -1);
                bookName = intent.getStringExtra("book_names");
                totalChapters = intent.getIntExtra("total_chapters", -1);
                setTitle(bookName + " Chapter " + versePosition);
                chapterTitleView.setText(bookName + " " + versePosition);
                populateVerses();
                // Scrolls only when the target lies inside the loaded list, for example 4 with 10
                // verses. scrollToPosition moves there at once, and the posted task is queued to
                // run later on the UI thread with the same index.
                if (targetIndex >= 0 && targetIndex < verses.size()) {
                    recyclerView.scrollToPosition(targetIndex);
                    recyclerView.post(new DeferredScrollTask(this, targetIndex, 0));
                } else {
                    Log.e("VerseActivity", "Current chapter index out of range: " + versePosition);
                }
            }
            else if (intent.hasExtra("CHAPTER_ID") && intent.hasExtra("CHAPTER_NAME")) {
                chapterId = intent.getIntExtra("CHAPTER_ID", -1);
                bookName = intent.getStringExtra("CHAPTER_NAME");
                VerseItem verseItem = new VerseItem();
                totalChapters = verseItem.chapterCountForBook(chapterId);
                versePosition = intent.getIntExtra("VERSE_POSITION", -1);
                int targetIndex = intent.getIntExtra("POSITION", -1);
                setTitle(bookName + " Chapter " + versePosition);
                chapterTitleView.setText(bookName + " " + versePosition);

                populateVerses();
                if (targetIndex >= 0 && targetIndex < verses.size()) {
                    recyclerView.scrollToPosition(targetIndex);
                    recyclerView.post(new VerseScrollTask(this, targetIndex));
                } else {
                    Log.e("VerseActivity", "Current chapter index out of range: " + versePosition);
                }
            }
            else if (intent.hasExtra("CHAPTER_IDS")&&intent.hasExtra("CHAPTER_NAMES")) {
                chapterId = intent.getIntExtra("CHAPTER_IDS", -1);
                bookName = intent.getStringExtra("CHAPTER_NAMES");
                VerseItem verseItem = new VerseItem();
                totalChapters = verseItem.chapterCountForBook(chapterId);
                versePosition = intent.getIntExtra("VERSE_POSITIONS", -1);
                int targetIndex = intent.getIntExtra("POSITIONS", -1);
                setTitle(bookName + " Chapter " + versePosition);
                chapterTitleView.setText(bookName + " " + versePosition);

                populateVerses();
                if (targetIndex >= 0 && targetIndex < verses.size()) {
                    recyclerView.scrollToPosition(targetIndex);
                    recyclerView.post(new DeferredVerseScrollTask(this, targetIndex, 0));
                } else {
                    Log.e("VerseActivity", "Current chapter index out of range: " + versePosition);
                }
            } else {
                Log.e("VerseActivity", "No valid intent data.");
                Toast.makeText(this, "Error: Unable to retrieve data.", Toast.LENGTH_SHORT).show();
            }
        }
        // Reload the verses and attach a fresh adapter
        verseLoader = new DatabaseHelper(this);
        verses = verseLoader.getVerses(chapterId, versePosition);
        verseAdapter = new VerseAdapter(this, verses, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(verseAdapter);
        // Converts 20 dp to pixels. For example, a density of 2.75 gives (int) 55.0 = 55 px for
        // the bottom spacing decoration.
        int bottomPadding = (int) (20 * getResources().getDisplayMetrics().density);
        recyclerView.addItemDecoration(new BottomSpacingItemDecoration(bottomPadding));
        // Adds vertical overscroll bounce to the verse list.
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        // Both navigation listeners are built with an integer and this activity.
        prevChapterButton.setOnClickListener(new ActionClickListener2(0,this));
        nextChapterButton.setOnClickListener(new NextChapterClickListener(2, this));
        colorPickerButton.setOnClickListener(new MultiActionClickListener2(1, this));


        this.verseHelper = new VerseHelper(this);
        chapterExecutor = Executors.newSingleThreadExecutor();
        chapterExecutor.execute(new x1_2(1, this));
        // Set here as well because the first intent form never sets this text. With no matching
        // intent it reads "null 0".
        chapterTitleView.setText(bookName + " " + versePosition);
        SharedPreferences sharedPreferences = getSharedPreferences("Setting", Context.MODE_PRIVATE);
        String backgroundColor = sharedPreferences.getString("backgroundColor", "#FFFFFF");

        // The scroll listener is built with this activity and added after the adapter is attached.
        recyclerView.addOnScrollListener(new ScrollVisibilityListener(this));
        completionButton.setOnClickListener(new r_2(5, this));
        totalVerseView = findViewById(R.id.totalVerse);
        // For example, 31 verses show as "31 Verses".
        totalVerseView.setText(verses.size() + " Verses");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        Intent intent = null;
        // The note and highlighted items only set the intent and break, so the single
        // startActivity call at the end launches both. The other cases return directly.
        switch (itemId) {
            case R.id.makeNote:
                intent = new Intent(this, NoteMainActivity.class);
                break;
            case R.id.highlighted:
                intent = new Intent(getApplicationContext(), HighligthMainActivity.class);
                break;
            case R.id.book_mark:
                // The book_mark item opens the color picker instead of starting another screen.
                showColorPicker();
                return true;

            case R.id.rateApplication:
                try {
                    // Tries the market: URI first. If no app resolves it, a toast is shown and the
                    // same intent is pointed at the web store URL before launching.
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("market://details?id=" + this.getApplicationContext().getPackageName()));

                    if (intent.resolveActivity(getPackageManager()) == null) {
                        Toast.makeText(this, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName()));
                    }
                    startActivity(intent);
                } catch (SecurityException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:

                // Unhandled ids go to the superclass, which returns false for items it does not
                // handle.
                return super.onOptionsItemSelected(item);
        }

        if (intent != null) {
            this.startActivity(intent);
        }

        return true;
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bible_text_njb, menu);
        return true;
    }
    /**
     * The lower bound is inclusive and the upper bound exclusive. With 10 verses, 0 through 9 pass
     * and 10 fails. verses must be non-null when this is called.
     */
    public final boolean isValidPosition(int position) {
        return position >= 0 && position < verses.size();
    }
    public final void showSnackbar(String message) {
        // Anchored to the window's content view, so it works whatever layout the activity has set.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }
}
