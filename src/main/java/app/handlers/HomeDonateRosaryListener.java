/*
 * Routes a home-screen click to one of two screens: action 0 opens the donation screen, and any
 * other value opens the rosary list.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.smart.cross6.DonateActivity;
import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.rosary.RosaryMainListActivty;

public final class HomeDonateRosaryListener implements View.OnClickListener {
    public final int action;
    public final HomeScrollingActivity activity;

    public HomeDonateRosaryListener(HomeScrollingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        final var home = activity;

        // Action 0 builds its Intent from the application context, while the rosary Intent uses
        // the activity itself. Both are started through the home activity.
        switch (action) {
            case 0: {
                home.startActivity(new Intent(home.getApplicationContext(), DonateActivity.class));
                break;
            }
            default: {
                home.startActivity(new Intent(home, RosaryMainListActivty.class));
                break;
            }
        }
    }
}
