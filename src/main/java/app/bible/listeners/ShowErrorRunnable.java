/*
 * Reports a failed search: shows a short toast with the exception's message and sets the
 * SearchActivity's progress bar to GONE. It touches views, so it must run on the main thread.
 */
package app.bible.listeners;

import android.view.View;
import android.widget.Toast;

import com.smart.cross6.bible_njb.SearchActivity;

public final class ShowErrorRunnable implements Runnable {
    public final SearchActivity activity;
    public final Exception error;

    @Override
    public void run() {
        // Show error message
        Toast.makeText(activity, "Error occurred: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
    }

    public ShowErrorRunnable(SearchActivity activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }
}
