/*
 * Shows a grid of chapter numbers for the book passed in by the launching Intent, and opens the
 * verse screen for the chapter the user taps, sometimes after an interstitial ad. onCreate reads
 * the book extras, closes the screen if required ones are missing, builds one IntPair per chapter
 * from a fixed count per book id, and gives that list to a ChapterAdapter laid out in four
 * columns. Taps come back through onItemSelected, which checks the index and entry, then either
 * shows a loaded interstitial and leaves openVerses to the ad's close or failure callbacks, or
 * calls openVerses at once. The interstitialAd field is shared by loadInterstitialAd,
 * onItemSelected and onBackPressed; each of them sets, clears or shows it.
 */
package com.smart.cross6.bible_nrsvce;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.cross6.R;

import com.google.android.gms.ads.FullScreenContentCallback;
import app.data.ActivityCallback;
import app.data.ChapterAdapter;
import app.data.DatabaseHelper;
import app.data.IntPair;
import callbacks.BookSelectionListener;
import app.bible.ui2.MenuClickListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;

/**
 * Registered with its own ChapterAdapter as the BookSelectionListener, so grid selections arrive
 * in onItemSelected with a zero-based index into chapters.
 */
public class RevisedChapterActivity extends AppCompatActivity implements BookSelectionListener {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView chapterList;
    public ChapterAdapter chapterAdapter;
    /**
     * Filled once in onCreate and shared with the adapter as the same list instance; it stays null
     * until onCreate reaches that step.
     */
    public ArrayList<IntPair> chapters;
    public DatabaseHelper chapterLoader;
    public String bookName, shortTitle, totalVerse;
    public Button detailsButton;
    /**
     * Non-null only while a loaded ad is waiting to be shown; a tap-triggered show clears it, and
     * onBackPressed reads it without clearing it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Starts at 0, so the first back press after an ad loads always passes the 30-second gap check
     * in onBackPressed.
     */
    public long lastAdShownTime = 0L;

    @Override
    public final void onItemSelected(int index) {
        // A null list gives an upper bound of 0, so every index is rejected here; with four
        // entries, index 4 or -1 gets the toast and nothing opens.
        if (index < 0 || index >= (chapters != null ? chapters.size() : 0)) {
            Toast.makeText(this, "Invalid chapter selected", Toast.LENGTH_SHORT).show();
            return;
        }

        if (chapters == null) {
            Toast.makeText(this, "No chapters available.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Entries are added by onCreate only through addEntryAndSum or a direct add, so this null
        // check guards against a list changed elsewhere.
        IntPair chapter = chapters.get(index);
        if (chapter == null) {
            Toast.makeText(this, "Invalid chapter data", Toast.LENGTH_SHORT).show();
            return;
        }

        // The first value of each pair is what openVerses sends as chapter_id; for entries built
        // in onCreate this is the book id, the same for every chapter of that book.
        Integer chapterId = chapter.first;
        if (chapterId == null) {
            Toast.makeText(this, "Chapter ID is missing", Toast.LENGTH_SHORT).show();
            return;
        }

        // Shadows the field with a local copy; openVerses still reads the field itself.
        String bookName = this.bookName;
        if (bookName == null || bookName.isEmpty()) {
            Toast.makeText(this, "Book name is missing", Toast.LENGTH_SHORT).show();
            return;
        }

        // Show the interstitial first if one is loaded; open the chapter once it is closed or fails
        if (interstitialAd != null) {
            // Replaces the AdFailedCallback set in onAdLoaded for this show, so the chosen chapter
            // opens after the ad is closed or if it cannot be displayed.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    openVerses(chapter, index);
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    openVerses(chapter, index);
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field on display means later taps open chapters directly until
                    // a new ad is loaded; the shown ad still reports its dismissal to this
                    // callback.
                    interstitialAd = null;
                }
            });
            // show returns before the ad closes, so the verse screen is started only from the
            // callbacks above and never twice for one tap.
            interstitialAd.show(this);
        } else {
            openVerses(chapter, index);
        }
    }

    /**
     * Adds IntPair(first, second) to list and returns left + right, which wraps on int overflow.
     */
    public static int addEntryAndSum(int first, int second, ArrayList list, int left, int right) {
        // The list parameter is a raw ArrayList, so nothing checks its element type at compile
        // time. In onCreate the loops pass left = i and right = 1, so the return value becomes the
        // next loop counter and the add runs in the loop's update step.
        list.add(new IntPair(first, second));
        return left + right;
    }

    public final void loadInterstitialAd() {
        // The ad unit id comes from a string resource rather than being written into the code.
        String adUnitId = getResources().getString(R.string.admob_interstitial_id);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading happens in the background; interstitialAd stays null until onAdLoaded runs, so
        // taps made before that open chapters without an ad.
        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadError) {
                // Clearing the field makes taps and back presses behave as if no ad exists; the
                // toast shows the SDK's own error message.
                interstitialAd = null;
                Toast.makeText(RevisedChapterActivity.this, "Ad Failed to Load: " + loadError.getMessage(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // The default callback wraps this activity in a ChapterAdHost; it is used for
                // shows started from onBackPressed, while onItemSelected swaps in its own
                // callback.
                interstitialAd.setFullScreenContentCallback(new AdFailedCallback(new ChapterAdHost(RevisedChapterActivity.this)));
            }
        });
    }

    /**
     * Expects chapters to be non-null; onItemSelected only calls it after its range check has
     * passed.
     */
    public final void openVerses(IntPair chapter, int index) {
        Intent intent = new Intent(this, RevisedVerseActivity.class);
        // Sends the pair's first value, which for lists built in onCreate is the book id; the
        // chapter number reaches the verse screen through position instead.
        intent.putExtra("chapter_id", chapter.first);
        intent.putExtra("book_name", bookName);
        intent.putExtra("total_chapters", chapters.size());
        // position is one-based: in book 80, the last of four entries has index 3, so it sends
        // position 4 with total_chapters 4.
        intent.putExtra("position", index + 1);
        startActivity(intent);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);

        chapterList = findViewById(R.id.chapterRecyclerView);
        chapterLoader = new DatabaseHelper(this);

        // A missing book_id extra becomes -1, which matches no case below and leaves the chapter
        // list empty.
        int bookId = getIntent().getIntExtra("book_id", -1);
        bookName = getIntent().getStringExtra("book_name");
        shortTitle = getIntent().getStringExtra("short_title");
        totalVerse = getIntent().getStringExtra("total_verse");
        detailsButton = findViewById(R.id.buttonBookDetails);

        // The screen closes before any title, list or ad setup if the name is null or empty or
        // either string extra is missing.
        if (bookName == null || bookName.isEmpty() || totalVerse == null || shortTitle == null || Integer.valueOf(bookId) == null) {
            Toast.makeText(this, "Invalid book name", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setTitle("Book Of " + bookName);

        chapterLoader.getClass();
        // One entry per chapter of the selected book
        ArrayList<IntPair> chaptersList = new ArrayList<>();
        switch (bookId) {
            case 10:
                // Worked case: i = 1 passes the test, the update adds (10, 1) and returns 2; at i
                // = 50 the update adds (10, 50) and returns 51, which ends the loop after exactly
                // 50 entries.
                for (int i = 1; i <= 50; i = addEntryAndSum(10, i, chaptersList, i, 1)) ;
                break;
            case 20:
                for (int i = 1; i <= 40; i = addEntryAndSum(20, i, chaptersList, i, 1)) ;
                break;
            case 30:
                for (int i = 1; i <= 27; i = addEntryAndSum(30, i, chaptersList, i, 1)) ;
                break;
            case 40:
                for (int i = 1; i <= 36; i = addEntryAndSum(40, i, chaptersList, i, 1)) ;
                break;
            case 50:
                for (int i = 1; i <= 34; i = addEntryAndSum(50, i, chaptersList, i, 1)) ;
                break;
            case 60:
                for (int i = 1; i <= 24; i = addEntryAndSum(60, i, chaptersList, i, 1)) ;
                break;
            case 70:
                for (int i = 1; i <= 21; i = addEntryAndSum(70, i, chaptersList, i, 1)) ;
                break;
            case 80:
                for (int i = 1; i <= 4; i = addEntryAndSum(80, i, chaptersList, i, 1)) ;
                break;
            case 90:
                for (int i = 1; i <= 31; i = addEntryAndSum(90, i, chaptersList, i, 1)) ;
                break;
            case 100:
                for (int i = 1; i <= 24; i = addEntryAndSum(100, i, chaptersList, i, 1)) ;
                break;
            case 110:
                for (int i = 1; i <= 22; i = addEntryAndSum(110, i, chaptersList, i, 1)) ;
                break;
            case 120:
                for (int i = 1; i <= 25; i = addEntryAndSum(120, i, chaptersList, i, 1)) ;
                break;
            case 130:
                for (int i = 1; i <= 29; i = addEntryAndSum(130, i, chaptersList, i, 1)) ;
                break;
            case 140:
                for (int i = 1; i <= 36; i = addEntryAndSum(140, i, chaptersList, i, 1)) ;
                break;
            case 150:
                for (int i = 1; i <= 10; i = addEntryAndSum(150, i, chaptersList, i, 1)) ;
                break;
            case 160:
                for (int i = 1; i <= 13; i = addEntryAndSum(160, i, chaptersList, i, 1)) ;
                break;
            case 170:
                for (int i = 1; i <= 14; i = addEntryAndSum(170, i, chaptersList, i, 1)) ;
                break;
            case 180:
                for (int i = 1; i <= 16; i = addEntryAndSum(180, i, chaptersList, i, 1)) ;
                break;
            case 190:
                for (int i = 1; i <= 10; i = addEntryAndSum(190, i, chaptersList, i, 1)) ;
                break;
            case 220:
                for (int i = 1; i <= 42; i = addEntryAndSum(220, i, chaptersList, i, 1)) ;
                break;
            case 230:
                // The largest count here: 150 entries, which fill 38 rows of the four-column grid,
                // the last row holding two cells.
                for (int i = 1; i <= 150; i = addEntryAndSum(230, i, chaptersList, i, 1)) ;
                break;
            case 240:
                for (int i = 1; i <= 31; i = addEntryAndSum(240, i, chaptersList, i, 1)) ;
                break;
            case 250:
                for (int i = 1; i <= 12; i = addEntryAndSum(250, i, chaptersList, i, 1)) ;
                break;
            case 260:
                for (int i = 1; i <= 8; i = addEntryAndSum(260, i, chaptersList, i, 1)) ;
                break;
            case 270:
                for (int i = 1; i <= 19; i = addEntryAndSum(270, i, chaptersList, i, 1)) ;
                break;
            case 280:
                for (int i = 1; i <= 51; i = addEntryAndSum(280, i, chaptersList, i, 1)) ;
                break;
            case 290:
                for (int i = 1; i <= 66; i = addEntryAndSum(290, i, chaptersList, i, 1)) ;
                break;
            case 300:
                for (int i = 1; i <= 52; i = addEntryAndSum(300, i, chaptersList, i, 1)) ;
                break;
            case 310:
                for (int i = 1; i <= 5; i = addEntryAndSum(310, i, chaptersList, i, 1)) ;
                break;
            case 320:
                for (int i = 1; i <= 5; i = addEntryAndSum(320, i, chaptersList, i, 1)) ;
                break;
            case 330:
                for (int i = 1; i <= 48; i = addEntryAndSum(330, i, chaptersList, i, 1)) ;
                break;
            case 340:
                for (int i = 1; i <= 12; i = addEntryAndSum(340, i, chaptersList, i, 1)) ;
                break;
            case 350:
                for (int i = 1; i <= 14; i = addEntryAndSum(350, i, chaptersList, i, 1)) ;
                break;
            case 360:
                for (int i = 1; i <= 3; i = addEntryAndSum(360, i, chaptersList, i, 1)) ;
                break;
            case 370:
                for (int i = 1; i <= 9; i = addEntryAndSum(370, i, chaptersList, i, 1)) ;
                break;
            case 380:
                // Single-chapter books add their one pair directly, which gives the same result as
                // a loop with bound 1.
                chaptersList.add(new IntPair(380, 1));
                break;
            case 390:
                for (int i = 1; i <= 4; i = addEntryAndSum(390, i, chaptersList, i, 1)) ;
                break;
            case 400:
                for (int i = 1; i <= 7; i = addEntryAndSum(400, i, chaptersList, i, 1)) ;
                break;
            case 410:
                for (int i = 1; i <= 3; i = addEntryAndSum(410, i, chaptersList, i, 1)) ;
                break;
            case 420:
                for (int i = 1; i <= 3; i = addEntryAndSum(420, i, chaptersList, i, 1)) ;
                break;
            case 430:
                for (int i = 1; i <= 3; i = addEntryAndSum(430, i, chaptersList, i, 1)) ;
                break;
            case 440:
                for (int i = 1; i <= 2; i = addEntryAndSum(440, i, chaptersList, i, 1)) ;
                break;
            case 450:
                for (int i = 1; i <= 14; i = addEntryAndSum(450, i, chaptersList, i, 1)) ;
                break;
            case 460:
                for (int i = 1; i <= 4; i = addEntryAndSum(460, i, chaptersList, i, 1)) ;
                break;
            case 462:
                for (int i = 1; i <= 16; i = addEntryAndSum(462, i, chaptersList, i, 1)) ;
                break;
            case 464:
                for (int i = 1; i <= 15; i = addEntryAndSum(464, i, chaptersList, i, 1)) ;
                break;
            case 470:
                for (int i = 1; i <= 28; i = addEntryAndSum(470, i, chaptersList, i, 1)) ;
                break;
            case 480:
                for (int i = 1; i <= 16; i = addEntryAndSum(480, i, chaptersList, i, 1)) ;
                break;
            case 490:
                for (int i = 1; i <= 24; i = addEntryAndSum(490, i, chaptersList, i, 1)) ;
                break;
            case 500:
                for (int i = 1; i <= 21; i = addEntryAndSum(500, i, chaptersList, i, 1)) ;
                break;
            case 510:
                for (int i = 1; i <= 28; i = addEntryAndSum(510, i, chaptersList, i, 1)) ;
                break;
            case 520:
                for (int i = 1; i <= 16; i = addEntryAndSum(520, i, chaptersList, i, 1)) ;
                break;
            case 530:
                for (int i = 1; i <= 16; i = addEntryAndSum(530, i, chaptersList, i, 1)) ;
                break;
            case 540:
                for (int i = 1; i <= 13; i = addEntryAndSum(540, i, chaptersList, i, 1)) ;
                break;
            case 550:
                for (int i = 1; i <= 6; i = addEntryAndSum(550, i, chaptersList, i, 1)) ;
                break;
            case 560:
                for (int i = 1; i <= 6; i = addEntryAndSum(560, i, chaptersList, i, 1)) ;
                break;
            case 570:
                for (int i = 1; i <= 4; i = addEntryAndSum(570, i, chaptersList, i, 1)) ;
                break;
            case 580:
                for (int i = 1; i <= 4; i = addEntryAndSum(580, i, chaptersList, i, 1)) ;
                break;
            case 590:
                for (int i = 1; i <= 5; i = addEntryAndSum(590, i, chaptersList, i, 1)) ;
                break;
            case 600:
                for (int i = 1; i <= 3; i = addEntryAndSum(600, i, chaptersList, i, 1)) ;
                break;
            case 610:
                for (int i = 1; i <= 6; i = addEntryAndSum(610, i, chaptersList, i, 1)) ;
                break;
            case 620:
                for (int i = 1; i <= 4; i = addEntryAndSum(620, i, chaptersList, i, 1)) ;
                break;
            case 630:
                for (int i = 1; i <= 3; i = addEntryAndSum(630, i, chaptersList, i, 1)) ;
                break;
            case 640:
                chaptersList.add(new IntPair(640, 1));
                break;
            case 650:
                for (int i = 1; i <= 13; i = addEntryAndSum(650, i, chaptersList, i, 1)) ;
                break;
            case 660:
                for (int i = 1; i <= 5; i = addEntryAndSum(660, i, chaptersList, i, 1)) ;
                break;
            case 670:
                for (int i = 1; i <= 5; i = addEntryAndSum(670, i, chaptersList, i, 1)) ;
                break;
            case 680:
                for (int i = 1; i <= 3; i = addEntryAndSum(680, i, chaptersList, i, 1)) ;
                break;
            case 690:
                for (int i = 1; i <= 5; i = addEntryAndSum(690, i, chaptersList, i, 1)) ;
                break;
            case 700:
                chaptersList.add(new IntPair(700, 1));
                break;
            case 710:
                chaptersList.add(new IntPair(710, 1));
                break;
            case 720:
                chaptersList.add(new IntPair(720, 1));
                break;
            case 730:
                for (int i = 1; i <= 22; i = addEntryAndSum(730, i, chaptersList, i, 1)) ;
                break;
            // Any other id, including the -1 default, leaves the list empty, so the grid shows
            // nothing and no selection reaches openVerses.
            default:
                break;
        }

        chapters = chaptersList;
        // The adapter gets this activity both as context and as the listener that receives taps.
        chapterAdapter = new ChapterAdapter(this, chaptersList, this);
        // Four columns per row, so a book with 50 chapters takes 13 rows, the last holding two
        // cells.
        chapterList.setLayoutManager(new GridLayoutManager(this, 4));
        chapterList.setAdapter(chapterAdapter);
        // Adds a bounce effect when the grid is pulled past its top or bottom edge.
        OverScrollDecoratorHelper.setUpOverScroll(chapterList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        detailsButton.setOnClickListener(new MenuClickListener(1, this));
        // SDK setup is started only after the list is ready, with an ActivityCallback built from
        // this activity and 0.
        MobileAds.initialize(this, new ActivityCallback(this, 0));

    }

    @Override
    public final void onBackPressed() {
        // Example: a back press at time t with an ad loaded shows it and keeps the screen open;
        // another press at t + 20000 ms is under the gap and leaves normally.
        long shownTime = System.currentTimeMillis();
        // Show the interstitial on back at most once every 30 seconds
        if (this.interstitialAd != null && shownTime - this.lastAdShownTime >= 30000L) {
            // The field is not cleared here, and the ad keeps whichever full-screen callback was
            // set on it last.
            this.interstitialAd.show(this);
            this.lastAdShownTime = shownTime;
            // Skipping the superclass call keeps this activity open behind the ad, so the user
            // returns here when it closes.
            return;
        }
        super.onBackPressed();
    }

    /** Holds the activity for AdFailedCallback, which reloads an interstitial once one is closed. */
    public static final class ChapterAdHost {
        /**
         * Fixed at construction; the host only carries the activity reference to the callback that
         * receives it.
         */
        public final RevisedChapterActivity activity;

        public ChapterAdHost(RevisedChapterActivity activity) {
            this.activity = activity;
        }
    }

}
