/*
 * Opens RevisedStandardChartActivity for the tapped row, passing the book name as chapterName and
 * its percentage as percentCompleted. The list must be the same one, in the same order, as the
 * list the adapter shows, because the click position indexes it directly.
 */
package app.progress;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.smart.cross6.bible_rsv.completed.RevisedStandardChartActivity;

import java.util.ArrayList;

/** A progress row opens the completion pie chart of that book. */
public final class ProgressItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final ArrayList<ProgressItem> items;

    public ProgressItemClickListener(Activity activity, ArrayList<ProgressItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProgressItem item = items.get(position);
        Intent intent = new Intent(activity, RevisedStandardChartActivity.class);
        intent.putExtra("chapterName", item.name);
        // The percentage is sent as an int extra, so the chart receives 31 for 7 of 22, not 31.8.
        intent.putExtra("percentCompleted", item.getPercent());
        activity.startActivity(intent);
    }
}
