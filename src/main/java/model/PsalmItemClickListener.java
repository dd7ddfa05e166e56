/*
 * Sends the tapped psalm's title, content and list position to the detail screen.
 */
package model;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.smart.cross6.psalm.PsalmActivity;
import com.smart.cross6.psalm.PsalmDetailActivity;

/**
 * Opens the tapped psalm; the detail screen reports a completion back under request code 1.
 */
public final class PsalmItemClickListener implements AdapterView.OnItemClickListener {
    public final PsalmActivity activity;

    public PsalmItemClickListener(PsalmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires psalms to hold only PsalmItem objects.
        PsalmItem item = (PsalmItem) activity.psalms.get(position);
        Intent intent = new Intent(activity, PsalmDetailActivity.class);
        intent.putExtra("title", item.title);
        intent.putExtra("content", item.content);
        // The position lets the returned result name the row to update.
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 1);
    }
}
