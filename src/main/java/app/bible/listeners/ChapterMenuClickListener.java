/*
 * Dispatches chapter-menu clicks by type to one of five behaviours, casting target to the class
 * each branch needs. Types 0 and 1 only hand a task to the activity's executor. Type 2 shows a
 * sheet of book details for a RevisedStandardChapterActivity. Type 3 turns menuChaptersView and
 * opens a sheet with one button per chapter, marking the chapters saved as completed and wiring
 * the rest to PageSelectClickListener. Any other type toggles dark mode on the reading screen.
 */
package app.bible.listeners;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.r_2;
import com.smart.cross6.R;
import com.smart.cross6.bible_njb.VerseActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;
import com.smart.cross6.bible_rsv.RevisedStandardChapterActivity;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;
import com.smart.cross6.readings.ReadingMainActivity;
import app.adapters.DialogCancelRotateListener;
import app.adapters.DialogDismissRotateListener;
import app.adapters.PageSelectClickListener;
import app.handlers.MultiActionClickListener;
import app.handlers.NavigationClickListener;
import app.readings.ReadingListAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.List;

public final class ChapterMenuClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ChapterMenuClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                VerseActivity activity = (VerseActivity) target;
                // Hands d0.MarkChapterCompletedTask, built with 2 and the activity, to
                // chapterExecutor; the click does no other work itself.
                activity.chapterExecutor.execute(new d0.MarkChapterCompletedTask(2, activity));
                break;
            }

            case 1: {
                RevisedVerseActivity activity = (RevisedVerseActivity) target;
                activity.executor.execute(new androidx.activity.d_2(activity, 4));
                break;
            }

            case 2: {
                RevisedStandardChapterActivity activity = (RevisedStandardChapterActivity) target;
                BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog_Round);
                // Inflated with a null parent, so layout_ attributes on the layout's root are
                // ignored.
                View view1 = activity.getLayoutInflater().inflate(R.layout.chapter_details_rsv, null);
                dialog.setContentView(view1);

                Button btnChapters = view1.findViewById(R.id.btnChapters);
                // The views with ids btnCopy and btnShare are reused to show the verse total and
                // the short name; the local names follow what they show, not their ids.
                Button btnTotalVerses = view1.findViewById(R.id.btnCopy);
                Button btnShortName = view1.findViewById(R.id.btnShare);
                View btnBookmark = view1.findViewById(R.id.bookMarkNow);

                TextView dialogTitle = view1.findViewById(R.id.dialogTitle);
                dialogTitle.setText("The Book Of : " + activity.bookName);
                // A TextView with marquee ellipsizing only scrolls a title too long to fit while
                // it is selected.
                dialogTitle.setSelected(true);

                btnChapters.setOnClickListener(new NavigationClickListener(2, dialog));
                btnChapters.setText(String.format("Total Chapters:  %s  ", activity.chapters.size()));

                btnTotalVerses.setOnClickListener(new MultiActionClickListener(4, dialog));
                btnTotalVerses.setText(String.format("Total Verses:  %s  ", activity.totalVerse));

                btnShortName.setOnClickListener(new r_2(8, dialog));
                btnShortName.setText(String.format("short Name:  %s", activity.shortTitle));

                btnBookmark.setOnClickListener(new DismissSheetClickListener(
                        dialog,
                        1
                ));

                dialog.show();
                break;
            }
            case 3: {
                RevisedStandardVerseActivity activity = (RevisedStandardVerseActivity) target;
                // Rotate the chapters menu view
                float startRotation = activity.isScrolled ? 0f : 180f;
                ObjectAnimator.ofFloat(
                        activity.menuChaptersView,
                        "rotation",
                        startRotation
                ).setDuration(300).start();

                // Toggle the flag
                activity.isScrolled = !activity.isScrolled;

                String bookId = String.valueOf(activity.chapterId);
                String bookName = activity.bookName;
                // Ensure bookId and bookName are not null or empty
                if (bookId.isEmpty()) {
                    throw new IllegalArgumentException("Book ID must not be null or empty.");
                }
                // A null or empty bookName throws here after the rotation has started and
                // isScrolled has already flipped.
                if (bookName == null || bookName.isEmpty()) {
                    throw new IllegalArgumentException("Book name must not be null or empty.");
                }
                // Create BottomSheetDialog
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog_Rounds);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_chapter_options, null);
                bottomSheetDialog.setContentView(dialogView);

                HorizontalScrollView scrollView = dialogView.findViewById(R.id.chapterScroll);
                // Each required view is checked, so a layout missing chapterScroll, homez or
                // chapterGridLayout throws here instead of with a NullPointerException later.
                if (scrollView == null) {
                    throw new IllegalArgumentException("HorizontalScrollView not found in the layout.");
                }
                OverScrollDecoratorHelper.setUpOverScroll(scrollView);

                ScrollView scrollView2 = dialogView.findViewById(R.id.homez);
                if (scrollView2 == null) {
                    throw new IllegalArgumentException("ScrollView not found in the layout");
                }
                OverScrollDecoratorHelper.setUpOverScroll(scrollView2);

                // Remove default background in the BottomSheetDialog
                if (bottomSheetDialog.getWindow() == null) {
                    throw new IllegalStateException("BottomSheetDialog window is null.");
                }
                // The window's own background is made transparent so only the layout's background
                // shows behind the sheet.
                bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                GridLayout gridLayout = dialogView.findViewById(R.id.chapterGridLayout);
                if (gridLayout == null) {
                    throw new IllegalArgumentException("GridLayout not found in the layout.");
                }
                // With 5 columns the buttons fill row by row: chapters 1–5 on the first row and
                // 6–10 on the second, so 12 chapters take three rows.
                gridLayout.setColumnCount(5); // Adjust the number of columns as needed

                // Retrieve completed chapters
                SharedPreferences prefs = activity.getSharedPreferences("BiblePrefs", Context.MODE_PRIVATE);
                // Completed chapters are stored per book id as comma-separated numbers in
                // "BiblePrefs"; a missing key gives "" and so an empty list.
                String completedChapters = prefs.getString("completed_chapters_" + bookId, "");
                List<Integer> completedChapterList = new ArrayList<>();

                if (!completedChapters.isEmpty()) {
                    // "1,3,4" splits into three entries and becomes [1, 3, 4]. Every entry must
                    // parse as an int, so an entry such as " 3" throws NumberFormatException and
                    // no sheet is shown.
                    String[] chapterArray = completedChapters.split(",");
                    for (String chapter : chapterArray) {
                        completedChapterList.add(Integer.parseInt(chapter));
                    }
                }

                // Add buttons dynamically and highlight completed chapters
                for (int i = 1; i <= activity.totalChapters; i++) {
                    Button btn = new Button(activity);
                    btn.setText(String.valueOf(i));
                    btn.setTextSize(18);
                    btn.setTextColor(ContextCompat.getColor(
                            activity,
                            R.color.germ
                    ));
                    Typeface tf = ResourcesCompat.getFont(activity, R.font.sansemibold);
                    btn.setTypeface(tf != null ? tf : Typeface.DEFAULT);
                    btn.setBackground(activity.getResources().getDrawable(R.drawable.rounded_botton_drawable));
                    btn.setPadding(20, 10, 20, 10);

                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    params.setMargins(10, 10, 10, 10);
                    btn.setLayoutParams(params);

                    // contains boxes i to an Integer and compares by value, so 3 matches a stored
                    // 3.
                    if (completedChapterList.contains(i)) {
                        // Highlight completed chapters
                        btn.setTextColor(Color.parseColor("#25D366"));
                        btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkmark, 0);
                        btn.setCompoundDrawablePadding(8);
                    } else {
                        // Only chapters not yet completed get a click handler, so a completed
                        // chapter's button shows the checkmark but cannot be picked here.
                        btn.setOnClickListener(new PageSelectClickListener(
                                activity,
                                i,
                                bottomSheetDialog
                        ));
                    }

                    gridLayout.addView(btn);
                }

                // Outside touches cancel the sheet, and a cancelled Dialog is also dismissed, so
                // in that case both listeners below run.
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                bottomSheetDialog.setOnDismissListener(new DialogDismissRotateListener(activity));
                bottomSheetDialog.setOnCancelListener(new DialogCancelRotateListener(activity));

                // Show the BottomSheetDialog
                bottomSheetDialog.show();

                break;
            }

            default:
                // Expects a ReadingListAdapter whose context is a ReadingMainActivity; any other
                // context throws ClassCastException.
                ReadingMainActivity activity = (ReadingMainActivity) ((ReadingListAdapter) target).context;
                activity.toggleDarkMode();
                break;
        }
    }
}
