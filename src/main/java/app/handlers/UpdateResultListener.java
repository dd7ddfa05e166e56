package app.handlers;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.smart.cross6.HomeScrollingActivity;

/**
 * Listener class for update checks with activity reference.
 */
public final class UpdateResultListener implements OnSuccessListener<AppUpdateInfo> {
    public final HomeScrollingActivity activity;

    public UpdateResultListener(HomeScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo result) {
        AppUpdateInfo appUpdateInfo = result;
        // 2 means an update is available
        if (appUpdateInfo.updateAvailability() == 2
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            // The update flow starts only when an update is available and an immediate update is
            // allowed. A failed intent send is logged, not rethrown.
            try {
                activity.appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        123
                );
            } catch (IntentSender.SendIntentException e) {
                Log.e("HomeScrollingActivity", "Update flow failed: " + e.getMessage());
            }
        } else {
            Log.d("HomeScrollingActivity", "No update available.");
        }
    }
}
