package app.data;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;

import com.smart.cross6.R;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

import app.bible.listeners.ExecuteAndDismissListener;
import app.bible.listeners.ClearHighlightTask;

import packages.HtmlFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Toggles a verse highlight. Removal runs on the background executor. Adding a highlight opens a
 * color picker, and the chosen color is applied from that picker.
 */
public final class HighlightClickListener implements View.OnClickListener {
	public final RevisedVerseActivity activity;
	public final int position;
	public final int verseId;
	public final Button button;
	
	@Override public final void onClick(View v) {
		
		String buttonText;
		
		// Check if the verse is currently highlighted
		boolean isHighlighted = (activity.verses.get(position).colorHex != null) && !activity.verses.get(position).colorHex.isEmpty();
		
		if (isHighlighted) {
			// Remove highlight
			
			activity.backgroundExecutor.execute(
					new ClearHighlightTask(activity, position, verseId, 1));
			buttonText = "Highlight";
		}
		else {
			// Create a custom dialog to show the color picker
			Dialog colorPickerDialog = new Dialog(activity);
			
			colorPickerDialog.setContentView(R.layout.dialog_color_picker);
			colorPickerDialog.setTitle("Select a Color");
			colorPickerDialog.setCanceledOnTouchOutside(true);
			colorPickerDialog.setCancelable(true);
			// A transparent window background leaves only the layout's own drawing visible.
			colorPickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			
			WindowManager.LayoutParams params = colorPickerDialog.getWindow().getAttributes();
			// Dimming is switched on with an amount of 0, so nothing behind the dialog darkens.
			params.dimAmount = 0.0f;
			colorPickerDialog.getWindow().setAttributes(params);
			colorPickerDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			
			HorizontalScrollView scrollView = colorPickerDialog.findViewById(R.id.colorPickerScrollView);
			GridLayout colorGrid = colorPickerDialog.findViewById(R.id.colorPickerGrid);
			
			// Without both views the picker is not shown, and only an error is logged.
			if ((colorGrid != null) && (scrollView != null)) {
				// Highlight color palette
				String[] colors = {
						"#FFB6C1", // Light Pink
						"#FF6347", // Tomato
						"#FFD700", // Gold
						"#ADFF2F", // Green Yellow
						"#7FFFD4", // Aquamarine
						"#20B2AA", // Light Sea Green
						"#FF4500", // Orange Red
						"#FF69B4", // Hot Pink
						"#FF85C0", // Bubblegum Pink
						"#8A2BE2", // Blue Violet
						"#FF1493", // Deep Pink
						"#90EE90", // Light Green
						"#FFA07A", // Light Salmon
				};
				
				// Clear any existing views
				colorGrid.removeAllViews();
				// All colors sit in one row. At 170 px plus 16 px margins on each side, a cell is
				// 202 px, so 13 colors need 2626 px and scroll sideways.
				colorGrid.setColumnCount(colors.length); // Set columns based on the number of colors
				
				// Loop through colors and create circular buttons
				for (int i = 0; i < colors.length; i++) {
					String color = colors[i];
					
					// Create a circular button with the specified color
					Button colorButton = new Button(activity);
					GradientDrawable circle = new GradientDrawable();
					circle.setShape(GradientDrawable.OVAL);
					circle.setColor(Color.parseColor(color)); // Set the color
					// The layout params below size the button to 170 px, not this 180 px.
					circle.setSize(
							180,
							180); // Set a fixed size for the circle
					colorButton.setBackground(circle);
					
					// Set minimum dimension for the buttons
					colorButton.setMinimumHeight(100);
					colorButton.setMinimumWidth(100);
					
					// Set size and margins to create space between buttons
					GridLayout.LayoutParams paramsButton = new GridLayout.LayoutParams();
					paramsButton.width = 170; // Set width
					paramsButton.height = 170; // Set height
					paramsButton.setMargins(
							16,
							16,
							16,
							16); // Margins for spacing between buttons
					colorButton.setLayoutParams(paramsButton);
					
					// Set click listener for the chosen color
					colorButton.setOnClickListener(
							new ExecuteAndDismissListener(activity, position, verseId, color, colorPickerDialog, 1));
					colorGrid.addView(colorButton); // Add button to the grid
				}
				
				// Show the dialog
				colorPickerDialog.show();
			}
			else
				Log.e(
						"ColorPickerDialog",
						"HorizontalScrollView or GridLayout not found");
			
			// Set as soon as the picker opens, before any color is chosen.
			buttonText = "Unhighlight";
		}
		
		button.setText(buttonText);
		String verseText = activity.verses.get(position).verseText;
		// Done in both branches, before the removal task or color choice finishes.
		activity.verses.get(position).highlightedText = HtmlFormatter.format(verseText);
		
		SQLiteOpenHelper h = activity.verseDatabase;
		Date currentTime = new Date();
		String dateFormat = "MMMM dd, yyyy hh:mm a";
		SimpleDateFormat dateFormatter = new SimpleDateFormat(
				dateFormat,
				Locale.getDefault());
		String formattedDate = dateFormatter.format(currentTime);
		String chapterName = activity.bookName;
		int verseNumber = activity.selectedVerseNumber;
		String chapterNumber = String.valueOf(activity.chapterNumber);
		
		// The removal task above writes through the same helper on another thread and closes its
		// shared database; holding the helper's lock (updateHighlight takes it too) keeps them apart.
		synchronized (h) {
		try {
			SQLiteDatabase db = h.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("bookmark", verseText);
			values.put("bookmark_date", formattedDate);
			values.put("book_name", chapterName);
			values.put("position_id", verseNumber); // Insert verse number in position_id column
			values.put("chapter_number_id", chapterNumber); // Insert chapter number in chapter_number_id column
			// Changes only the row whose _id equals verseId; if none matches, nothing is written
			// and no error is raised.
			db.update("texts", values, "_id = ?", new String[] {String.valueOf(verseId)});
			db.close();
		} catch (SQLiteException e) {
			// Only SQLiteException is caught here; other exceptions reach the caller.
			Log.e("DatabaseHelperClass", "SQL Exception during updateBookmark: " + e.getMessage(), e);
		}
		}
	}
	
	public HighlightClickListener(RevisedVerseActivity activity, int position, int verseId, Button button) {
		
		this.activity = activity;
		this.position = position;
		this.verseId = verseId;
		this.button = button;
	}
}
