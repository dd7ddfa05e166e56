/*
 * Shows a four-column grid of chapter cells for one book and opens the verse screen for the tapped
 * chapter, sometimes after a full-screen ad. onCreate reads the book's extras from the launching
 * intent, closes the screen if the required ones are missing, and builds one Chapter per chapter
 * number from a fixed id-to-count table. The loaded ad is kept in a field shared by
 * onItemSelected, loadInterstitialAd and onBackPressed. A load sets that field, and a chapter tap
 * clears it once the ad shows. When no ad is held, a tap goes straight to openVerseActivity.
 */
package com.smart.cross6.bible_njb;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.listeners.Chapter;
import app.bible.listeners.ChapterAdapter;
import app.bible.listeners.ChapterRefreshListener;
import app.bible.listeners.DatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.datepicker.r_2;
import com.smart.cross6.R;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import callbacks.BookSelectionListener;

import java.util.ArrayList;

public class ChapterActivity extends AppCompatActivity implements BookSelectionListener {

    public static final int DEFAULT_POSITION = 0;
    public RecyclerView chapterRecyclerView;
    public ChapterAdapter chapterAdapter;
    public DatabaseHelper chapterLoader;
    public ArrayList<Chapter> chapters;
    public String bookName;
    public String shortTitle;
    public String totalVerses;
    public Button bookDetailsButton;
    /**
     * Non-null only between a successful load and a show started from a chapter tap; both
     * onItemSelected and onBackPressed branch on it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Time in epoch milliseconds of the last back press that showed the ad. Starting at 0 means
     * the first back press with a loaded ad always passes the 30-second gap check.
     */
    public long lastBackPressTime = 0L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);

        chapterRecyclerView = (RecyclerView) findViewById(R.id.chapterRecyclerView);
        chapterLoader = new DatabaseHelper(this);

        // A missing book_id yields -1, which no switch case matches, so the grid ends up with zero
        // chapters rather than the screen closing.
        int bookId = getIntent().getIntExtra("book_id", -1);
        bookName = getIntent().getStringExtra("book_name");
        shortTitle = getIntent().getStringExtra("short_title");
        totalVerses = getIntent().getStringExtra("total_verse");

        bookDetailsButton = (Button) findViewById(R.id.buttonBookDetails);

        // Only the string extras can trigger this exit; totalVerses and shortTitle are only
        // checked for presence here. finish() is followed by return so that no adapter or
        // listeners are set up for a closing screen.
        if (bookName == null || bookName.isEmpty() || totalVerses == null || shortTitle == null || Integer.valueOf(bookId) == null) {
            Toast.makeText(this, "Invalid book name", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        setTitle("Book Of " + bookName);

        ArrayList<Chapter> list = new ArrayList<>();
        // Number of chapters in each book, keyed by book id
        int chapterCount;
        // Ids run consecutively from 6630 to 6702, and each is mapped to a chapter count. For
        // example, book id 6652 gives chapterCount 150, and the loop then creates Chapter(6652, 1)
        // through Chapter(6652, 150).
        switch (bookId) {
            case 6630: chapterCount = 50; break;
            case 6631: chapterCount = 40; break;
            case 6632: chapterCount = 27; break;
            case 6633: chapterCount = 36; break;
            case 6634: chapterCount = 34; break;
            case 6635: chapterCount = 24; break;
            case 6636: chapterCount = 21; break;
            case 6637: chapterCount = 4; break;
            case 6638: chapterCount = 31; break;
            case 6639: chapterCount = 24; break;
            case 6640: chapterCount = 22; break;
            case 6641: chapterCount = 25; break;
            case 6642: chapterCount = 29; break;
            case 6643: chapterCount = 36; break;
            case 6644: chapterCount = 10; break;
            case 6645: chapterCount = 13; break;
            case 6646: chapterCount = 14; break;
            case 6647: chapterCount = 16; break;
            case 6648: chapterCount = 10; break;
            case 6649: chapterCount = 16; break;
            case 6650: chapterCount = 15; break;
            case 6651: chapterCount = 42; break;
            case 6652: chapterCount = 150; break;
            case 6653: chapterCount = 31; break;
            case 6654: chapterCount = 12; break;
            case 6655: chapterCount = 8; break;
            case 6656: chapterCount = 19; break;
            case 6657: chapterCount = 51; break;
            case 6658: chapterCount = 66; break;
            case 6659: chapterCount = 52; break;
            case 6660: chapterCount = 5; break;
            case 6661: chapterCount = 5; break;
            case 6662: chapterCount = 48; break;
            case 6663: chapterCount = 12; break;
            case 6664: chapterCount = 14; break;
            case 6665: chapterCount = 3; break;
            case 6666: chapterCount = 9; break;
            case 6667: chapterCount = 1; break;
            case 6668: chapterCount = 4; break;
            case 6669: chapterCount = 7; break;
            case 6670: chapterCount = 3; break;
            case 6671: chapterCount = 3; break;
            case 6672: chapterCount = 3; break;
            case 6673: chapterCount = 2; break;
            case 6674: chapterCount = 14; break;
            case 6675: chapterCount = 4; break;
            case 6676: chapterCount = 28; break;
            case 6677: chapterCount = 16; break;
            case 6678: chapterCount = 24; break;
            case 6679: chapterCount = 21; break;
            case 6680: chapterCount = 28; break;
            case 6681: chapterCount = 16; break;
            case 6682: chapterCount = 16; break;
            case 6683: chapterCount = 13; break;
            case 6684: chapterCount = 6; break;
            case 6685: chapterCount = 6; break;
            case 6686: chapterCount = 4; break;
            case 6687: chapterCount = 4; break;
            case 6688: chapterCount = 5; break;
            case 6689: chapterCount = 3; break;
            case 6690: chapterCount = 6; break;
            case 6691: chapterCount = 4; break;
            case 6692: chapterCount = 3; break;
            case 6693: chapterCount = 1; break;
            case 6694: chapterCount = 13; break;
            case 6695: chapterCount = 5; break;
            case 6696: chapterCount = 5; break;
            case 6697: chapterCount = 3; break;
            case 6698: chapterCount = 5; break;
            case 6699: chapterCount = 1; break;
            case 6700: chapterCount = 1; break;
            case 6701: chapterCount = 1; break;
            case 6702: chapterCount = 22; break;
            default: chapterCount = 0; break;
        }
        // Chapter numbers start at 1, so list index i-1 holds chapter i. openVerseActivity relies
        // on this when it sends position + 1.
        for (int i = 1; i <= chapterCount; i++) {
            list.add(new Chapter(bookId, i));
        }
        chapters = list;

        chapterAdapter = new ChapterAdapter(this, chapters, this);
        // A span of 4 puts chapters 1 to 4 in the first row, 5 to 8 in the second, and so on.
        chapterRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        chapterRecyclerView.setAdapter(chapterAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(chapterRecyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        bookDetailsButton.setOnClickListener(new r_2(4, this));

        MobileAds.initialize(this, new ChapterRefreshListener(this));
    }

    @Override
    public final void onItemSelected(int position) {
        // When chapters is null the upper bound becomes 0, so every position is rejected here
        // before get() can be reached.
        if (position < 0 || position >= (chapters != null ? chapters.size() : 0)) {
            Toast.makeText(this, "Invalid chapter selected", Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<Chapter> localChapters = chapters;
        if (localChapters == null) {
            Toast.makeText(this, "No chapters available.", Toast.LENGTH_SHORT).show();
            return;
        }

        Chapter chapter = localChapters.get(position);
        if (chapter == null) {
            Toast.makeText(this, "Invalid chapter data", Toast.LENGTH_SHORT).show();
            return;
        }

        if (Integer.valueOf(chapter.id) == null) {
            Toast.makeText(this, "Chapter ID is missing", Toast.LENGTH_SHORT).show();
            return;
        }

        if (bookName == null || bookName.isEmpty()) {
            Toast.makeText(this, "Book name is missing", Toast.LENGTH_SHORT).show();
            return;
        }

        // With an ad held, navigation is left to the callback: a failed show and a dismissal both open the verse screen
        // with the same chapter and position, so the user reaches the chapter either way. Showing only
        // clears the field.
        if (interstitialAd != null) {
            // Chapter and position are captured, so whichever callback fires opens the chapter
            // that was tapped. This callback replaces the one attached in onAdLoaded for this
            // show.
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public final void onAdShowedFullScreenContent() {
                    // Dropping the reference once the ad is on screen stops it from being shown a
                    // second time. After that, the next tap navigates directly until another ad is
                    // loaded.
                    interstitialAd = null;
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    openVerseActivity(chapter, position);
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    openVerseActivity(chapter, position);
                }
            };

            interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            interstitialAd.show(this);
        } else {
            openVerseActivity(chapter, position);
        }
    }

    /**
     * Requests an ad for the unit id held in string resources. On success the ad is stored and
     * given a ChapterAdCallback. On failure the field is cleared and the load error message is
     * shown in a toast, so chapter taps fall back to direct navigation.
     */
    public final void loadInterstitialAd() {
        String adUnitId = getResources().getString(R.string.admob_interstitial_id);
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {
                interstitialAd = null;
                Toast.makeText(ChapterActivity.this, "Ad Failed to Load: " + adError.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new ChapterAdCallback(ChapterActivity.this));
            }
        });
    }

    /**
     * Starts the verse screen for one chapter. It passes the chapter id, the book name, the book's
     * chapter count and the 1-based chapter number.
     */
    public final void openVerseActivity(Chapter chapter, int position) {
        Intent intent = new Intent(ChapterActivity.this, VerseActivity.class);
        intent.putExtra("chapter_id", chapter.id);
        intent.putExtra("book_name", bookName);
        intent.putExtra("total_chapters", chapters.size());
        // Converts the 0-based grid position to the chapter number. For example, tapping the first
        // cell (position 0) sends 1, and the seventh cell sends 7.
        intent.putExtra("position", position + 1);
        startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // When the ad is shown on back press, super.onBackPressed is skipped, so the screen stays
        // open behind the ad. The callback set here is ChapterAdCallback, or whichever callback a
        // tap attached last, and this path does not clear the field.
        long currentTime = System.currentTimeMillis();

        // Show the interstitial at most once every 30 seconds on back press
        if (interstitialAd != null && (currentTime - lastBackPressTime >= 30000L)) {
            // Example: a press at 100000 ms shows the ad and records 100000. A press at 110000 ms
            // gives a difference of 10000, which is below 30000, so it takes the normal back path
            // instead.
            interstitialAd.show(this);
            lastBackPressTime = currentTime;
        } else {
            // Runs when no ad is held or the last ad-showing press was under 30 seconds ago.
            super.onBackPressed();
        }
    }
}
