/*
 * Shows a grid of numbered chapters for one book chosen by the launching intent, and opens the
 * verse screen for the chapter the user taps, sometimes after an interstitial ad. onCreate reads
 * the book extras, closes the screen if a required text extra is missing, builds the chapter list
 * from the book id, and hands it to the grid adapter with this activity as the selection listener.
 * The adapter reports taps through onItemSelected, which checks the position and then either shows
 * a loaded ad first or calls openVerseActivity directly. The interstitialAd field is shared by ad
 * loading, taps and back presses, and null in it means no ad is ready.
 */
package com.smart.cross6.bible;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.bible.ui2.ChapterAdapter;
import reader.ChapterDataProvider;
import app.bible.listeners.Chapter;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.handlers.ChapterActionClickListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import callbacks.BookSelectionListener;

import com.smart.cross6.R;

public class ChapterActivity extends AppCompatActivity implements BookSelectionListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Must be non-empty for the screen to stay open; it sets the title and is passed on to the
     * verse screen with every chapter opened.
     */
    public String bookName;
    public RecyclerView recyclerView;
    /**
     * Null until onCreate assigns the built list, and the adapter holds the same list object. For
     * loop-built books, index i holds chapter i + 1.
     */
    public ArrayList<Chapter> chapters;
    public ChapterAdapter adapter;
    /**
     * Within this class, totalVerse and shortTitle are only checked for null in onCreate, and an
     * empty string passes that check.
     */
    public String totalVerse;
    public String shortTitle;
    public ChapterDataProvider chapterDataProvider;
    /**
     * Filled only by a successful load. It is cleared when a load fails or when an ad shown from a
     * tap appears, so a null value makes taps navigate at once and back presses behave normally.
     */
    public InterstitialAd interstitialAd ;
    public Button bookDetailsButton;
    public long lastAdShownTime = 0; // To track the last time an ad was shown


    @Override
    public void onItemSelected(int position) {
        String errorMessage = null;

        // When chapters is null its size counts as 0, so every position fails here. With 50
        // chapters, positions 0 to 49 pass and 50 is rejected.
        if (position < 0 || position >= (chapters != null ? chapters.size() : 0)) {
            errorMessage = "Invalid chapter selected";
        } else if (chapters == null) {
            errorMessage = "No chapters available.";
        } else {
            Chapter chapter = chapters.get(position);
            if (chapter == null) {
                errorMessage = "Invalid chapter data";
            } else if (bookName == null || bookName.isEmpty()) {
                errorMessage = "Book name is missing";
            }
        }

        if (errorMessage != null) {
            Toast.makeText(ChapterActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            return;
        }


        // Held in a local so the ad callbacks below can capture it and open the same chapter
        // later.
        Chapter finalChapter = chapters.get(position);
        if (interstitialAd != null) {
            // Replaces the callback set when the ad loaded, so that closing this particular ad
            // leads to the tapped chapter rather than to the load-time behaviour.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The next ad starts loading before navigation, so one may be ready when the
                    // user comes back to this grid.
                    loadInterstitialAd();
                    openVerseActivity(finalChapter, position);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // If the ad cannot be shown, navigation still happens, so the tap is never
                    // lost.
                    openVerseActivity(finalChapter, position);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field once the ad is on screen keeps later taps and back
                    // presses from reusing an ad that has already been displayed. Navigation still
                    // waits for the dismiss callback.
                    interstitialAd = null;
                }
            });
            // show returns without navigating. The verse screen opens only from the dismiss or
            // failure callback above.
            interstitialAd.show(this);
        }else{
            openVerseActivity(finalChapter, position);
        }

    }

    /**
     * Appends a Chapter built from first and second to a raw list, then returns left + right.
     * onCreate uses it as a loop step with left set to the current chapter number and right set to
     * 1. For example, chapterNumber 3 adds entry 3 and yields 4. Because the list is raw, nothing
     * checks the element type at compile time.
     */
    public static int addEntryAndSum(int first, int second, ArrayList list, int left, int right) {
        list.add(new Chapter(first, second));
        return left + right;
    }

    public void loadInterstitialAd() {
        // The ad unit id comes from a string resource, so it can be changed without touching this
        // code.
        String interstitialId = getResources().getString(R.string.admob_interstitial_id);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // Loading is asynchronous. Until onAdLoaded runs, taps and back presses see the earlier
        // value of interstitialAd, which is null after an ad shown from a tap.
        InterstitialAd.load(this, interstitialId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // This load-time callback stays in effect for an ad later shown from
                // onBackPressed, unless a tap has already replaced it in onItemSelected.
                ChapterAdCallback fullScreenContentCallback = new ChapterAdCallback(ChapterActivity.this);
                interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError e) {
                // A failed load leaves no ad, so taps open chapters directly. The toast includes
                // the SDK's error message.
                interstitialAd = null;
                Toast.makeText(ChapterActivity.this, "Ad Failed to Load: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Passes the chapter id, the book name, the chapter count and a one-based position to the
     * verse screen. For example, tapping index 0 of a 50-chapter book sends position 1 and
     * total_chapters 50.
     */
    public void openVerseActivity(Chapter chapter, int position) {
        Intent intent = new Intent(ChapterActivity.this, VerseActivity.class);
        intent.putExtra("chapter_id", chapter.id);
        intent.putExtra("book_name", bookName);
        intent.putExtra("total_chapters", chapters.size());
        intent.putExtra("position", position + 1);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);
        recyclerView = findViewById(R.id.chapterRecyclerView);
        chapterDataProvider=new ChapterDataProvider(this);
        // A missing book_id becomes -1, which matches no case below, so the chapter list stays
        // empty.
        int bookId = getIntent().getIntExtra("book_id", -1);
        bookName = getIntent().getStringExtra("book_name");
        shortTitle = getIntent().getStringExtra("short_title");
        totalVerse = getIntent().getStringExtra("total_verse");

        bookDetailsButton = findViewById(R.id.buttonBookDetails);

        // bookId is not checked here. book_name must be non-empty, while short_title and
        // total_verse only need to be present. finish followed by return skips the adapter, the
        // button wiring and ad loading.
        if (bookName == null || bookName.isEmpty() || totalVerse == null || shortTitle==null) {
            Toast.makeText(ChapterActivity.this, "Invalid book name", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // For example, a book_name of "X" gives the title "Book Of X".
        setTitle("Book Of "+bookName);

        // Each book id gets one entry per chapter, numbered from 1
        ArrayList<Chapter> chapterList = new ArrayList<>();
        int chapterNumber = 1;
        // Each case builds the list for one book id. The loop bound is that book's chapter count,
        // and it matches the total_chapters later sent to the verse screen.
        switch (bookId) {
            case 6630:
                // The loop stops only once the value returned by addEntryAndSum passes the bound,
                // so that call must return a larger number each time. Here the bound 50 gives
                // chapters 1 to 50 at positions 0 to 49.
                for (; chapterNumber <= 50; chapterNumber = addEntryAndSum(6630, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6631:
                for (; chapterNumber <= 40; chapterNumber = addEntryAndSum(6631, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6632:
                for (; chapterNumber <= 27; chapterNumber = addEntryAndSum(6632, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6633:
                for (; chapterNumber <= 36; chapterNumber = addEntryAndSum(6633, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6634:
                for (; chapterNumber <= 34; chapterNumber = addEntryAndSum(6634, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6635:
                for (; chapterNumber <= 24; chapterNumber = addEntryAndSum(6635, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6636:
                for (; chapterNumber <= 21; chapterNumber = addEntryAndSum(6636, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6637:
                for (; chapterNumber <= 4; chapterNumber = addEntryAndSum(6637, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6638:
                for (; chapterNumber <= 31; chapterNumber = addEntryAndSum(6638, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6639:
                for (; chapterNumber <= 24; chapterNumber = addEntryAndSum(6639, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6640:
                for (; chapterNumber <= 22; chapterNumber = addEntryAndSum(6640, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6641:
                for (; chapterNumber <= 25; chapterNumber = addEntryAndSum(6641, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6642:
                for (; chapterNumber <= 29; chapterNumber = addEntryAndSum(6642, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6643:
                for (; chapterNumber <= 36; chapterNumber = addEntryAndSum(6643, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6644:
                for (; chapterNumber <= 10; chapterNumber = addEntryAndSum(6644, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6645:
                for (; chapterNumber <= 13; chapterNumber = addEntryAndSum(6645, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6646:
                for (; chapterNumber <= 14; chapterNumber = addEntryAndSum(6646, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6647:
                for (; chapterNumber <= 16; chapterNumber = addEntryAndSum(6647, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6648:
                for (; chapterNumber <= 10; chapterNumber = addEntryAndSum(6648, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6649:
                for (; chapterNumber <= 16; chapterNumber = addEntryAndSum(6649, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6650:
                for (; chapterNumber <= 15; chapterNumber = addEntryAndSum(6650, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6651:
                for (; chapterNumber <= 42; chapterNumber = addEntryAndSum(6651, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6652:
                for (; chapterNumber <= 150; chapterNumber = addEntryAndSum(6652, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6653:
                for (; chapterNumber <= 31; chapterNumber = addEntryAndSum(6653, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6654:
                for (; chapterNumber <= 12; chapterNumber = addEntryAndSum(6654, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6655:
                for (; chapterNumber <= 8; chapterNumber = addEntryAndSum(6655, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6656:
                for (; chapterNumber <= 19; chapterNumber = addEntryAndSum(6656, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6657:
                for (; chapterNumber <= 51; chapterNumber = addEntryAndSum(6657, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6658:
                for (; chapterNumber <= 66; chapterNumber = addEntryAndSum(6658, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6659:
                for (; chapterNumber <= 52; chapterNumber = addEntryAndSum(6659, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6660:
                for (; chapterNumber <= 5; chapterNumber = addEntryAndSum(6660, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6661:
                for (; chapterNumber <= 5; chapterNumber = addEntryAndSum(6661, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6662:
                for (; chapterNumber <= 48; chapterNumber = addEntryAndSum(6662, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6663:
                for (; chapterNumber <= 12; chapterNumber = addEntryAndSum(6663, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6664:
                for (; chapterNumber <= 14; chapterNumber = addEntryAndSum(6664, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6665:
                for (; chapterNumber <= 3; chapterNumber = addEntryAndSum(6665, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6666:
                for (; chapterNumber <= 9; chapterNumber = addEntryAndSum(6666, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6667:
                // Single-chapter books add their one entry directly. This gives the same list that
                // a loop with bound 1 would build.
                chapterList.add(new Chapter(6667, 1));
                break;
            case 6668:
                for (; chapterNumber <= 4; chapterNumber = addEntryAndSum(6668, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6669:
                for (; chapterNumber <= 7; chapterNumber = addEntryAndSum(6669, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6670:
                for (; chapterNumber <= 3; chapterNumber = addEntryAndSum(6670, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6671:
                for (; chapterNumber <= 3; chapterNumber = addEntryAndSum(6671, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6672:
                for (; chapterNumber <= 3; chapterNumber = addEntryAndSum(6672, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6673:
                for (; chapterNumber <= 2; chapterNumber = addEntryAndSum(6673, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6674:
                for (; chapterNumber <= 14; chapterNumber = addEntryAndSum(6674, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6675:
                for (; chapterNumber <= 4; chapterNumber = addEntryAndSum(6675, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6676:
                for (; chapterNumber <= 28; chapterNumber = addEntryAndSum(6676, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6677:
                for (; chapterNumber <= 16; chapterNumber = addEntryAndSum(6677, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6678:
                for (; chapterNumber <= 24; chapterNumber = addEntryAndSum(6678, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6679:
                for (; chapterNumber <= 21; chapterNumber = addEntryAndSum(6679, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6680:
                for (; chapterNumber <= 28; chapterNumber = addEntryAndSum(6680, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6681:
                for (; chapterNumber <= 16; chapterNumber = addEntryAndSum(6681, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6682:
                for (; chapterNumber <= 16; chapterNumber = addEntryAndSum(6682, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6683:
                for (; chapterNumber <= 13; chapterNumber = addEntryAndSum(6683, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6684:
                for (; chapterNumber <= 6; chapterNumber = addEntryAndSum(6684, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6685:
                for (; chapterNumber <= 6; chapterNumber = addEntryAndSum(6685, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6686:
                for (; chapterNumber <= 4; chapterNumber = addEntryAndSum(6686, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6687:
                for (; chapterNumber <= 4; chapterNumber = addEntryAndSum(6687, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6688:
                for (; chapterNumber <= 5; chapterNumber = addEntryAndSum(6688, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6689:
                for (; chapterNumber <= 3; chapterNumber = addEntryAndSum(6689, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6690:
                for (; chapterNumber <= 6; chapterNumber = addEntryAndSum(6690, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6691:
                for (; chapterNumber <= 4; chapterNumber = addEntryAndSum(6691, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6692:
                for (; chapterNumber <= 3; chapterNumber = addEntryAndSum(6692, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6693:
                chapterList.add(new Chapter(6693, 1));
                break;
            case 6694:
                for (; chapterNumber <= 13; chapterNumber = addEntryAndSum(6694, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6695:
                for (; chapterNumber <= 5; chapterNumber = addEntryAndSum(6695, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6696:
                for (; chapterNumber <= 5; chapterNumber = addEntryAndSum(6696, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6697:
                for (; chapterNumber <= 3; chapterNumber = addEntryAndSum(6697, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6698:
                for (; chapterNumber <= 5; chapterNumber = addEntryAndSum(6698, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            case 6699:
                chapterList.add(new Chapter(6699, 1));
                break;
            case 6700:
                chapterList.add(new Chapter(6700, 1));
                break;
            case 6701:
                chapterList.add(new Chapter(6701, 1));
                break;
            case 6702:
                for (; chapterNumber <= 22; chapterNumber = addEntryAndSum(6702, chapterNumber, chapterList, chapterNumber, 1)) {}
                break;
            // An unknown id leaves the list empty, so the grid shows no chapters and no tap can
            // reach onItemSelected.
            default:
                break;
        }
        chapters = chapterList;
        adapter = new ChapterAdapter(this, chapters, this);
        // Four columns per row, so for example 50 chapters fill 13 rows, with 2 cells in the last
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        // Adds an elastic bounce when the grid is scrolled past its vertical ends.
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        bookDetailsButton.setOnClickListener(new ChapterActionClickListener(this,2));
        // Ad loading starts last, so it only begins for a screen that passed validation.
        loadInterstitialAd();
    }


    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();

        if (interstitialAd != null && (currentTime - lastAdShownTime) >= 30000) {
            interstitialAd.show(this);
            // The time is recorded when show is called, not when the ad is closed, so the
            // 30-second window counts from the press that showed the ad.
            lastAdShownTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }

}
