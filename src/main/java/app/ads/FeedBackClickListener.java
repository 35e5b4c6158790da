/*
 * Handles a click on one feedback row by forwarding that row's item to the adapter's
 * FeedBackListener. Each click is wrapped in a join point built from a descriptor that is created
 * once, when the class loads. It is then handed to AspectManager as a FeedBackClickClosure, and
 * handleClick does the forwarding when that closure runs.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.mine.model.bean.FeedBackConsumeItem;

final class FeedBackClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by every instance; makeJP in onClick reads it
     * for each click.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final FeedBackAdapter adapter;
    final FeedBackAdapter.FeedBackViewHolder holder;
    final FeedBackConsumeItem item;

    static {
        initJoinPoints();
    }

    /**
     * Captures the adapter, holder and item at bind time; the item reported on click is always
     * this captured one.
     */
    FeedBackClickListener(FeedBackAdapter adapter, FeedBackAdapter.FeedBackViewHolder holder, FeedBackConsumeItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("FeedBackAdapter.kt", FeedBackClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11",
                "onClick",
                "health.steptracker.pedometer.free.mine.view.widget.FeedBackAdapter$onBindViewHolder$$inlined$let$lambda$1",
                "android.view.View",
                "it",
                "",
                "void"), 49);
    }

    /**
     * Does nothing when no listener has been registered. Otherwise it passes on the item captured
     * when the row was bound.
     */
    static final void handleClick(FeedBackClickListener cl, View view, JoinPoint joinPoint) {
        FeedBackAdapter.getListener(cl.adapter);
        FeedBackAdapter.FeedBackListener listener = FeedBackAdapter.getListener(cl.adapter);
        if (listener != null) {
            listener.onItemClick(cl.item);
        }
    }

    // The click goes through the aspect manager, which then runs handleClick
    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(staticPart, this, this, view);
        AspectManager manager = AspectManager.getInstance();
        // The order here must match the casts in FeedBackClickClosure.run: listener, view, join
        // point.
        Object[] args = new Object[]{this, view, joinPoint};
        manager.hookViewClick(new FeedBackClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
