/*
 * Routes a home-screen click to one of two screens: action 0 opens the quiz game, and any other
 * value opens the morning screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.MorningActivity;
import com.smart.cross6.fiftyquestions.GameActivity;

public final class HomeGameMorningListener implements View.OnClickListener {
    public final int action;
    public final HomeScrollingActivity activity;

    public HomeGameMorningListener(HomeScrollingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        final var home = activity;
        switch (action) {
            case 0: {
                home.startActivity(new Intent(home.getApplicationContext(), GameActivity.class));
                break;
            }
            default: {
                // The morning screen is opened through the home activity's
                // startActivityIfAvailable rather than a direct startActivity call.
                home.startActivityIfAvailable(MorningActivity.class);
                break;
            }
        }
    }
}
