/*
 * Finds where the clicked view sits in the widget's item list, updates the widget's selection, and
 * then tells the widget's listener whether the click re-picked the current item or chose a new
 * one. onClick only builds a join point and hands off, while handleClick holds the selection logic
 * and reads the widget through its static accessors.
 */
package app.ads;

import android.view.View;
import kotlin.collections.CollectionsKt;

/**
 * One click handler is shared by every view of a SingleHighlightWidget. onClick hands the click to
 * AspectManager, wrapped in a CamAnimationTask.
 */
public final class ClickListener implements View.OnClickListener {

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		JoinPointFactory factory = new JoinPointFactory("SingleHighlightView.kt", ClickListener.class);
		staticPart = factory.makeStaticPart("method-execution",
				factory.makeMethodSig("1", "onClick", "health.steptracker.pedometer.free.record.view.widget.timeperiod.SingleHighlightWidget$clickListener$1", "android.view.View", "v", "", "void"), 53);
	}

	private static JoinPoint.StaticPart staticPart;

    final SingleHighlightWidget outer;

    ClickListener(SingleHighlightWidget outer) {
        this.outer = outer;
    }

	static final void handleClick(ClickListener clickListener, View view, JoinPoint joinPoint) {
		int clickedIndex = CollectionsKt.indexOf(SingleHighlightWidget.getItems(clickListener.outer), view);
		// The previous index must be read before setSelectedIndex replaces it, or the comparison
		// below would always match.
		int lastIndex = SingleHighlightWidget.getSelectedIndex(clickListener.outer);
		clickListener.outer.setSelectedIndex(clickedIndex);

		// The raw index from indexOf is compared here, not the normalized one, so a view missing
		// from the list (-1) raises no event unless the previous index was also -1.
		if (clickedIndex == lastIndex) {
			// Clicking the previously selected item triggers onItemChanged
			IntEventListener eventListener = clickListener.outer.getListener();
			if (eventListener != null)
				eventListener.onItemChanged(clickedIndex);
		} else if (clickedIndex >= 0) {
			// Notify selection change for newly selected item
			IntEventListener eventListener = clickListener.outer.getListener();
			if (eventListener != null)
				eventListener.onItemSelected(clickedIndex);
		}
	}

	@Override
	public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(staticPart, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        Object[] args = {this, view, joinPoint};
        hooks.hookViewClick(new CamAnimationTask(args).linkClosureAndJoinPoint(69648));
    }

}
