package health.steptracker.pedometer.free.widget.navTabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom tab bar: one NavigationTabItemView per page, side by side. A tap on a
 * tab tells the delegate (tap = the tab was already the selected one); selectTab only redraws.
 */
public class NavigationTabLayout extends LinearLayout {
    private final List<NavigationTabItemView> itemViews = new ArrayList<>();
    private TabSelectedListener delegate;
    private int selectedIndex = -1;

    public NavigationTabLayout(Context context) {
        this(context, null);
    }

    public NavigationTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setPages(List<TabItem> pages) {
        removeAllViews();
        itemViews.clear();
        for (TabItem page : pages) {
            NavigationTabItemView view = new NavigationTabItemView(getContext(), this, page);
            itemViews.add(view);
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (selectedIndex >= 0) {
            selectTab(selectedIndex);
        }
    }

    public void setDelegate(TabSelectedListener delegate) {
        this.delegate = delegate;
    }

    public void selectTab(int index) {
        selectedIndex = index;
        for (NavigationTabItemView view : itemViews) {
            view.setChecked(view.getItem().getIndex() == index);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setRedPointVisible(int index, boolean visible) {
        for (NavigationTabItemView view : itemViews) {
            if (view.getItem().getIndex() == index) {
                view.setRedPointVisible(visible);
            }
        }
    }

    void onItemClicked(NavigationTabItemView view) {
        TabItem item = view.getItem();
        boolean reselected = item.getIndex() == selectedIndex;
        if (delegate != null) {
            delegate.onTabSelected(item, reselected);
        }
    }

    public interface TabSelectedListener {
        void onTabSelected(TabItem page, boolean tap);
    }

    /** One tab: its position, title, the two icons and the two title colours. */
    public static class TabItem {
        private String tag;
        private int index;
        private String title;
        private int selectedIcon;
        private int unselectedIcon;
        private int textSize;
        private int selectedTextColor;
        private int unselectedTextColor;

        public String getTag() { return tag; }
        public void setTag(String tag) { this.tag = tag; }
        public int getIndex() { return index; }
        public void setIndex(int index) { this.index = index; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public int getSelectedIcon() { return selectedIcon; }
        public void setSelectedIcon(int selectedIcon) { this.selectedIcon = selectedIcon; }
        public int getUnselectedIcon() { return unselectedIcon; }
        public void setUnselectedIcon(int unselectedIcon) { this.unselectedIcon = unselectedIcon; }
        public int getTextSize() { return textSize; }
        public void setTextSize(int textSize) { this.textSize = textSize; }
        public int getSelectedTextColor() { return selectedTextColor; }
        public void setSelectedTextColor(int selectedTextColor) { this.selectedTextColor = selectedTextColor; }
        public int getUnselectedTextColor() { return unselectedTextColor; }
        public void setUnselectedTextColor(int unselectedTextColor) { this.unselectedTextColor = unselectedTextColor; }
    }
}
