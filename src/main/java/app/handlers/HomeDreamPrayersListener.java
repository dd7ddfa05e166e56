/*
 * Routes a home-screen click to one of two screens: action 0 opens the prayers of the faithful
 * screen, and any other value opens the dream screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.smart.cross6.DreamActivity;
import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.PrayersOfTheFaithfulActivity;

public final class HomeDreamPrayersListener implements View.OnClickListener {
    public final int action;
    public final HomeScrollingActivity activity;

    public HomeDreamPrayersListener(HomeScrollingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        final var home = activity;

        // Both Intents are built from the application context but started through the home
        // activity.
        switch (action) {
            case 0: {
                home.startActivity(new Intent(home.getApplicationContext(), PrayersOfTheFaithfulActivity.class));
                break;
            }
            default: {
                home.startActivity(new Intent(home.getApplicationContext(), DreamActivity.class));
                break;
            }
        }
    }
}
