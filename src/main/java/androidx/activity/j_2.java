package androidx.activity;

import android.view.KeyEvent;
import android.widget.Toast;

import com.smart.cross6.Terms;
import com.smart.cross6.bible.VerseActivity;
import com.smart.cross6.cross.AudioStationsActivity;

/**
 * Runs the action chosen by code, casting target to the type that action expects.
 */
public final class j_2 implements Runnable {

    public j_2(KeyEvent.Callback target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (code) {

            // Cases 0 (an unidentified ComponentActivity member) and 1 (TextInputLayout's private
            // input frame) were copies of library code reaching into private members; the real
            // libraries run them, so they are left out here and nothing in the app posts them.

            // Every code other than 0 to 3 sets the error text. Where default sits in the switch
            // does not matter.
            default: {

                AudioStationsActivity audioStationsActivity = (AudioStationsActivity) this.target;

                audioStationsActivity.statusText.setText("Error playing audio");
                return;
            }

            case 3: {

                VerseActivity verseActivity = (VerseActivity) this.target;

                Toast.makeText(verseActivity, "Chapter already completed.", Toast.LENGTH_SHORT).show();
                return;
            }

            case 2: {

                ((Terms) this.target).webView.loadUrl("https://privacy.example/privacy-policy");
                return;
            }

        }
    }

    public final KeyEvent.Callback target;
    public final int code;

}
