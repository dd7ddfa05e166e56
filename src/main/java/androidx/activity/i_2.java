package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.smart.cross6.bible.VerseActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;
import com.smart.cross6.completed.ProgressActivity;
import com.smart.cross6.cross.TraditionalActivity;


/**
 * Runs the action chosen by action, casting target to the type that action expects.
 */
public final class i_2 implements Runnable {

    public i_2(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {

            case 6: {

                ((RevisedStandardVerseActivity) this.target).verseAdapter.notifyDataSetChanged();

                return;
            }

            // Cases 0 (ComponentActivity's report-fully-drawn executor) and 1 (AppCompatDelegate's
            // app-locale sync) were copies of library code reaching into private members of
            // androidx.activity / androidx.appcompat; the real libraries run them, so they are left
            // out here and nothing in the app posts them.

            case 3: {

                var verseActivity = (VerseActivity) this.target;
                verseActivity.startActivity(new Intent(verseActivity, ProgressActivity.class));
                return;
            }

            case 5: {

                final Context context = (RevisedVerseActivity) this.target;

                Toast.makeText(context, "Error accessing database.", Toast.LENGTH_SHORT).show();
                return;
            }

            case 4: {

                com.smart.cross6.bible_njb.VerseActivity verseActivity = (com.smart.cross6.bible_njb.VerseActivity) this.target;

                verseActivity.verseAdapter.notifyDataSetChanged();
                return;
            }

            // Any code not listed, such as 2, loads the stations page.
            default: {

                ((TraditionalActivity) this.target).webView.loadUrl("file:///android_asset/stationcross.html");

                return;
            }

        }
    }

    public final Object target;
    public final int action;

}
