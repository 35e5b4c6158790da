package app.ads;

import android.view.View;

/**
 * Handles item clicks inside the wheel by passing them to AspectManager wrapped in a SelectTask.
 * handleClick centres the clicked view, which also selects it.
 */
final class ClickHandler implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(staticPart, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        Object[] args = {this, view, joinPoint};
        hooks.hookViewClick(new SelectTask(args).linkClosureAndJoinPoint(69648));
    }

	/**
	 * A view that is already centred is still selected, because selection happens before the dx
	 * check.
	 */
	static final void handleClick(ClickHandler handler, View it, JoinPoint joinPoint) {
        CenterSnapRecycler.centerOnView(handler.outer, it);
	}
	
    final CenterSnapRecycler outer;

    ClickHandler(CenterSnapRecycler outer) {
        this.outer = outer;
    }
	
	/**
	 * This runs from the static block, so staticPart is set before any onClick.
	 */
	private static void initStaticPart() {
		JoinPointFactory factory = new JoinPointFactory("TimeWheelView.kt", ClickHandler.class);
		staticPart = factory.makeStaticPart("method-execution",
				factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.record.view.widget.timewheel.TimeWheelView$2", "android.view.View", "it", "", "void"), 44);
	}

	private static JoinPoint.StaticPart staticPart;
	
	static {
		initStaticPart();
	}

}
