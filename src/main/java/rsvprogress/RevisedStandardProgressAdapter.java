/*
 * Adds no behaviour of its own: the constructor passes the activity and the progress rows straight
 * to ProgressAdapter unchanged.
 */
package rsvprogress;

import android.app.Activity;

import app.progress.ProgressAdapter;
import app.progress.ProgressItem;

import java.util.ArrayList;

/** RSV reading-progress rows; same rows as the NRSV-CE list. */
public final class RevisedStandardProgressAdapter extends ProgressAdapter {
    public RevisedStandardProgressAdapter(Activity activity, ArrayList<ProgressItem> items) {
        super(activity, items);
    }
}
