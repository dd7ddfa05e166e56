/*
 * Feeds an ExpandableListView from two structures: the months list fixes group order and labels,
 * and daysByMonth maps each month string to its days. Group views are stock single-text rows.
 * Child views inflate calendar_day_item and rebuild a row of square colour swatches on every bind.
 * All children share one CalendarClickListener, which reads the label from the row's tag.
 */
package r7;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.cross6.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Months as groups, their days as children; each day shows its label and one colour dot per
 * liturgical colour code.
 */
public final class CalendarAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final ArrayList<String> months;
    /**
     * Keys must match the strings in months exactly. A month with no entry shows as an empty
     * group.
     */
    public final HashMap<String, List<CalendarDay>> daysByMonth;
    public final CalendarClickListener listener;

    public CalendarAdapter(Context context, ArrayList<String> months, HashMap<String, List<CalendarDay>> daysByMonth, CalendarClickListener listener) {
        this.context = context;
        this.months = months;
        this.daysByMonth = daysByMonth;
        this.listener = listener;
    }

    @Override public int getGroupCount() { return months.size(); }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<CalendarDay> days = daysByMonth.get(months.get(groupPosition));
        return days == null ? 0 : days.size();
    }

    @Override public Object getGroup(int groupPosition) { return months.get(groupPosition); }
    @Override public Object getChild(int groupPosition, int childPosition) { return daysByMonth.get(months.get(groupPosition)).get(childPosition); }
    @Override public long getGroupId(int groupPosition) { return groupPosition; }
    /**
     * Child ids repeat across groups. hasStableIds returning false tells the list not to rely on
     * them.
     */
    @Override public long getChildId(int groupPosition, int childPosition) { return childPosition; }
    @Override public boolean hasStableIds() { return false; }
    @Override public boolean isChildSelectable(int groupPosition, int childPosition) { return true; }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(months.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.calendar_day_item, parent, false);
        }
        CalendarDay day = (CalendarDay) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.dayLabel)).setText(day.label);
        LinearLayout dots = convertView.findViewById(R.id.colorCodes);
        // Clearing first matters because convertView may be a recycled row that still holds
        // another day's swatches.
        dots.removeAllViews();
        // Converts 16 dp to pixels. At density 2.0 each swatch is 32 px square, and the cast drops
        // any fraction.
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (String code : day.codes) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Margins are raw pixels, not dp, so the 4 px gaps look smaller on dense screens.
            params.setMargins(4, 0, 4, 0);
            dot.setLayoutParams(params);
            dot.setBackgroundColor(colorOf(code));
            dots.addView(dot);
        }
        // The tag carries the label to CalendarClickListener, which shows it without needing group
        // or child positions.
        convertView.setTag(day.label);
        convertView.setOnClickListener(listener);
        return convertView;
    }

    /**
     * W white (grey outline colour so it shows on white), G green, R red, P purple; anything else
     * transparent.
     */
    public static int colorOf(String code) {
        // A switch on a null code throws NullPointerException, so every entry in day.codes must be
        // non-null. Matching is case-sensitive, so a lowercase w falls to transparent.
        switch (code) {
            case "W": return Color.parseColor("#DDDDDD");
            case "G": return Color.parseColor("#2E7D32");
            case "R": return Color.parseColor("#C62828");
            case "P": return Color.parseColor("#6A1B9A");
            default: return Color.TRANSPARENT;
        }
    }
}
