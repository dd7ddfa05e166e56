package stations;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class ThanksClickListener implements View.OnClickListener {
    public final int kind;

    public ThanksClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind only picks the branch; both build the same long "Thanks For Praying" snackbar and
        // show it, so users see no difference.
        switch (kind){
            case 0:
                // Handle button click event
                Snackbar snackbar = Snackbar.make(view, "Thanks For Praying", BaseTransientBottomBar.LENGTH_LONG);
                                snackbar.show();
                break;
            default:
                Snackbar snackbar1 =
                        Snackbar.make(view, "Thanks For Praying", BaseTransientBottomBar.LENGTH_LONG);
                snackbar1.show();
                break;
        }
    }
}
