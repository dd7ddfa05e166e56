/*
 * UI-thread handler for a failed RSV search. It shows the exception message in a toast and hides
 * loadingIndicator, leaving the result list untouched.
 */
package callbacks;

import android.view.View;
import android.widget.Toast;

import com.smart.cross6.bible_rsv.RevisedStandardSearchActivity;

/** Shows a failed RSV verse search on the UI thread and hides the spinner. */
public final class ErrorRunnable implements Runnable {
    public final RevisedStandardSearchActivity activity;
    public final Exception error;
    public final int kind;

    public ErrorRunnable(RevisedStandardSearchActivity activity, Exception error, int kind) {
        this.activity = activity;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // getMessage can return null, and string concatenation then prints it as "null".
        Toast.makeText(activity, "Error occurred: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        activity.loadingIndicator.setVisibility(View.GONE);
    }
}
