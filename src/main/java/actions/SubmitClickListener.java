/*
 * Grades a typed quiz answer against the question at activity.questionIndex. On a match it clears
 * the hint, advances the shared index and asks the screen to show the current question again. A
 * wrong answer only shows a toast.
 */
package actions;

import android.view.View;
import android.widget.Toast;

import com.smart.cross6.fiftyquestions.GameDetailsActivity;

import quiz.QuizQuestion;

/**
 * Checks the typed answer against the question on screen (case and surrounding spaces ignored);
 * a right answer moves on to the next question.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final GameDetailsActivity activity;
    public final int kind;

    public SubmitClickListener(GameDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        QuizQuestion question = activity.questions.get(activity.questionIndex);
        String answer = activity.answerInput.getText().toString().trim();
        // The input is trimmed and the comparison ignores case, so "  Moses " matches an answer of
        // "moses". Anything else leaves the index and the hint unchanged so the user can try
        // again.
        if (answer.equalsIgnoreCase(question.answer)) {
            Toast.makeText(activity, "Correct!", Toast.LENGTH_SHORT).show();
            activity.questionHint.setText("");
            // The index is raised before showCurrentQuestion is called, so that call runs with the
            // next question's index.
            activity.questionIndex++;
            activity.showCurrentQuestion();
        } else {
            Toast.makeText(activity, "Wrong answer, try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
