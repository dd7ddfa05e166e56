/*
 * Shows one book's chapters as a four-column grid and opens the verse screen for the tapped
 * chapter. onCreate checks the intent extras first and closes the screen if they are incomplete.
 * It then reads the book's chapter count from the database and builds one entry per chapter. Each
 * entry is marked completed from a comma list kept in SharedPreferences. A tap comes back through
 * onItemSelected, which shows a loaded interstitial ad if one is ready and calls openVerseActivity
 * once the ad is gone. It calls openVerseActivity straight away when no ad is ready.
 */
package com.smart.cross6.bible_rsv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.BookSelectionListener;

import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import app.bible.listeners.ChapterMenuClickListener;

import app.adapters.ChapterAdapter;
import app.adapters.ChapterLoadCallback;
import app.adapters.VerseDatabaseHelper;
import app.adapters.VerseSelection;

import java.util.ArrayList;

public class RevisedStandardChapterActivity extends AppCompatActivity implements BookSelectionListener {

public static final int           DEFAULT_INDEX         = 0;

public              VerseDatabaseHelper databaseHelper;
public              ArrayList<VerseSelection> chapters;
public              Button              bookDetailsButton;
public              String              totalVerse;
public              String              shortTitle;
public              String              bookName;

/**
 * Set to null as soon as an ad is shown, so each loaded ad is shown at most once and later taps
 * open the verse screen directly.
 */
public InterstitialAd interstitialAd;

public RecyclerView chapterRecyclerView;
public ChapterAdapter chapterAdapter;

@Override
public final void onItemSelected(int position) {
    String toastMessage = null;

    // A null list counts as size zero here, so every position fails this check when the list is
    // null.
    if (position < 0 || position >= (chapters != null ? chapters.size() : 0)) {
        toastMessage = "Invalid chapter selected";
    } else if (chapters == null) {
        toastMessage = "No chapters available.";
    } else {
        final VerseSelection selection = chapters.get(position);
        if (selection == null) {
            toastMessage = "Invalid chapter data";
        } else if (Integer.valueOf(selection.start) == null) {
            toastMessage = "Chapter ID is missing";
        } else if (bookName == null || bookName.isEmpty()) {
            toastMessage = "Book name is missing";
        } else {
            // When an ad is ready, navigation waits for the ad's callback: being dismissed or
            // failing to show both open the verse screen, so the tap still leads to the chapter.
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        openVerseActivity(selection, position);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        openVerseActivity(selection, position);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitialAd = null;
                    }
                });

                interstitialAd.show(this);
            } else {
                openVerseActivity(selection, position);
            }

            // Returning here skips the toast below, which runs only on the error branches that set
            // toastMessage.
            return;
        }
    }

    // Display toast if there was an issue.
    Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
}

/**
 * Sends the selection's start as chapter_id, the book name, the chapter count and a 1-based
 * position. For example, tapping the first grid cell (position 0) sends position 1.
 */
public final void openVerseActivity(VerseSelection selection, int position) {
    Intent intent = new Intent(this, RevisedStandardVerseActivity.class);
    intent.putExtra("chapter_id", selection.start);
    intent.putExtra("book_name", bookName);
    intent.putExtra("total_chapters", chapters.size());
    intent.putExtra("position", position + 1);
    startActivity(intent);
}

@Override
public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chapter);

    chapterRecyclerView = findViewById(R.id.chapterRecyclerView);
    databaseHelper = new VerseDatabaseHelper(this);

    // Retrieve intent data
    int bookId = getIntent().getIntExtra("book_id", -1);
    bookName = getIntent().getStringExtra("book_name");
    shortTitle = getIntent().getStringExtra("short_title");
    totalVerse = getIntent().getStringExtra("total_verse");
    bookDetailsButton = findViewById(R.id.buttonBookDetails);

    // A missing or empty book name, or a missing short title or verse total, closes the screen
    // before any query runs.
    if (bookName == null || bookName.isEmpty() || totalVerse == null || shortTitle == null || Integer.valueOf(bookId) == null) {
        Toast.makeText(this, "Invalid book name", Toast.LENGTH_SHORT).show();
        finish();
        return;
    }
    setTitle("Book Of " + bookName);

    chapters = new ArrayList<>();
    // Every chapter of the book becomes one entry, numbered from 1 to the stored chapter count.
    ArrayList<VerseSelection> dbChapters = new ArrayList<>();
    // Each matching row's num is expanded into entries 1..num that share the row's _id. For
    // example, num 3 builds VerseSelection(id, 1), VerseSelection(id, 2) and VerseSelection(id,
    // 3).
    Cursor cursor = databaseHelper.database.rawQuery("SELECT _id, num FROM chapters WHERE _id = ?",
            new String[]{String.valueOf(bookId)});
    if (cursor != null && cursor.moveToFirst()) {
        int idIndex = cursor.getColumnIndex("_id");
        int countIndex = cursor.getColumnIndex("num");
        // getColumnIndex returns -1 for an absent column; in that case no entries are built and
        // the grid stays empty.
        if (idIndex != -1 && countIndex != -1) {
            do {
                int chapterId = cursor.getInt(idIndex);
                int chapterCount = cursor.getInt(countIndex);
                for (int number = 1; number <= chapterCount; number++) {
                    dbChapters.add(new VerseSelection(chapterId, number));
                }
            } while (cursor.moveToNext());
        }
    }
    // The cursor is closed whether or not any rows were found.
    if (cursor != null) {
        cursor.close();
    }

    SharedPreferences sharedPreferences = getSharedPreferences("BiblePrefs", MODE_PRIVATE);
    // Completion is kept per book under completed_chapters_ plus the book id, as a comma list such
    // as "1,4", which parses to [1, 4]. An absent or empty value means no chapters are completed,
    // and a non-numeric piece throws NumberFormatException.
    String completedChaptersKey = "completed_chapters_" + bookId;
    String completedChaptersString = sharedPreferences.getString(completedChaptersKey, "");
    ArrayList<Integer> completedChapterIds = new ArrayList<>();
    if (!completedChaptersString.isEmpty()) {
        String[] completedIds = completedChaptersString.split(",");
        for (String id : completedIds) {
            completedChapterIds.add(Integer.parseInt(id));
        }
    }

    for (VerseSelection chapter : dbChapters) {
        // Each entry's end field is matched against the stored ids. selected is set on both
        // branches, so every entry reaches the adapter with an explicit state.
        if (completedChapterIds.contains(chapter.end)) {
            chapter.selected = true;  // چیپٹر پہلے سے مکمل ہے، so mark as completed
        } else {
            chapter.selected = false;  // چیپٹر مکمل نہیں ہے
        }
        chapters.add(chapter);
    }

    // The activity is passed both as context and as the BookSelectionListener, so taps in the grid
    // come back to onItemSelected.
    chapterAdapter = new ChapterAdapter(this, chapters,this);
    chapterRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    chapterRecyclerView.setAdapter(chapterAdapter);
    OverScrollDecoratorHelper.setUpOverScroll(chapterRecyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

    bookDetailsButton.setOnClickListener(new ChapterMenuClickListener(2, this));

    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
    AdRequest adRequest = adRequestBuilder.build();
    // The ad loads asynchronously and its result goes to ChapterLoadCallback, which holds this
    // activity. Taps made before anything is stored in interstitialAd navigate directly.
    InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id), adRequest, new ChapterLoadCallback(this));
}

/**
 * Only delegates to the default back handling.
 */
@Override
public final void onBackPressed() {
    super.onBackPressed();
}
}
