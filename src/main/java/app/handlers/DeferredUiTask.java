/*
 * Runs a deferred UI update from two untyped payload objects, and caseIndex decides how they are
 * cast. Case 0 loads a URL string into LiturgicalActivity's WebView. Case 1 shows a batch of
 * search results. Every other index toasts an ad load error. A payload of the wrong type throws
 * ClassCastException in run().
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.smart.cross6.LiturgicalActivity;
import com.smart.cross6.bible_njb.SearchActivity;

import app.bible.ui.AdLoadCallback;

import java.util.ArrayList;

public final class DeferredUiTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int caseIndex;

    public DeferredUiTask(Object first, int caseIndex, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (caseIndex) {
            case 0: {
                final LiturgicalActivity sd1 = (LiturgicalActivity) first;
                final String htmlContent1 = (String) second;
                sd1.webView.loadUrl(htmlContent1);
                break;
            }
            case 1: {
                final SearchActivity searchActivity = (SearchActivity) first;
                final ArrayList<app.bible.listeners.VerseItem> finalNewResults1 = (ArrayList<app.bible.listeners.VerseItem>) second;
                // Each batch replaces the earlier one, so a search queued for an earlier key press
                // never adds its results to the latest query's.
                searchActivity.results.clear();
                searchActivity.results.addAll(finalNewResults1);
                searchActivity.resultsAdapter.notifyDataSetChanged();
                // The count is read after addAll, so it equals the new batch's size; 12 results
                // give "Total Results: 12".
                searchActivity.totalView.setText(String.format("Total Results: %d", searchActivity.results.size()));
                if (finalNewResults1.isEmpty()) {
                    Toast.makeText(searchActivity, "No results found", Toast.LENGTH_SHORT).show();
                }
                // The progress bar is hidden on every path through this case, including an empty
                // batch.
                searchActivity.progressBar.setVisibility(View.GONE);
                break;
            }
            default: {
                final AdLoadCallback adLoadCallback2 = (AdLoadCallback) first;
                // second must be a LoadAdError; only its message is shown, and the toast uses the
                // callback's activity.
                final com.google.android.gms.ads.AdError adError2 = (com.google.android.gms.ads.LoadAdError) second;
                Toast.makeText(adLoadCallback2.activity, "Failed to load ad: " + adError2.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
