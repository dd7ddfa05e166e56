/*
 * Home-screen click router with two modes. For action 0 the destination depends on the clicked
 * view's id among three buttons; any other value opens the biblical reference screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.LatinOrderOfMassActivity;
import com.smart.cross6.OrderOfMass;
import com.smart.cross6.R;
import com.smart.cross6.readings.DailyReadingsMainActivity;
import com.smart.cross6.reference.BiblicalReferenceActivity;

public final class HomeOrderOfMassListener implements View.OnClickListener {
    public final int action;
    public final HomeScrollingActivity activity;

    public HomeOrderOfMassListener(HomeScrollingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        final var home = activity;

        switch (action) {
            case 0: {
                // The id is compared in turn with the order-of-mass English, order-of-mass Latin
                // and pray-today-gospel button ids. Each match builds one Intent, which is started
                // below.
                final var id = v.getId();
                Intent intent;
                if (id != R.id.buttonOrderOfMassEnglish) {
                    if (id != R.id.buttonOrderOfMassLatin) {
                        if (id != R.id.buttonPrayTodayGospel) {
                            // Returning here skips startActivity, so a view with none of the three
                            // ids closes the home screen rather than opening another.
                            home.finish();
                            return;
                        }
                        intent = new Intent(home, DailyReadingsMainActivity.class);
                    } else {
                        intent = new Intent(home, OrderOfMass.class);
                    }
                } else {
                    intent = new Intent(home, LatinOrderOfMassActivity.class);
                }
                home.startActivity(intent);
                break;
            }
            default: {
                home.startActivity(new Intent(home.getApplicationContext(), BiblicalReferenceActivity.class));
                break;
            }
        }
    }
}
