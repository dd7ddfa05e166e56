/*
 * Carries one batch of search results from a worker thread to the UI thread. Both branches do the
 * same steps: append the batch to the screen's results, notify its adapter, show the running
 * total, toast if the batch is empty, and hide the spinner. Only kind 0 selects the NRSV-CE
 * screen; every other value casts to the RSV screen.
 */
package callbacks;

import android.view.View;
import android.widget.Toast;

import com.smart.cross6.bible_nrsvce.RevisedSearchActivity;
import com.smart.cross6.bible_rsv.RevisedStandardSearchActivity;

import java.util.ArrayList;

/**
 * Posts a finished verse search to its screen on the UI thread: kind 0 is the NRSV-CE search, any
 * other kind the RSV search. The batch is added to the list, the total is shown and the spinner
 * hidden.
 */
public final class ResultsRunnable implements Runnable {
    public final Object activity;
    public final ArrayList results;
    public final int kind;

    public ResultsRunnable(Object activity, ArrayList results, int kind) {
        this.activity = activity;
        this.results = results;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                RevisedSearchActivity searchActivity = (RevisedSearchActivity) activity;
                // The batch is appended, not swapped in, so old hits stay unless the list was
                // cleared first. With 40 existing hits and a batch of 10, the label reads "Total
                // Results: 50".
                searchActivity.results.addAll(results);
                searchActivity.resultAdapter.notifyDataSetChanged();
                searchActivity.totalResultsView.setText(String.format("Total Results: %d", searchActivity.results.size()));
                // The empty check looks at this batch only, so "No results found" can appear while
                // earlier hits are still listed.
                if (results.isEmpty()) {
                    Toast.makeText(searchActivity, "No results found", Toast.LENGTH_SHORT).show();
                }
                searchActivity.loadingIndicator.setVisibility(View.GONE);
                break;
            }
            default: {
                RevisedStandardSearchActivity searchActivity = (RevisedStandardSearchActivity) activity;
                // Same append-and-total rule as the NRSV-CE branch, applied to the RSV screen's
                // list and searchAdapter.
                searchActivity.results.addAll(results);
                searchActivity.searchAdapter.notifyDataSetChanged();
                searchActivity.totalResultsView.setText(String.format("Total Results: %d", searchActivity.results.size()));
                if (results.isEmpty()) {
                    Toast.makeText(searchActivity, "No results found", Toast.LENGTH_SHORT).show();
                }
                searchActivity.loadingIndicator.setVisibility(View.GONE);
                break;
            }
        }
    }
}
