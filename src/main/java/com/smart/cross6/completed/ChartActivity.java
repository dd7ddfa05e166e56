/*
 * Displays a chapter's completion. onCreate pulls "chapterName" and "percentCompleted" from the
 * intent extras, shows the name as the title and in a text view, and shows the percentage as text.
 * A value between 0 and 100 is also forwarded to the custom pie chart. Missing extras leave the
 * views empty and log an error.
 */
package com.smart.cross6.completed;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.cross6.R;

public class ChartActivity extends AppCompatActivity {
    public CustomPieChartView chartView;
    public TextView chapterNameView;
    public TextView completionPercentView;
    public String chapterName;
    public int percentCompleted;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);

        // Initialize views
        chartView = findViewById(R.id.customPieChart);
        chapterNameView = findViewById(R.id.chapterNameTextView);
        completionPercentView = findViewById(R.id.completionPercentTextView);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            chapterName = extras.getString("chapterName");
            // An absent "percentCompleted" key reads as 0, which passes the range check below.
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
