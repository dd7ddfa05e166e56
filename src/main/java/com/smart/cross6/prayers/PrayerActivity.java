/*
 * Daily prayer screen. On create it starts a PrayerLoadTask for today's day of the year on a
 * single-thread executor, picks one of seven Bible quotes by that day, and lays the content out
 * full screen with the toolbar hidden. A CalendarView passes date changes to a DayChangeListener,
 * the share icon gets a ShareButtonListener, and a DeferredScrollTask is posted to the scroll
 * view. Back shows the interstitial ad when one is held in interstitialAd; otherwise the activity
 * closes normally.
 */
package com.smart.cross6.prayers;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import app.bible.ui.DayChangeListener;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bible.listeners.DeferredScrollTask;

import app.task.PrayerLoadTask;

import s6.ShareButtonListener;

public class PrayerActivity extends AppCompatActivity {
    public NestedScrollView scrollView;
    public static final int DEFAULT_VALUE = 0;

    private List<String> prayers = new ArrayList<>();

    // AdMob related objects
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public final com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer);

        // Setup Calendar and Date Change Listener
        CalendarView calendarView = findViewById(R.id.calendarView);
        calendarView.setOnDateChangeListener(new DayChangeListener(this));

        // Get day of the year (1-365 or 366 for leap years)
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        // Calendar.DAY_OF_YEAR starts at 1, so this branch only guards against an out-of-range
        // value; the normal path runs the task.
        if (dayOfYear < 1) {
            Toast.makeText(this, "Invalid day of year", Toast.LENGTH_SHORT).show();
        } else {
            // A new single-thread executor is made on every onCreate, so each recreation, such as
            // a rotation, starts its own load of the day's prayer.
            ExecutorService executor = Executors.newSingleThreadExecutor();

            // Initialize the task
            PrayerLoadTask task = new PrayerLoadTask(dayOfYear, 1, this, this);

            // Execute the task on a background thread
            executor.execute(task);
        }

        // The decor view is taken here for the system UI flags set below. Those flags let the
        // content draw behind the status bar while keeping the layout insets stable.
        Window window = getWindow();
        View decorView = window.getDecorView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is installed as the action bar and then hidden and set GONE, so the screen
        // shows no app bar.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        toolbar.setVisibility(View.GONE);

        // Lay out the content behind the system bars
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        TextView apps = findViewById(R.id.apps);
        Calendar today = Calendar.getInstance();
        int currentDayOfYear = today.get(Calendar.DAY_OF_YEAR);

        String[] quotes = {
                "Let your light shine before others, that they may see your good deeds and glorify your Father in heaven.\n Matthew 5:16",
                "But seek first his kingdom and his righteousness, and all these things will be given to you as well.\n Matthew 6:33",
                "Come to me, all you who are weary and burdened, and I will give you rest.\n Matthew 11:28",
                "Jesus looked at them and said, 'With man this is impossible, but not with God; all things are possible with God.\n Mark 10:27'",
                "For nothing will be impossible with God.\n Luke 1:37",
                "Do to others as you would have them do to you.\n Luke 6:31",
                "For where your treasure is, there your heart will be also.\n Luke 12:34"
        };

        // Subtracting 1 maps day 1 to index 0, and the modulo cycles through the seven quotes. For
        // example, days 1 and 8 both show the first quote, and day 10 shows the third (Matthew
        // 11:28).
        int quoteIndex = (currentDayOfYear - 1) % quotes.length;
        apps.setText(quotes[quoteIndex]);

        ImageView shareIntroduction = findViewById(R.id.shareIntroduction);
        shareIntroduction.setOnClickListener(new ShareButtonListener(this, 4));

        scrollView = findViewById(R.id.scrollerHomeView);

        if (scrollView != null) {
            // post queues the task on the view's message queue, so it runs after onCreate returns
            // rather than during it.
            scrollView.post(new DeferredScrollTask(this,500,1));
        }

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);





    }

    @Override
    public final void onBackPressed() {
        // Showing the ad skips super.onBackPressed, so that press does not close the activity.
        if (interstitialAd != null) {
            // Ad is ready, show it
            interstitialAd.show(this);
        } else {
            // Ad isn't ready, proceed without showing the ad
            super.onBackPressed();
        }

    }






}
