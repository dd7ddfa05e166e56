/*
 * One Runnable type that performs one of several activity updates, chosen by the action code given
 * at construction. The activity is cast to the class that action expects. The payload's type also
 * depends on the action: a URL, a search query, a chapter list, an exception or a prayer list. A
 * mismatched activity or payload fails with a ClassCastException when run. Codes 0 to 4 have their
 * own branches, and any other code takes the prayer list branch.
 */
package galnonia;

import android.widget.ListView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.bible.listeners.ShowErrorRunnable;
import app.bible.listeners.VerseItem;
import app.bible.ui.PrayerAdapter;
import app.handlers.DeferredUiTask;

import com.smart.cross6.R;
import com.smart.cross6.angelus.SaintActivity;
import com.smart.cross6.bible_njb.SearchActivity;
import com.smart.cross6.completed.ProgressActivity;
import com.smart.cross6.bible_rsv.completed.RevisedStandardProgressActivity;
import com.smart.cross6.cross.AudioStationsActivity;
import com.smart.cross6.prayers.PrayerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import progress.ChapterClickListener;
import progress.ProgressAdapter;
import rsvprogress.RevisedStandardProgressAdapter;
import text.StringUtils;

public final class ActivityRunnable implements Runnable {
    public final int action;
    public final ComponentActivity activity;
    public final Object payload;

    public ActivityRunnable(ComponentActivity activity, Serializable payload, int id) {
        this.action = id;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (action) {
            // Loads the payload URL into the saint page's WebView, so this action has to run on
            // the UI thread.
            case 0: {
                SaintActivity activity = (SaintActivity) this.activity;
                String url = (String) this.payload;
                activity.webView.loadUrl(url);
                break;
            }
            case 1: {
                SearchActivity sh = (SearchActivity) this.activity;
                String prev = (String) this.payload;
                // The database search runs on whatever thread calls run. The result or error is
                // posted to the UI thread only while the activity is still marked active.
                try {
                    ArrayList<VerseItem> adapterItems = sh.dbHelper.searchVerses(prev);
                    if (sh.isActive) {
                        sh.runOnUiThread(new DeferredUiTask(sh, 1, adapterItems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (sh.isActive) {
                        sh.runOnUiThread(new ShowErrorRunnable(sh, e));
                    }

                    return;
                }
                break;
            }
            case 2: {
                ProgressActivity progressActivity = (ProgressActivity) this.activity;
                ArrayList adapterItems = (ArrayList) this.payload;
                // The adapter is stored on the activity, and the click listener gets the same
                // list. It uses code 0 here and 1 for the revised standard activity below.
                progressActivity.progressAdapter = new ProgressAdapter(progressActivity, adapterItems);
                progressActivity.listView.setAdapter(progressActivity.progressAdapter);
                progressActivity.listView.setOnItemClickListener(new ChapterClickListener(progressActivity, adapterItems, 0));
                break;
            }
            case 3: {
                RevisedStandardProgressActivity revisedStandardProgressActivity = (RevisedStandardProgressActivity) this.activity;
                ArrayList revisedStandardChapters = (ArrayList) this.payload;
                revisedStandardProgressActivity.progressAdapter = new RevisedStandardProgressAdapter(revisedStandardProgressActivity, revisedStandardChapters);
                revisedStandardProgressActivity.listView.setAdapter(revisedStandardProgressActivity.progressAdapter);
                revisedStandardProgressActivity.listView.setOnItemClickListener(new ChapterClickListener(revisedStandardProgressActivity, revisedStandardChapters, 1));
                break;
            }
            case 4: {
                AudioStationsActivity str = (AudioStationsActivity) this.activity;
                // For this action the payload must be an Exception. Its message is shown after a
                // fixed prefix.
                Exception exception = (Exception) this.payload;
                str.statusText.setText(StringUtils.newBuilder("Error during forward: ").append(exception.getMessage()).toString());
                break;
            }
            default: {
                PrayerActivity activity_ = (PrayerActivity) this.activity;
                List prayers = (List) this.payload;
                // The list view is looked up at run time. If the layout lacks it, a short toast is
                // shown and nothing is bound.
                ListView listView = (ListView) activity_.findViewById(R.id.listView);
                if (listView != null) {
                    PrayerAdapter adapter = new PrayerAdapter(activity_, prayers);
                    listView.setAdapter(adapter);
                } else {
                    Toast.makeText(activity_, "ListView not found", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
