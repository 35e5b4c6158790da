/*
 * Fills a RecyclerView with energy-consuming task items and routes a tap on each item to the
 * screen or message for its type. bind must run before setupList: it stores the RecyclerView and
 * the TaskEnergyPresenter that setupList uses for layout and for the item list. setupList builds a
 * TaskConsumeAdapter, attaches the click routing and items, and, for certain entry sources,
 * scrolls a given text view into sight on a later UI pass and logs that the reward section was
 * shown.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.components.CashGiftActivity;
import app.components.NormalWebActivity;

import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyConsumeItem;
import health.steptracker.pedometer.free.taskenergy.view.widget.ObservedVerticalScrollView;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TaskEnergyPresenter2 {

    public final void bind(RecyclerView recyclerView, TaskEnergyPresenter presenter) {
        // Each bind replaces the previous view, presenter and tracker, so a later setupList works
        // with the most recent ones.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.recyclerView = recyclerView;
        this.presenter = presenter;
        this.tracker = new SingletonHolder();
    }

    public final void setupList(Context context, String secSource, ObservedVerticalScrollView scrollView, TextView textView, int currentPoint, String source_type) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(secSource, "secSource");
        Intrinsics.checkNotNullParameter(source_type, "source_type");
        RecyclerView recyclerView = this.recyclerView;
        // Without an earlier bind the view is null; the adapter is then still built but never
        // attached.
        if (recyclerView != null) {
            recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(context)));
        }

        // A fresh adapter replaces any earlier one on every call, so calling setupList again
        // resets the list and its click handling.
        this.adapter = new TaskConsumeAdapter<>(context);
        TaskConsumeAdapter<TaskEnergyConsumeItem> taskConsumeAdapter = this.adapter;
        if (taskConsumeAdapter != null) {
            taskConsumeAdapter.setCategory("local");
        }

        taskConsumeAdapter = this.adapter;
        if (taskConsumeAdapter != null) {
            // The handler matches the item's type against fixed display names, exact and
            // case-sensitive; a null item, a null type or an unlisted type does nothing.
            taskConsumeAdapter.setClickListener(new Function1() {
                public Object invoke(Object item) {
                    this.invoke((TaskEnergyConsumeItem) item);
                    return Unit.INSTANCE;
                }

                public final void invoke(TaskEnergyConsumeItem it) {
                    String page = it != null ? it.getType() : null;
                    if (page != null) {
                        switch (page) {
                            case "Cash Gift": {
                                // Logs the tap before opening CashGiftActivity with the source
                                // "mission_center".
                                AppLogger.instance.logKeyValue("mission_consume_task_click", "task", "StepCash");
                                CashGiftActivity.Companion.start(context, "mission_center");
                                break;
                            }
                            case "Lucky Wheel":
                                NormalWebActivity.Companion4.start(context, OperationManager.INSTANCE.getCollectFragmentUrl(1), 2, "task_center_wheel");
                                break;
                            case "Donate To Charity": {
                                // This type opens nothing and only shows a toast from a string
                                // resource.
                                TipPresenter tipPresenter = TipPresenter.instance;
                                Context toastContext = context;
                                String message = context.getString(R.string.ec);
                                Intrinsics.checkNotNullExpressionValue((Object) message, "context.getString(R.string.coming_soon)");
                                tipPresenter.showToast(toastContext, message);
                                break;
                            }
                            case "Scratch Card":
                                NormalWebActivity.Companion4.start(context, OperationManager.INSTANCE.getCollectFragmentFallbackUrl(11), 6, "scratch_card");
                                break;
                            case "Random Puzzle":
                                // currentPoint is the value captured when setupList ran, not read
                                // at tap time; for example 499 shows a toast, while 500 opens the
                                // page from collect URL 7.
                                if (currentPoint < 500) {
                                    TipPresenter tipPresenter = TipPresenter.instance;
                                    Context toastContext = context;
                                    String message = context.getString(R.string.i7);
                                    Intrinsics.checkNotNullExpressionValue((Object) message, "context.getString(R.stri\u2026dialog_not_enougn_energy)");
                                    tipPresenter.showToast(toastContext, message);
                                } else {
                                    NormalWebActivity.Companion4.start(context, OperationManager.INSTANCE.getCollectFragmentUrl(7), 2, "banner_wheel");
                                }
                                break;
                            case "Step Competition":
                                // Hands navigation to AppNavigator with "TaskCenter" as the
                                // source.
                                AppNavigator.openFromActivity(context, "TaskCenter");
                                break;
                            case "Knife Hit":
                                // As the last case, it needs no break.
                                NormalWebActivity.Companion4.start(context, OperationManager.INSTANCE.getSwordWheelUrl("task_center"), 5, "task_center_knife");
                        }
                    }

                }
            });
        }

        taskConsumeAdapter = this.adapter;
        if (taskConsumeAdapter != null) {
            TaskEnergyPresenter taskPresenter = this.presenter;
            // With no presenter, the adapter receives null items.
            taskConsumeAdapter.setItems(taskPresenter != null ? taskPresenter.getConsumeItems(context) : null);
        }

        if (recyclerView != null) {
            recyclerView.setAdapter((RecyclerView.Adapter) this.adapter);
        }

        // The auto-scroll runs only when source_type equals "task_energy", secSource is one of the
        // five listed names, and a scroll view was passed; any other combination leaves the scroll
        // position unchanged.
        if (TextUtils.equals(source_type, "task_energy") && (
                Intrinsics.areEqual((Object) secSource, (Object) "actFragmentsExchangeGiftView")
                        || Intrinsics.areEqual((Object) secSource, (Object) "amazon")
                        || Intrinsics.areEqual((Object) secSource, (Object) "home_banner_gift")
                        || Intrinsics.areEqual((Object) secSource, (Object) "amazon_gif_card")
                        || Intrinsics.areEqual((Object) secSource, (Object) "fragment_amazon")) && scrollView != null) {
            // Posting defers the measuring and scrolling until the scroll view's message queue
            // runs it, after setupList has returned.
            scrollView.post(new Runnable() {
                public final void run() {
                    int[] location = new int[2];
                    TextView view = textView;
                    if (view != null) {
                        // getLocationInWindow fills location with the view's x and y in the
                        // window; a null textView leaves both at 0.
                        view.getLocationInWindow(location);
                    }

                    // A y of 0 or less skips scrolling, but the "show" event below is still
                    // logged.
                    if (location[1] > 0) {
                        scrollView.smoothScrollTo(0, location[1]);
                    }

                    AppLogger.instance.logKeyValue("reward_redeem", "action", "show");
                }
            });
        }

    }

    private RecyclerView recyclerView;
    private TaskEnergyPresenter presenter;
    private TaskConsumeAdapter<TaskEnergyConsumeItem> adapter;
    private SingletonHolder tracker;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
