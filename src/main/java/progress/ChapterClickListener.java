/*
 * Item-click handler for a reading-progress list. It starts a chart activity for the tapped book
 * and passes the book's name and completion percentage as extras. One class serves two lists: type
 * only chooses which chart activity receives the intent, and the extras are the same for both.
 */
package progress;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.smart.cross6.bible_rsv.completed.RevisedStandardChartActivity;
import com.smart.cross6.completed.ChartActivity;

import app.progress.ProgressItem;

import java.util.ArrayList;

/**
 * A reading-progress row opens the pie chart of that book. type picks the screen: 1 is the RSV
 * progress list, 0 the Bible (translation 1 / NJB) one (items are ProgressItem).
 */
public final class ChapterClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    /**
     * Raw list read by position. Each element must be a ProgressItem, or the cast in onItemClick
     * throws ClassCastException.
     */
    public final ArrayList items;
    public final int type;

    public ChapterClickListener(Activity activity, ArrayList items, int type) {
        this.activity = activity;
        this.items = items;
        this.type = type;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case 1: {
                ProgressItem item = (ProgressItem) items.get(position);
                Intent intent = new Intent(activity, RevisedStandardChartActivity.class);
                intent.putExtra("chapterName", item.name);
                intent.putExtra("percentCompleted", item.getPercent());
                activity.startActivity(intent);
                break;
            }
            case 0: {
                ProgressItem item = (ProgressItem) items.get(position);
                Intent intent = new Intent(activity, ChartActivity.class);
                intent.putExtra("chapterName", item.name);
                // Both branches use the same extra keys, so either chart activity receives data in
                // the same form whichever list the tap came from.
                intent.putExtra("percentCompleted", item.getPercent());
                activity.startActivity(intent);
                break;
            }
            // Any other type makes a tap do nothing.
            default:
                break;
        }
    }
}
