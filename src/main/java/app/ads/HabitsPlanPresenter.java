/*
 * Connects a habit plan screen to a HabitPlanPresenter2 model. User actions such as loading,
 * joining, cancelling and selecting an item show a loading state, then call the model with the
 * current operate date read from StepCoreHandler. showPlans, showPlanDetail and showPlanItem hide
 * loading and pass data to the view. onJoined and onChanged show a toast and report to analytics.
 * The HabitPlanView is kept in view2, set by setView, apart from the BasePresenter view. Every
 * view call is null-guarded, so calls made before setView change nothing on screen.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class HabitsPlanPresenter extends BasePresenter<BaseView> {
    private HabitPlanView view2;
    /**
     * The model receives this presenter at construction and is not reassigned in this class.
     */
    private HabitPlanPresenter2 model = new HabitPlanPresenter2(this);

    /**
     * checkNotNullParameter throws on a null argument, so this method cannot clear view2.
     */
    public final void setView(HabitPlanView _view) {
        Intrinsics.checkNotNullParameter(_view, "_view");
        this.view2 = _view;
    }

    /**
     * Returns true for a null or empty list and stops at the first unfinished item. For example,
     * [finished, unfinished, finished] returns false after reading two items.
     */
    public final boolean allFinished(ArrayList<HabitPlanItem> items) {
        boolean allDone = true;
        if(items != null) {
            Iterator<HabitPlanItem> iterator = items.iterator();

            do {
                if(!iterator.hasNext()) {
                    return allDone;
                }

                HabitPlanItem item = iterator.next();
                if(!item.isFinished()) {
                    allDone = false;
                    break;
                }
            } while(true);
        }

        return allDone;
    }

    /**
     * Only asks the model to release; the view is not updated here.
     */
    public final void refreshData() {
        HabitPlanPresenter2 model = this.model;
        if(model != null) {
            model.release();
        }

    }


    /**
     * checkNotNull throws if StepCoreHandler.getInstance() is null, after loading is already shown
     * but before the model is called.
     */
    public void loadData() {
        HabitPlanView view = this.view2;
        if(view != null) {
            view.showLoading("");
        }

        HabitPlanPresenter2 model = this.model;
        if(model != null) {
            StepCoreHandler handler = StepCoreHandler.getInstance();
            Intrinsics.checkNotNull(handler, "StepCoreHandler.getInstance()");
            model.onPlanItemChanged(handler.getOperateDate());
        }

    }

    public void cancel() {
        HabitPlanPresenter2 model = this.model;
        if(model != null) {
            model.subscribeHabitPlanName();
        }

    }

    public void showMessage(String message) {
        HabitPlanView view = this.view2;
        if(view != null) {
            view.showTitle(message);
        }

    }

    /**
     * A null or empty name returns before loading is shown, so no loading state is left on the
     * view.
     */
    public void joinPlan(String planName) {
        if(TextUtils.isEmpty(planName)) {
            return;
        }

        HabitPlanView view = this.view2;
        if(view != null) {
            view.showLoading("");
        }

        HabitPlanPresenter2 model = this.model;
        if(model != null) {
            StepCoreHandler handler = StepCoreHandler.getInstance();
            Intrinsics.checkNotNull(handler, "StepCoreHandler.getInstance()");
            model.addPlanItem(planName, handler.getOperateDate());
        }

    }

    /**
     * Both toast texts are read through getContext(); if that context is null, the title and
     * message are null while the toast itself still uses the application context. The plan name is
     * then handed to the view's showError.
     */
    public void onJoined(String planName) {
        Context appContext = (Context) AppContext3.INSTANCE.getContext();
        TipPresenter tipPresenter = TipPresenter.instance;
        Context context = this.getContext();
        String title = context != null?context.getString(R.string.l1):null;
        Context context2 = this.getContext();
        tipPresenter.showIconToast(appContext, title, context2 != null?context2.getString(R.string.l2):null, R.drawable.eu);
        HabitsAnalytics.reportPlanSuccessToast("joined", planName);
        HabitPlanView view = this.view2;
        if(view != null) {
            view.showError(planName);
        }
    }

    /**
     * Uses the same guard as joinPlan: an empty name returns before any loading state or model
     * call.
     */
    public void cancelPlan(String planName) {
        if(TextUtils.isEmpty(planName)) {
            return;
        }

        HabitPlanView view = this.view2;
        if(view != null) {
            view.showLoading("");
        }

        HabitPlanPresenter2 model = this.model;
        if(model != null) {
            StepCoreHandler handler = StepCoreHandler.getInstance();
            Intrinsics.checkNotNull(handler, "StepCoreHandler.getInstance()");
            model.removePlanItem(planName, handler.getOperateDate());
        }

    }

    public void onChanged(String planName) {
        TipPresenter tipPresenter = TipPresenter.instance;
        Context appContext = (Context) AppContext3.INSTANCE.getContext();
        Context context = this.getContext();
        // Only a title is passed; the message argument is null.
        tipPresenter.showIconToast(appContext, context != null?context.getString(R.string.kr):null, (String)null, R.drawable.eu);
        HabitsAnalytics.reportPlanSuccessToast("changed", planName);
        HabitPlanView view = this.view2;
        if(view != null) {
            view.showMessage(planName);
        }

    }

    public void selectPlanItem(String planName, String itemName) {
        if(!TextUtils.isEmpty(planName) && !TextUtils.isEmpty(itemName)) {
            // The three walking items take the else branch, which updates only that item and shows
            // no loading. Any other item shows loading on the BasePresenter view, not view2, and
            // is updated. For the healthy lifestyle plan, the 3000-steps walk item is then updated
            // too, with the operate date read again from StepCoreHandler.
            if(!TextUtils.equals(itemName, PlanItem.PLAN_ITEM_WALK_5000_STEPS.getNames()) && !TextUtils.equals(itemName, PlanItem.PLAN_ITEM_WALK_3000_STEPS.getNames()) && !TextUtils.equals(itemName, PlanItem.PLAN_ITEM_WALK_2000_STEPS.getNames())) {
                BaseView baseView = this.getView();
                if(baseView != null) {
                    baseView.showLoading("");
                }

                HabitPlanPresenter2 model = this.model;
                if(model != null) {
                    StepCoreHandler handler = StepCoreHandler.getInstance();
                    Intrinsics.checkNotNull(handler, "StepCoreHandler.getInstance()");
                    model.updatePlanItem(planName, itemName, handler.getOperateDate());
                }

                // The healthy lifestyle plan also updates its 3000-steps walk item
                if(Intrinsics.areEqual((Object)planName, (Object)HabitPlanType.HABIT_PLAN_HEALTHY_LIFESTYLE.getNames())) {
                    HabitPlanPresenter2 model2 = this.model;
                    if(model2 != null) {
                        String walkItemName = PlanItem.PLAN_ITEM_WALK_3000_STEPS.getNames();
                        StepCoreHandler handler = StepCoreHandler.getInstance();
                        Intrinsics.checkNotNull(handler, "StepCoreHandler.getInstance()");
                        model2.updatePlanItem(planName, walkItemName, handler.getOperateDate());
                    }
                }
            } else {
                HabitPlanPresenter2 model = this.model;
                if(model != null) {
                    StepCoreHandler handler = StepCoreHandler.getInstance();
                    Intrinsics.checkNotNull(handler, "StepCoreHandler.getInstance()");
                    model.updatePlanItem(planName, itemName, handler.getOperateDate());
                }
            }
        }

    }

    public void savePlanItem(String planName, String itemName, int operateDate) {
        // Unlike selectPlanItem, the date comes from the caller. A negative date, or an empty plan
        // or item name, is ignored, while a date of 0 passes.
        if(!TextUtils.isEmpty(planName) && !TextUtils.isEmpty(itemName) && operateDate >= 0) {
            HabitPlanPresenter2 model = this.model;
            if(model != null) {
                model.updatePlanItem(planName, itemName, operateDate);
            }

        }
    }

    public void showPlans(List<HabitPlan> plans) {
        HabitPlanView view = this.view2;
        if(view != null) {
            view.hideLoading();
        }

        // view2 is read again before showItems, so showPlans needs no lock of its own.
        view = this.view2;
        if(view != null) {
            view.showItems(plans);
        }

    }

    public void showPlanDetail(HabitPlanData planData) {
        HabitPlanView view = this.view2;
        if(view != null) {
            view.hideLoading();
        }

        view = this.view2;
        if(view != null) {
            view.showPlan(planData);
        }

    }

    public void showPlanItem(HabitPlanItem planItem) {
        HabitPlanView view = this.view2;
        if(view != null) {
            view.hideLoading();
        }

        view = this.view2;
        if(view != null) {
            view.showItemDetail(planItem);
        }

    }

    public void loadPlans() {
        HabitPlanPresenter2 model = this.model;
        if(model != null) {
            model.loadHabitItems();
        }

    }

    /**
     * Unlike showPlans, this method does not hide the loading state.
     */
    public void appendPlans(List<HabitPlan> plans) {
        HabitPlanView view = this.view2;
        if(view != null) {
            view.showSubItems(plans);
        }

    }

    public void queryPlanItems(String planName) {
        // Only null is filtered here, so an empty name still reaches the model.
        if(planName != null) {
            HabitPlanPresenter2 model = this.model;
            if(model != null) {
                model.saveHabitPlanNameAsync(planName);
            }

        }
    }

    /**
     * The list goes to the model's countFinishedItems unchanged, so a null list is passed through
     * as well.
     */
    public void savePlanItems(ArrayList<HabitPlanItem> items) {
        HabitPlanPresenter2 model = this.model;
        if(model != null) {
            model.countFinishedItems(items);
        }

    }

    public void showProgress(int progress) {
        HabitPlanView view = this.view2;
        if(view != null) {
            view.showProgress(progress);
        }

    }

}
