package app.handlers;

import android.content.IntentSender;
import android.util.Log;

import com.smart.cross6.HomeScrollingActivity;

/**
 * Listener class for update checks with activity reference.
 */
public final class UpdateResultListener implements s5.e_2 {
    public final HomeScrollingActivity activity;

    public UpdateResultListener(HomeScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {
        d7.a_2 appUpdateInfo = (d7.a_2) result;
        // 2 means an update is available
        if (appUpdateInfo.a == 2
                && appUpdateInfo.a(d7.c_2.c()) != null) {
            // The update flow starts only when an update is available and the check above returns
            // non-null. A failed intent send is logged, not rethrown.
            try {
                activity.appUpdateManager.a(
                        appUpdateInfo,
                        activity
                );
            } catch (IntentSender.SendIntentException e) {
                Log.e("HomeScrollingActivity", "Update flow failed: " + e.getMessage());
            }
        } else {
            Log.d("HomeScrollingActivity", "No update available.");
        }
    }
}
