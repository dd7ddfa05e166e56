/*
 * Handles taps in the home screen's popup menu list. Each position either starts an activity or
 * builds a second dialog. That dialog lists a schedule and checks the radio button matching
 * today's day. After the switch, the menu dialog passed in at construction is dismissed whatever
 * position was tapped.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;
import com.smart.cross6.cross.AudioStationsActivity;
import com.smart.cross6.cross.StationListActivity;

import java.util.Calendar;

public final class HomeMenuItemClickListener implements AdapterView.OnItemClickListener {
    public final HomeScrollingActivity activity;
    /**
     * The menu dialog that holds the list; it is dismissed after every click, including positions
     * that do nothing.
     */
    public final AlertDialog dialog;

    public HomeMenuItemClickListener(HomeScrollingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // Handle click based on the position
        Intent intent = null;  // Default intent

        // Positions 0, 1 and 2 follow the order of the menu's items. Any other position starts
        // nothing and only dismisses the menu.
        switch (position) {
            case 0:  // "Prayer Station"
                // Start StationListActivity
                intent = new Intent(activity, StationListActivity.class);
                activity.startActivity(intent);
                break;
            case 1:  // "Lent Schedule"
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                LayoutInflater inflater = activity.getLayoutInflater();
                // Inflated with no parent; a null result skips straight to the error log in the
                // else branch.
                View dialogView = inflater.inflate(R.layout.lent, null);

                if (dialogView != null) {
                    builder.setView(dialogView);

                    // Accessing the TextView for the lent schedule content
                    TextView contentTextView = dialogView.findViewById(R.id.lentScheduleContent);

                    if (contentTextView != null) {
                        // Set the description of the season
                        contentTextView.setText("This is a season of penance, reflection, and fasting.");
                    } else {
                        Log.e("ViewError", "lentScheduleContent is null");
                    }

                    // Accessing the RadioGroup column
                    RadioGroup radioGroupColumn = dialogView.findViewById(R.id.radioGroupDates);

                    // This break leaves the whole switch, not just the if. The schedule dialog is
                    // never built or shown, but the menu dialog is still dismissed after the
                    // switch.
                    if (radioGroupColumn == null) {
                        Log.e("ViewError", "radioGroupDates is null");
                        break; // Skip the schedule if radioGroupColumn is null
                    }

                    // Check the current date and select the appropriate radio button
                    Calendar calendar = Calendar.getInstance();
                    // Calendar.MONTH counts from 0, so April gives 3; adding 1 gives 4, which
                    // matches the cases below.
                    int currentMonth = calendar.get(Calendar.MONTH) + 1;  // Month is zero-based, so add 1
                    int currentYear = calendar.get(Calendar.YEAR);
                    int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

                    // Select the radio button matching today's date in the 2025 Lent schedule
                    boolean isLentSeason = false;

                    // Only the listed days in months 3 and 4 of the year tested here check a
                    // button. For example, currentMonth 4 with currentDay 17 checks radioDate8 and
                    // sets isLentSeason.
                    if (currentYear == 2025) {
                        switch (currentMonth) {
                            case 3: // March
                                switch (currentDay) {
                                    case 5:
                                        HomeScrollingActivity.checkRadioButton(dialogView, R.id.radioDate1);  // March 5, 2025
                                        isLentSeason = true;
                                        break;
                                    case 9:
                                        HomeScrollingActivity.checkRadioButton(dialogView, R.id.radioDate2);
                                        isLentSeason = true;
                                        break;  // March 9, 2025
                                    case 16:
                                        HomeScrollingActivity.checkRadioButton(dialogView, R.id.radioDate3);
                                        isLentSeason = true;
                                        break;  // March 16, 2025
                                    case 23:
                                        HomeScrollingActivity.checkRadioButton(dialogView, R.id.radioDate4);
                                        isLentSeason = true;
                                        break;  // March 23, 2025
                                    case 30:
                                        HomeScrollingActivity.checkRadioButton(dialogView, R.id.radioDate5);
                                        isLentSeason = true;
                                        break;  // March 30, 2025
                                    default:
                                        break;
                                }
                                break;
                            case 4: // April
                                switch (currentDay) {
                                    case 6:
                                        HomeScrollingActivity.checkRadioButton(dialogView, R.id.radioDate6);
                                        isLentSeason = true;
                                        break;   // April 6, 2025
                                    case 13:
                                        HomeScrollingActivity.checkRadioButton(dialogView, R.id.radioDate7);
                                        isLentSeason = true;
                                        break;  // April 13, 2025
                                    case 17:
                                        HomeScrollingActivity.checkRadioButton(dialogView, R.id.radioDate8);
                                        isLentSeason = true;
                                        break;  // April 17, 2025
                                    case 18:
                                        HomeScrollingActivity.checkRadioButton(dialogView, R.id.radioDate9);
                                        isLentSeason = true;
                                        break;  // April 18, 2025
                                    case 19:
                                        HomeScrollingActivity.checkRadioButton(dialogView, R.id.radioDate10);
                                        isLentSeason = true;
                                        break; // April 19, 2025
                                    case 20:
                                        HomeScrollingActivity.checkRadioButton(dialogView, R.id.radioDate11);
                                        isLentSeason = true;
                                        break; // April 20, 2025
                                    default:
                                        break;
                                }
                                break;
                        }
                    }

                    // Every other day, including unlisted days in months 3 and 4, falls back to
                    // radioDate1. That is also the button for day 5 of month 3, so the dialog
                    // looks the same on that day and outside the schedule.
                    if (!isLentSeason) {

                        // Default to the first radio button if it's not the Lent season
                        HomeScrollingActivity.checkRadioButton(dialogView, R.id.radioDate1);
                    }
                    // Looked up before the dialog is created; the view already exists because it
                    // was inflated as part of dialogView.
                    TextView dismissButton = dialogView.findViewById(R.id.dismissButton);
                    // **Create the dialog instance**
                    Dialog dialog = builder.create();

                    // **Make it cancelable**
                    dialog.setCancelable(true);

                    // The dismiss listener is attached after show(). This works because the button
                    // belongs to dialogView, which exists before the dialog is shown.
                    dialog.show();

                    // Dismiss the dialog when the button is tapped
                    if (dismissButton != null) {
                        // The handler receives the schedule dialog, not the menu dialog.
                        dismissButton.setOnClickListener(new AudioToggleClickListener(dialog, 0));
                    } else {
                        Log.e("ViewError", "Dismiss button is null");
                    }
                } else {
                    // When inflation returns null, nothing is shown, but the menu dialog is still
                    // dismissed below.
                    Log.e("DialogError", "Inflated view is null");
                }
                break;

            case 2:  // "Audio Stations"
                // Start AudioStationsActivity
                intent = new Intent(activity, AudioStationsActivity.class);
                activity.startActivity(intent);
                break;
        }

        // Dismiss the main dialog after selecting an item
        dialog.dismiss();
    }
}
