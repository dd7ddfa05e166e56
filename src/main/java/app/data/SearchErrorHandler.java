/*
 * Shows a short toast with the exception's message and hides the search activity's loading
 * indicator, once the task has been posted to the UI thread after a failed search.
 */
package app.data;

import android.view.View;
import android.widget.Toast;

import com.smart.cross6.bible_nrsvce.RevisedSearchActivity;

/** 
 * Handles search operation errors on UI thread
 */
public final class SearchErrorHandler implements Runnable {
	public final RevisedSearchActivity activity;
	public final Exception error;
	
	public SearchErrorHandler(RevisedSearchActivity activity, Exception error) {
		
		this.activity = activity;
		this.error = error;
	}
	
	@Override public final void run() {
		
		// A null message is shown as "Error occurred: null" by string concatenation.
		Toast.makeText(activity,
				"Error occurred: " + error.getMessage(),
				Toast.LENGTH_SHORT
				).show();
		
		activity.loadingIndicator.setVisibility(View.GONE);
	}
}
