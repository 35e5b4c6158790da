/*
 * Forwards a click on a view holder's item view to whatever listener the adapter holds at the
 * moment of the click. A listener set on the adapter after the holders were created therefore
 * still receives their clicks. onClick hands off to AspectManager, and handleClick does the
 * forwarding, doing nothing while the adapter has no listener.
 */
package app.ads;

import android.view.View;

/**
 * Each view holder gets its own wrapper, and every click is passed to AspectManager wrapped in a
 * CanAnimationTask.
 */
final class ItemClickWrapper implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(staticPart, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        Object[] args = {this, view, joinPoint};
        hooks.hookViewClick(new CanAnimationTask(args).linkClosureAndJoinPoint(69648));
    }

	static final void handleClick(ItemClickWrapper wrapper, View it, JoinPoint joinPoint) {
		View.OnClickListener listener = wrapper.adapter.getItemClickListener();
		if (listener != null) {
			listener.onClick(it);
		}
	}
	
    final CenterSnapRecycler.BaseAdapter2 adapter;

    ItemClickWrapper(CenterSnapRecycler.BaseAdapter2 adapter) {
        this.adapter = adapter;
    }
	
	/**
	 * The join point description is built once per class and reused by every onClick call.
	 */
	private static void initStaticPart() {
		JoinPointFactory factory = new JoinPointFactory("TimeWheelView.kt", ItemClickWrapper.class);
		staticPart = factory.makeStaticPart("method-execution",
				factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.record.view.widget.timewheel.TimeWheelView$BaseAdapter$onCreateViewHolder$1", "android.view.View", "it", "", "void"), 256);
	}

	private static JoinPoint.StaticPart staticPart;
	
	static {
		initStaticPart();
	}

}
