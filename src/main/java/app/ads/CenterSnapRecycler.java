package app.ads;

import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Turns a RecyclerView into a horizontal wheel. It pads both sides so the end items can reach the
 * centre, and when scrolling stops it snaps the nearest enabled item to the horizontal centre and
 * selects it.
 */
public final class CenterSnapRecycler extends RecyclerView.OnScrollListener {

	public interface OnCenterChangedListener {
		void onCenterChanged(View oldView, View newView);
	}

	// --- Constructor and dependencies ---

    private final RecyclerView recyclerView;

    private final BaseAdapter2<? extends RecyclerView.ViewHolder> adapter;

    private final int initialPosition;

    private final LinearLayoutManager layoutManager;

    private View centerView;

    private OnItemSelectedListener itemSelectedListener;

    private OnCenterChangedListener centerChangedListener;

    public interface OnItemSelectedListener {
		void onItemSelected(View view);
		void onItemPositionSelected(View view, int position);
	}

	public static final Companion Companion = new Companion(null);
	private View selectedView;
	// --- Logic helpers ---

    public static final RecyclerView getRecyclerView(CenterSnapRecycler listener) {
        return listener.recyclerView;
    }

    public static final int getCenterX(CenterSnapRecycler listener) {
        return listener.computeCenterX();
    }

	public static final LinearLayoutManager getLayoutManager(CenterSnapRecycler listener) {
        return listener.layoutManager;
	}

    public static final void scrollTo(CenterSnapRecycler listener, int position) {
        listener.scrollToItem(position);
	}

	public static final void centerOnView(CenterSnapRecycler listener, View view) {
        listener.smoothScrollItemToCenter(view);
	}

	public static final int getInitialPosition(CenterSnapRecycler listener) {
        return listener.initialPosition;
	}

	/**
	 * The constructor replaces rv's layout manager, rv's adapter and the adapter's item click
	 * listener.
	 */
	public CenterSnapRecycler(RecyclerView rv, BaseAdapter2<? extends RecyclerView.ViewHolder> adapter, int initialPosition) {
		super();
		Intrinsics.checkNotNullParameter(rv, "rv");
		Intrinsics.checkNotNullParameter(adapter, "adapter");

		// Store references and config
        this.recyclerView = rv;
        this.adapter = adapter;
        this.initialPosition = initialPosition;

		// Configure horizontal layout manager
        this.layoutManager = new LinearLayoutManager(this.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(this);

		// Prevent content from overlapping padding
        this.recyclerView.setClipToPadding(false);

		// Set symmetric padding so items can be scrolled to center
        this.recyclerView.post(new Runnable() {
			@Override
			public final void run() {
                // This is posted so it runs after layout, when getWidth is known; before layout
                // the centre would be 0. The padding on each side is the centre minus the touch
                // slop. For example, width 1080 and slop 24 give 516.
                int centerX = getCenterX(CenterSnapRecycler.this);
				ViewConfiguration configuration = ViewConfiguration.get(getRecyclerView(CenterSnapRecycler.this).getContext());
				Intrinsics.checkExpressionValueIsNotNull(configuration, "ViewConfiguration.get(rv.context)");
				int paddingPx = centerX - configuration.getScaledTouchSlop();

				// Apply symmetric horizontal padding to allow centering items at both ends
				getRecyclerView(CenterSnapRecycler.this).setPadding(
						paddingPx,
						getRecyclerView(CenterSnapRecycler.this).getPaddingTop(),
						paddingPx,
						getRecyclerView(CenterSnapRecycler.this).getPaddingBottom()
				);

                // The initial scroll runs only after the padding is applied, so centring uses the
                // final geometry.
                scrollTo(CenterSnapRecycler.this, getInitialPosition(CenterSnapRecycler.this));
			}
		});

		// Register per-item click listener
		adapter.setItemClickListener(new ClickHandler(this));
	}

	public final void setItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
	}

	public final void setCenterChangedListener(OnCenterChangedListener listener) {
        this.centerChangedListener = listener;
	}

	public final void scrollToInitialPosition() {
        this.scrollToItem(this.initialPosition);
	}

	/**
	 * Positions outside the adapter range are ignored. The delayed step always centres
	 * initialPosition, whatever position was passed in.
	 */
	private final void scrollToItem(int position) {
		int firstVisible;
		View targetChild;

		// Skip if position is out of bounds
		if (position < 0 || position >= this.adapter.getItemCount())
			return;

		// If item is not currently visible, scroll to its position
		firstVisible = this.layoutManager.findFirstVisibleItemPosition();
		int lastVisible = this.layoutManager.findLastVisibleItemPosition();
		if (position < firstVisible || position > lastVisible) {
            this.recyclerView.smoothScrollToPosition(position);
		}
		// Use smoothScrollBy for precise pixel scroll
		else {
            // The child index is relative to the first visible item. Scrolling by its left offset
            // is only coarse; the delayed step does the exact centring.
            targetChild = this.recyclerView.getChildAt(position - firstVisible);
			if (targetChild != null) {
				int delta = targetChild.getLeft();
                this.recyclerView.smoothScrollBy(delta, 0);
			}
		}

		// After a short delay, center the item at the initial position
        this.recyclerView.postDelayed(new Runnable() {
			@Override
			public final void run() {
				// This is null if the item has not been laid out yet. Centring then logs and
				// returns.
				View finalTarget = getLayoutManager(CenterSnapRecycler.this).findViewByPosition(getInitialPosition(CenterSnapRecycler.this));
				centerOnView(CenterSnapRecycler.this, finalTarget);
			}
		}, 300L);
	}

	private final int computeCenterX() {
        return this.recyclerView.getWidth() / 2;
	}

	private final void smoothScrollItemToCenter(View child) {
		if (child == null) {
			Logger.log("WidgetHorizontalWheel smoothScrollItemToCenter error child is null");
			return;
		}

        // The selection is updated before scrolling, so listeners fire even when dx is 0.
        this.setSelectedView(child);

		// Calculate the child's center in view coordinates
		int childCenter = (child.getLeft() + child.getRight()) / 2;
        int viewCenter = this.computeCenterX();

		// Compute how far to scroll horizontally
		int dx = childCenter - viewCenter;
        // For example, a child spanning 400 to 600 has centre 500. With width 1080 the view centre
        // is 540, giving dx = -40, a 40 px scroll toward the start.
        if(dx == 0) return;
        this.recyclerView.smoothScrollBy(dx, 0);
		Logger.log("WidgetHorizontalWheel smoothScrollItemToCenter " + dx + " , " + viewCenter + ", " + child.getLeft());
	}

	/**
	 * Both edges are inclusive, so a view whose edge touches the centre counts as centred.
	 */
	private final boolean isCentered(View child) {
		if (child == null) return false;

		int left = child.getLeft();
		int right = child.getRight();
		int center = this.computeCenterX();

		// Check if center falls within the bounds of the child
		return left <= center && right >= center;
	}

	/**
	 * Children are checked in layout order, so on a shared edge the earlier child wins. Returns
	 * null if the centre falls in a gap or in the padding.
	 */
	private final View findCenterView() {
		View childView = null;

		int i = 0;

		// Iterate through visible child views to find the one at center
		for (int count = this.layoutManager.getChildCount(); i < count; ++i) {
            View view = this.layoutManager.getChildAt(i);
			if (view != null) {
				Intrinsics.checkExpressionValueIsNotNull(view, "linearLayoutMgr.getChildAt(i) ?: continue");
				if (this.isCentered(view)) {
					return view;
				}
			}
		}

		// Return null if no item is exactly at the center
		return childView;
	}

	/**
	 * Runs only while a centre listener is set. The old view may be null on the first change, and
	 * the new view may be null.
	 */
	private final void updateCenterView() {
		// No change in center detection required if no listener exists
		if (centerChangedListener == null) return;

        View centerView = this.centerView;
		// If the current center view is still centered, no update needed
		if (centerView != null && isCentered(centerView)) return;

		// Get the view currently centered
		View newCenterView = this.findCenterView();
		if (!Intrinsics.areEqual(newCenterView, centerView)) {
			// Notify listener of center change
            OnCenterChangedListener centerChangeListener = this.centerChangedListener;
			if (centerChangeListener != null) {
                centerChangeListener.onCenterChanged(centerView, newCenterView);
			}
			// Update internal reference
			this.centerView = newCenterView;
		}
	}

    /**
     * A disabled centre item makes the search step outward, checking left before right, so ties go
     * left. Items that are not laid out give null and are passed over.
     */
    private final void snapToCenter() {
		Logger.log("WidgetHorizontalWheel smoothScrollToCenterItem.begin");
		View centerItem = this.findCenterView();
		if (centerItem == null) {
			Logger.log("WidgetHorizontalWheel smoothScrollToCenterItem error centerItem is null");
			return;
		}

		View candidate;
		// If the center item is enabled, center it directly
		if (centerItem.isEnabled()) {
			Logger.log("WidgetHorizontalWheel smoothScrollToCenterItem ");
            this.smoothScrollItemToCenter(centerItem);
			return;
		}

		// If the center item is disabled, find the nearest enabled item to the left or right
        int centerPosition = this.layoutManager.getPosition(centerItem);
		Logger.log("WidgetHorizontalWheel smoothScrollToCenterItem0.1 " + centerPosition);
		// Search outward for the nearest enabled item
		int leftPos = centerPosition - 1;
		int rightPos = centerPosition + 1;

        Logger.log("WidgetHorizontalWheel smoothScrollToCenterItem0.2 " + leftPos + " " + rightPos + " " + adapter.getItemCount());
		// Once both indices leave the adapter range, the disabled centre item itself is used.
		while (true) {
			if (leftPos < 0 && rightPos >= this.adapter.getItemCount()) {
				// If no enabled items are found, use the current center item
				candidate = centerItem;
				break;
			}

            Logger.log("WidgetHorizontalWheel smoothScrollToCenterItem1.1 " + leftPos + " " + rightPos);
			// Check the left item
            candidate = this.layoutManager.findViewByPosition(leftPos);
			if (candidate != null && candidate.isEnabled()) {
				Logger.log("WidgetHorizontalWheel smoothScrollToCenterItem1.2 " + leftPos);
				break;
			}

			// Check the right item
            candidate = this.layoutManager.findViewByPosition(rightPos);
			if (candidate != null && candidate.isEnabled()) {
				Logger.log("WidgetHorizontalWheel smoothScrollToCenterItem1.3 " + rightPos);
				break;
			}

			--leftPos;
			++rightPos;
		}
		
		Logger.log("WidgetHorizontalWheel smoothScrollToCenterItem2 " + candidate);
		// Smoothly scroll the selected item to the center
        this.smoothScrollItemToCenter(candidate);
	}

	/**
	 * Idle triggers a snap. Dragging or settling only clears a selection that has left the centre.
	 */
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

		// When scroll ends, adjust position to center nearest valid item
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.snapToCenter();
        } else {
            this.clearSelectionIfOffCenter();
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		super.onScrolled(recyclerView, dx, dy);
		// Detect and report when a new item has reached center
        this.updateCenterView();
	}

	/**
	 * Selecting the same view again does nothing. The old view is deselected and reported via
	 * onItemSelected.
	 */
	private final void setSelectedView(View view) {
		if (Intrinsics.areEqual(view, selectedView)) {
			return;
		}
		View selectedView = this.selectedView;
		if (selectedView != null) {
            selectedView.setSelected(false);
			OnItemSelectedListener selectedListener = itemSelectedListener;
			if (selectedListener != null) {
                selectedListener.onItemSelected(selectedView);
			}
		}

		if (view != null) {
			view.setSelected(true);
		}
        this.selectedView = view;

		// A null view reports position -1. A disabled view is not reported; instead the wheel
		// scrolls back to initialPosition.
		int position = view != null ? this.layoutManager.getPosition(view) : -1;
		if (view != null && !view.isEnabled()) {
			this.scrollToItem(initialPosition);
		} else {
			OnItemSelectedListener listener = itemSelectedListener;
			if (listener != null) {
				listener.onItemPositionSelected(view, position);
			}
		}
	}

	private final void clearSelectionIfOffCenter() {
		View selectedView = this.selectedView;
		if (selectedView != null) {
			int left = selectedView.getLeft();
			int right = selectedView.getRight();
			// This uses strict comparisons to match the inclusive edges in isCentered.
			int center = this.computeCenterX();
			// Clear selection if the selected view is no longer at the center
			if (left > center || right < center) {
				this.setSelectedView((View) null);
			}
		}
	}

	// --- Custom adapter and click handling ---

	public abstract static class BaseAdapter2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

		/**
		 * One listener serves every item.
		 */
		private View.OnClickListener itemClickListener;

		public final View.OnClickListener getItemClickListener() {
			return this.itemClickListener;
		}

		public final void setItemClickListener(View.OnClickListener listener) {
			this.itemClickListener = listener;
		}

		/**
		 * A new wrapper is made per view holder. It reads the listener at click time, so a later
		 * setItemClickListener also applies to existing holders.
		 */
		@Override
        public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
			Intrinsics.checkNotNullParameter(parent, "parent");
            VH viewHolder = this.createItemViewHolder(parent, viewType);
			// Attach click listener to ViewHolder's itemView
            viewHolder.itemView.setOnClickListener(new ItemClickWrapper(this));
			return viewHolder;
		}

        public abstract VH createItemViewHolder(ViewGroup parent, int viewType);
    }

	public final static class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
