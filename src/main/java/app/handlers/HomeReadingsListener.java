/*
 * Routes home-screen clicks: action 1 opens the litany screen, and action 0 and every other value
 * open the daily readings screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.litany.LitanyMainActivity;
import com.smart.cross6.readings.DailyReadingsMainActivity;

public final class HomeReadingsListener implements View.OnClickListener {
    public final int action;
    public final HomeScrollingActivity activity;

    public HomeReadingsListener(HomeScrollingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        final var home = activity;

        // Action 0 and the default both build the readings Intent from the application context;
        // the litany Intent uses the activity itself.
        switch (action) {
            case 0: {
                home.startActivity(new Intent(home.getApplicationContext(), DailyReadingsMainActivity.class));
                break;
            }
            case 1: {
                home.startActivity(new Intent(home, LitanyMainActivity.class));
                break;
            }
            default: {
                home.startActivity(new Intent(home.getApplicationContext(), DailyReadingsMainActivity.class));
                break;
            }
        }
    }
}
