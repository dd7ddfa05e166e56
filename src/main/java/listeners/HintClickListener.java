/*
 * Writes the current question's hint into the questionHint view; questionIndex must be a valid
 * index into questions.
 */
package listeners;

import android.view.View;

import com.smart.cross6.fiftyquestions.GameDetailsActivity;

/**
 * Shows the hint of the question on screen.
 */
public final class HintClickListener implements View.OnClickListener {
    public final int kind;
    public final GameDetailsActivity activity;

    public HintClickListener(int kind, GameDetailsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.questionHint.setText(activity.questions.get(activity.questionIndex).hint);
    }
}
