/*
 * Runs a two-round multiple-choice quiz from hard-coded question sets and ends the activity with a
 * toast showing the final score. onCreate builds the sets and makes the first loadNextQuestion
 * call. Each later call comes from the Next button, which stays hidden until the current question
 * is answered. loadNextQuestion moves through the questions in a set, then on to the next set, and
 * refills currentQuestions whenever it is empty. checkAnswer scores the displayed question by
 * reading questionIndex - 1, because loadNextQuestion advances the index right after showing a
 * question.
 */
package com.smart.cross6.fiftyquestions;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import quiz.BibleQuestion;
import quiz.ProgressTimer;

public class BibleSortingActivity extends AppCompatActivity {
    public TextView questionText;
    public Button option1Button, option2Button, option3Button, option4Button, nextButton;
    public ProgressBar progressBar;
    /**
     * questionIndex always points one past the question on screen; setIndex selects the entry in
     * questionSets being played.
     */
    public int questionIndex = 0, setIndex = 0;
    /**
     * Set by the first tap on an option and cleared for each new question, so only one answer per
     * question can score.
     */
    public boolean answered = false;
    /**
     * Each entry is one round; onCreate adds two rounds of ten questions, so the highest possible
     * score is 20.
     */
    public ArrayList<BibleQuestion[]> questionSets;
    /**
     * Working copy of the current round; when it is empty, loadNextQuestion refills it from
     * questionSets.get(setIndex).
     */
    public ArrayList<BibleQuestion> currentQuestions;
    public int score = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_sorting);

        questionText = findViewById(R.id.questionText);
        TextView levelText = findViewById(R.id.levelText);
        option1Button = findViewById(R.id.option1);
        option2Button = findViewById(R.id.option2);
        option3Button = findViewById(R.id.option3);
        option4Button = findViewById(R.id.option4);
        nextButton = findViewById(R.id.nextButton);
        progressBar = findViewById(R.id.timerProgressBar);

        questionSets = new ArrayList<>();
        // Adding question sets
        questionSets.add(new BibleQuestion[]{
                new BibleQuestion("Which book comes after Exodus?", "Leviticus", "Genesis", "Numbers", "Deuteronomy", "Leviticus"),
                new BibleQuestion("Which book is known for its poetry?", "Psalms", "Job", "Proverbs", "Ecclesiastes", "Psalms"),
                new BibleQuestion("How many books are in the New Testament?", "27", "39", "66", "24", "27"),
                new BibleQuestion("Who led the Israelites into the Promised Land?", "Joshua", "Moses", "David", "Solomon", "Joshua"),
                new BibleQuestion("What language was the Old Testament primarily written in?", "Hebrew", "Greek", "Latin", "Arabic", "Hebrew"),
                new BibleQuestion("Which book tells the story of creation?", "Genesis", "Exodus", "Leviticus", "Numbers", "Genesis"),
                new BibleQuestion("What is the shortest book in the New Testament?", "2 John", "3 John", "Philemon", "Jude", "2 John"),
                new BibleQuestion("Who was swallowed by a large fish?", "Jonah", "Joseph", "Daniel", "Elijah", "Jonah"),
                new BibleQuestion("What instrument did David play?", "Harp", "Lute", "Flute", "Drum", "Harp"),
                new BibleQuestion("What is the last book of the Old Testament?", "Malachi", "Matthew", "Daniel", "Revelation", "Malachi")
        });

        // In both sets the correct answer is the first option, so it always lands on
        // option1Button.
        questionSets.add(new BibleQuestion[]{
                new BibleQuestion("Which Gospel is the shortest?", "Mark", "Matthew", "Luke", "John", "Mark"),
                new BibleQuestion("What sign did God give Noah?", "Rainbow", "Star", "Dove", "Cloud", "Rainbow"),
                new BibleQuestion("Who was the first king of Israel?", "Saul", "David", "Solomon", "Samuel", "Saul"),
                new BibleQuestion("How many days did Jesus fast?", "40", "30", "50", "60", "40"),
                new BibleQuestion("In which book is the Sermon on the Mount found?", "Matthew", "Luke", "Mark", "John", "Matthew"),
                new BibleQuestion("Who betrayed Jesus for thirty pieces of silver?", "Judas Iscariot", "Peter", "John", "Thomas", "Judas Iscariot"),
                new BibleQuestion("What is the fruit of the Spirit?", "Love, Joy, Peace", "Happiness", "Kindness", "Patience", "Love, Joy, Peace"),
                new BibleQuestion("Which prophet confronted King Ahab?", "Elijah", "Isaiah", "Jeremiah", "Ezekiel", "Elijah"),
                new BibleQuestion("Who wrote most of the New Testament?", "Paul", "Peter", "John", "Luke", "Paul"),
                new BibleQuestion("Where was Jesus born?", "Bethlehem", "Nazareth", "Jerusalem", "Capernaum", "Bethlehem")
        });

        currentQuestions = new ArrayList<>();
        // The list starts empty, so this first call copies set 0, sets questionIndex to 0 and
        // shows question 0.
        loadNextQuestion();

        // Next is the only route to later questions; loadNextQuestion hides it, and checkAnswer
        // shows it again once an answer is chosen.
        nextButton.setOnClickListener(v -> loadNextQuestion());
    }

    // Load Next Question
    public void loadNextQuestion() {
        // Once every set has been played the quiz is over and nothing more is loaded.
        if (setIndex >= questionSets.size()) {
            return;
        }
        if (currentQuestions.isEmpty() || setIndex >= questionSets.size()) {
            currentQuestions = new ArrayList<>();
            for (BibleQuestion q : questionSets.get(setIndex)) {
                currentQuestions.add(q);
            }
            questionIndex = 0;
        }

        // Example: after the tenth question of set 0, questionIndex is 10, so setIndex becomes 1
        // and the next round is loaded.
        if (questionIndex >= currentQuestions.size()) {
            setIndex++;
            if (setIndex >= questionSets.size()) {
                // Reached when setIndex passes the last set, which happens after twenty questions
                // with the two sets built in onCreate.
                Toast.makeText(this, "Quiz Finished! Your Score: " + score, Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            // Clearing the list makes the recursive call take the refill branch for the new
            // setIndex and then show that round's first question.
            currentQuestions.clear();
            loadNextQuestion();
            return;
        }

        BibleQuestion q = currentQuestions.get(questionIndex);
        questionText.setText(q.question);
        option1Button.setText(q.option1);
        option2Button.setText(q.option2);
        option3Button.setText(q.option3);
        option4Button.setText(q.option4);

        // Restores the base colour on every option, removing the blue or red highlight left by the
        // previous answer.
        option1Button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        option2Button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        option3Button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        option4Button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        nextButton.setVisibility(View.GONE);
        option1Button.setEnabled(true);
        option2Button.setEnabled(true);
        option3Button.setEnabled(true);
        option4Button.setEnabled(true);
        answered = false;
        // Resets the bar to 30 before a new ProgressTimer is started for this question.
        progressBar.setProgress(30);

        new ProgressTimer(this).start();

        // Advanced only after the question is displayed, which is why checkAnswer reads
        // questionIndex - 1.
        questionIndex++;

        option1Button.setEnabled(true);
        option2Button.setEnabled(true);
        option3Button.setEnabled(true);
        option4Button.setEnabled(true);

        // Listeners are set again on each load, and each passes its own button so checkAnswer can
        // compare that button's text.
        option1Button.setOnClickListener(v -> checkAnswer(option1Button));
        option2Button.setOnClickListener(v -> checkAnswer(option2Button));
        option3Button.setOnClickListener(v -> checkAnswer(option3Button));
        option4Button.setOnClickListener(v -> checkAnswer(option4Button));
    }

    // Check Correct/Wrong Answer
    public void checkAnswer(Button selected) {
        if (!answered) {
            // The question on screen is the one just before questionIndex; answered is set at once
            // so further taps are ignored.
            BibleQuestion q = currentQuestions.get(questionIndex - 1);
            answered = true;

            // Scoring relies on the button text matching correctAnswer exactly, so an option
            // string must be identical to the answer string to count.
            if (selected.getText().equals(q.correctAnswer)) {
                score++;
                selected.setBackgroundColor(Color.parseColor("#1E90FF"));
                Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
            } else {
                selected.setBackgroundColor(Color.RED);
                Toast.makeText(this, "Wrong! Correct answer: " + q.correctAnswer, Toast.LENGTH_SHORT).show();

                // After a wrong pick, the first option whose text matches the correct answer is
                // highlighted; if none matches, only the red pick is shown.
                if (q.correctAnswer.equals(option1Button.getText())) option1Button.setBackgroundColor(Color.parseColor("#1E90FF"));
                else if (q.correctAnswer.equals(option2Button.getText())) option2Button.setBackgroundColor(Color.parseColor("#1E90FF"));
                else if (q.correctAnswer.equals(option3Button.getText())) option3Button.setBackgroundColor(Color.parseColor("#1E90FF"));
                else if (q.correctAnswer.equals(option4Button.getText())) option4Button.setBackgroundColor(Color.parseColor("#1E90FF"));
            }

            // Disabling the options keeps the highlighted result on screen until Next calls
            // loadNextQuestion, which enables them again.
            nextButton.setVisibility(View.VISIBLE);
            option1Button.setEnabled(false);
            option2Button.setEnabled(false);
            option3Button.setEnabled(false);
            option4Button.setEnabled(false);
        }
    }
}
