/*
 * Shows one chapter of verses in a RecyclerView, read from VerseDatabaseHelper by chapterId and
 * chapterNumber. onCreate checks four sets of Intent extra keys to fill those fields, then loads
 * the verses and may scroll to one verse. It then hands this activity to listener objects for the
 * chapter, colour, completion and menu buttons. Tapping a verse arrives through onItemSelected and
 * opens a copy, share, bookmark and highlight dialog. The options menu opens notes, the colour
 * picker, highlights, a font sheet or the store page, with reading settings kept in the "Setting"
 * preferences. Two single-thread executors are shut down in onDestroy.
 */
package com.smart.cross6.bible_rsv;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BackgroundColorSelectListener;
import app.adapters.BookmarkDialogClickListener;
import app.adapters.CopyVerseListener;
import app.adapters.DialogShowListener;
import app.adapters.FontFamilySelectListener;
import app.adapters.FontSizeSeekListener;
import app.adapters.HighlightClickListener;
import app.adapters.LastItemScrollListener;
import app.adapters.LineHeightSeekListener;
import app.adapters.ReloadOnDismissListener;
import app.adapters.ScrollToVerseTask;
import app.adapters.ShareVerseListener;
import app.adapters.SpacingItemDecoration;
import app.adapters.VerseAdapter;
import app.adapters.VerseDatabaseHelper;
import app.adapters.VerseItem;

import app.bible.listeners.ActionClickListener2;
import app.bible.listeners.ChapterMenuClickListener;

import app.bible.ui2.MenuClickListener;
import app.bible.ui2.PrevChapterClickListener;
import app.bible.ui2.ScrollToPositionRunnable;

import app.handlers.DeferredViewUpdater;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import helpers.VerseHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.smart.cross6.R;
import com.smart.cross6.note.NoteMainActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callbacks.BookSelectionListener;

import actions.IndexedClickListener;

public class RevisedStandardVerseActivity extends AppCompatActivity implements BookSelectionListener {

    public static final int initialValue = 0;
    public ArrayList<VerseItem> verses;
    /**
     * Boxed, so it stays null when no recognised extras arrive in onCreate; it is passed unchanged
     * to getVerses.
     */
    public Integer chapterId;
    public String bookName;
    /**
     * chapterNumber is the second getVerses argument and the number shown in the title and header.
     * Each Intent branch fills it from a different extra, with -1 when that extra is missing.
     */
    public int totalChapters, chapterNumber;
    public VerseDatabaseHelper verseRepository;
    public RecyclerView recyclerView;
    public VerseAdapter verseAdapter;
    public ImageButton prevChapterButton, nextChapterButton, completionButton, colorPickerButton;
    public TextView chapterNameView,
            totalVerseView;
    public RelativeLayout parentLayout;
    public Button markCompletedButton;
    public ExecutorService loadExecutor;
    public VerseHelper highlightManager;
    public ImageView menuChaptersView;
    /**
     * Set from the tapped verse in onItemSelected before its dialog is shown, so the dialog's
     * listeners can read it through the activity.
     */
    public int selectedVerseNumber;
    public boolean isScrolled = false;
    /**
     * Created together with the activity, unlike loadExecutor, which onCreate creates; onDestroy
     * shuts down both.
     */
    public ExecutorService singleExecutor = Executors.newSingleThreadExecutor();

    /**
     * Loads the current chapter into the list and adapter and sets the title. It can be called
     * before or after the adapter exists.
     */
    public final void loadVerses() {
        // Created on demand, because onCreate's Intent branches call this method before the
        // repository is built further down.
        if (verseRepository == null) {
            verseRepository = new VerseDatabaseHelper(this);
        }

        verses = verseRepository.getVerses(chapterId, chapterNumber);
        Log.d("VerseActivity", "Loaded verses count: " + (verses != null ? verses.size() : 0));

        // A null or empty result becomes a fresh empty list, so later size() and get() calls on
        // verses do not hit null.
        if (verses == null || verses.isEmpty()) {
            verses = new ArrayList<>();
            Log.e("VerseActivity", "Verse list is null or empty, using empty list");
        }

        // The first call attaches a new adapter and layout manager. Later calls reuse the adapter,
        // swap in the new list and redraw every row.
        if (verseAdapter == null) {
            verseAdapter = new VerseAdapter(this, verses, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(verseAdapter);
        } else {
            verseAdapter.verses = verses;
            verseAdapter.notifyDataSetChanged();
        }

        if (bookName != null) {
            // For book "John" and chapter 3 this gives "John", the chapter_data string and "3",
            // joined by single spaces.
            setTitle(bookName + " " + getResources().getString(R.string.chapter_data) + " " +  chapterNumber);
        } else {
            Log.e("VerseActivity", "Book name is null");
        }
    }

    @Override
    public final void onItemSelected(int position) {
        // Checked against the current verses list, so a stale position from a list that has since
        // shrunk only logs an error.
        if (isValidPosition(position)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            // A null root is passed because the AlertDialog hosts the view and gives it its own
            // layout params.
            View dialogView = inflater.inflate(R.layout.dialog_custom_rsv, null);
            builder.setView(dialogView);
            Button btnCopy = dialogView.findViewById(R.id.btnCopy);
            Button btnShare = dialogView.findViewById(R.id.btnShare);
            Button btnBookMark = dialogView.findViewById(R.id.bookMarkNow);
            Button btnHighlight = dialogView.findViewById(R.id.btnHighlight);
            HorizontalScrollView horizontalScrollView = dialogView.findViewById(R.id.horizontalScrollView);
            // Adds bounce overscroll to the strip of action buttons.
            OverScrollDecoratorHelper.setUpOverScroll(horizontalScrollView);
            // The dialog is created before the listeners are attached because each listener is
            // given this dialog instance.
            AlertDialog alertDialog = builder.create();
            // Whatever dismisses the dialog, whether a button, the back key or an outside touch,
            // ends in this listener.
            alertDialog.setOnDismissListener(new ReloadOnDismissListener(this));
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            btnCopy.setOnClickListener(new CopyVerseListener(position, alertDialog, this));
            btnShare.setOnClickListener(new ShareVerseListener(position, alertDialog, this));
            btnBookMark.setOnClickListener(new BookmarkDialogClickListener( position, alertDialog, this));
            // Taken from the verse itself, not from chapterId, and passed to the highlight
            // listener along with the button it can update.
            int bookId = verses.get(position).bookNumber;
            selectedVerseNumber = verses.get(position).verseNumber;
            btnHighlight.setOnClickListener(new HighlightClickListener(this,
                    position, bookId, btnHighlight));
            alertDialog.setOnShowListener(new DialogShowListener(position, alertDialog, this));
            alertDialog.show();
        } else {
            Log.e("VerseActivity", "Invalid item position: " + position);
        }
    }

    /**
     * True only for 0 to size-1; with 10 verses, 0 to 9 pass and 10 fails. Requires verses to be
     * non-null.
     */
    public final boolean isValidPosition(int position) {
        return position >= 0 && position < verses.size();
    }

    public final void showColorPicker() {
        // Builds a new dialog on each call, so the grid is rebuilt every time the picker opens.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_color_picker);

        // Set the title (optional)
        dialog.setTitle(getResources().getString(R.string.color_to_change));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The transparent window background lets the layout's own background shape show; dimAmount
        // 0.3 takes effect only together with FLAG_DIM_BEHIND, which is added below.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.3f;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Initialize the GridLayout
        HorizontalScrollView horizontalScrollView = dialog.findViewById(R.id.colorPickerScrollView);
        OverScrollDecoratorHelper.setUpOverScroll(horizontalScrollView);
        GridLayout colorPickerGrid = dialog.findViewById(R.id.colorPickerGrid);
        SharedPreferences sharedPreferences = getSharedPreferences("Setting", MODE_PRIVATE);
        // Reads the colour the picker last stored, defaulting to "#FFFFFF" when none has been
        // saved.
        String savedColor = sharedPreferences.getString("backgroundColor", "#FFFFFF");
        // The picker offers five colours, and the grid below places one button for each.
        String[] colors = {"#363636", "#333333", "#454545", "#020100", "#ffffff"};

        // Create color buttons dynamically
        colorPickerGrid.removeAllViews(); // Clear previous views if needed
        // Five columns match the five colours, so all the buttons sit in a single row inside the
        // horizontal scroller.
        colorPickerGrid.setColumnCount(5); // Number of columns in the grid
        for (String color : colors) {
            Button colorButton = new Button(this);
            GradientDrawable circleDrawable = new GradientDrawable();
            circleDrawable.setShape(GradientDrawable.OVAL);
            circleDrawable.setColor(Color.parseColor(color));
            // This is only the drawable's intrinsic size. The 170 by 170 pixel layout params set
            // below fix the button's real size, so the oval is stretched to fit it.
            circleDrawable.setSize(180, 180); // Adjust size as needed

            colorButton.setBackground(circleDrawable);
            // An exact, case-sensitive string comparison, so only a saved value spelled exactly
            // like an array entry gets the checkmark.
            if (color.equals(savedColor)) {
                // The checkmark is drawn as the button's bottom compound drawable.
                colorButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_checkmark); // Set checkmark icon
            } else {
                colorButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0); // Remove checkmark from other buttons
            }

            // Set the minimum height and width to ensure it's a perfect circle
            colorButton.setMinimumHeight(120);
            colorButton.setMinimumWidth(120);

            // Set layout parameters
            GridLayout.LayoutParams params1 = new GridLayout.LayoutParams();
            // These sizes are raw pixels, not dp, so the buttons look smaller on denser screens.
            params1.width = 170; // Button width in pixels
            params1.height = 170; // Button height in pixels
            params1.setMargins(16, 16, 16, 16); // Add some margin
            colorButton.setLayoutParams(params1);

            // Handle color selection
            colorButton.setOnClickListener(new BackgroundColorSelectListener(
                            this, color,colorPickerGrid, dialog
            ));
            colorPickerGrid.addView(colorButton);
        }

        dialog.show();
    }

    /**
     * Re-queries the current chapter and redraws every row. It requires verseRepository,
     * verseAdapter, chapterNameView and totalVerseView to be set already, as onCreate does.
     */
    public final void refreshVerses() {
        verses = verseRepository.getVerses(chapterId, chapterNumber); // Refresh verses list
        verseAdapter.verses = verses;
        verseAdapter.notifyDataSetChanged(); // Update RecyclerView
        if (bookName != null) {
            // Uses the literal " Chapter " instead of the chapter_data resource that loadVerses
            // uses, and R.string.verse instead of onCreate's verse_for_chapter.
            setTitle(bookName + " Chapter " + chapterNumber);
            chapterNameView.setText(bookName + " " + chapterNumber);
            totalVerseView.setText(verses.size() + " " + getResources().getString(R.string.verse));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verse_rsv);
        // Views are found before the Intent is read because the branches below call loadVerses and
        // set chapterNameView. totalVerseView is found only near the end.
        colorPickerButton = findViewById(R.id.colorPicker);
        chapterNameView = findViewById(R.id.chapterNameAndVerse);
        recyclerView = findViewById(R.id.verseRecyclerView);
        prevChapterButton = findViewById(R.id.prevChapterButton);
        nextChapterButton = findViewById(R.id.nextChapterButton);
        parentLayout = findViewById(R.id.verseParentLayout);
        markCompletedButton = findViewById(R.id.markAsCompletedButton);
        completionButton = findViewById(R.id.completionButton);
        menuChaptersView = findViewById(R.id.menuChapters);

        // Retrieve data from Intent
        Intent intent = getIntent();
        if (intent != null) {
            // The first key set supplies the chapter number through "position", sets no header
            // text and does no scrolling.
            if (intent.hasExtra("chapter_id") && intent.hasExtra("book_name")) {
                chapterId = intent.getIntExtra("chapter_id",-1);
                int position = intent.getIntExtra("position", -1);
                bookName = intent.getStringExtra("book_name");
                totalChapters = intent.getIntExtra("total_chapters",-1);
                chapterNumber = position;
                loadVerses();
            } else if (intent.hasExtra("chapter_ids") && intent.hasExtra("book_names")){
                chapterId = intent.getIntExtra("chapter_ids", -1);
                chapterNumber = intent.getIntExtra("verse_positions", -1);
                int verse_position = intent.getIntExtra("positions", -1);
                bookName =  intent.getStringExtra("book_names");
                totalChapters = intent.getIntExtra("total_chapters",-1);
                setTitle(bookName + " Chapter " + chapterNumber);
                chapterNameView.setText(bookName + " " + chapterNumber);
                loadVerses();
                // Check if the verse row is within a valid range
                if (verse_position >= 0 && verse_position < verses.size()) {
                    recyclerView.scrollToPosition(verse_position);
                    // Posting queues DeferredViewUpdater on the view's main-thread queue, so it
                    // runs after this method returns, not during the scroll call.
                    recyclerView.post(new DeferredViewUpdater(this, verse_position, 1));
                } else {
                    Log.e("VerseActivity", "Current chapter index out of range: " +  chapterNumber);
                }
            } else if (intent.hasExtra("CHAPTER_ID") && intent.hasExtra("CHAPTER_NAME")) {
                chapterId = intent.getIntExtra("CHAPTER_ID", -1);
                bookName = intent.getStringExtra("CHAPTER_NAME");
                VerseItem verseItem = new VerseItem();
                totalChapters = verseItem.lookupValue(chapterId);
                chapterNumber = intent.getIntExtra("VERSE_POSITION", -1);
                int verse_position = intent.getIntExtra("POSITION", -1);

                setTitle(bookName + " Chapter " + chapterNumber);
                chapterNameView.setText(bookName + " " + chapterNumber);
                // Initialize verses and adapter
                loadVerses();
                // Check if the verse row is within a valid range
                if (verse_position >= 0 && verse_position < verses.size()) {
                    recyclerView.scrollToPosition(verse_position);
                    // Same bounds rule as above, but ScrollToPositionRunnable with 2 is posted
                    // after the scroll.
                    recyclerView.post(new ScrollToPositionRunnable(this, verse_position, 2));
                } else {
                    Log.e("VerseActivity", "Current chapter index out of range: " + chapterNumber);
                }
            } else if (intent.hasExtra("CHAPTER_IDS") && intent.hasExtra("CHAPTER_NAMES")) {
                chapterId = intent.getIntExtra("CHAPTER_IDS", -1);
                bookName = intent.getStringExtra("CHAPTER_NAMES");
                VerseItem verseItem = new VerseItem();
                totalChapters = verseItem.lookupValue(chapterId);
                chapterNumber = intent.getIntExtra("VERSE_POSITIONS", -1);
                int verse_position = intent.getIntExtra("POSITIONS", -1);

                setTitle(bookName + " Chapter " + chapterNumber);
                chapterNameView.setText(bookName + " " + chapterNumber);
                // Initialize verses and adapter
                loadVerses();

                // Check if the verse row is within a valid range
                if (verse_position >= 0 && verse_position < verses.size()) {
                    recyclerView.scrollToPosition(verse_position);
                    recyclerView.post(new ScrollToVerseTask(this, verse_position));
                } else {
                    Log.e("VerseActivity", "Current chapter index out of range: " + chapterNumber);
                }

            } else {
                // When no key set matches, a log line and a toast are the only effect, and setup
                // below still runs with the fields unset.
                Log.e("VerseActivity", "No valid intent data.");
                Toast.makeText(this, getResources().getString(R.string.data_warning), Toast.LENGTH_SHORT).show();
            }
        }
        // Builds the repository, list and adapter again after the branches. The adapter shown is
        // therefore this new one and not the one loadVerses attached, and any scroll posted above
        // acts on it.
        verseRepository = new VerseDatabaseHelper(this);
        verses = verseRepository.getVerses(chapterId, chapterNumber);
        verseAdapter = new VerseAdapter(this, verses, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(verseAdapter);

        // 20 dp in pixels; at density 2.0 this is 40 px of spacing.
        int spacing = (int) (20 * getResources().getDisplayMetrics().density);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));

        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // Each button listener gets this activity and an integer that the listener itself
        // interprets.
        prevChapterButton.setOnClickListener(new PrevChapterClickListener(this, 1));
        nextChapterButton.setOnClickListener(new IndexedClickListener(1, this));
        colorPickerButton.setOnClickListener(new MenuClickListener(2, this));

        highlightManager = new VerseHelper(this);
        // A fresh single-thread executor, so the submitted task runs off the main thread.
        loadExecutor = Executors.newSingleThreadExecutor();
        loadExecutor.execute(new androidx.emoji2.text.m_2(3, this));
        // Sets the header again, which covers the first Intent branch because it never set it.
        chapterNameView.setText(bookName + " " + chapterNumber);

        SharedPreferences searchSettings = this.getSharedPreferences("Setting", MODE_PRIVATE);
        // Retrieve the saved background color
        String savedBackgroundColor = searchSettings.getString("backgroundColor", "#FFFFFF");
        // The scroll listener and the buttons below are attached only after the adapter exists.
        recyclerView.addOnScrollListener(new LastItemScrollListener(this));
        completionButton.setOnClickListener(new ActionClickListener2(1, this));
        // Found this late, so nothing before this line may use totalVerseView.
        totalVerseView = findViewById(R.id.totalVerse);
        totalVerseView.setText(verses.size() +  " " + getResources().getString(R.string.verse_for_chapter));
        menuChaptersView.setOnClickListener(new ChapterMenuClickListener(3, this));
    }

    public final void showSnackbar(String message) {
        // Anchored to the activity's content root, so it works whatever layout is inflated.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu resource
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_bible_text_rsv, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.makeNote) {
            // The note screen opens on top of this activity, so back returns to the same chapter.
            startActivity(new Intent(RevisedStandardVerseActivity.this, NoteMainActivity.class));
            return true;
        } else if(id == R.id.book_mark) {
            // The book_mark menu item opens the background colour picker.
            showColorPicker();
            return true;
        } else if(id == R.id.highlighted) {
            startActivity(new Intent(getApplicationContext(), RevisedStandardHighlightMainActivity.class));
            return true;
        }  else if(id == R.id.font_options) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this,
                    R.style.BottomSheetDialog_Rounds);
            View bottomSheetView = LayoutInflater.from(this).inflate(
                    R.layout.bottom_sheet_font_options, null);
            bottomSheetDialog.setContentView(bottomSheetView);
            // A transparent window background lets the rounded style of BottomSheetDialog_Rounds
            // show through.
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            SeekBar fontSizeSeekBar = bottomSheetView.findViewById(R.id.font_size_seekbar);
            SeekBar lineHeightSeekBar = bottomSheetView.findViewById(R.id.line_height_seekbar);
            LinearLayout fontFamilyContainer = bottomSheetView.findViewById(R.id.font_family_container);
            HorizontalScrollView horizontalScrollView = bottomSheetView.findViewById(R.id.fontScrollView);
            OverScrollDecoratorHelper.setUpOverScroll(horizontalScrollView);
            SharedPreferences prefs = getSharedPreferences("Setting", MODE_PRIVATE);
            // The seek bars start from the stored values, or from 18 and 25 when none are saved.
            int fontSize = prefs.getInt("fontSize", 18);
            int lineHeight = prefs.getInt("lineHeight", 25);
            String savedFontFamily = prefs.getString("fontFamily", "avrile");

            fontSizeSeekBar.setProgress(fontSize);
            lineHeightSeekBar.setProgress(lineHeight);

            // Dynamically add font family buttons
            String[] fontFamilies = new String[]{"avrile", "times", "opensans", "merryweather", "georgia"};

            // A one-element array gives every button's listener the same mutable slot holding the
            // current selection. It stays null when the saved family is not among the five.
            final Button[] selectedButton = {null};
            // Loop through font families and create buttons
            for (String fontFamily : fontFamilies) {
                Button button = new Button(this);
                button.setText(fontFamily);
                button.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params2.setMargins(5, 5, 5, 5);

                int marginInDp = 10; // Set your desired margin in dp
                int marginInPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, marginInDp, getResources().getDisplayMetrics());

                // The 10 dp margins replace the 5 px set just above; at density 2.0 each side is
                // 20 px.
                params2.setMargins(marginInPx, marginInPx, marginInPx, marginInPx);
                button.setMinWidth((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics())); // Set a minimum width of 80dp
                button.setBackgroundResource(R.drawable.my_button);

                button.setPadding(8, 8, 8, 8);
                button.setTextColor(Color.WHITE);
                button.setTextSize(12);

                // Set highlighted style if this is the current font family
                if (fontFamily.equals(savedFontFamily)) {
                    // Only the button for the saved family gets the highlight colour; the others
                    // stay white.
                    button.setTextColor(Color.parseColor("#00A0FF")); // Change text color for highlight
                    selectedButton[0] = button;
                }

                // Set click listener to update the shared prefs and change highlight
                button.setOnClickListener(new FontFamilySelectListener(this, selectedButton,
                        button, fontFamily));

                // Add the button to the container
                fontFamilyContainer.addView(button);
            }

            // Both seek listeners get this activity, so a change can reach the verse list while
            // the sheet is open.
            fontSizeSeekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this));
            lineHeightSeekBar.setOnSeekBarChangeListener(new LineHeightSeekListener(this));
            bottomSheetDialog.show();
        } else if (id == R.id.rateApplication) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Tries the store app's market: URI first. If no activity resolves it, a toast is
                // shown and the https store page is used instead.
                intent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                if (intent.resolveActivity(getPackageManager()) == null) {
                    // If Play Store is not available, open the Play Store URL in a browser
                    Toast.makeText(this, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                            + getApplicationContext().getPackageName()));
                }
                startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
                Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
            }

            return true;
        }
        // Menu ids not handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // Queued highlight and note writes still finish; the threads end after them.
        loadExecutor.shutdown();
        singleExecutor.shutdown();
        super.onDestroy();
    }
}
