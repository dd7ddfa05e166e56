/*
 * Supplies the rows of a settings list, each showing a title, an icon and a card color, with a tap
 * opening the screen chosen by PositionClickListener. getView reuses recycled rows through a
 * holder kept in the view's tag, so findViewById runs only when a row is first inflated.
 */
package app.settings;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.smart.cross6.R;

import java.util.List;

public final class SettingItemAdapter extends BaseAdapter {

    /**
     * Titles and icons share the same position index, so icons needs at least as many entries as
     * the list; colors may be shorter because it is cycled.
     */
    public SettingItemAdapter(Context context2, List<String> list, int[] iArr, String[] strArr) {
        this.context = context2;
        this.items = list;
        this.icons = iArr;
        this.colors = strArr;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ItemViewHolder itemViewHolder;
        View view3 = view;
        if (view3 == null) {
            view3 = LayoutInflater.from(context).inflate(R.layout.setting_item, viewGroup, false);
            itemViewHolder = new ItemViewHolder();
            itemViewHolder.cardView = (CardView) view3.findViewById(R.id.cardView);
            itemViewHolder.titleText = (TextView) view3.findViewById(R.id.title_text);
            itemViewHolder.iconImage = (ImageView) view3.findViewById(R.id.icon_image);
            view3.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) view3.getTag();
        }
        itemViewHolder.titleText.setText((CharSequence) items.get(i));
        itemViewHolder.iconImage.setImageResource(icons[i]);
        // Colors repeat by modulo: with 4 items and 2 colors, position 3 uses colors[1]; each
        // entry must be a string Color.parseColor accepts, or it throws.
        itemViewHolder.cardView.setCardBackgroundColor(Color.parseColor(colors[i % colors.length]));
        view3.setId(i);
        // A new listener is set on every bind, so a reused view opens the screen for its current
        // position.
        view3.setOnClickListener(new PositionClickListener(this, i));
        return view3;
    }

    public final Context context;

    public final String[] colors;

    public final int[] icons;

    public final List<String> items;

    public static final class ItemViewHolder {

        public CardView cardView;

        public ImageView iconImage;

        public TextView titleText;

        public ItemViewHolder() {
        }
    }
}
