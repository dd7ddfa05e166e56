/*
 * Shows one chapter's verses in a vertical RecyclerView and offers menu actions and actions on a
 * single verse. onCreate reads the chapter id, chapter number, book name and chapter count from
 * the launching Intent, which can use either of two key sets. It loads verses through
 * ChapterDataProvider into a ReaderAdapter, wires the navigation, color and completion buttons,
 * and starts one background task. The adapter gets this activity as its BookSelectionListener, so
 * its selections arrive in onItemSelected. The verses, verseAdapter and verseRepository fields are
 * shared: loadVerses and refreshVerses replace the list and push it into the adapter, so
 * recyclerView must already be found.
 */
package com.smart.cross6.bible;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.smart.cross6.R;
import com.smart.cross6.note.NoteMainActivity;

import helpers.VerseHelper;

import app.handlers.AudioToggleClickListener;
import app.handlers.ChapterActionClickListener;
import app.handlers.VerseSaveClickListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callbacks.BookSelectionListener;

import reader.BookmarkNowClickListener;
import reader.ChapterDataProvider;
import reader.ColorPickerClickListener;
import app.bible.ui2.BackgroundColorClickListener;
import app.bible.ui2.VerseActionClickListener;
import app.bible.ui2.VerseDismissListener;
import reader.DialogShowListener;
import reader.ReaderAdapter;
import reader.ScrollListener;
import reader.ScrollRunnable;
import app.bible.ui2.ShareVerseClickListener;
import app.bible.ui2.BottomSpacingDecoration;
import app.bible.listeners.VerseItem;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Implementing BookSelectionListener lets the activity pass itself to ReaderAdapter.
 */
public class VerseActivity extends AppCompatActivity implements BookSelectionListener {

    /**
     * The same list is given to verseAdapter, and isValidPosition measures positions against it.
     */
    public ArrayList<VerseItem> verses;
    public ReaderAdapter verseAdapter;
    public TextView chapterTitle;
    public RecyclerView recyclerView;
    public RelativeLayout parentLayout;
    public String bookName;
    public ChapterDataProvider verseRepository;
    /**
     * chapterId and verseIndex together are the key for getVerses, and the title shows verseIndex
     * as the chapter number. An extra that is missing from the Intent sets them to -1.
     */
    public int chapterId;
    public int verseIndex;
    public int totalChapters;
    public ImageButton prevChapterButton;
    public ImageButton nextChapterButton;
    public ImageButton colorPickerButton;
    public ImageButton completionButton;
    public Button markCompletedButton;
    public static final int DEFAULT_INDEX = 0;
    /**
     * A single thread runs submitted tasks one at a time, in the order they were submitted.
     */
    public ExecutorService executor;
    public VerseHelper contentLoader;

    @Override
    public final boolean onCreateOptionsMenu(Menu mymenu) {
        this.getMenuInflater().inflate(R.menu.menu_bible_text, mymenu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem mymenu) {
        switch (mymenu.getItemId()) {

            case R.id.makeNote:
                Intent intent = new Intent(this, NoteMainActivity.class);
                startActivity(intent);
                return true;

            case R.id.book_mark:
                showColorPicker();
                return true;

            case R.id.rateApplication:
                try {
                    final Uri marketUri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                    Intent intent2 = new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(marketUri);
                    // If nothing resolves the market URI, a toast appears and the data is switched
                    // to the https store page, and startActivity then runs with that URI.
                    if (intent2.resolveActivity(getPackageManager()) == null) {
                        Toast.makeText(this, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                        intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                    }
                    startActivity(intent2);
                } catch (SecurityException g) {
                    g.printStackTrace();
                    Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                return true;

            // Items not handled here get the base class behavior and its return value.
            default:
                return super.onOptionsItemSelected(mymenu);
        }
    }

    @Override
    public final void onItemSelected(final int position) {
        // Out-of-range positions are only logged, so no dialog opens for a verse that does not
        // exist.
        if (isValidPosition(position)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom, null);
            builder.setView(dialogView);

            Button copyButton = dialogView.findViewById(R.id.btnCopy);
            Button shareButton = dialogView.findViewById(R.id.btnShare);
            Button bookmarkButton = dialogView.findViewById(R.id.bookMarkNow);

            // The dialog is created before the listeners are attached because every listener needs
            // the dialog instance.
            final AlertDialog dialog = builder.create();
            dialog.setOnDismissListener(new VerseDismissListener(this));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            // The copy, share, bookmark and show listeners all receive the same position and
            // dialog, so each one acts on the verse that was selected.
            copyButton.setOnClickListener(new VerseActionClickListener(position, dialog, this));
            shareButton.setOnClickListener(new ShareVerseClickListener(position, dialog, this));
            bookmarkButton.setOnClickListener(new BookmarkNowClickListener(position, dialog, this));
            dialog.setOnShowListener(new DialogShowListener(position, dialog, this));

            dialog.show();
        } else {
            Log.e("VerseActivity", "Invalid item position: " + position);
        }
    }

    /**
     * With 10 verses, positions 0 through 9 pass, and -1 and 10 fail.
     */
    public final boolean isValidPosition(int position) {
        return position >= 0 && position < verses.size();
    }

    /**
     * Creates the provider on first use, fetches the verses, and falls back to an empty list. The
     * first call builds the adapter, and later calls swap the list in. The title then becomes, for
     * example, "John Chapter 3".
     */
    public final void loadVerses() {
        if (verseRepository == null) {
            verseRepository = new ChapterDataProvider(this);
        }

        verses = verseRepository.getVerses(chapterId, verseIndex);
        Log.d("VerseActivity", "Loaded verses count: " + (verses != null ? verses.size() : 0));

        // A null or empty result becomes an empty list, so the adapter and later size checks get a
        // non-null list from this method.
        if (verses == null || verses.isEmpty()) {
            verses = new ArrayList<>(); // Initialize an empty list if no verses are found
            Log.e("VerseActivity", "Verse list is null or empty, using empty list");
        }

        if (verseAdapter == null) {
            verseAdapter = new ReaderAdapter(this, verses, this);
            // The layout manager and adapter are set only once, when the adapter is first created.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(verseAdapter);
        } else {
            // The adapter's field is replaced directly, and it cannot see that change without
            // notifyDataSetChanged.
            verseAdapter.verses = verses;
            verseAdapter.notifyDataSetChanged();
        }

        if (bookName != null) {
            setTitle(bookName + " Chapter " + verseIndex);
        } else {
            Log.e("VerseActivity", "Book name is null");
        }
    }

    /**
     * Opens a dialog with four round color buttons. Each button gets a
     * BackgroundColorClickListener with its hex string and the dialog.
     */
    public final void showColorPicker() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_color_picker);
        dialog.setTitle("Select a Color");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // With a transparent window background, only the layout's own drawing shows. A dimAmount
        // of 0 means the screen behind is not darkened, even though FLAG_DIM_BEHIND is set.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.0f;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        HorizontalScrollView scrollView = dialog.findViewById(R.id.colorPickerScrollView);
        GridLayout colorPickerGrid = dialog.findViewById(R.id.colorPickerGrid);

        // If the layout lacks either view, the dialog is never shown and only a log entry is
        // written.
        if (colorPickerGrid != null && scrollView != null) {
            String[] colors = {"#242424", "#282828", "#1c1c1c", "#ffffff"};

            // The grid is emptied first, so it holds exactly one button per color.
            colorPickerGrid.removeAllViews();
            // The column count equals the number of colors, four here, so all buttons sit in one
            // row inside the horizontal scroll view.
            colorPickerGrid.setColumnCount(colors.length);

            for (String color : colors) {
                Button colorButton = new Button(this);
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(Color.parseColor(color));
                // Sizes here are raw pixels, not dp. The 170 by 170 layout params set the actual
                // cell size, and with 16 px margins each button takes 202 px, so the row is 808 px
                // wide.
                circle.setSize(180, 180);
                colorButton.setBackground(circle);
                colorButton.setMinimumHeight(100);
                colorButton.setMinimumWidth(100);

                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = 170;
                params.height = 170;
                params.setMargins(16, 16, 16, 16);
                colorButton.setLayoutParams(params);

                colorButton.setOnClickListener(new BackgroundColorClickListener(this, color, dialog));

                colorPickerGrid.addView(colorButton);
            }
            dialog.show();
        } else {
            Log.e("ColorPickerDialog", "HorizontalScrollView or GridLayout not found");
        }
    }

    /**
     * Expects verseRepository and verseAdapter to exist already, as onCreate ensures. Unlike
     * loadVerses, it also updates chapterTitle.
     */
    public final void refreshVerses() {
        verses = verseRepository.getVerses(chapterId, verseIndex);
        verseAdapter.verses = verses;
        verseAdapter.notifyDataSetChanged();

        if (bookName != null) {
            setTitle(bookName + " Chapter " + verseIndex);
            chapterTitle.setText(bookName + " " + verseIndex);
        }
    }

    public final void showSnackbar(String message) {
        // android.R.id.content is the activity's root content view, so the snackbar appears over
        // the whole screen.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verse);

        // Views are looked up before the Intent is read because loadVerses uses recyclerView and
        // the second branch writes chapterTitle.
        colorPickerButton = findViewById(R.id.colorPicker);
        chapterTitle = findViewById(R.id.chapterNameAndVerse);
        recyclerView = findViewById(R.id.verseRecyclerView);
        prevChapterButton = findViewById(R.id.prevChapterButton);
        nextChapterButton = findViewById(R.id.nextChapterButton);
        parentLayout = findViewById(R.id.verseParentLayout);
        markCompletedButton = findViewById(R.id.markAsCompletedButton);
        completionButton = findViewById(R.id.completionButton);

        Intent intent = getIntent();
        if (intent != null) {
            // The first key set gives chapter_id, position and book_name. The second set gives
            // chapter_ids, verse_positions and book_names, plus positions, which is a row to
            // scroll to.
            if (intent.hasExtra("chapter_id") && intent.hasExtra("book_name")) {
                chapterId = intent.getIntExtra("chapter_id", -1);
                verseIndex = intent.getIntExtra("position", -1);
                bookName = intent.getStringExtra("book_name");
                totalChapters = intent.getIntExtra("total_chapters", -1);
                loadVerses();
            } else if (intent.hasExtra("chapter_ids") && intent.hasExtra("book_names")) {
                chapterId = intent.getIntExtra("chapter_ids", -1);
                verseIndex = intent.getIntExtra("verse_positions", -1);
                int position = intent.getIntExtra("positions", -1);
                bookName = intent.getStringExtra("book_names");
                totalChapters = intent.getIntExtra("total_chapters", -1);
                setTitle(bookName + " Chapter " + verseIndex);
                chapterTitle.setText(bookName + " " + verseIndex);
                loadVerses();

                // The range check uses the list that loadVerses just set. scrollToPosition moves
                // the list at once, and the posted ScrollRunnable runs on the main thread after
                // the work already queued.
                if (position >= 0 && position < verses.size()) {
                    recyclerView.scrollToPosition(position);
                    recyclerView.post(new ScrollRunnable(this, position, 0));
                } else {
                    Log.e("VerseActivity", "Current chapter index out of range: " + verseIndex);
                }
            } else {
                Log.e("VerseActivity", "No valid intent data.");
                Toast.makeText(this, "Error: Unable to retrieve data.", Toast.LENGTH_SHORT).show();
            }
        }

        // This runs whichever branch was taken, so the provider, list and adapter exist even when
        // neither key set matched. In that case chapterId and verseIndex stay at the int default
        // of 0.
        verseRepository = new ChapterDataProvider(this);
        verses = verseRepository.getVerses(chapterId, verseIndex);
        verseAdapter = new ReaderAdapter(this, verses, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(verseAdapter);

        float density = getResources().getDisplayMetrics().density;
        // Converts 20 dp to pixels, so a density of 2.75 gives 55 px of bottom spacing. The cast
        // drops any fraction.
        int spacing = (int) (20 * density);
        recyclerView.addItemDecoration(new BottomSpacingDecoration(spacing));
        // Adds a vertical overscroll effect to the list through the overscroll library.
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        prevChapterButton.setOnClickListener(new ChapterActionClickListener(this, 3));
        nextChapterButton.setOnClickListener(new VerseSaveClickListener(this, 1));
        colorPickerButton.setOnClickListener(new ColorPickerClickListener(this, 0));

        contentLoader = new VerseHelper(this);
        // The executor is created just before its first task. The task built from this activity
        // runs off the main thread.
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new androidx.activity.d_2(this, 2));
        // With bookName "John" and verseIndex 3, the header reads "John 3".
        chapterTitle.setText(bookName + " " + verseIndex);

        // The saved background color is read but not applied here
        SharedPreferences sharedPreferences = getSharedPreferences("Setting", MODE_PRIVATE);
        sharedPreferences.getString("backgroundColor", "#FFFFFF");
        // The scroll listener gets the activity, so scroll events can reach its fields.
        recyclerView.addOnScrollListener(new ScrollListener(this));

        completionButton.setOnClickListener(new AudioToggleClickListener(this, 2));
    }
}
