/*
 * Runs a verse search through the activity's database helper and posts the outcome to the UI
 * thread: a ResultsRunnable with the result list, or an ErrorRunnable with the caught exception,
 * both tagged 1. Every Exception is caught, so a failed search does not escape run.
 */
package app.adapters;

import com.smart.cross6.bible_rsv.RevisedStandardSearchActivity;

import java.util.ArrayList;

public final class SearchRunnable implements Runnable {
    public final String query;
    public final RevisedStandardSearchActivity activity;
    public SearchRunnable(RevisedStandardSearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void run() {
        RevisedStandardSearchActivity activity = this.activity;
        String searchQuery = this.query;

        try {
            ArrayList<VerseItem> searchedVerses = activity.databaseHelper.searchVerses(searchQuery);
            // Delivery is skipped once the activity's active flag is false.
            if (activity.active) {
                activity.runOnUiThread(new callbacks.ResultsRunnable(activity, searchedVerses, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (activity.active) {
                activity.runOnUiThread(new callbacks.ErrorRunnable(activity, e, 1));
            }
        }
    }
}
