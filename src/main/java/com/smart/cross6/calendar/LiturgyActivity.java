/*
 * Shows a five-month liturgical calendar in an expandable list and can show an interstitial ad
 * when the user leaves the screen. onCreate fills two shared collections by calling the month
 * loaders in a fixed order. Each loader appends its month name to monthNames, then stores that
 * month's CalendarDay entries in daysByMonth under the name found at a fixed list position. The
 * loaders therefore line up only when they run January through May on empty collections. The
 * adapter then reads both collections. The interstitialAd field is shared by the load callbacks,
 * the back-press handler and the full-screen callbacks, and it decides whether a back press
 * finishes at once or shows an ad first.
 */
package com.smart.cross6.calendar;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import r7.CalendarAdapter;
import r7.CalendarClickListener;
import r7.CalendarDay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class LiturgyActivity extends AppCompatActivity {
    /**
     * Holds the last ad delivered by loadInterstitialAd. It is null before any load completes,
     * after a failed load and once an ad has appeared. The back handler reads it to choose between
     * showing an ad and finishing.
     */
    public InterstitialAd interstitialAd;
    /**
     * Position of January in monthNames. It is 0 only because loadJanuary is the first loader to
     * append to the empty list. The other loaders use the literal positions 1 to 4 on the same
     * reasoning.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Month names in display order. Each name is also the key for that month's list in
     * daysByMonth, so the strings here and the map keys must match exactly.
     */
    public ArrayList<String> monthNames;
    /**
     * Per-month day lists keyed by the strings stored in monthNames. A HashMap keeps no order of
     * its own, so the group order comes only from monthNames.
     */
    public HashMap<String, List<CalendarDay>> daysByMonth;
    public ExpandableListView expListView;

    /**
     * Sets up the list, fills both collections, attaches the adapter, starts the first ad load and
     * takes over the back button, in that order. The collections are filled before the adapter is
     * built because they are handed to it at that point.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liturgy);

        // The lookup comes after setContentView; before the layout is set, findViewById would find
        // no expListView.
        expListView = findViewById(R.id.expListView);
        expListView.setFocusable(false);
        // Wraps the list's edge scrolling with the overscroll library's bounce effect, independent
        // of the adapter set later.
        OverScrollDecoratorHelper.setUpOverScroll(expListView);

        // Fresh collections are created on each onCreate, so a recreated activity rebuilds all
        // five months from scratch.
        monthNames = new ArrayList<>();
        daysByMonth = new HashMap<>();

        // Each loader appends its name and then reads a fixed position of monthNames, so the call
        // order matters. loadFebruary reads position 1 and needs January already at position 0. If
        // it were called first, the list would hold one name and get(1) would throw
        // IndexOutOfBoundsException.
        try {
            // Load data for each month
            loadJanuary();
            loadFebruary();
            loadMarch();
            loadApril();
            loadMay();

        } catch (Exception e) {
            // An exception stops the loaders after the one that threw. Months added before it stay
            // in both collections and are still passed to the adapter below, so the screen can
            // show a partial calendar alongside this message.
            e.printStackTrace();
            Toast.makeText(this, "An error occurred while preparing data.", Toast.LENGTH_SHORT).show();
        }

        if (monthNames != null && daysByMonth != null) {
            // Hands the adapter this activity, the ordered month names, the month-to-days map and
            // a click listener built around this activity. The list shows whatever the adapter
            // builds from these.
            CalendarAdapter adapter = new CalendarAdapter(this, monthNames, daysByMonth, new CalendarClickListener(LiturgyActivity.this));
            expListView.setAdapter(adapter);
            // The title is fixed text, like the month data below, and does not follow the current
            // date.
            setTitle("Liturgical Calendar 2025");
        } else {
            Toast.makeText(this, "Failed to load calendar data.", Toast.LENGTH_SHORT).show();
        }


        // The first ad load starts here and completes later on a callback. A back press made
        // before then finds interstitialAd null and finishes without an ad.
        loadInterstitialAd();

        // The callback is registered with this activity as lifecycle owner and is enabled from the
        // start, so it takes over back presses. The activity closes only where finish is called
        // below.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (interstitialAd != null) {
                    // The full-screen callback is attached to this particular ad just before it is
                    // shown. It decides what happens when this ad appears, is dismissed or fails
                    // to show.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A show failure closes the screen straight away, so the back press
                            // still takes effect.
                            LiturgyActivity.this.finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the field once the ad appears keeps the same ad object from
                            // being handed to show a second time. A later back press finishes
                            // directly unless a new load has filled the field.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // After dismissal a fresh load is started and the activity finishes.
                            // The back press that brought up the ad is what finally closes the
                            // screen.
                            loadInterstitialAd();
                            LiturgyActivity.this.finish();
                        }
                    });
                    // The activity is not finished here. It ends only when a show failure or dismissal runs, so until
                    // then a back press leaves the screen open.
                    interstitialAd.show(LiturgyActivity.this);
                } else {
                    // No ad is ready here: none has loaded yet, the last load failed, or the ad
                    // was already shown. The back press closes the screen at once.
                    finish();
                }
            }

        });

    }

    /**
     * The load runs asynchronously, and interstitialAd keeps its old value until a callback runs.
     * While the field is null, a back press finishes straight away. Both callbacks write the same
     * field, so it holds the outcome of whichever ran last.
     */
    public final void loadInterstitialAd() {
        // A plain request with no extras, built anew for each load.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit ID is read from the string resource admob_interstitial_id. The outcome
        // arrives later through one of the two callbacks below.
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load clears the field, even if it held an earlier unshown ad, so the
                // next back press finishes instead of showing one. No retry is started from this
                // callback.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Storing the loaded ad makes the next back press show it instead of finishing.
                interstitialAd = ad;
            }
        });

    }

    // Method to add a suffix to a day (1st, 2nd, 3rd, etc.)
    public static String withOrdinalSuffix(int day) {
        // The tens digit is checked first, so 11, 12 and 13 get th even though they end in 1, 2 or
        // 3. For 12, (12 % 100) / 10 is 1, giving 12th. For 112, (112 % 100) / 10 is also 1,
        // giving 112th.
        if ((day % 100) / 10 == 1) {
            return day + "th"; // For 11th, 12th, 13th, etc.
        }
        // Otherwise the last digit picks the suffix: 21 % 10 is 1, giving 21st; 22 gives 22nd and
        // 23 gives 23rd. Values 0 and 24 fall to default as 0th and 24th. Negative input also
        // lands in default because Java's % keeps the sign: -1 becomes -1th.
        switch (day % 10) {
            case 1: return day + "st";
            case 2: return day + "nd";
            case 3: return day + "rd";
            default: return day + "th";
        }
    }

    // January 2025 data
    public final void loadJanuary() {
        String month = "January";
        // Appending first puts January at position 0 of the empty list, the position read back by
        // the put at the end of this method.
        monthNames.add(month);
        // Days are added in calendar order, so position i holds day i + 1. Reordering these lines
        // reorders the children shown under the month.
        List<CalendarDay> days = new ArrayList<>();

        // Each label is withOrdinalSuffix(n) + " - " + text; day 1 becomes "1st - The Blessed
        // Virgin Mary, the Mother of God". The second argument is a list of short codes such as W,
        // G or R.
        days.add(new CalendarDay(withOrdinalSuffix(1) + " - " + "The Blessed Virgin Mary, the Mother of God", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(2) + " - " + "Saint Basil the Great and Saint Gregory Nazianzen, bishops and doctors of the Church", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(3) + " - " + "Christmas Weekday", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(4) + " - " + "Saturday of Christmas Time", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(5) + " - " + "Second Sunday after Christmas", Collections.singletonList("W")));

        days.add(new CalendarDay(withOrdinalSuffix(6) + " - "+"The Epiphany of the Lord", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(7) + " - " + "Christmas Weekday", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(8) + " - " + "Christmas Weekday", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(9) + " - " + "Christmas Weekday", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(10) + " - " + "Christmas Weekday", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(11) + " - " + "Christmas Weekday", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(12) + " - " + "Christmas Weekday", Collections.singletonList("W")));
        // Some days carry two codes. Arrays.asList returns a fixed-size list and
        // Collections.singletonList an immutable one, so code receiving these lists can read them
        // but cannot add or remove entries.
        days.add(new CalendarDay(withOrdinalSuffix(13) + " - " + "Christmas Weekday", Arrays.asList("W", "G")));
        days.add(new CalendarDay(withOrdinalSuffix(14) + " - " + "Christmas Weekday", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(15) + " - " + "Christmas Weekday", Collections.singletonList("")));
        days.add(new CalendarDay(withOrdinalSuffix(16) + " - " + "Christmas Weekday", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(17) + " - " + "Saint Anthony, Abbot", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(18) + " - " + "Christmas Weekday", Arrays.asList("G", "W")));
        days.add(new CalendarDay(withOrdinalSuffix(19) + " - " + "Christmas Weekday", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(20) + " - " + "Christmas Weekday", Arrays.asList("G", "R")));
        days.add(new CalendarDay(withOrdinalSuffix(21) + " - " + "Saint Agnes, Virgin and Martyr", Collections.singletonList("R")));
        days.add(new CalendarDay(withOrdinalSuffix(22) + " - " + "Day of Prayer for the Legal Protection of Unborn Children", Arrays.asList("G", "R")));
        days.add(new CalendarDay(withOrdinalSuffix(23) + " - " + "Saint Vincent, Deacon and Martyr", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(24) + " - " + "Saint Francis de Sales, Bishop and Doctor of the Church", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(25) + " - " + "The Conversion of Saint Paul, Apostle", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(26) + " - " + "Saints Timothy and Titus, Bishops", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(27) + " - " + "Saint Angela Merici, Virgin", Arrays.asList("G", "W")));
        days.add(new CalendarDay(withOrdinalSuffix(28) + " - " + "Saint Thomas Aquinas, Priest and Doctor of the Church", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(29) + " - " + "Fifth Sunday in Ordinary Time", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(30) + " - " + "Weekday", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(31) + " - " + "Saint John Bosco, Priest", Collections.singletonList("W")));

        // Keys the list by whatever name sits at position 0. With January appended first, that is
        // January, so the header and its days match.
        daysByMonth.put(monthNames.get(DEFAULT_INDEX), days);
    }

    // February 2025 data
    public final void loadFebruary() {
        String month = "February";
        // Appended as the second name, so it sits at position 1 only if loadJanuary has already
        // run once on the empty list.
        monthNames.add(month);
        List<CalendarDay> days = new ArrayList<>();

        // Superscript characters such as those in 3ʳᵈ are literal text in the label. Only the
        // leading day number gets its suffix from withOrdinalSuffix.
        days.add(new CalendarDay(withOrdinalSuffix(1) + " - " + "Saturday in the 3ʳᵈ Week in Ordinary Time, The Blessed Virgin Mary on Saturday", Arrays.asList("G", "W")));
        days.add(new CalendarDay(withOrdinalSuffix(2) + " - " + "The Presentation of the Lord", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(3) + " - " + "Monday in the 4ᵗʰ Week in Ordinary Time, Saint Blaise, Bishop and Martyr", Arrays.asList("G", "W", "R")));
        days.add(new CalendarDay(withOrdinalSuffix(4) + " - " + "Tuesday in the 4ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(5) + " - " + "Saint Agatha, Virgin and Martyr", Collections.singletonList("R")));
        days.add(new CalendarDay(withOrdinalSuffix(6) + " - " + "Saint Paul Miki and Companions, Martyrs", Collections.singletonList("R")));
        days.add(new CalendarDay(withOrdinalSuffix(7) + " - " + "Friday in the 4ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(8) + " - " + "Saturday in the 4ᵗʰ Week in Ordinary Time", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(9) + " - " + "Saint Jerome Emiliani, Saint Josephine Bakhita, virgin, The Blessed Virgin Mary on Saturday", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(10) + " - " + "Saint Scholastica, Virgin", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(11) + " - " + "Our Lady of Lourdes", Arrays.asList("G", "W")));
        days.add(new CalendarDay(withOrdinalSuffix(12) + " - " + "Wednesday in the 5ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(13) + " - " + "Thursday in the 5ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(14) + " - " + "Saint Cyril, monk, and Saint Methodius, bishop", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(15) + " - " + "Saturday in the 5ᵗʰ Week in Ordinary Time, The Blessed Virgin Mary on Saturday", Arrays.asList("G", "W")));
        days.add(new CalendarDay(withOrdinalSuffix(16) + " - " + "6ᵗʰ Sunday in Ordinary Time", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(17) + " - " + "Monday in the 6ᵗʰ Week in Ordinary Time, The Seven Founders of the Order of Servites, religious", Arrays.asList("G", "W")));
        days.add(new CalendarDay(withOrdinalSuffix(18) + " - " + "Tuesday in the 6ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(19) + " - " + "Wednesday in the 6ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(20) + " - " + "Thursday in the 6ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(21) + " - " + "Friday in the 6ᵗʰ Week in Ordinary Time, Saint Peter Damian, bishop and doctor of the Church", Arrays.asList("G", "W")));
        days.add(new CalendarDay(withOrdinalSuffix(22) + " - " + "The Chair of Saint Peter, apostle", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(23) + " - " + "7ᵗʰ Sunday in Ordinary Time", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(24) + " - " + "Monday in the 7ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(25) + " - " + "Tuesday in the 7ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(26) + " - " + "Wednesday in the 7ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(27) + " - " + "Thursday in the 7ᵗʰ Week in Ordinary Time, Saint Gregory of Narek, abbot and doctor of the Church", Arrays.asList("G", "W")));
        // The list stops at day 28, so February ends up with 28 children.
        days.add(new CalendarDay(withOrdinalSuffix(28) + " - " + "Friday in the 7ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));

        // Reads position 1 back as the key. This pairs the February list with the name appended
        // above only when this loader runs second.
        daysByMonth.put(monthNames.get(1), days);
    }

    // March 2025 data
    public final void loadMarch() {
        String month = "March";
        // Appended third, landing at position 2 after January and February.
        monthNames.add(month);
        List<CalendarDay> days = new ArrayList<>();

        days.add(new CalendarDay(withOrdinalSuffix(1) + " - " + "Saturday in the 7ᵗʰ Week in Ordinary Time, The Blessed Virgin Mary on Saturday", Arrays.asList("G", "W")));
        days.add(new CalendarDay(withOrdinalSuffix(2) + " - " + "8ᵗʰ Sunday in Ordinary Time", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(3) + " - " + "Monday in the 8ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        days.add(new CalendarDay(withOrdinalSuffix(4) + " - " + "Tuesday in the 8ᵗʰ Week in Ordinary Time, Saint Casimir", Arrays.asList("G","W")));
        // From here most entries use the single code P for a run of consecutive days. Days 19 and
        // 25 below carry W instead.
        days.add(new CalendarDay(withOrdinalSuffix(5) + " - " + "Ash Wednesday", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(6) + " - " + "Thursday after Ash Wednesday", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(7) + " - " + "Friday after Ash Wednesday, Saint Perpetua and Saint Felicity, martyrs", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(8) + " - " + "Saturday after Ash Wednesday, Saint John of God, religious", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(9) + " - " + "1ˢᵗ Sunday of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(10) + " - " + "Monday in the 1ˢᵗ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(11) + " - " + "Tuesday in the 1ˢᵗ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(12) + " - " + "Wednesday in the 1ˢᵗ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(13) + " - " + "Thursday in the 1ˢᵗ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(14) + " - " + "Friday in the 1ˢᵗ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(15) + " - " + "Saturday in the 1ˢᵗ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(16) + " - " + "2ⁿᵈ Sunday of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(17) + " - " + "Monday in the 2ⁿᵈ Week of Lent, Saint Patrick, Bishop", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(18) + " - " + "Tuesday in the 2ⁿᵈ Week of Lent, Saint Cyril of Jerusalem, Bishop", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(19) + " - " + "Saint Joseph, Spouse of the Blessed Virgin Mary", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(20) + " - " + "Thursday in the 2ⁿᵈ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(21) + " - " + "Friday in the 2ⁿᵈ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(22) + " - " + "Saturday in the 2ⁿᵈ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(23) + " - " + "3ʳᵈ Sunday of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(24) + " - " + "Monday in the 3ʳᵈ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(25) + " - " + "The Annunciation of the Lord", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(26) + " - " + "Wednesday in the 3ʳᵈ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(27) + " - " + "Thursday in the 3ʳᵈ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(28) + " - " + "Friday in the 3ʳᵈ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(29) + " - " + "Saturday in the 3ʳᵈ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(30) + " - " + "4ᵗʰ Sunday of Lent (Laetare)", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(31) + " - " + "Monday in the 4ᵗʰ Week of Lent", Collections.singletonList("P")));

        // Position 2 holds March only after the two earlier loaders appended their names, which
        // the call order in onCreate provides.
        daysByMonth.put(monthNames.get(2), days);
    }

    // April 2025 data
    public final void loadApril() {
        String month = "April";
        // Appended fourth, landing at position 3.
        monthNames.add(month);
        List<CalendarDay> days = new ArrayList<>();

        // These April entries put the separator and the text in one literal, " - Tuesday ...". The
        // label keeps the same "1st - ..." shape as the other months.
        days.add(new CalendarDay(withOrdinalSuffix(1) + " - Tuesday in the 4ᵗʰ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(2) + " - Wednesday in the 4ᵗʰ Week of Lent, Saint Francis of Paola, hermit", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(3) + " - Thursday in the 4ᵗʰ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(4) + " - Friday in the 4ᵗʰ Week of Lent, Saint Isidore, bishop and doctor of the Church", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(5) + " - Saturday in the 4ᵗʰ Week of Lent, Saint Vincent Ferrer, priest", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(6) + " - 5ᵗʰ Sunday of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(7) + " - Saint John Baptist de la Salle, priest", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(8) + " - Tuesday in the 5ᵗʰ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(9) + " - Wednesday in the 5ᵗʰ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(10) + " - Thursday in the 5ᵗʰ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(11) + " - Friday in the 5ᵗʰ Week of Lent, Saint Stanislaus, bishop and martyr", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(12) + " - Saturday in the 5ᵗʰ Week of Lent", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(13) + " - Palm Sunday of the Lord’s Passion", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(14) + " - Monday of Holy Week", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(15) + " - Tuesday of Holy Week", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(16) + " - Wednesday of Holy Week", Collections.singletonList("P")));
        days.add(new CalendarDay(withOrdinalSuffix(17) + " - Holy Thursday of the Lord’s Supper", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(18) + " - Good Friday of the Lord’s Passion", Collections.singletonList("R")));
        days.add(new CalendarDay(withOrdinalSuffix(19) + " - Holy Saturday", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(20) + " - Easter Sunday of the Lord’s Resurrection", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(21) + " - Monday in the Octave of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(22) + " - Tuesday in the Octave of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(23) + " - Wednesday in the Octave of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(24) + " - Thursday in the Octave of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(25) + " - Friday in the Octave of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(26) + " - Saturday in the Octave of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(27) + " - 2ⁿᵈ Sunday of Easter (Divine Mercy)", Collections.singletonList("W")));
        // The code list may repeat values and need not give one code per name in the label. This
        // day has four codes, three of them W, while the text names a weekday and two saints.
        days.add(new CalendarDay(withOrdinalSuffix(28) + " - Monday in the 2ⁿᵈ Week of Easter, Saint Louis Grignion de Montfort, priest, Saint Peter Chanel, priest and martyr", Arrays.asList("W", "W", "R", "W")));
        days.add(new CalendarDay(withOrdinalSuffix(29) + " - Saint Catherine of Siena, virgin and doctor of the Church", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(30) + " - Saint Marie of the Incarnation, religious", Collections.singletonList("W")));

        // Position 3 is April only when January, February and March were appended before it.
        daysByMonth.put(monthNames.get(3), days);
    }

    // May 2025 data
    public final void loadMay() {
        String month = "May";
        // Appended fifth, landing at position 4.
        monthNames.add(month);
        List<CalendarDay> days = new ArrayList<>();

        // The label names three observances but gives only one code, so the number of codes is not
        // tied to the number of names.
        days.add(new CalendarDay(withOrdinalSuffix(1) + " - Thursday in the 2ⁿᵈ Week of Easter, Saint Joseph the Worker, Saint Pius V, pope", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(2) + " - Saint Athanasius, Bishop and Doctor of the Church", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(3) + " - Saints Philip and James, Apostles", Collections.singletonList("R")));
        days.add(new CalendarDay(withOrdinalSuffix(4) + " - 3ʳᵈ Sunday of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(5) + " - Monday in the 3ʳᵈ Week of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(6) + " - Saint François de Montmorency Laval, bishop", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(7) + " - Wednesday in the 3ʳᵈ Week of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(8) + " - Thursday in the 3ʳᵈ Week of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(9) + " - Friday in the 3ʳᵈ Week of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(10) + " - Saturday in the 3ʳᵈ Week of Easter, Saint John of Avila, priest and doctor of the Church", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(11) + " - 4ᵗʰ Sunday of Easter", Collections.singletonList("W")));
        // Three codes for a weekday and two entries of martyrs, listed in the same order as the
        // names in the text.
        days.add(new CalendarDay(withOrdinalSuffix(12) + " - Monday in the 4ᵗʰ Week of Easter, Saint Nereus and Saint Achilleus, martyrs, Saint Pancras, martyr", Arrays.asList("W", "R", "R")));
        days.add(new CalendarDay(withOrdinalSuffix(13) + " - Tuesday in the 4ᵗʰ Week of Easter, Our Lady of Fatima", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(14) + " - Saint Matthias, apostle", Collections.singletonList("R")));
        days.add(new CalendarDay(withOrdinalSuffix(15) + " - Thursday in the 4ᵗʰ Week of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(16) + " - Friday in the 4ᵗʰ Week of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(17) + " - Saturday in the 4ᵗʰ Week of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(18) + " - 5ᵗʰ Sunday of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(19) + " - Monday in the 5ᵗʰ Week of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(20) + " - Tuesday in the 5ᵗʰ Week of Easter, Saint Bernardine of Siena, priest", Arrays.asList("W", "W")));
        // Four codes here, with R in second place and W for the rest.
        days.add(new CalendarDay(withOrdinalSuffix(21) + " - Wednesday in the 5ᵗʰ Week of Easter, Saint Christopher Magallanes, Priest and Martyr, Saint Eugène de Mazenod, bishop", Arrays.asList("W", "R", "W", "W")));
        days.add(new CalendarDay(withOrdinalSuffix(22) + " - Thursday in the 5ᵗʰ Week of Easter, Saint Rita of Cassia, religious", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(23) + " - Friday in the 5ᵗʰ Week of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(24) + " - Saturday in the 5ᵗʰ Week of Easter, Blessed Louis-Zéphirin Moreau, bishop", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(25) + " - 6ᵗʰ Sunday of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(26) + " - Saint Philip Neri, priest", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(27) + " - Tuesday in the 6ᵗʰ Week of Easter, Saint Augustine of Canterbury, bishop", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(28) + " - Wednesday in the 6ᵗʰ Week of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(29) + " - Saint Paul VI, pope, Thursday in the 6ᵗʰ Week of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(30) + " - Friday in the 6ᵗʰ Week of Easter", Collections.singletonList("W")));
        days.add(new CalendarDay(withOrdinalSuffix(31) + " - The Visitation of the Blessed Virgin Mary", Collections.singletonList("W")));

        // Position 4 is May only when all four earlier loaders ran first. After this last put,
        // monthNames holds five names and daysByMonth has five matching keys.
        daysByMonth.put(monthNames.get(4), days);
    }



}
