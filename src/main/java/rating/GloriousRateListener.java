/*
 * Click handler that starts RosaryCountActivity from the held activity with a plain intent
 * carrying no extras. Every tap opens the same page on top of the current one.
 */
package rating;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.smart.cross6.rosary.RosaryCountActivity;

/**
 * Glorious Mysteries button of the rosary text menu: opens the Glorious Mysteries page.
 */
public final class GloriousRateListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public GloriousRateListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, RosaryCountActivity.class));
    }
}
