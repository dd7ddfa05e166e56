/*
 * Drives the quiz screens under Robolectric and checks the texts, toasts, results and stored
 * preferences that follow. Each test builds an activity either from the Intent a home-screen card
 * tap starts or directly, then taps its views. fromHome performs the home tap and checks the
 * target class, and row reads one level label from the levels list adapter. Level progress goes
 * from the game screen to the details screen as a "level" extra and comes back as a result. It is
 * then kept under "current_level" in the QuizPrefs preferences, so a test can seed that key before
 * the game screen is built.
 */
package com.smart.cross6.fiftyquestions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The Bible quiz page, the verse puzzle game (levels and questions) and the Bible sorting quiz. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {

    /**
     * Builds and sets up the home screen, clicks the given view and returns the Intent it started;
     * the assertion fails the test when that Intent targets any class other than cls.
     */
    private static Intent fromHome(int button, Class<?> cls) {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The value is discarded; the call only takes the entry off home's for-result list, while
        // the returned Intent comes from the plain started list.
        shadowOf(home).getNextStartedActivityForResult(); // the same start, in the for-result list
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String row(GameActivity game, int i) {
        ListView list = game.findViewById(R.id.levelsListView);
        // Asks the adapter for a fresh row view at position i instead of a laid-out child, so the
        // list need not be measured first; the label, such as "Level 2 (Locked)", comes from the
        // level TextView in that row.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.level)).getText().toString();
    }

    @Test
    public void quizPageLoadsItsAsset() throws Exception {
        // Passing the card's Intent to buildActivity starts the page exactly as a home tap would.
        QuizMainActivityJavascript quiz = Robolectric.buildActivity(QuizMainActivityJavascript.class, fromHome(R.id.quizApp, QuizMainActivityJavascript.class)).setup().get();
        // Runs the work posted on the main thread, so the WebView has loaded its URL before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///android_asset/bible_quiz.html", shadowOf(quiz.webView).getLastLoadedUrl());
        assertTrue(quiz.webView.getSettings().getJavaScriptEnabled());
        // Opening the asset proves bible_quiz.html is packaged, because a missing file throws and
        // fails the test; the stream is closed at once since its content is not checked.
        quiz.getAssets().open("bible_quiz.html").close();
    }

    @Test
    public void finishingAnUnlockedLevelUnlocksTheNext() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class, fromHome(R.id.games, GameActivity.class)).setup().get();
        assertEquals("Level 1", row(game, 0));
        assertEquals("Level 2 (Locked)", row(game, 1));
        ListView list = game.findViewById(R.id.levelsListView);
        // Position 1 is the second, locked row; no view is passed because the click listener goes
        // by position alone.
        list.performItemClick(null, 1, 1);
        assertEquals("You need to complete previous levels first!", ShadowToast.getTextOfLatestToast());
        // A locked level must start nothing, so the for-result list stays empty.
        assertNull(shadowOf(game).getNextStartedActivityForResult());

        list.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult play = shadowOf(game).getNextStartedActivityForResult();
        // Levels are zero-based, so the first row sends 0; -1 would only come back if the extra
        // were absent.
        assertEquals(0, play.intent.getIntExtra("level", -1));
        GameDetailsActivity details = Robolectric.buildActivity(GameDetailsActivity.class, play.intent).setup().get();
        assertEquals("For God so loved the ____ that he gave his only Son. (John 3:16)", details.questionTextView.getText().toString());
        details.hintButton.performClick();
        assertEquals("It is what God created in the beginning.", details.questionHint.getText().toString());
        details.answerInput.setText("earth");
        details.submitAnswerButton.performClick();
        assertEquals("Wrong answer, try again.", ShadowToast.getTextOfLatestToast());
        // A wrong answer keeps question index 0, so the same question stays on screen.
        assertEquals(0, details.questionIndex);
        // Three correct answers finish level 0. " World ", with spaces and a capital, is accepted
        // for the blank, so the answer is compared after trimming and without regard to case.
        for (String answer : new String[]{" World ", "shepherd", "word"}) {
            details.answerInput.setText(answer);
            details.submitAnswerButton.performClick();
            assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        }
        // Once the last answer ends the level, the hint text is cleared.
        assertEquals("", details.questionHint.getText().toString());
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());

        // Feeds the details screen's result to the game screen as if it had returned, which runs
        // the game screen's onActivityResult.
        shadowOf(game).receiveResult(play.intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertEquals("Level Completed! Next level unlocked.", ShadowToast.getTextOfLatestToast());
        assertEquals("Level 2", row(game, 1));
        assertEquals("Level 3 (Locked)", row(game, 2));
        // current_level holds the highest unlocked index: after level 0 is finished it is 1, so
        // rows 0 and 1 are open.
        assertEquals(1, game.getSharedPreferences("QuizPrefs", Context.MODE_PRIVATE).getInt("current_level", 0));
        // Kept for the next visit.
        assertEquals("Level 2", row(Robolectric.buildActivity(GameActivity.class).setup().get(), 1));
    }

    @Test
    public void levelRulesNextQuestionAndTheLastLevel() {
        Context app = RuntimeEnvironment.getApplication();
        // Seeds the out-of-range level 7 before the screen is built. The rows show three levels
        // with indices 0 to 2, so the screen resets to 0 and row 1 shows as locked. commit writes
        // synchronously, so the value is stored before onCreate reads it.
        app.getSharedPreferences("QuizPrefs", Context.MODE_PRIVATE).edit().putInt("current_level", 7).commit();
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals("Invalid current level. Resetting to level 0.", ShadowToast.getTextOfLatestToast());
        assertEquals("Level 2 (Locked)", row(game, 1));

        // Next skips a question without an answer; skipping the last one ends the level too.
        GameDetailsActivity details = Robolectric.buildActivity(GameDetailsActivity.class,
                new Intent(app, GameDetailsActivity.class).putExtra("level", 9)).setup().get();
        // Level 9 is out of range as well, so the details screen falls back to the first level and
        // its first question.
        assertEquals("Invalid level. Starting from the first level.", ShadowToast.getTextOfLatestToast());
        // Next with no answer moves on to the second question of level 0.
        details.nextButton.performClick();
        assertEquals("The Lord is my ____; I shall not want. (Psalm 23:1)", details.questionTextView.getText().toString());
        details.nextButton.performClick();
        // The third Next passes the last of the level's three questions, so the screen finishes
        // just as after a correct last answer.
        details.nextButton.performClick();
        assertTrue(details.isFinishing());

        // Finishing the last level keeps the last level as the current one.
        game.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("level", 2));
        // Sent twice because level 2 is the last index: finishing it again leaves current_level at
        // 2 instead of moving past the last level.
        game.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("level", 2));
        assertEquals(2, game.currentLevel);
        // A cancelled result changes nothing, whatever level it carries, so row 2 stays unlocked.
        game.onActivityResult(1, Activity.RESULT_CANCELED, new Intent().putExtra("level", 0));
        assertEquals("Level 3", row(game, 2));
    }

    @Test
    public void sortingQuizScoresAnswersAndTimesOut() {
        // Built directly, not from home, so the quiz starts at its first question.
        BibleSortingActivity sorting = Robolectric.buildActivity(BibleSortingActivity.class).setup().get();
        assertEquals("Which book comes after Exodus?", sorting.questionText.getText().toString());
        assertEquals("Deuteronomy", sorting.option4Button.getText().toString());
        // Advances the main looper clock by five seconds so the question timer ticks; the progress
        // is then compared with 24.5, give or take 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(24.5, sorting.progressBar.getProgress(), 1);

        sorting.option1Button.performClick();
        assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        // Answering disables every option, so the click on option 2 below is ignored and the score
        // stays 1.
        assertFalse(sorting.option2Button.isEnabled());
        sorting.option2Button.performClick(); // disabled: no second answer
        assertEquals(1, sorting.score);

        // Next loads the following question and enables the options again.
        sorting.nextButton.performClick();
        assertEquals("Which book is known for its poetry?", sorting.questionText.getText().toString());
        assertTrue(sorting.option3Button.isEnabled());
        sorting.option3Button.performClick();
        // A wrong pick names the right answer in the toast and leaves the score unchanged.
        assertEquals("Wrong! Correct answer: Psalms", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sorting.score);

        // An unanswered question times out after 30 s.
        sorting.nextButton.performClick();
        // Thirty-one simulated seconds pass the 30 second limit by one, so the timeout fires; it
        // empties the bar, disables the options and shows Next so the quiz can go on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("Time's up!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sorting.progressBar.getProgress());
        assertFalse(sorting.option1Button.isEnabled());
        assertEquals(android.view.View.VISIBLE, sorting.nextButton.getVisibility());

        // The rest of both sets: the score is shown at the end.
        for (int i = 3; i < 20; i++) {
            // Seventeen more questions, 4 to 20, are each answered with option 1; the final score
            // of 18 is the earlier 1 plus one point for each of these 17.
            sorting.nextButton.performClick();
            sorting.option1Button.performClick();
        }
        // Next after the twentieth question ends the quiz, shows the score and finishes the
        // screen.
        sorting.nextButton.performClick();
        assertEquals("Quiz Finished! Your Score: 18", ShadowToast.getTextOfLatestToast());
        assertTrue(sorting.isFinishing());
        // Next is still shown while the screen closes; another tap loads nothing.
        sorting.nextButton.performClick();
        assertEquals("Where was Jesus born?", sorting.questionText.getText().toString());
    }
}
