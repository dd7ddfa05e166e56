/*
 * Thin subclass that only passes the activity and its ProgressItem list to
 * app.progress.ProgressAdapter, adding no behaviour.
 */
package progress;

import android.app.Activity;

import app.progress.ProgressItem;

import java.util.ArrayList;

/** Bible reading-progress rows; same rows as the RSV and NRSV-CE lists. */
public final class ProgressAdapter extends app.progress.ProgressAdapter {
    public ProgressAdapter(Activity activity, ArrayList<ProgressItem> items) {
        super(activity, items);
    }
}
