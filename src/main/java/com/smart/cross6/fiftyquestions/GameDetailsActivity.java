package com.smart.cross6.fiftyquestions;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.data.ActionClickListener;

import packages.HtmlFormatter;

import actions.SubmitClickListener;

import stations.DeferredActivityAction;

import quiz.AdLoadCallback;
import quiz.QuizLevel;
import quiz.QuizQuestion;

import listeners.HintClickListener;

/**
 * Plays the questions of the level tapped in GameActivity (extra "level"). It returns RESULT_OK only
 * when every question has been passed.
 */
public class GameDetailsActivity extends AppCompatActivity {

    public TextView questionTextView, questionHint;
    public EditText answerInput;
    public Button submitAnswerButton, nextButton, hintButton;
    public List<QuizQuestion> questions; // Questions for the quiz
    public int questionIndex;
    private static final int DEFAULT_START_INDEX = 0;
    public AdView adView;

    public InterstitialAd backPressHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_details);

        // Initialize UI Components
        questionTextView = findViewById(R.id.questionTextView);
        answerInput = findViewById(R.id.answerInput);
        submitAnswerButton = findViewById(R.id.submitAnswerButton);
        nextButton = findViewById(R.id.nextButton);
        hintButton = findViewById(R.id.hintButton);

        questionHint = findViewById(R.id.questionHint);

        setTitle("Verse Puzzle Game");

        SharedPreferences prefs = getSharedPreferences("QuizPrefs", MODE_PRIVATE);

        // The level tapped in GameActivity ("level"); the saved current_level when none was passed.
        int currentLevel = getIntent().getIntExtra("level", prefs.getInt("current_level", 0));
        List<QuizLevel> levels = HtmlFormatter.loadLevels();
        // An out-of-range saved level falls back to the first level.
        if (currentLevel < 0 || currentLevel >= levels.size()) {
            Toast.makeText(this, "Invalid level. Starting from the first level.", Toast.LENGTH_SHORT).show();
            currentLevel = DEFAULT_START_INDEX; // Fallback to the first level
        }

        QuizLevel level = levels.get(currentLevel);
        questions = level.questions;
        // A level without questions closes without a result, so GameActivity does not unlock
        // anything.
        if (questions == null || questions.isEmpty()) {
            Toast.makeText(this, "No questions available for this level.",Toast.LENGTH_SHORT).show();
            finish(); // Close the activity if no questions are available
            return;
        }

        questionIndex = DEFAULT_START_INDEX;
        showCurrentQuestion();

        // Handle Answer Submission
        submitAnswerButton.setOnClickListener(new SubmitClickListener(this, 3));

        // Handle Next Question
        nextButton.setOnClickListener(new ActionClickListener(2, this));

        hintButton.setOnClickListener(new HintClickListener(3, this));

        // Change status bar color
        getWindow().setStatusBarColor(Color.parseColor("#000000")); // Set status bar color

        // Initialize Google AdMob
        MobileAds.initialize(this,new DeferredActivityAction(this,1));

        // Initialize Google AdMob
        MobileAds.initialize(this, new AdLoadCallback(this));
    }

    // Show Current Question
    public void showCurrentQuestion() {
        // Going past the last question reports RESULT_OK. GameActivity treats this as a completed
        // level.
        if (questionIndex < questions.size()) {
            QuizQuestion currentQuestion = questions.get(questionIndex);

            if (currentQuestion != null) {
                questionTextView.setText(currentQuestion.questionText);
                // Clears the input so the previous answer does not carry over to the new question.
                answerInput.setText(""); // Clear the input
            } else {
                // A null entry ends the quiz without RESULT_OK, so the level is not counted as
                // completed.
                Toast.makeText(this, "Question not found. Ending quiz.", Toast.LENGTH_SHORT).show();
                finish(); // Close the activity
            }
        } else {
            setResult(RESULT_OK, getIntent());
            finish(); // Close the activity
        }
    }

    @Override
    public void onBackPressed() {
        // When a handler is set, it replaces the default back behaviour entirely.
        if (backPressHandler != null) {
            backPressHandler.show(this);
        } else {
            super.onBackPressed();
        }
    }
}
