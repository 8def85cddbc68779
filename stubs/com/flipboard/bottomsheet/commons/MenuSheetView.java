// Stand-in for com.flipboard:bottomsheet-commons (not served here): MenuSheetView, a view that shows a menu as a
// grid of items (icon above title) under an optional title, and reports the clicked MenuItem to its listener.
// The menu is an ordinary android.view.Menu: inflateMenu(res) fills it from a menu resource, getMenu() lets the caller
// add items, updateMenu() shows the menu's current visible items. Only what the project calls
// (ma/android/social/ShareBottomSheetDialog.java); setElevation(float) is View's own.
package com.flipboard.bottomsheet.commons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

public class MenuSheetView extends FrameLayout {

    public enum MenuType {
        GRID
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final MenuBuilder menu;
    private final OnMenuItemClickListener listener;
    private final GridView grid;
    private final ItemAdapter adapter = new ItemAdapter();
    private final List<MenuItem> items = new ArrayList<>();

    public MenuSheetView(Context context, MenuType menuType, CharSequence title, OnMenuItemClickListener listener) {
        super(context);
        this.menu = new MenuBuilder(context);
        this.listener = listener;

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int padding = dp(16);
            titleView.setPadding(padding, padding, padding, padding / 2);
            column.addView(titleView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        grid = new FullHeightGridView(context);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setColumnWidth(dp(100));
        grid.setAdapter(adapter);
        column.addView(grid, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public Menu getMenu() {
        return menu;
    }

    public void inflateMenu(int menuRes) {
        if (menuRes != 0) {
            new MenuInflater(getContext()).inflate(menuRes, menu);
        }
        updateMenu();
    }

    public void setColumnWidthDp(int columnWidthDp) {
        grid.setColumnWidth(dp(columnWidthDp));
    }

    /** Shows the menu's current visible items. */
    public void updateMenu() {
        items.clear();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                items.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private final class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public MenuItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getItemId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final MenuItem item = getItem(position);
            Context context = parent.getContext();
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = dp(8);
            cell.setPadding(padding, padding, padding, padding);

            ImageView icon = new ImageView(context);
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                icon.setImageDrawable(drawable);
            }
            cell.addView(icon, new LinearLayout.LayoutParams(dp(48), dp(48)));

            TextView label = new TextView(context);
            label.setText(item.getTitle());
            label.setGravity(Gravity.CENTER_HORIZONTAL);
            label.setMaxLines(2);
            cell.addView(label, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            cell.setEnabled(item.isEnabled());
            cell.setClickable(true);
            cell.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMenuItemClick(item);
                }
            });
            return cell;
        }
    }

    /** A GridView as tall as all its rows, so that the sheet shows every item. */
    private static final class FullHeightGridView extends GridView {
        FullHeightGridView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }
}
