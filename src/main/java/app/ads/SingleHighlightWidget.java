package app.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps at most one of the given views selected and routes clicks from all of them through one
 * shared listener.
 */
public final class SingleHighlightWidget {

    private List<? extends View> items = (List<View>) new ArrayList();
	/**
	 * -1 means nothing is selected, which happens only while items is empty.
	 */
	private int selectedIndex = -1;
    private ClickListener clickListener = new ClickListener(this);

    private IntEventListener listener;

	// --- Exposed state for controlled access ---

	public static final List getItems(SingleHighlightWidget widget) {
        return widget.items;
	}

	public static final int getSelectedIndex(SingleHighlightWidget widget) {
        return widget.selectedIndex;
	}

	// --- Callback for selection change events ---

	public final IntEventListener getListener() {
        return this.listener;
	}

    public final void setListener(IntEventListener listener) {
        this.listener = listener;
	}

	// --- Item setup and selection ---

	/**
	 * Calls {@link #setItems(List, int)}; when bit 2 of {@code mask} is set, index 0 is used instead of {@code index}.
	 */
	public static void setItemsWithDefaults(SingleHighlightWidget widget, List list, int index, int mask, Object marker) {
		widget.setItems(list, (mask & 2) != 0 ? 0 : index);
	}

	public final void setItems(List<? extends View> data, int index) {
		Intrinsics.checkNotNullParameter(data, "data");

		// Store items and attach unified click listener
		items = data;
		for (View view : items) {
			view.setOnClickListener((View.OnClickListener) clickListener);
		}

		// Apply initial selection state
		setSelectedIndex(index);
	}

	/**
	 * Setting the index from code never notifies the listener; only clicks do.
	 */
	public final void setSelectedIndex(int index) {
		// Update current selected index with normalized value
		selectedIndex = normalizeIndex(index);

		// Update selection state for all child views
		for (int i = 0, size = ((Collection) items).size(); i < size; ++i) {
			items.get(i).setSelected(selectedIndex == i);
		}
	}

	private final int normalizeIndex(int index) {
		// Ensure valid selected index range
		if (items.isEmpty())
			return -1;
		// An out-of-range index falls back to 0 instead of clearing the selection. For example, 5
		// with 3 items selects item 0.
		if (index < 0 || index >= items.size())
			return 0;
		return index;
	}

}
