/*
 * Countdown for one question of BibleSortingActivity. Each tick writes the remaining seconds into
 * the activity's progress bar. On expiry it locks the four option buttons and reveals Next. The
 * question list and expected index are captured at construction and rechecked on every callback,
 * so a leftover timer does nothing.
 */
package quiz;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.smart.cross6.fiftyquestions.BibleSortingActivity;

import java.util.ArrayList;

/**
 * The 30-second answer timer of one sorting question: the bar counts down from 30, and when time
 * runs out the question counts as answered (no point) and Next shows. A timer stops as soon as
 * another question is on screen.
 */
public final class ProgressTimer extends CountDownTimer {
    public final BibleSortingActivity activity;
    public final ArrayList<BibleQuestion> set;
    public final int index;

    public ProgressTimer(BibleSortingActivity activity) {
        // 30000 ms in total with 1000 ms ticks. A tick with 12400 ms left sets the bar to 12, and
        // onFinish sets 0.
        super(30000, 1000);
        this.activity = activity;
        this.set = activity.currentQuestions;
        // Built before loadNextQuestion advances questionIndex past the question on screen.
        this.index = activity.questionIndex + 1;
    }

    private boolean isStale() {
        return activity.isFinishing() || activity.currentQuestions != set || activity.questionIndex != index;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (isStale()) {
            // Cancelling stops further ticks from a timer whose question is gone.
            cancel();
            return;
        }
        activity.progressBar.setProgress((int) (millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        if (isStale()) {
            return;
        }
        activity.progressBar.setProgress(0);
        // The answered check keeps an answer given just before expiry from being turned into a
        // time-out.
        if (!activity.answered) {
            activity.answered = true;
            Toast.makeText(activity, "Time's up!", Toast.LENGTH_SHORT).show();
            activity.nextButton.setVisibility(View.VISIBLE);
            activity.option1Button.setEnabled(false);
            activity.option2Button.setEnabled(false);
            activity.option3Button.setEnabled(false);
            activity.option4Button.setEnabled(false);
        }
    }
}
