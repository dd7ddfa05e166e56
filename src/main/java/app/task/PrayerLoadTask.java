/*
 * Runnable with two behaviours chosen by kind. Kind 0 forwards index and context as the result
 * code and payload to a ProfileInstaller DiagnosticsCallback. Any other kind reads the raw day
 * JSON resource, picks the entry for a 1-based day number and hands the resulting list to
 * ActivityRunnable on the UI thread. Read or parse failures are printed and shown as a toast. The
 * constructor takes index before kind, unlike the field order.
 */
package app.task;

import android.content.Context;
import android.widget.Toast;

import androidx.activity.l_2;

import app.bible.ui.PrayerItem;

import com.smart.cross6.R;
import com.smart.cross6.prayers.PrayerActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import galnonia.ActivityRunnable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrayerLoadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object context;

    @Override public final void run() {
        switch (kind) {
            case 0:
                ((androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback)target).onResultReceived(index, context);
                break;
            default:
                // Loads the prayer for the given 1-based day from the raw JSON resource
                PrayerActivity activity = (PrayerActivity) target;
                int position = index;
                Context context = (Context) this.context;
                try {
                    InputStream inputStream = activity.getResources().openRawResource(R.raw.day);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder jsonBuilder = new StringBuilder();
                    String line;
                    // readLine drops line breaks, and JSON needs none between tokens.
                    while ((line = reader.readLine()) != null) {
                        jsonBuilder.append(line);
                    }
                    reader.close();
                    String jsonString = jsonBuilder.toString();
                    ArrayList<PrayerItem> prayers = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(jsonString);
                    // Position 1 maps to element 0; zero, negative or past-the-end positions take
                    // the else branch.
                    if (position > 0 && position <= jsonArray.length()) {
                        JSONObject selectedObject = jsonArray.getJSONObject(position - 1);
                        // getString throws JSONException when either key is missing, which lands
                        // in the catch below.
                        prayers.add(new PrayerItem(selectedObject.getString("day"), selectedObject.getString("prayer")));
                    } else {
                        activity.runOnUiThread(new l_2(3, context));
                    }
                    // This also runs when the day was out of range, so ActivityRunnable then gets
                    // an empty list.
                    activity.runOnUiThread(new ActivityRunnable(activity, prayers, 5));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(() -> {
                        // Toast requires a looper thread, so this runs through runOnUiThread.
                        Toast.makeText(context, "Error loading prayers: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
                }
                break;
        }
    }

    public PrayerLoadTask(int index, int kind, Object object, Object context) {
        this.kind = kind;
        this.target = object;
        this.index = index;
        this.context = context;
    }
}
