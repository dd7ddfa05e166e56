/*
 * Shows one chapter's reading progress. onCreate reads a chapter name and an integer percentage
 * from the launching intent's extras, then puts the name in the title and a text view. A
 * percentage from 0 to 100 goes both to a label and to the pie chart view, which redraws itself.
 * With no extras at all, the views are left unfilled and only an error is logged.
 */
package com.smart.cross6.bible_rsv.completed;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.cross6.R;

public class RevisedStandardChartActivity extends AppCompatActivity {
    public RevisedStandardCustomPieChartView chartView;
    public TextView chapterNameView;
    public TextView completionPercentView;
    public String chapterName;
    public int percentCompleted;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_rvs);

        // Initialize views
        chartView = findViewById(R.id.customPieChart);
        chapterNameView = findViewById(R.id.chapterNameTextView);
        completionPercentView = findViewById(R.id.completionPercentTextView);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            chapterName = extras.getString("chapterName");
            // getInt gives 0 when the key is absent, so a missing percentage shows as "Completion:
            // 0%" rather than as invalid.
            percentCompleted = extras.getInt("percentCompleted");


            // Set chapter name as the activity title
            setTitle(chapterName);


            // Set chapter name
            if (chapterName != null) {
                chapterNameView.setText(chapterName);
            } else {
                chapterNameView.setText("Chapter Name Not Available");
            }

            // Set completion percentage
            if (percentCompleted >= 0 && percentCompleted <= 100) {
                completionPercentView.setText("Completion: " + percentCompleted + "%");
                chartView.setCompletedPercentage(percentCompleted);
            } else {
                completionPercentView.setText("Completion Percentage Invalid");
            }
        } else {
            Log.e("ChartActivity", "Intent extras are null");
        }
    }
}
