/*
 * Opens the Sorrowful Mysteries text screen; kind is stored but does not affect the click.
 */
package feedback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.smart.cross6.rosary.SorrowfulActivityText;

/**
 * Sorrowful Mysteries button of the rosary text menu: opens the Sorrowful Mysteries page.
 */
public final class SorrowfulRateListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public SorrowfulRateListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SorrowfulActivityText.class));
    }
}
