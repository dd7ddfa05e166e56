/*
 * Builds the app's home screen. onCreate inflates the layout and fills the button fields through
 * bindButtons and checkRequiredViews, and those fields must be set before listeners are attached
 * and startBlinkAnimation runs. It also shows a verse of the day and today's date on the gospel
 * button, and makes either the morning or the night prayers button blink depending on the hour.
 * After the guarded setup it loads a native ad, schedules reminders and a daily WorkManager job,
 * and checks for an app update when a network is up. Back presses show a rating dialog until a
 * "has_rated" preference is set, and that flag is cleared on Mondays.
 */
package com.smart.cross6;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.datepicker.r_2;
import com.smart.cross6.angelus.AngelusLatinEnglish;
import com.smart.cross6.cross.StationListActivity;
import com.smart.cross6.divine.DivineMercyAudioActivity;
import com.smart.cross6.fiftyquestions.QuizMainActivityJavascript;
import com.smart.cross6.hymns.AudioVelmeZaMainActivity;
import com.smart.cross6.note.NoteMainActivity;
import com.smart.cross6.rosary.RosaryMainListActivty;

import app.databinding.HomeScrollingBinding;

import app.handlers.BookNativeAdListener;
import app.handlers.ChapterActionClickListener;
import app.handlers.DialogDismissListener;
import app.handlers.DialogSizeAdjuster;
import app.handlers.EmptyCommonCallback;
import app.handlers.HomeDonateRosaryListener;
import app.handlers.HomeDreamPrayersListener;
import app.handlers.HomeGameMorningListener;
import app.handlers.HomeNativeAdListener;
import app.handlers.HomeNovenaMarketListener;
import app.handlers.HomeOrderOfMassListener;
import app.handlers.HomeReadingsListener;
import app.handlers.HomeRefreshTask;
import app.handlers.MultiActionClickListener;
import app.handlers.MultiActionClickListener2;
import app.handlers.NavigationClickListener;
import app.handlers.NavigationClickListener2;
import app.handlers.RateAppClickListener;
import app.handlers.ReminderScheduler;
import app.handlers.ShareOrPrayerListener;
import app.handlers.ShortcutClickListener;
import app.handlers.UpdateResultListener;
import app.handlers.ViewHolderClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class HomeScrollingActivity extends AppCompatActivity {


    /**
     * Filled by checkRequiredViews, not bindButtons. startBlinkAnimation uses it without a null
     * check.
     */
    public Button morningPrayersButton;
    public Button todayRosaryButton;
    public Button todayLitanyButton;
    public Button todayNovenaButton;
    public Button vigilMassButton;
    public Button liturgicalCalendarButton;
    public Button lentScheduleButton;
    public Button dreamButton;
    public Button prayerOfTheFaithfulButton;
    public Button nivBibleButton;
    public Button bibleReferencesButton;
    public Button stationListPrayersButton;

    public TemplateView nativeTemplateView;
    public AdLoader adLoader;
    /**
     * Its root becomes the content view, so every findViewById in this class searches that
     * inflated tree.
     */
    public HomeScrollingBinding binding;


    /**
     * The found view is cast to RadioButton, so an ID that belongs to another view type throws
     * ClassCastException. A missing ID is only logged.
     */
    public static void checkRadioButton(View parent, int radioButtonId) {
        // Retrieve the RadioButton using the radioButtonId
        CompoundButton radioButton = (RadioButton) parent.findViewById(radioButtonId); // Correctly cast to RadioButton
        if (radioButton != null) {
            radioButton.setChecked(true); // Set the RadioButton as checked
        } else {
            Log.e("ViewError", "RadioButton with ID " + radioButtonId + " is null");
        }
    }

    /**
     * These five are assigned in checkRequiredViews, except gamesButton, which bindButtons sets.
     */
    public Button powerfulPsalmButton, healingPrayersButton, gamesButton, nightPrayersButton, donateButton;

    /**
     * Nothing here checks for null. onCreate calls setOnClickListener on each field right
     * afterwards, so a missing ID throws there, and the rest of onCreate's try block is skipped.
     */
    public final void bindButtons() {
        // Initialize buttons by finding them from the layout
        todayRosaryButton = findViewById(R.id.todayRosary);
        todayLitanyButton = findViewById(R.id.todayLitany);
        todayNovenaButton = findViewById(R.id.todayNovena);
        vigilMassButton = findViewById(R.id.vigilMass);
        liturgicalCalendarButton = findViewById(R.id.liturgicalCalendar);
        lentScheduleButton = findViewById(R.id.lentSchedule);
        dreamButton = findViewById(R.id.dreamActivity);
        prayerOfTheFaithfulButton = findViewById(R.id.prayerOfTheFaithful);
        nivBibleButton = findViewById(R.id.nivBible);
        bibleReferencesButton = findViewById(R.id.bibleReferencesByTopic);
        stationListPrayersButton = findViewById(R.id.stationListPrayers);
        gamesButton = findViewById(R.id.games);

    }

    /**
     * Checks for required views in the layout and shows a Toast and finishes if any are missing.
     */
    public final void checkRequiredViews() {
        // The checks are chained, so only the first missing view is reported. finish() only
        // requests closing, and onCreate keeps running after this returns.
        morningPrayersButton = findViewById(R.id.morningPrayers);
        nightPrayersButton = findViewById(R.id.nightPrayers);
        powerfulPsalmButton = findViewById(R.id.powerfulPsalm);
        healingPrayersButton = findViewById(R.id.healingPrayers);
        donateButton = findViewById(R.id.donate);

        if (morningPrayersButton == null) {
            Toast.makeText(this, "Error: Morning Prayers view is not available.", Toast.LENGTH_SHORT).show();
            finish();
        } else if (nightPrayersButton == null) {
            Toast.makeText(this, "Error: Night Prayers view is not available.", Toast.LENGTH_SHORT).show();
            finish();
        } else if (powerfulPsalmButton == null || healingPrayersButton == null) {
            Toast.makeText(this, "Error: Powerful Psalms view is not available.", Toast.LENGTH_SHORT).show();
            finish();
        } else if (donateButton == null) {
            Toast.makeText(this, "Error: Powerful Psalms view is not available.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Helper method to start an activity if it can be resolved.
     */
    public final void startActivityIfAvailable(Class<?> activityClass) {
        // When the class cannot be resolved, the caller gets an IllegalStateException rather than
        // a toast. The click lambdas below do not catch it.
        Intent intent = new Intent(getApplicationContext(), activityClass);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            throw new IllegalStateException("No activity is found for Intent: " + intent);
        }
    }

    public final void setupClickListeners() {
        // Go by the classes, not the IDs. For example, divineMercy opens NoteMainActivity and
        // cardViewNote opens DivineMercyAudioActivity.
        setCardClickListener(R.id.quizApp, QuizMainActivityJavascript.class);
        setCardClickListener(R.id.divineMercy, NoteMainActivity.class);
        setCardClickListener(R.id.allPrayers, CatholicPrayersActivity.class);
        setCardClickListener(R.id.cardViewHymns, AudioVelmeZaMainActivity.class);
        setCardClickListener(R.id.cardViewCatchism, CatchismActivity.class);
        setCardClickListener(R.id.cardViewNote, DivineMercyAudioActivity.class);
        setCardClickListener(R.id.galnoniaPrayersCardView, AngelusLatinEnglish.class);
        setCardClickListener(R.id.stations, StationListActivity.class);

        // Set click listeners for each button
        Button buttonOrderOfMassEnglishes = findViewById(R.id.buttonOrderOfMassEnglishes);
        // RosaryMainListActivty is also bound to rosaryCardView a few lines below, so two views
        // lead to the same screen.
        buttonOrderOfMassEnglishes.setOnClickListener(v -> startActivityIfAvailable(RosaryMainListActivty.class));

        Button buttonWayOfCross = findViewById(R.id.wayOfCross);
        buttonWayOfCross.setOnClickListener(v -> startActivityIfAvailable(StationListActivity.class));

        setCardClickListener(R.id.rosaryCardView, RosaryMainListActivty.class);

        Button buttonGospel = findViewById(R.id.buttonOrderOfMassEnglishes1);
        Date currentDate = new Date();
        // The format gives a two-digit day, a two-digit month and a short weekday name, joined by
        // hyphens. Locale.ENGLISH keeps the weekday in English whatever the device language is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-EEE", Locale.ENGLISH);
        String formattedDate = dateFormat.format(currentDate);

// Set the formatted date text on the button
        buttonGospel.setText(formattedDate);

// Set the click listener for the button
        buttonGospel.setOnClickListener(new HomeReadingsListener(this, 2));
        Button buttonBenediction = findViewById(R.id.benediction);

        // Set a click listener for the button
        buttonBenediction.setOnClickListener(new NavigationClickListener2(this, 2));

        Button buttonPrayTodayPrayer = findViewById(R.id.todayPrayers);

        // Set the click listener for the button
        buttonPrayTodayPrayer.setOnClickListener(new ShareOrPrayerListener(this, 1));

        TextView shareIntroduction = findViewById(R.id.shareIntroduction);

        // Set a click listener for the TextView
        shareIntroduction.setOnClickListener(new ShareOrPrayerListener(this, 0));
    }

    @Override
    public final void onBackPressed() {
        // The same preference file and key are reset by onCreate on Mondays.
        SharedPreferences prefs = getSharedPreferences("app_rating_prefs", MODE_PRIVATE);
        boolean hasRated = prefs.getBoolean("has_rated", false);

        // While the flag is false, back shows the dialog and never calls super, so the activity
        // stays open. Leaving then depends on the dialog's own buttons.
        if (!hasRated) {
            // Ensure the activity is in a valid state
            if (!isFinishing() && !isDestroyed()) {
                if (!hasRated) {


                    // Inflate your custom dialog layout
                    View dialogView = getLayoutInflater().inflate(R.layout.rate_dialog, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialog);
                    builder.setView(dialogView);


                    ((TextView) dialogView.findViewById(R.id.rate_title)).setText(getResources().getString(R.string.enjoy_this_app));
                    ((TextView) dialogView.findViewById(R.id.rate_message)).setText(getResources().getString(R.string.enjoy_app));
                    Button rateNowButton = dialogView.findViewById(R.id.rate_now_button);
                    Button rateLaterButton = dialogView.findViewById(R.id.rate_later_button);


                    // The dialog is created before the listeners are built because both listeners
                    // and the show listener receive this instance.
                    AlertDialog alertDialog = builder.create();

                    // Set click listeners
                    rateNowButton.setOnClickListener(new RateAppClickListener(this, 0, alertDialog));
                    rateLaterButton.setOnClickListener(new DialogDismissListener(alertDialog, 0));
                    alertDialog.setOnShowListener(new DialogSizeAdjuster(this, alertDialog));

                    alertDialog.show();
                }

            }
        } else {
            // If already rated, proceed with back navigation
            super.onBackPressed();
        }


    }

    public final int[] blinkColors = {R.drawable.sheep5, R.drawable.sheep5, R.drawable.sheep5, R.drawable.sheep5}; // Drawables to cycle through

    /**
     * Loaded in onCreate before startBlinkAnimation runs. If it is still null there, an
     * IllegalStateException is thrown and caught inside that method.
     */
    public Animation blinkAnimation;
    /**
     * Created in onCreate to post the one-minute refresh task. onDestroy clears everything queued
     * on it.
     */
    public Handler handler;

    /**
     * Both animations are cleared first, so after any call at most one of the two buttons is
     * blinking. Hours 6 through 19 pick morning prayers and 20 through 5 pick night prayers. For
     * example, 19 gives morning, 20 gives night, and 5 gives night. The chosen button also
     * receives a fresh click listener on each call.
     */
    public final void startBlinkAnimation() {
        // Get the current hour of the day once
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        morningPrayersButton.clearAnimation();
        nightPrayersButton.clearAnimation();

        try {
            // Validate current hour to ensure it's within a valid range
            if (currentHour < 0 || currentHour > 23) {
                throw new IllegalArgumentException("Hour of day must be between 0 and 23.");
            }

            // Ensure blinkAnimation is properly initialized
            if (blinkAnimation != null) {
                if (currentHour < 0 || currentHour > 23) {
                    throw new IllegalArgumentException("Hour must be between 0 and 23 inclusive.");
                }
                Button selectedButton = null;
                View.OnClickListener clickListener;

                // Apply the blink animation based on the current time of day
                if (currentHour >= 6 && currentHour < 20) {
                    morningPrayersButton.startAnimation(blinkAnimation);
                    // Set click listener for Morning Prayers button
                    selectedButton = morningPrayersButton;
                    clickListener = new HomeGameMorningListener(this, 1);
                } else {
                    nightPrayersButton.startAnimation(blinkAnimation);
                    selectedButton = nightPrayersButton;
                    clickListener = new NavigationClickListener(0, this);
                }

                if (selectedButton != null) {
                    selectedButton.setOnClickListener(clickListener);
                }
            } else {
                throw new IllegalStateException("Blink animation is not initialized.");
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            // Log the error for debugging purposes
            e.printStackTrace();
        }
    }


    // Utility function to set up click listeners
    public final void setCardClickListener(int cardId, Class<?> targetActivity) {
        // The ID must name a CardView in the layout. A missing one makes setOnClickListener throw
        // a NullPointerException.
        CardView cardView = findViewById(cardId);
        cardView.setOnClickListener(new ViewHolderClickListener(this, 0, targetActivity));
    }

    /**
     * onActivityResult reacts only to results that carry this code.
     */
    private final int IMMEDIATE_UPDATE_REQUEST_CODE = 123;
    public AppUpdateManager appUpdateManager;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMMEDIATE_UPDATE_REQUEST_CODE) {
            // Any result other than RESULT_OK, including RESULT_CANCELED when the user backs out,
            // shows the failure toast.
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Update failed. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static final int REQUEST_UNUSED = 0;

    /**
     * The verse rotates through the seven entries by day of year. For example, day 1 gives index
     * 0, day 10 gives (10-1)%7 = 2, and day 365 gives 364%7 = 0. The cycle restarts each January,
     * so in a 365-day year the last day and the first day show the same verse.
     */
    public final void showDailyVerse() {
        // Array of daily verses
        String[] dailyVerses = {"Let your light shine before others, that they may see your good deeds and glorify your Father in heaven.\n\nMatthew 5:16",
                "But seek first his kingdom and his righteousness, and all these things will be given to you as well.\n\nMatthew 6:33",
                "Come to me, all you who are weary and burdened, and I will give you rest.\n\nMatthew 11:28",
                "Jesus looked at them and said, 'With man this is impossible, but not with God; all things are possible with God.\n\nMark 10:27'",
                "For nothing will be impossible with God.\n\nLuke 1:37",
                "Do to others as you would have them do to you.\n\nLuke 6:31",
                "For where your treasure is, there your heart will be also.\n\nLuke 12:34"};
        // Get current day of the year using Calendar, starting at 1
        Calendar calendar = Calendar.getInstance();
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // Day-of-year based verse index
        int index = (dayOfYear - 1) % dailyVerses.length;

        // Get today's verse
        String todayVerse = dailyVerses[index];

        // Display the verse
        TextView verseTextView = findViewById(R.id.apps);
        // The same R.id.apps view gets a HomeReadingsListener in onCreate after this text is set.
        verseTextView.setText(todayVerse);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // An exception anywhere in this try block is logged and skips the rest of the block.
            // The ad, reminder and update code after the catch still runs.
            binding = HomeScrollingBinding.inflate(getLayoutInflater());
            setContentView(binding.root);

            Toolbar toolbar = binding.toolbar;
            setSupportActionBar(toolbar);

            // The title is cleared on both the toolbar and the activity so the toolbar shows no
            // text.
            toolbar.setTitle(null);
            setTitle(null);

            BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);
            bottomNavigationView.setItemIconTintList(null);

            bottomNavigationView.setOnNavigationItemSelectedListener(new BookNativeAdListener(this));

            setupClickListeners();
            // These three buttons each get a separate HomeOrderOfMassListener built with 0.
            // bibleReferencesButton later gets one built with 1.
            int[] buttonIds = {R.id.buttonPrayTodayGospel, R.id.buttonOrderOfMassEnglish, R.id.buttonOrderOfMassLatin};
            for (int id : buttonIds) {
                Button button = findViewById(id);
                button.setOnClickListener(new HomeOrderOfMassListener(this, 0));
            }
            Executors.newSingleThreadExecutor().execute(() -> {
                runOnUiThread(() -> {
                });
            });
            showDailyVerse();


            TextView textViewApps = findViewById(R.id.apps);
            if (textViewApps != null) {
                textViewApps.setOnClickListener(new HomeReadingsListener(this, 0));
            }
            // The content is laid out behind the status bar, and the bar is made transparent so
            // that content shows through.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            Button buttonStart = findViewById(R.id.startButton);
            if (buttonStart != null) {
                buttonStart.setOnClickListener(new NavigationClickListener2(this, 0));
            }


            // This must run before the listener assignments below, which use its fields without
            // null checks.
            bindButtons();
            Button buttonAppInPlayStore = findViewById(R.id.rateAppInPlayStore);
            buttonAppInPlayStore.setOnClickListener(new MultiActionClickListener(1, this));


            todayRosaryButton.setOnClickListener(new HomeDonateRosaryListener(this, 1));
            todayLitanyButton.setOnClickListener(new HomeReadingsListener(this, 1));
            todayNovenaButton.setOnClickListener(new HomeNovenaMarketListener(this, 0));
            vigilMassButton.setOnClickListener(new NavigationClickListener2(this, 1));
            liturgicalCalendarButton.setOnClickListener(new ShortcutClickListener(this, 0));
            dreamButton.setOnClickListener(new HomeDreamPrayersListener(this, 1));
            prayerOfTheFaithfulButton.setOnClickListener(new HomeDreamPrayersListener(this, 0));
            lentScheduleButton.setOnClickListener(new MultiActionClickListener2(0, this));
            nivBibleButton.setOnClickListener(new HomeNovenaMarketListener(this, 1));
            bibleReferencesButton.setOnClickListener(new HomeOrderOfMassListener(this, 1));
            stationListPrayersButton.setOnClickListener(new r_2(2, this));

            // This must come before startBlinkAnimation and the assignments further down, because
            // it is the method that fills morningPrayersButton, nightPrayersButton and the other
            // four fields those lines use.
            checkRequiredViews();
            // Load animation from XML
            blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.review);
            handler = new Handler();
            startBlinkAnimation();


            // Refresh the blinking prayer button after 60 sec
            handler.postDelayed(new HomeRefreshTask(this), 60000);

            powerfulPsalmButton.setOnClickListener(new ShortcutClickListener(this, 1));
            healingPrayersButton.setOnClickListener(new ChapterActionClickListener(this, 1));
            gamesButton.setOnClickListener(new HomeGameMorningListener(this, 0));
            donateButton.setOnClickListener(new HomeDonateRosaryListener(this, 0));

            // Reset the rating dialog flag every Monday
            if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                SharedPreferences sharedPreferences = getSharedPreferences("app_rating_prefs", Context.MODE_PRIVATE);
                sharedPreferences.edit().putBoolean("has_rated", false).apply();
            }
        } catch (Exception e) {
            Log.e("HomeScrollingActivity", "Error during onCreate", e);
        }


       // This sits outside the try block, so ads initialize and load even when the view setup
       // above failed.
       MobileAds.initialize(this, new EmptyCommonCallback());
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");

        HomeNativeAdListener nativeAdListener = new HomeNativeAdListener(this);
        adLoaderBuilder.forNativeAd(nativeAdListener);

        // Build the ad loader
        adLoader = adLoaderBuilder.build();
        // The template view is looked up after the loader is built but before loadAd is called.
        nativeTemplateView = findViewById(R.id.nativeTemplateView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        AdRequest adRequest = adRequestBuilder.build();

        adLoader.loadAd(adRequest);
        ReminderScheduler.scheduleReminders(this);
        // The daily Bible reminder; KEEP leaves an already enqueued one in place.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("bible_reminder", ExistingPeriodicWorkPolicy.KEEP, new PeriodicWorkRequest.Builder(ReminderWorker.class, 1, TimeUnit.DAYS).build());
        initializeAppUpdate();

    }

    /**
     * The manager is created whether or not a network is up. The update check itself runs only
     * when isInternetAvailable returns true.
     */
    private void initializeAppUpdate() {
        // Initialize AppUpdateManager
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Check internet connection
        if (isInternetAvailable()) {
            Log.d("HomeScrollingActivity", "Internet is available. Checking for updates...");
            checkForImmediateUpdate();
        } else {
            Log.e("HomeScrollingActivity", "No internet connection.");
        }
    }

    private boolean isInternetAvailable() {
        // getActiveNetworkInfo returns null when there is no default network, which makes this
        // method return false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnected();
    }


    private void checkForImmediateUpdate() {
        if (appUpdateManager != null) {
            // Use AppUpdateManager to check for updates
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            // Success is delivered on the main thread executor, so UpdateResultListener runs on
            // the UI thread. The failure listener below does nothing with the error.
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateResultListener(this));
            appUpdateInfoTask.addOnFailureListener(e -> {
            });


        } else {
            Log.e("HomeScrollingActivity", "AppUpdateManager was not initialized.");
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy(); // Always call the superclass method first
        if (handler != null) {
            // Passing null removes every callback and message queued on this handler, including a
            // refresh task that has not run yet.
            handler.removeCallbacksAndMessages(null); // Remove all callbacks and messages
        }
    }


}
