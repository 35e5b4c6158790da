/*
 * Guide page for choosing gender and age group. When CampaignHelper.isCampaign8Or16 returns true,
 * onViewCreated leaves at once. It goes to the widget page if pinned widgets are supported on
 * Android O or later, and otherwise to google_fit, without touching any views. Otherwise it
 * restores the saved gender and logs a show event. It then sets the goal text, the two gender
 * views with their click lambdas, the age picker and the next button. The selected gender lives in
 * one field, written by updateGenderSelection, saved in onSaveInstanceState and read by the next
 * listener.
 */
package health.steptracker.pedometer.free.guide.view.gender;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ads.AgeGroup;
import app.ads.AppHolder;
import app.ads.CampaignHelper;
import app.ads.EventTracker9;
import kotlin.jvm.functions.Function2;
import app.ads.Gender;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import health.steptracker.pedometer.free.guide.view.BaseGuideFragment;
import health.steptracker.pedometer.free.guide.view.view.GuideGenderView;
import health.steptracker.pedometer.free.guide.view.view.NumberPickerView;

import java.io.Serializable;
import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GuideGenderFragment extends BaseGuideFragment {

    public static final Companion companion = new Companion(null);

    /**
     * Maps view id to the View found for it; emptied in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Null until restored from saved state or set by updateGenderSelection; the next listener
     * reads it.
     */
    private Gender selectedGender;

    /**
     * Static accessors that let the click listener classes reach this fragment's members.
     */
    public static final void access$navigateNext(GuideGenderFragment fragment) {
        fragment.navigateNext();
    }

    public static final Gender access$getSelectedGender$p(GuideGenderFragment fragment) {
        return fragment.selectedGender;
    }

    public static final void access$updateGenderSelection(GuideGenderFragment fragment, Gender gender) {
        fragment.updateGenderSelection(gender);
    }

    public static final EventTracker9 access$getTracker(GuideGenderFragment fragment) {
        return fragment.getDp();
    }

    private final void initViews() {
        // Picks one of two goal texts using the same campaign check as onViewCreated.
        if (CampaignHelper.INSTANCE.isCampaign8Or16()) {
            final TextView textView = (TextView) health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment.this.findCachedView(R.id.tv_rec_goal);
            int stringId = pro.health.steptracker.pedometer.free.R.string.rm;

            Intrinsics.checkNotNullExpressionValue(textView, "tv_rec_goal");
            textView.setText(this.getString(stringId));
        } else {
            TextView recGoal = (TextView) health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment.this.findCachedView(R.id.tv_rec_goal);

            int stringId = pro.health.steptracker.pedometer.free.R.string.rn;

            Intrinsics.checkNotNullExpressionValue(recGoal, "tv_rec_goal");
            recGoal.setText(this.getString(stringId));
        }

        // Gender views are set up before the age picker; both rely on cached view lookups.
        this.initGenderViews();
        this.setupAgePicker();
    }

    private final void initGenderViews() {
        ((GuideGenderView) health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment.this.findCachedView(R.id.v_female)).setGender(Gender.FEMALE);
        // Always reselects, even when FEMALE is already chosen.
        final class FemaleClickListener extends Lambda implements Function2 {
            @Override
            public Object invoke(Object first, Object second) {
                // Generic entry point: casts the two arguments, runs the typed invoke and returns
                // Unit.
                invoke((Gender) first, (View) second);
                return Unit.INSTANCE;
            }

            public final void invoke(Gender gender, View view) {
                Intrinsics.checkNotNullParameter(gender, "gender");
                // The view argument must be non-null even though it is unused.
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                GuideGenderFragment.access$updateGenderSelection(GuideGenderFragment.this, gender);
            }

            FemaleClickListener() {
                super(2);
            }
        }
        ((GuideGenderView) health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment.this.findCachedView(R.id.v_female)).setGenderClick((Function2) new FemaleClickListener());

        ((GuideGenderView) health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment.this.findCachedView(R.id.v_male)).setGender(Gender.MALE);
        // Unlike the female lambda, this one skips the update when the tapped gender is already
        // selected.
        final class MaleClickListener extends Lambda implements Function2 {
            @Override
            public Object invoke(Object first, Object second) {
                invoke((Gender) first, (View) second);
                return Unit.INSTANCE;
            }

            public final void invoke(Gender gender, View view) {
                Intrinsics.checkNotNullParameter(gender, "gender");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                if (GuideGenderFragment.access$getSelectedGender$p(GuideGenderFragment.this) != gender) {
                    GuideGenderFragment.access$updateGenderSelection(GuideGenderFragment.this, gender);
                }
            }

            MaleClickListener() {
                super(2);
            }
        }
        ((GuideGenderView) health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment.this.findCachedView(R.id.v_male)).setGenderClick((Function2) new MaleClickListener());

        // FEMALE is used when nothing was restored; updateGenderSelection also writes the field,
        // so the next listener then sees FEMALE instead of null.
        Gender selectedGender = this.selectedGender;
        if (selectedGender == null) {
            selectedGender = Gender.FEMALE;
        }
        this.updateGenderSelection(selectedGender);
    }

    /**
     * The female view is selected only for FEMALE, and the male view gets the opposite, so any
     * other gender marks male.
     */
    private final void updateGenderSelection(Gender gender) {
        boolean female = false;
        this.selectedGender = gender;
        if (gender == Gender.FEMALE) {
            female = true;
        }
        GuideGenderView femaleView = (GuideGenderView) health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment.this.findCachedView(R.id.v_female);
        Intrinsics.checkNotNullExpressionValue(femaleView, "v_female");

        femaleView.setSelected(female);
        GuideGenderView maleView = (GuideGenderView) health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment.this.findCachedView(R.id.v_male);
        Intrinsics.checkNotNullExpressionValue(maleView, "v_male");
        maleView.setSelected(!female);
    }

    /**
     * Displayed names come from AgeGroup and the range is 0 to AgeGroup.values().length - 1. Each
     * value therefore maps to one entry that the next listener can look up.
     */
    private final void setupAgePicker() {
        NumberPickerView numberPickerView = (NumberPickerView) health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment.this.findCachedView(R.id.v_age);
        Intrinsics.checkNotNullExpressionValue(numberPickerView, "v_age");
        numberPickerView.setDisplayedValues(AgeGroup.Companion.getDisplayNames());
        NumberPickerView numberPickerView2 = (NumberPickerView) health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment.this.findCachedView(R.id.v_age);
        Intrinsics.checkNotNullExpressionValue(numberPickerView2, "v_age");
        numberPickerView2.setMinValue(0);
        NumberPickerView numberPickerView3 = (NumberPickerView) health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment.this.findCachedView(R.id.v_age);
        Intrinsics.checkNotNullExpressionValue(numberPickerView3, "v_age");
        numberPickerView3.setMaxValue(AgeGroup.values().length - 1);
        NumberPickerView numberPickerView4 = (NumberPickerView) health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment.this.findCachedView(R.id.v_age);
        Intrinsics.checkNotNullExpressionValue(numberPickerView4, "v_age");
        // Index 3 is the starting choice, which the next listener maps to AGE_45_54.
        numberPickerView4.setValue(3);
    }

    private final void setupNextButton() {
        // Must run after the view exists, since the lookup goes through findCachedView.
        final TextView nextButton = ((TextView) health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment.this.findCachedView(R.id.tv_next));
        nextButton.setOnClickListener((View.OnClickListener) new GuideGenderFragment$NextClickListener(this));
    }

    @Override
    public void clearViewCache() {
        // The map is emptied but kept for the next view.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return pro.health.steptracker.pedometer.free.R.layout.ce;
    }

    @Override
    public String getPageKey() {
        // Key of this page; the other pages are reached with navigateToPage.
        return "gender";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Saved only when set; onViewCreated reads it back under the same "gender" key.
        Gender selectedGender = this.selectedGender;
        if (selectedGender != null) {
            outState.putSerializable("gender", (Serializable) selectedGender);
        }
    }

    // Looks up views by id once and keeps them for later calls.
    @Override
    public View findCachedView(int id) {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A miss, including a stored null, falls back to findViewById on the root view.
        if (view == null) {
            final View rootView = this.getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                this.viewCache.put(id, view);
            }
            else {
                // With no root view nothing is cached, so a later call can still succeed.
                return null;
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // This branch returns before state restore and view setup, so none of this page's views
        // are configured.
        if (CampaignHelper.INSTANCE.isCampaign8Or16()) {

            // isRequestPinAppWidgetSupported exists only from API 26, hence the version check
            // before calling it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppWidgetManager widgetManager = AppWidgetManager.getInstance((Context) AppHolder.app.getContext());
                Intrinsics.checkNotNullExpressionValue(widgetManager, "AppWidgetManager.getInstance(wwkk.app())");
                if (widgetManager.isRequestPinAppWidgetSupported()) {
                    this.navigateToPage("widget");
                    return;
                }
            }

            this.navigateToPage("google_fit");
            return;
        }

        // Restored before initViews, so initGenderViews uses the saved gender instead of the
        // FEMALE default.
        if (savedInstanceState != null) {
            this.selectedGender = (Gender) savedInstanceState.getSerializable("gender");
        }

        // The tracker may be null, in which case the show event is skipped.
        EventTracker9 tracker = this.getDp();
        if (tracker != null) {
            tracker.trackEvent("guide_gender_age_page", "action", "show");
        }

        // Views are set up first and the next button is wired last.
        this.initViews();
        this.setupNextButton();
    }

    @Override
    public void onSkip() {
        super.onSkip();
        // The event is logged only when a tracker is present; the skip itself is handled by
        // super.onSkip.
        final EventTracker9 tracker = this.getDp();
        if (tracker != null) {
            tracker.trackEvent("guide_gender_age_page", "action", "skip");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed layout and are dropped here.
        this.clearViewCache();
    }

    /**
     * Holds no members; the constructor taking the marker just delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
