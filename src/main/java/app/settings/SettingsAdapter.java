/*
 * Backs a list of settings rows. Each row shows a title from items, an icon from icons and a card
 * colour from colors, and carries a MenuClickListener for its index. getCount and getItem tolerate
 * a null list, but getView indexes items and icons directly, so icons needs at least as many
 * entries as items.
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

public final class SettingsAdapter extends BaseAdapter {
    public final Context context;
    public final int[] icons;
    public final List<String> items;
    public final String[] colors;

    /**
     * Keeps a row's looked-up child views in the row's tag, so a recycled row skips findViewById.
     */
    public static final class ViewHolder {
        public CardView cardView;
        public TextView titleText;
        public ImageView iconImage;
    }

    public SettingsAdapter(Context context, List<String> items, int[] icons, String[] colors) {
        this.context = context;
        this.items = items;
        this.icons = icons;
        this.colors = colors;
    }

    /**
     * Upper-cases only the first character and leaves the rest as is. "acme" becomes "Acme", a
     * string that already starts with a capital is returned unchanged, and an empty string stays
     * empty.
     */
    public static String capitalize(String str) {
        if (str.length() == 0) {
            return "";
        }
        char charAt = str.charAt(0);
        if (Character.isUpperCase(charAt)) {
            return str;
        }
        return Character.toUpperCase(charAt) + str.substring(1);
    }

    @Override
    public final int getCount() {
        List<String> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int i) {
        List<String> list = this.items;
        if (list != null && i >= 0 && i < list.size()) {
            return this.items.get(i);
        }
        return null;
    }

    @Override
    public final long getItemId(int i) {
        // An index outside the list, or any index while the list is null, gives -1; otherwise the
        // id is the index itself.
        if (i < 0) {
            return -1;
        }
        List<String> list = this.items;
        if (list == null || i >= list.size()) {
            return -1;
        }
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.setting_items, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.cardView = (CardView) view.findViewById(R.id.cardView);
            viewHolder.titleText = view.findViewById(R.id.title_text);
            viewHolder.iconImage = view.findViewById(R.id.icon_image);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.titleText.setText(this.items.get(i));
        viewHolder.iconImage.setImageResource(this.icons[i]);
        // Colours repeat when there are fewer colours than rows, so with three colours row 4 uses
        // colors[1]. Each entry must be a string that Color.parseColor accepts, and an empty array
        // makes the modulo throw.
        viewHolder.cardView.setCardBackgroundColor(Color.parseColor(this.colors[i % this.colors.length]));
        view.setId(i);
        view.setOnClickListener(new MenuClickListener(this, i));
        return view;
    }
}
