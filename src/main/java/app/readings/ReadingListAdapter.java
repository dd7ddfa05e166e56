/*
 * Binds a list of ReadingModel rows to the readings layout of a ListView and owns the
 * text-to-speech engine and font size that the row listeners share through this adapter. getView
 * fills each recycled row from its model, attaches click listeners that receive this adapter,
 * picks a prayer by the device's weekday and applies the saved font size and a light or dark
 * colour scheme read from preferences. The constructor loads the saved size and starts
 * TextToSpeech, whose onInit later sets voice and rate; setFontSize stores a new size, and
 * shareText sends a TextView's text to the system share chooser.
 */
package app.readings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.datepicker.r_2;
import com.smart.cross6.R;
import com.smart.cross6.readings.ReadingMainActivity;

import app.bible.listeners.ActionClickListener;
import app.bible.listeners.ActionClickListener2;
import app.bible.listeners.ChapterMenuClickListener;
import app.bible.listeners.DialogOptionClickListener;
import app.handlers.MultiActionClickListener2;
import app.data.NavigationClickListener;

import app.bible.ui2.MenuClickListener;
import androidx.core.content.ContextCompat;
import app.sharing.ShareReflectionsClickListener;
import app.chapters.NextChapterClickListener;
import app.chapters.OrderEnglishClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Adapter for displaying daily readings in a ListView.
 */
public final class ReadingListAdapter extends BaseAdapter implements TextToSpeech.OnInitListener {
    /**
     * Filled once by the static block below; it is public and not final, so any code can replace
     * the array and getView will read the new one.
     */
    public static String[] prayers;

    static {
        // Entry i holds the prayer for weekday i + 1 with Sunday as 1, so entry 0 is Sunday's and
        // entry 6 Saturday's.
        String[] prayerTexts = new String[7];
        prayerTexts[0] = "Prayers\n\nLord Jesus Christ, I come before You today, asking for Your help in all that I do. Please grant me the grace to follow Your path and live according to Your will. Open my heart to Your teachings and help me to be a faithful disciple. Strengthen my resolve and instill in me the courage to face challenges with faith. May my actions reflect Your love, and may I inspire others to turn to You. Amen.";
        prayerTexts[1] = "Prayers\n\nHeavenly Father, I seek Your presence and guidance in my life today. As I navigate through the trials and tribulations, grant me wisdom to see Your light in every situation. Help me to remain steadfast in prayer and to rely on Your strength. Surround me with Your love and remind me of Your everlasting promise. I ask that You bless my family and friends, guiding us to walk together in Your grace. Amen.";
        prayerTexts[2] = "Prayers\n\nO Holy Spirit, I invite You into my heart and my life. Fill me with Your peace and joy, and help me to discern the paths that lead me closer to God. Give me the strength to resist temptations and to seek the good in all things. Empower me to be an instrument of Your peace in this world, spreading love and kindness wherever I go. I pray that I can be mindful of Your presence and the gifts You bestow upon me. Amen.";
        prayerTexts[3] = "Prayers\n\nDear God, as I wake up to this beautiful day, I thank You for the gift of life and the opportunities that lie ahead. Help me to see the blessings in what may seem ordinary or mundane. Let my heart be filled with gratitude, and may I share that gratitude with others. May I be a light to those who are in darkness, a comfort to those who are in sorrow, and a friend to those in need. Guide my actions so that they may honor You in all I do. Amen.";
        prayerTexts[4] = "Prayers\n\nLord, I surrender my worries and burdens to You today. Grant me the patience to wait for Your divine timing and the strength to overcome difficulties. Help me to approach each day with a hopeful heart, knowing that You work all things for good for those who love You. May I always remember that You are my refuge in times of distress, and may my faith in You be unwavering. Let me serve You with all my heart and spirit today. Amen.";
        prayerTexts[5] = "Prayers\n\nAlmighty God, I thank You for Your countless blessings. Please instill in me a spirit of service, helping me to recognize the needs of others and respond with compassion. Teach me humility in my achievements and grace in my failures. May I always strive to be a reflection of Your love. Help me to build bridges rather than walls, and to share in the joys and sorrows of my community. Strengthen my heart and grant me the patience to understand the struggles of others. Amen.";
        prayerTexts[6] = "Prayers\n\nO Blessed Virgin Mary, most holy Mother of God, I turn to you in times of need. Please intercede for me and my loved ones. Guide me closer to your Son, Jesus Christ, that I may follow Him faithfully all my days. Help me to grow in love and charity, and may your gentle spirit inspire me to lead a life of virtue. In your maternal embrace, I find comfort and strength. May I strive to emulate your humility and grace in my daily life. Amen.";
        prayers = prayerTexts;
    }

    public static final int DEFAULT_MODE = 0;
    public final Context context;
    /**
     * The list passed to the constructor itself, not a copy; getCount and getView read its current
     * size on every call.
     */
    public final List<ReadingModel> items;
    /**
     * Text size in sp applied to every text view of a row; the 18 here is replaced by the saved
     * preference in the constructor.
     */
    public Float fontSize = 18.0f;
    @Override
    public int getCount() {
        if (items == null) {
            Log.e(ReadingListAdapter.class.getSimpleName(), "dataChapter is null");
            return 0; // Return 0 instead of throwing an exception
        } else if (!(items instanceof List)) {
            Log.e(ReadingListAdapter.class.getSimpleName(), "dataChapter is not a valid List");
            return 0; // Return 0 instead of throwing an exception
        } else if (items.size() < 0) {
            Log.e(ReadingListAdapter.class.getSimpleName(), "dataChapter size is negative: " + items.size());
            return 0; // Return 0 instead of throwing an exception
        } else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= items.size()){
            Log.w(ReadingListAdapter.class.getSimpleName(), "Position out of bounds");
            return null;
        } else if (items == null) {
            Log.e(ReadingListAdapter.class.getSimpleName(), "dataChapter is null");
            return null;
        }else{
            return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        if (position < 0 || position >= items.size()){
            Log.w(ReadingListAdapter.class.getSimpleName(), "Position out of bounds");
            return -1;
        }else {
            return position;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReadingViewHolder holder;
        // A row view is inflated only when the ListView offers none to recycle; its children are
        // looked up once and cached in a ReadingViewHolder.
        if (convertView == null) {
            // Passing parent with false takes layout params from the ListView without attaching
            // the view, since the ListView adds the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.seasons, parent, false);
            holder = new ReadingViewHolder();

            holder.dayText = convertView.findViewById(R.id.day);
            holder.seasonText = convertView.findViewById(R.id.season);
            holder.lectionaryNumberText = convertView.findViewById(R.id.lectionaryNumber);
            holder.firstReadingText = convertView.findViewById(R.id.firstReading);
            holder.responsorialPsalmText = convertView.findViewById(R.id.responsorialPsalm);
            holder.secondReadingLabel = convertView.findViewById(R.id.secondReading);
            holder.alleluiaText = convertView.findViewById(R.id.alleluia);
            holder.gospelText = convertView.findViewById(R.id.gospel);
            holder.readersIcon = convertView.findViewById(R.id.readers);
            holder.secondReadingText = convertView.findViewById(R.id.secondReadingText);
            holder.secondReadingCard = convertView.findViewById(R.id.secondReadingTextCard);
            holder.reflectionsText = convertView.findViewById(R.id.reflections);
            holder.shareReadingsIcon = convertView.findViewById(R.id.shareReadings);
            holder.shareGospelIcon = convertView.findViewById(R.id.shareGospel);
            holder.shareReflectionsIcon = convertView.findViewById(R.id.shareReflections);
            holder.mysteriesText = convertView.findViewById(R.id.mysteries);
            holder.orderEnglishText = convertView.findViewById(R.id.orderOfTheMassEnglish);
            holder.orderLatinText = convertView.findViewById(R.id.orderOfTheMassLatin);
            holder.catholicPrayersText = convertView.findViewById(R.id.catholicPrayers);
            holder.rateAppButton = convertView.findViewById(R.id.rateAppNow);
            // For buttons
            holder.increaseFontIcon = convertView.findViewById(R.id.increaseFont);
            holder.decreaseFontIcon = convertView.findViewById(R.id.decreaseFont);
            holder.changeThemeIcon = convertView.findViewById(R.id.changeTheme);
            holder.togglePlayPauseIcon = convertView.findViewById(R.id.togglePlayPause);
            holder.finishActivityIcon = convertView.findViewById(R.id.finishActivity);
            holder.prayerDayText = convertView.findViewById(R.id.prayerDay);
            holder.parentLayout = convertView.findViewById(R.id.parent);

            // Storing the holder as the tag is what lets the else branch recover it from a
            // recycled view without new findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ReadingViewHolder) convertView.getTag();
        }
        // Check if position is within the valid range
        if (position < 0 || position >= items.size()){
            Log.e("ReadingListViewAdapter", "Invalid position: " + position);
            return convertView; // Return the recycled view without updating
        }
        ReadingModel model = items.get(position);
        // With a null model nothing is bound and the view is returned as it arrived, with only a
        // warning logged.
        if (model != null) {
            // Helper to set text or "N/A" if null
            setTextOrNA(holder.dayText, model.getDay());
            setTextOrNA(holder.seasonText, model.getSeason());
            // The prefix is always added, so this view never shows N/A; a null mystery appears as
            // "Today Mysteries: null".
            setTextOrNA(holder.mysteriesText, String.format("Today Mysteries: %s", model.getMysteries()));
            setTextOrNA(holder.lectionaryNumberText, model.getLectionaryNumber());
            setTextOrNA(holder.firstReadingText, model.getFirstReading());
            setTextOrNA(holder.responsorialPsalmText, model.getResponsorialPsalm());
            // The second reading's text goes into secondReadingLabel, whose text is then compared
            // with "No Reading" below and in ReadAloudOptionListener.
            setTextOrNA(holder.secondReadingLabel, model.getSecondReading());
            setTextOrNA(holder.reflectionsText, model.getReflections());
            setTextOrNA(holder.gospelText, model.getGospel());
            setTextOrNA(holder.alleluiaText, model.getAlleluia());
            // Handle 'No Reading' case for second reading elements
            if ("No Reading".equals(holder.secondReadingLabel.getText().toString())) {
                holder.secondReadingText.setVisibility(View.GONE);
                holder.secondReadingCard.setVisibility(View.GONE);
            } else {
                // A recycled row may still be hidden from an earlier model with no second reading,
                // so visibility is set back explicitly.
                holder.secondReadingText.setVisibility(View.VISIBLE);
                holder.secondReadingCard.setVisibility(View.VISIBLE);
            }
            // Set up click listeners for various views, with null checks
            setClickListenerSafely(new ActionClickListener2(3, this), holder.rateAppButton);

            // Listeners are created anew on every bind and replace the row's earlier ones, so a
            // recycled row always acts on this adapter and its current holder.
            setClickListenerSafely(new NextChapterClickListener(3, this), holder.increaseFontIcon);
            setClickListenerSafely(new MultiActionClickListener2(2, this), holder.decreaseFontIcon);
            setClickListenerSafely(new ChapterMenuClickListener(4, this), holder.changeThemeIcon);
            setClickListenerSafely(new ActionClickListener(this, 3, holder), holder.togglePlayPauseIcon);

            // Show the prayer for the current day of the week
            TextView dayPrayTextView = holder.prayerDayText;
            Calendar calendar = Calendar.getInstance();
            if (calendar == null) {
                Log.e("Calendar", "Failed to get instance of Calendar");
            } else {
                // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so day - 1 indexes
                // prayers from 0 to 6. Wednesday (4) uses entry 3, so the array needs seven
                // entries. The prayer follows the device's current day, not the day of the
                // displayed reading.
                int day = calendar.get(Calendar.DAY_OF_WEEK);
                // N/A is kept only when the weekday falls outside 1..7.
                String prayerText = "N/A";
                if (day >= Calendar.SUNDAY && day <= Calendar.SATURDAY) {
                    prayerText = prayers[day - 1];
                } else {
                    Log.w("setPrayers", "Unrecognized day of week: " + day);
                }
                // A null entry in the prayers array also shows as N/A.
                dayPrayTextView.setText(prayerText == null ? "N/A" : prayerText);
            }
            // The reader and share icons are set directly, not through setClickListenerSafely, so
            // the layout must contain these ids or binding throws NullPointerException.
            holder.readersIcon.setOnClickListener(new DialogOptionClickListener(this, model, holder, 1));

            setClickListenerSafely(new r_2(11, this), holder.finishActivityIcon);

            holder.shareReadingsIcon.setOnClickListener(new ShareFirstReadingListener(this, holder));
            holder.shareGospelIcon.setOnClickListener(new ShareGospelListener(this, holder));
            holder.shareReflectionsIcon.setOnClickListener(new ShareReflectionsClickListener(this, 4, holder));

            // The order of the Mass and prayer links get listeners only when context is an
            // Activity; the constructor takes a ReadingMainActivity, so this branch is the one
            // normally taken.
            if (context instanceof Activity) {
                holder.orderEnglishText.setOnClickListener(new OrderEnglishClickListener(5, this));
                holder.orderLatinText.setOnClickListener(new MenuClickListener(3, this));
                holder.catholicPrayersText.setOnClickListener(new NavigationClickListener(1, this));
            } else {
                Log.w("ReadingRecyclerView", "mContext is not an instance of Activity!");
            }

            // Every text view gets the same size, so after setFontSize all rows match once they
            // are bound again.
            float currentFontSize = fontSize; // Load once
            holder.dayText.setTextSize(currentFontSize);
            holder.seasonText.setTextSize(currentFontSize);
            holder.mysteriesText.setTextSize(currentFontSize);
            holder.lectionaryNumberText.setTextSize(currentFontSize);
            holder.firstReadingText.setTextSize(currentFontSize);
            holder.responsorialPsalmText.setTextSize(currentFontSize);
            holder.secondReadingLabel.setTextSize(currentFontSize);
            holder.reflectionsText.setTextSize(currentFontSize);
            holder.gospelText.setTextSize(currentFontSize);
            holder.alleluiaText.setTextSize(currentFontSize);
            holder.prayerDayText.setTextSize(currentFontSize);

            // Dark mode comes from the dark_mode flag in themePrefs, read on every bind, so a
            // change shows once rows are bound again; a missing flag means light mode.
            SharedPreferences sharedPreferences = context.getSharedPreferences("themePrefs", Context.MODE_PRIVATE);
            boolean isDarkMode = sharedPreferences.getBoolean("dark_mode", false);

            if (isDarkMode) {
                // The cast relies on context being a ReadingMainActivity, as the constructor
                // requires; checkNow is looked up in the activity, not the row, so each bind also
                // recolours that outer view.
                RelativeLayout rl = ((ReadingMainActivity)context).findViewById(R.id.checkNow);
                rl.setBackgroundColor(Color.parseColor("#292929"));
                holder.firstReadingText.setTextColor(Color.WHITE);
                holder.dayText.setTextColor(Color.WHITE);
                holder.seasonText.setTextColor(Color.WHITE);
                holder.mysteriesText.setTextColor(Color.WHITE);
                holder.lectionaryNumberText.setTextColor(Color.WHITE);
                holder.responsorialPsalmText.setTextColor(Color.WHITE);
                holder.secondReadingLabel.setTextColor(Color.WHITE);
                holder.reflectionsText.setTextColor(Color.WHITE);
                holder.gospelText.setTextColor(Color.WHITE);
                holder.alleluiaText.setTextColor(Color.WHITE);
                holder.orderLatinText.setTextColor(Color.WHITE);
                holder.orderEnglishText.setTextColor(Color.WHITE);
                holder.catholicPrayersText.setTextColor(Color.WHITE);
                holder.prayerDayText.setTextColor(Color.WHITE);

                rl = ((ReadingMainActivity)context).findViewById(R.id.checkNow);
                rl.setBackgroundColor(Color.parseColor("#292929"));
                // parentLayout is the row's own root, recoloured on each bind so that recycled
                // rows follow the current mode.
                holder.parentLayout.setBackgroundColor(Color.parseColor("#292929"));
            } else {
                RelativeLayout rl = ((ReadingMainActivity)context).findViewById(R.id.checkNow);
                rl.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.firstReadingText.setTextColor(Color.BLACK);
                holder.dayText.setTextColor(Color.BLACK);
                holder.seasonText.setTextColor(Color.BLACK);
                holder.mysteriesText.setTextColor(Color.BLACK);
                holder.lectionaryNumberText.setTextColor(Color.BLACK);
                holder.responsorialPsalmText.setTextColor(Color.BLACK);
                holder.secondReadingLabel.setTextColor(Color.BLACK);
                holder.reflectionsText.setTextColor(Color.BLACK);
                holder.gospelText.setTextColor(Color.BLACK);
                holder.alleluiaText.setTextColor(Color.BLACK);
                holder.orderLatinText.setTextColor(Color.BLACK);
                holder.orderEnglishText.setTextColor(Color.BLACK);
                holder.catholicPrayersText.setTextColor(Color.BLACK);
                // In light mode the prayer text uses the same dark grey as the dark-mode
                // background, not black.
                holder.prayerDayText.setTextColor(Color.parseColor("#292929"));

                rl = ((ReadingMainActivity)context).findViewById(R.id.checkNow);
                rl.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.parentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                // Only the light branch tints the five toolbar icons white; the dark branch leaves
                // whatever tint they already have.
                holder.increaseFontIcon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                holder.decreaseFontIcon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                holder.changeThemeIcon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                holder.togglePlayPauseIcon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                holder.finishActivityIcon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
            }
        } else {
            Log.w("ReadingListViewAdapter", "Model is null for position: " + position);
        }
        return convertView;
    }

    /**
     * Helper method to safely set a click listener on a view, handling null views.
     */
    public static void setClickListenerSafely(View.OnClickListener listener, View view) {
        if (view != null) {
            view.setOnClickListener(listener);
        } else {



            Log.w("ReadingListViewAdapter", "Attempted to set click listener on a null view.");
        }
    }

    /**
     * A null list throws IllegalArgumentException here, and items is final, so it is non-null for
     * the adapter's whole life.
     */
    public ReadingListAdapter(ReadingMainActivity context, ArrayList<ReadingModel> dataList) {
        if (dataList == null) {
            throw new IllegalArgumentException("DataChapter cannot be null");
        }
        this.executor = Executors.newSingleThreadExecutor();
        this.context = context;
        this.items = dataList;
        SharedPreferences sharedPreferences = context.getSharedPreferences("fontSizePrefs", Context.MODE_PRIVATE);
        // The size comes from the same fontSizePrefs key that setFontSize writes; 18 is the
        // fallback when nothing has been saved yet.
        this.fontSize = sharedPreferences.getFloat("fontSize", 18.0f);
        // The engine starts asynchronously and onInit runs later with the status, so tts can be
        // used before its voice and rate are set; the third argument asks for the Google TTS
        // engine package.
        this.tts = new TextToSpeech(context, this, "com.google.android.tts");
    }

    public final ExecutorService executor;
    public TextToSpeech tts;

    /**
     * Helper method to set text safely, removing clutter from getView.
     */
    public static void setTextOrNA(TextView textView, String text) {
        // Only null becomes N/A; an empty string is shown as empty text.
        textView.setText(text == null ? "N/A" : text);
    }

    /**
     * Caches a row's child views after one findViewById pass; getView fills the public fields
     * directly, and listeners keep the holder to read what the row currently shows, for example to
     * share it.
     */
    public static final class ReadingViewHolder {
        public TextView dayText, prayerDayText;
        public TextView seasonText, mysteriesText;
        public TextView lectionaryNumberText, firstReadingText;
        public TextView responsorialPsalmText, secondReadingLabel; // Explicit label text view
        public TextView secondReadingText;
        public LinearLayout secondReadingCard;
        public TextView alleluiaText, gospelText, reflectionsText;
        public ImageView readersIcon, shareReadingsIcon, shareGospelIcon, shareReflectionsIcon;
        public ImageView increaseFontIcon, decreaseFontIcon, changeThemeIcon, togglePlayPauseIcon, finishActivityIcon;
        public Button rateAppButton;
        public TextView orderEnglishText, orderLatinText, catholicPrayersText;
        public LinearLayout parentLayout;
    }


    /**
     * Updates and saves the font size preference.
     * @param size The new font size.
     */
    public void setFontSize(float size) {
        // Only the field and the preference change here; rows take the new size the next time
        // getView binds them.
        fontSize = size;
        SharedPreferences sharedPreferences = context.getSharedPreferences("fontSizePrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat("fontSize", fontSize);
        // apply writes in the background, so this method returns before the value reaches disk.
        editor.apply();
    }

    public static void shareText(Context context, TextView textView) {
        if (context == null || textView == null || textView.getText() == null) {
            Log.e("Share", "Invalid parameters for share.");
            return;
        }

        // The text is read when share is tapped, so it is what the row shows at that moment.
        String textToShare = textView.getText().toString();
        String dialogTitle = context.getString(R.string.app_name);

        if (textToShare == null || dialogTitle == null || dialogTitle.isEmpty()) {
            Log.e("Share", "Invalid parameters for share.");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, dialogTitle);
        // The store link is built from the running app's package name and follows the shared text
        // after a blank line.
        intent.putExtra(Intent.EXTRA_TEXT, textToShare + "\n\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setType("text/plain");

        // Every failure is logged and not rethrown, so a tap with no share target does nothing
        // visible.
        try {
            context.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (ActivityNotFoundException ex) {
            Log.e("Share", "No app available to share", ex);
        } catch (SecurityException ex) {
            Log.e("Share", "Failed to start share intent due to security restrictions", ex);
        } catch (Exception e) {
            Log.e("Share", "An unexpected error occurred while trying to share", e);
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            HashSet<String> features = new HashSet<>();
            features.add("male");

            //Specify the voice using its name and other voice features
            Voice voice = new Voice(
                    "en-us-x-sfg#male_2-local",
                    new Locale("en", "US"),
                    400,
                    200,
                    true,
                    features
            );
            tts.setVoice(voice);
            // 0.8 is 80% of the normal rate, where 1.0 is normal.
            tts.setSpeechRate(0.8f);
        } else {
            Log.e("TTS", "Initialization Failed!");
        }
    }
}
