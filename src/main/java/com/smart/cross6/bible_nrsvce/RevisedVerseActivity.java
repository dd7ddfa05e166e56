/*
 * Shows the verses of one chapter in a RecyclerView and offers per-verse actions. onCreate reads
 * the book, chapter and optional scroll target from one of five sets of intent extras and loads
 * verses. It then queries the database again, installs a fresh adapter and wires the navigation,
 * color, completion and scroll listeners. The fields verses, chapterId, chapterNumber and bookName
 * are shared state, read by loadVerses, reloadVerses, onItemSelected and the listener objects that
 * receive this activity. Tapping a verse opens an action dialog, and the options menu opens a
 * color picker, highlights, notes or the store rating page.
 */
package com.smart.cross6.bible_nrsvce;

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

import com.google.android.material.datepicker.r_2;
import com.google.android.material.snackbar.Snackbar;
import com.smart.cross6.R;
import com.smart.cross6.note.NoteMainActivity;

import app.bible.listeners.BookItem;
import app.bible.listeners.DeferredVerseScrollTask;
import app.bible.listeners.VerseBookmarkListener;
import app.bible.listeners.VerseShareCopyListener;
import app.data.BookmarkClickListener;
import app.data.ChapterLoadRunnable;
import app.data.ColorPickClickListener;
import app.data.DatabaseHelper;
import app.data.DialogDismissListener;
import app.data.DialogPositionListener;
import app.data.HighlightClickListener;
import app.data.ScrollToItemRunnable;
import app.data.ScrollToItemTask;
import app.data.SpacingItemDecoration;
import app.data.VerseAdapter;
import app.data.VerseIndexRunnable;
import app.data.VerseRecord;
import app.data.VerseScrollListener;

import app.handlers.ChapterActionClickListener;
import app.handlers.MultiActionClickListener;
import app.handlers.NavigationClickListener;

import androidx.appcompat.app.AppCompatActivity;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import helpers.VerseHelper;

import callbacks.BookSelectionListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** @noinspection ALL*/

public class RevisedVerseActivity extends AppCompatActivity implements BookSelectionListener {

    //    Activity Views
    public RecyclerView verseRecycler;
    /**
     * Replaced as a whole by loadVerses, reloadVerses and onCreate, never edited in place. Adapter
     * positions index into it.
     */
    public ArrayList<VerseRecord> verses;
    public TextView chapterTitleView;
    public DatabaseHelper verseDatabase;
    public VerseAdapter verseAdapter;
    public RelativeLayout verseParentLayout;
    public ImageButton prevChapterButton,nextChapterButton,completionButton;
    public Button markCompletedButton;
    public ImageButton colorPickerButton;
    /**
     * Boxed, so it stays null when no recognised extras arrive, and that null is then passed to
     * getVerses.
     */
    public Integer chapterId;
    public String bookName;
    /**
     * Both come from intent extras with -1 as the default when absent. In three branches
     * totalChapters is computed from chapterId.
     */
    public int totalChapters, chapterNumber;
    /**
     * The start index handed to ChapterLoadRunnable.
     */
    public static final int INITIAL_INDEX = 0;
    /**
     * Set in onItemSelected from the tapped record's versePosition. It keeps the last value after
     * the dialog closes.
     */
    public int selectedVerseNumber;
    public ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public VerseHelper verseHelper;

    /**
     * Single-thread executor, so tasks submitted to it run one at a time in submission order.
     */
    public ExecutorService executor;
    public TextView totalVerseView;


//    Override onCreate()
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verses);
        colorPickerButton = findViewById(R.id.colorPicker);
        chapterTitleView = findViewById(R.id.chapterNameAndVerse);
        verseRecycler = findViewById(R.id.verseRecyclerView);
        prevChapterButton=findViewById(R.id.prevChapterButton);
        nextChapterButton = findViewById(R.id.nextChapterButton);
        verseParentLayout = findViewById(R.id.verseParentLayout);
        markCompletedButton = findViewById(R.id.markAsCompletedButton);
        completionButton = findViewById(R.id.completionButton);
        Intent intent = getIntent();
        if (intent != null) {
//            Case1
            if (intent.hasExtra("chapter_id") && intent.hasExtra("book_name")) {
                chapterId = intent.getIntExtra("chapter_id", -1);
                chapterNumber = intent.getIntExtra("position", -1);
                bookName = intent.getStringExtra("book_name");
                totalChapters = intent.getIntExtra("total_chapters", -1);
                loadVerses();
            }
//            Case2
            else if (intent.hasExtra("chapter_ids") && intent.hasExtra("book_names")) {
                chapterId = intent.getIntExtra("chapter_ids", -1);
                chapterNumber = intent.getIntExtra("verse_positions", -1);
                // Defaults to -1 so that a missing extra fails the range check below and logs
                // instead of scrolling.
                int chp = intent.getIntExtra("positions", -1);
                bookName = intent.getStringExtra("book_names");
                totalChapters = intent.getIntExtra("total_chapters", -1);
                setTitle(bookName + " Chapter " + chapterNumber);
                chapterTitleView.setText(bookName + " " + chapterNumber);
                loadVerses();

                // Scroll to the chosen verse
                if (chp >= 0 && chp < verses.size()) {
                    // scrollToPosition moves the list at once. The posted DeferredVerseScrollTask
                    // (mode 1) runs later on the UI thread, after the pending layout pass.
                    verseRecycler.scrollToPosition(chp);
                    verseRecycler.post(new DeferredVerseScrollTask(this, chp,1));

                } else {
                    Log.e("VerseActivity", "Current chapter index out of range: " + chapterNumber);
                }
            }
//            Case3
            else if (intent.hasExtra("CHAPTER_ID") && intent.hasExtra("CHAPTER_NAME")) {
                chapterId = intent.getIntExtra("CHAPTER_ID", -1);
                bookName = intent.getStringExtra("CHAPTER_NAME");
                // Here the chapter count is computed from the id instead of read from an extra.
                totalChapters = new VerseRecord().getChapterCount(chapterId);
                chapterNumber = intent.getIntExtra("VERSE_POSITION", -1);
                int position = intent.getIntExtra("POSITION", -1);
                setTitle(bookName + " Chapter " + chapterNumber);
                chapterTitleView.setText(bookName + " " + chapterNumber);
                loadVerses();
                if (position >= 0 && position < verses.size()) {
                    verseRecycler.scrollToPosition(position);
                    verseRecycler.post(new ScrollToItemRunnable(this, position));
                } else {
                    Log.e("VerseActivity", "Current chapter index out of range: " + chapterNumber);
                }

            } else if (intent.hasExtra("CHAPTER_IDS") && intent.hasExtra("CHAPTER_NAMES")) {
                chapterId = intent.getIntExtra("CHAPTER_IDS", -1);
                bookName = intent.getStringExtra("CHAPTER_NAMES");
                totalChapters = new VerseRecord().getChapterCount(chapterId);
                chapterNumber = intent.getIntExtra("VERSE_POSITIONS", -1);
                int position2 = intent.getIntExtra("POSITIONS", -1);
                setTitle(bookName + " Chapter " + chapterNumber);
                chapterTitleView.setText(bookName + " " + chapterNumber);
                loadVerses();
                if (position2 >= 0 && position2 < verses.size()) {
                    verseRecycler.scrollToPosition(position2);
                    verseRecycler.post(new ScrollToItemTask(this, position2));
                } else {
                    Log.e("VerseActivity", "Current chapter index out of range: " + chapterNumber);
                }
            } else if (intent.hasExtra("_ids") && intent.hasExtra("names")) {
                chapterId = intent.getIntExtra("_ids", -1);
                bookName = intent.getStringExtra("names");
                // This branch counts chapters through BookItem rather than VerseRecord.
                totalChapters = new BookItem().getChapterCount(chapterId);
                chapterNumber = intent.getIntExtra("currentChapter", -1);
                int position3 = intent.getIntExtra("positions", -1);
                setTitle(bookName + " Chapter " + chapterNumber);
                chapterTitleView.setText(bookName + " " + chapterNumber);
                loadVerses();
                // An out-of-range verse is skipped without logging in this branch.
                if (position3 >= 0 && position3 < verses.size()) {
                    verseRecycler.scrollToPosition(position3);
                    verseRecycler.post(new VerseIndexRunnable(this, position3));
                }

            } else {
                // Every field stays at its default, so the database query below runs with a null
                // chapterId and chapterNumber 0.
                Log.e("VerseActivity", "No valid intent data.");
                Toast.makeText(this, "Error: Unable to retrieve data.", Toast.LENGTH_SHORT).show();
            }
        }


        // Initialize database and adapter
        verseDatabase = new DatabaseHelper(this);
        //Get Verse List
        verses = verseDatabase.getVerses(chapterId, chapterNumber);
        // Replaces the list and adapter that loadVerses set up inside the intent branches, using
        // the same chapterId and chapterNumber. Unlike loadVerses, this query result is not
        // swapped for an empty list.
        verseAdapter = new VerseAdapter(this, verses, this);

        // A new layout manager replaces the one loadVerses may already have attached.
        verseRecycler.setLayoutManager(new LinearLayoutManager(this));
        verseRecycler.setAdapter(verseAdapter);

        // Apply spacing dynamically
        int spacing = (int) (getResources().getDisplayMetrics().density * 20);
        // Converts 20 dp to pixels. At density 2.0 it is (int)(2.0 * 20) = 40 px, and at 2.625 the
        // cast truncates 52.5 to 52.
        verseRecycler.addItemDecoration(new SpacingItemDecoration(spacing));

        // Adds bounce-style overscroll to the vertical list.
        OverScrollDecoratorHelper.setUpOverScroll(verseRecycler, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        //Go to back chapter
        prevChapterButton.setOnClickListener(new NavigationClickListener(1, this));
        // The two chapter buttons use different listener classes with action codes 1 and 3; the
        // codes are interpreted by those classes.
        nextChapterButton.setOnClickListener(new MultiActionClickListener(3, this));

        //Pick color
        colorPickerButton.setOnClickListener(new r_2(7, this));

        // Created only after the adapter exists, and it receives this activity.
        verseHelper = new VerseHelper(this);

        executor = Executors.newSingleThreadExecutor();
        // Submitted last among the list setup steps, so the task starts only after verses and
        // verseAdapter are assigned.
        executor.execute(new ChapterLoadRunnable(this, INITIAL_INDEX));

        //Set chapter title
        chapterTitleView.setText(bookName+" "+chapterNumber);

        //Read saved background color (value is not applied)
        SharedPreferences sharedPreferences = getSharedPreferences("Setting", MODE_PRIVATE);
        String setBackgroundColor = sharedPreferences.getString("backgroundColor", "#FFFFFF");

        // Registered after the adapter is attached, so it observes the populated list.
        verseRecycler.addOnScrollListener(new VerseScrollListener(this));

        // Action code 4 is interpreted by ChapterActionClickListener.
        completionButton.setOnClickListener(new ChapterActionClickListener(this, 4));

        // Looked up only here, at the end of onCreate. reloadVerses writes to this view whenever
        // bookName is set, so it depends on this step having run.
        totalVerseView = findViewById(R.id.totalVerse);

        // Shows the list size, for example 31 verses as "31 Verses".
        totalVerseView.setText(verses.size()+" Verses");


    }


    /**
     * Bounds test for indices into verses. With 10 verses, 0 through 9 pass, and -1 and 10 fail.
     */
    public final boolean isValidPosition(int position) {
        return position >= 0 && position < verses.size();
    }
//    Show verse options as dialog

    @Override
    public final void onItemSelected(int position) {
        // Invalid positions only log. A valid one builds a dialog whose button listeners each
        // receive the position, and most also receive the dialog, so they can find the verse and
        // act on the open dialog.
        if (isValidPosition(position)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Inflated with a null root because the AlertDialog supplies the container.
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_njb, null);
            builder.setView(dialogView);

            // Initialize buttons in the dialog
            Button btnCopy = dialogView.findViewById(R.id.btnCopy);
            Button btnShare = dialogView.findViewById(R.id.btnShare);

            Button btnBookmark = dialogView.findViewById(R.id.bookMarkNow);
            Button btnHighlight = dialogView.findViewById(R.id.btnHighlight);


            // Create the dialog
            AlertDialog dialog = builder.create();
            // Attached before show, so every way of closing the dialog, including outside touches
            // allowed below, reaches this listener.
            dialog.setOnDismissListener(new DialogDismissListener(this));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            // Set click listeners
            btnCopy.setOnClickListener(new VerseShareCopyListener(this, position, dialog,1));
            // Copy and share are wired to two different listener classes, both with mode 1.
            btnShare.setOnClickListener(new VerseBookmarkListener(this, position, dialog,1));
            // Set the click listener for the button
            btnBookmark.setOnClickListener(new BookmarkClickListener(position,dialog, this));


            // Reads the record's database id and versePosition at build time, so the highlight
            // listener keeps the id of the verse tapped now.
            int selectedVerseId = verses.get(position).id;
            selectedVerseNumber = verses.get(position).versePosition;
            btnHighlight.setOnClickListener(new HighlightClickListener(this, position, selectedVerseId, btnHighlight));

            // Set dialog show listener
            dialog.setOnShowListener(new DialogPositionListener(position, dialog, this));

            // Show the dialog
            dialog.show();
        } else {
            Log.e("VerseActivity", "Invalid item position: " + position);
        }
    }


//    Show color picker

    public final void showColorPicker() {
        // Builds a plain Dialog with one round button per swatch color. A tap hands that color
        // string and the dialog to ColorPickClickListener.
        Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.dialog_color_picker);
        dialog.setTitle("Select a Color");

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // Transparent background, no dimming amount
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // dimAmount 0 with FLAG_DIM_BEHIND keeps dimming enabled at zero strength, so the screen
        // behind is not darkened.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0; // No darkening effect
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        HorizontalScrollView colorPickerScrollView = dialog.findViewById(R.id.colorPickerScrollView);

        GridLayout colorPickerGrid = dialog.findViewById(R.id.colorPickerGrid);
        // If either view is missing, the method returns before show, so the dialog is built but
        // never displayed.
        if (colorPickerGrid == null || colorPickerScrollView == null) {
            Log.e("ColorPickerDialog", "HorizontalScrollView or GridLayout not found");
            return;
        }

        // Each entry goes through Color.parseColor, which throws IllegalArgumentException on text
        // it cannot parse. With four columns, a fifth color would start a second row.
        String[] colors = {
                "#242424",
                "#282828",
                "#1c1c1c",
                "#ffffff"
        };
        // Clear existing views
        colorPickerGrid.removeAllViews();

        // Set up the grid
        colorPickerGrid.setColumnCount(4);

        for (String color : colors) {

            Button colorButton = new Button(this);
//            Round button shape
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The fill color comes from the current swatch string, and the OVAL shape gives the
            // round look.
            shape.setColor(Color.parseColor(color));
            shape.setSize(180,180);
            colorButton.setBackground(shape);
            colorButton.setMinimumHeight(100);
            colorButton.setMinimumWidth(100);

            // Set layout parameters for each button
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // Sizes are raw pixels, not dp. The 170 px layout params set the drawn size rather
            // than the 180 px intrinsic drawable size or the 100 px minimums.
            layoutParams.width = 170;
            layoutParams.height = 170;
            layoutParams.setMargins(16, 16, 16, 16);
            colorButton.setLayoutParams(layoutParams);

            // Set click listener
            colorButton.setOnClickListener(new ColorPickClickListener(this, color, dialog));

            colorPickerGrid.addView(colorButton);
        }

        // Show the dialog
        dialog.show();
    }

//      Load Verse
    public final void loadVerses() {
        // The intent branches in onCreate call this before onCreate creates its own
        // DatabaseHelper, so the helper is created here when still null.
        if (verseDatabase == null) {
            verseDatabase = new DatabaseHelper(this);
        }

        // Fetch verses for the given chapterId
        verses = verseDatabase.getVerses(chapterId, chapterNumber);

        // Log the loaded verses for debugging
        Log.d("VerseActivity", "Loaded verses count: " + (verses != null ? verses.size() : 0));

        // A null or empty result becomes a fresh empty list, so callers can read verses.size()
        // afterwards. An empty chapter is logged as an error.
        if (verses == null || verses.isEmpty()) {
            verses = new ArrayList<>(); // Prevent NullPointerException
            Log.e("VerseActivity", "Verse list is null or empty, using empty list");
        }

        // Initialize or update the adapter
        if (verseAdapter == null) {
            // The first call creates the adapter and attaches a layout manager. Later calls swap
            // the adapter's list and redraw every row.
            verseAdapter = new VerseAdapter(this, verses, this);
            verseRecycler.setLayoutManager(new LinearLayoutManager(this));
            verseRecycler.setAdapter(verseAdapter);
        } else {
            verseAdapter.verses = verses;
            verseAdapter.notifyDataSetChanged();  // Notify adapter of changes
        }

        // Ensure bookName is not null before adding it to the title
        if (bookName != null) {
            // Only the window title is updated here; chapterTitleView is set by the callers.
            setTitle(bookName + " Chapter " + chapterNumber);
        } else {
            Log.e("VerseActivity", "Book name is null");
        }
    }

//    ReLoad verse to get update changes
    public final void reloadVerses() {

        // Relies on onCreate having run: verseDatabase and verseAdapter are used directly, and
        // totalVerseView and chapterTitleView are written whenever bookName is set.
        verses = verseDatabase.getVerses(chapterId,chapterNumber);

        verseAdapter.verses = verses;
        verseAdapter.notifyDataSetChanged();

        if (bookName != null) {
            setTitle(bookName + " Chapter " + chapterNumber);
            chapterTitleView.setText(bookName + " " + chapterNumber);
            totalVerseView.setText(verses.size()+" Verse");

        }
    }

//    SnackBar
    public final void showSnackbar(String message){
        // Anchored to the window's content root, so it works whatever layout is shown.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),message,Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bible_text_njb, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.book_mark) {
            // The book_mark item opens showColorPicker.
            showColorPicker();
            return true;

        } else if (id == R.id.highlighted) {
            // Started from the application context, with no extras passed.
            Intent intent = new Intent(getApplicationContext(), RevisedHighligthMainActivity.class);
            startActivity(intent);
            return true;
        }else if (id == R.id.makeNote) {
            Intent intent = new Intent(this, NoteMainActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.rateApplication) {

            // resolveActivity checks first whether any installed app handles the market link. If
            // none does, a toast appears and the same intent is retargeted at the Play Store web
            // page. Only SecurityException is caught.
            try {
                String packageName = getApplicationContext().getPackageName();
                Intent rateApp = new Intent(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK opens the store page in its own task, not on top of this
                // activity.
                rateApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                rateApp.setData(Uri.parse("market://details?id=" + packageName));

                // Check if there is an app to handle this intent
                if (rateApp.resolveActivity(getPackageManager()) != null) {
                    startActivity(rateApp);
                } else {
                    Toast.makeText(this, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                    // Fall back to the Play Store website
                    rateApp.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    startActivity(rateApp);
                }
            }catch (SecurityException e){
                e.printStackTrace();
                Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
            }
            // Returns true whether or not a launch succeeded, so the click is treated as handled.
            return true;
        }
        // Items not matched above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
