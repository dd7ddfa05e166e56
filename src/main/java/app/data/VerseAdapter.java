/*
 * RecyclerView adapter that shows a chapter's verses in a RevisedVerseActivity and themes both the
 * rows and the activity around them. The theme comes from a background color saved in preferences,
 * read once in the constructor. Each bind sets the verse text and number, applies the selection
 * underline, then the dark, day or custom theme, and finally the verse's highlight color. Tapping
 * a row goes through DualClickListener in mode 0, which updates selectedPosition, rebinds and
 * notifies the BookSelectionListener.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

import callbacks.BookSelectionListener;
import packages.HtmlFormatter;

import java.util.ArrayList;

public final class VerseAdapter  extends RecyclerView.Adapter {
    public ArrayList<VerseRecord> verses;
    public Context context;
    public BookSelectionListener listener;
    /**
     * -1 equals RecyclerView.NO_POSITION, which clearSelection also uses.
     */
    public int selectedPosition = -1; // Default value indicating no selection
    public String backgroundColor;



    public VerseAdapter(Context context, ArrayList<VerseRecord> verses, BookSelectionListener listener) {
        this.context = context;
        this.verses = verses;
        this.listener = listener;

        SharedPreferences sharedPreferences = context.getSharedPreferences("Setting", Context.MODE_PRIVATE);
        // Read only here, so a changed theme setting takes effect only with a new adapter.
        backgroundColor = sharedPreferences.getString("backgroundColor", "#FFFFFF");
    }


    @Override
    public final VerseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_verse, parent, false);
        return new VerseViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VerseViewHolder verseHolder = (VerseViewHolder) holder;
        VerseRecord verse = verses.get(position);
        if (verse != null) {
            // Html.fromHtml parses the markup; reading the text back gives the plain string
            // without tags, which HtmlFormatter.format receives and whose result replaces the
            // styled text.
            verseHolder.verseText.setText(Html.fromHtml(verse.verseText));
            verseHolder.verseNumber.setText(String.valueOf(verse.versePosition));

            String plainTextVerse = verseHolder.verseText.getText().toString();
            String formattedVerseText = HtmlFormatter.format(plainTextVerse);

            // Set the formatted text
            verseHolder.verseText.setText(formattedVerseText);
        }

        // The theme branches below run afterwards and set text colors again, so only the underline
        // from this block survives for a selected row.
        if (verseHolder.getLayoutPosition() == selectedPosition) {
            // Apply a single underline for the selected item
            verseHolder.verseText.setPaintFlags(verseHolder.verseText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            verseHolder.verseText.setTextColor(Color.parseColor("#454545"));
            // White background for the selected item
            verseHolder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            // Remove the underline for non-selected items
            verseHolder.verseText.setPaintFlags(verseHolder.verseText.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
            verseHolder.verseText.setTextColor(Color.BLACK);
            // Set default background color or any other color for non-selected items
            verseHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        // Set OnClickListener to update selected position
        verseHolder.itemView.setOnClickListener(new DualClickListener(this,0,verseHolder));

        // Apply background color
        RevisedVerseActivity revisedVerseActivity= (RevisedVerseActivity) context;
        // context must be a RevisedVerseActivity. Day mode is "#ffffff" in either case, so the
        // default "#FFFFFF" selects it.
        if (backgroundColor.equals("#282828") || backgroundColor.equals("#242424") || backgroundColor.equals("#1c1c1c")) {
            // Dark mode
            verseHolder.verseText.setTextColor(Color.WHITE);
            verseHolder.verseNumber.setTextColor(Color.CYAN);
            // Update other components like action bar and status bar color

            androidx.appcompat.app.ActionBar actionBar = revisedVerseActivity.getSupportActionBar();
            if (actionBar != null) {
                int backaccentColor = Color.parseColor("#242424");

                // Calculate 0.7 times of the original color
                int red = Color.red(backaccentColor);
                int green = Color.green(backaccentColor);
                int blue = Color.blue(backaccentColor);
                float darkeningScale = 0.7f;
                // #242424 has 36 in each channel; 36 × 0.7 = 25.2 truncates to 25, so the status
                // bar becomes #191919 while the action bar stays #242424.
                int darkenedRed = Math.max(0, (int) (red * darkeningScale));
                int darkenedGreen = Math.max(0, (int) (green * darkeningScale));
                int darkenedBlue = Math.max(0, (int) (blue * darkeningScale));

                int darkenedColor = Color.argb(Color.alpha(backaccentColor), darkenedRed, darkenedGreen, darkenedBlue);

                ColorDrawable colorDrawable = new ColorDrawable(backaccentColor);
                actionBar.setBackgroundDrawable(colorDrawable);
                revisedVerseActivity.getWindow().setStatusBarColor(darkenedColor);
            }else{
                ColorDrawable colorDrawables = new ColorDrawable(Color.parseColor("#292929"));
                if (actionBar != null) {
                    actionBar.setBackgroundDrawable(colorDrawables);
                }
                Window statusW = revisedVerseActivity.getWindow();
                statusW.setStatusBarColor(Color.parseColor("#d2d2d2"));
            }
            // Every bind of a dark-mode row also recolors the activity's parent layout and header
            // texts.
            verseHolder.itemView.setBackgroundColor(Color.parseColor("#383838"));
            ((RevisedVerseActivity) context).verseParentLayout.setBackgroundColor(Color.parseColor(backgroundColor));
            ((RevisedVerseActivity)context).chapterTitleView.setTextColor(Color.CYAN);
            ((RevisedVerseActivity)context).totalVerseView.setTextColor(Color.CYAN);

        } else if (backgroundColor.equalsIgnoreCase("#ffffff")) {
            // Day mode
            verseHolder.verseText.setTextColor(Color.parseColor("#333333"));
            verseHolder.verseNumber.setTextColor(Color.parseColor("#654a4e"));
            revisedVerseActivity.verseParentLayout.setBackgroundColor(Color.parseColor(backgroundColor));
            verseHolder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            ((RevisedVerseActivity)context).chapterTitleView.setTextColor(Color.parseColor("#654a4e"));
            ((RevisedVerseActivity)context).totalVerseView.setTextColor(Color.parseColor("#654a4e"));

        } else {
            // Custom mode
            verseHolder.verseText.setTextColor(Color.WHITE);
            verseHolder.verseNumber.setTextColor(Color.parseColor("#654a4e"));
            verseHolder.itemView.setBackgroundColor(Color.parseColor("#383838"));
            ((RevisedVerseActivity) context).verseParentLayout.setBackgroundColor(Color.parseColor("#383838"));

        }

        // This step runs last, so a highlight color, or transparent when there is none, replaces
        // every row background set above, including the white used for selection.
        String myColour=verse.colorHex;
        if (myColour != null) {
            verseHolder.itemView.setBackgroundColor(Color.parseColor(verse.colorHex));
        } else {
            verseHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public final int getItemCount() {
        // A null list is treated as empty rather than failing.
        return verses != null ? verses.size() : 0;
    }

    /**
     * Holds the two text views of item_verse so each bind can reach them without searching again.
     */
    public final class VerseViewHolder extends RecyclerView.ViewHolder {
        public TextView verseText;
        public TextView verseNumber;

        public VerseViewHolder(View itemView) {
            super(itemView);
            verseText = itemView.findViewById(R.id.verseText);
            verseNumber = itemView.findViewById(R.id.verse);
        }
    }

    /**
     * Redraws the previously selected row so its underline is removed, then resets the selection
     * to NO_POSITION.
     */
    public final void clearSelection() {
        // If a verse is currently selected, remove the underline
        if (selectedPosition != RecyclerView.NO_POSITION) {
            // Notify the adapter to update the selected item's UI
            notifyItemChanged(selectedPosition);
        }
        // Reset the selected position
        selectedPosition = RecyclerView.NO_POSITION;
        // Notify the adapter to update the UI
        notifyItemChanged(selectedPosition);
    }
}
