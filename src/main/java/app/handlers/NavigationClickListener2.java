/*
 * Opens one of three home-screen destinations from the stored HomeScrollingActivity, chosen by
 * kind. Kind 0 opens the plan screen, 1 the reading list, and any other value the benediction
 * screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.smart.cross6.BenedictionActivity;
import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.PlanActivity;
import com.smart.cross6.vigil.ReadingListActivity;

public final class NavigationClickListener2  implements View.OnClickListener {

    public final HomeScrollingActivity activity;
    /**
     * Fixed at construction, so each instance always opens the same screen.
     */
    public final int kind;

    public NavigationClickListener2(HomeScrollingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HomeScrollingActivity context = (HomeScrollingActivity) activity;
                // The Intent is built with the application context, but startActivity is called on
                // the activity, so the launch stays in the activity's task.
                context.startActivity(new Intent(context.getApplicationContext(), PlanActivity.class));
                break;

            case 1:
                HomeScrollingActivity context2 = (HomeScrollingActivity) activity;
                // This branch uses the activity itself as the Intent context. The target screen is
                // the same either way.
                context2.startActivity(new Intent(context2, ReadingListActivity.class));
                break;

            default:
                HomeScrollingActivity context3 = (HomeScrollingActivity) activity;
                // Every kind other than 0 and 1 opens BenedictionActivity.
                context3.startActivity(new Intent(context3.getApplicationContext(), BenedictionActivity.class));
        }
    }
}
