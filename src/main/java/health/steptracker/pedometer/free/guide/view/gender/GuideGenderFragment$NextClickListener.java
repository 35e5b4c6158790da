/*
 * Handles the next tap on the gender and age guide page. The tap goes to
 * AspectManager.hookViewClick wrapped in a GuideGenderBindTask, and onNextClickAdvice does the
 * work. It stores the chosen gender and age group as strings in the user_v2 store and maps the
 * picker index to a profile age range. It then sets the profile's gender choice, logs a next_click
 * event with both values and moves to the next page. A missing choice becomes an empty string and
 * does not stop the flow.
 */
package health.steptracker.pedometer.free.guide.view.gender;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import android.text.TextUtils;
import android.view.View;

import app.ads.AgeGroup;
import app.ads.AppHolder;
import app.ads.AspectManager;
import app.ads.CashLog;
import app.ads.EventTracker9;
import app.ads.Gender;
import app.ads.GuideGenderBindTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.KeyValueStore4;
import app.ads.ProfileTip;

import health.steptracker.pedometer.free.guide.view.view.NumberPickerView;

import java.util.HashMap;
import java.util.Map;

public final class GuideGenderFragment$NextClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart methodExecutionPoint = null;
    final GuideGenderFragment fragment;

    static {
        initAspectJ();
    }

    GuideGenderFragment$NextClickListener(GuideGenderFragment fragment) {
        this.fragment = fragment;
    }

    private static void initAspectJ() {
        JoinPointFactory factory = new JoinPointFactory("GuideGenderFragment.kt", GuideGenderFragment$NextClickListener.class);
        methodExecutionPoint = factory.makeExecution(
                "method-execution",
                factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment$initActions$1", "android.view.View", "it", "", "void"),
                110);
    }

    public static final void onNextClickAdvice(GuideGenderFragment$NextClickListener listener, View view, JoinPoint joinPoint) {
        // Null when no gender was ever selected; genderStr then stays "".
        final Gender selectedGender = GuideGenderFragment.access$getSelectedGender$p(listener.fragment);
        String genderStr = "";
        if (selectedGender != null) {
            final String genderValue = selectedGender.getGenderValue();
            if (genderValue != null) {
                genderStr = genderValue;
            }
        }

        // Written even when empty, which replaces any earlier stored gender.
        KeyValueStore4.INSTANCE.getStore("user_v2").putString("gender", genderStr);
        CashLog.log("guide_ select gender " + genderStr);
        final NumberPickerView age = (NumberPickerView) listener.fragment.findCachedView(R.id.v_age);
        String ageStr = "";
        // Throws if the picker view cannot be found, for example when the fragment has no view.
        Intrinsics.checkNotNullExpressionValue(age, "v_age");

        int value = age.getValue();
        // getOrNull returns null for an index outside AgeGroup.values(), leaving ageStr as "".
        final AgeGroup ageGroup = ArraysKt.getOrNull(AgeGroup.values(), value);
        if (ageGroup != null) {
            final String ageValue = ageGroup.getAgeValue();
            if (ageValue != null) {
                ageStr = ageValue;
            }
        }

        final String guideGenderAgePage = "guide_gender_age_page";
        KeyValueStore4.INSTANCE.getStore("user_v2").putString("user_age", ageStr);
        CashLog.log("guide_ select age " + ageStr);

        // Maps the picker index, not the AgeGroup entry: 0 to 18_24, 1 to 25_34, 2 to 35_44, 3 to
        // 45_54, 4 or more to 55 plus, and negative to UNKNOWN. For example, the default index 3
        // set by setupAgePicker gives AGE_45_54.
        ProfileTip.AgeRange ageRange;
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        ProfileTip.AgeRange otherRange = ProfileTip.AgeRange.UNKNOWN;
                        if (value >= 4) {
                            otherRange = ProfileTip.AgeRange.AGE_PLUS_55;
                        }

                        ageRange = otherRange;
                    } else {
                        ageRange = ProfileTip.AgeRange.AGE_45_54;
                    }

                } else {
                    ageRange = ProfileTip.AgeRange.AGE_35_44;
                }

            } else {
                ageRange = ProfileTip.AgeRange.AGE_25_34;
            }

        } else {
            ageRange = ProfileTip.AgeRange.AGE_18_24;
        }

        AppHolder.app.getProfile().setAgeRange(ageRange);
        // Only an exact match with the female value gives FEMALE; any other string, including "",
        // gives MALE.
        AppHolder.app.getProfile().setGenderChoice(TextUtils.equals(genderStr, Gender.FEMALE.getGenderValue()) ? ProfileTip.GenderChoice.FEMALE : ProfileTip.GenderChoice.MALE);
        // With no tracker the event is skipped, but navigation still happens.
        final EventTracker9 tracker = GuideGenderFragment.access$getTracker(listener.fragment);
        if (tracker != null) {
            final HashMap<String, Object> eventMap = new HashMap<>();
            eventMap.put("action", "next_click");
            eventMap.put("gender", genderStr);
            eventMap.put("age", ageStr);
            tracker.trackEvent(guideGenderAgePage, (Map) eventMap);
        }
        GuideGenderFragment.access$navigateNext(listener.fragment);
    }

    // The click is run through the aspect closure, which calls onNextClickAdvice.
    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeEvent(methodExecutionPoint, this, this, view);
        AspectManager aspectManager = AspectManager.getInstance();
        // Same order as onNextClickAdvice's parameters: listener, view, join point.
        Object[] args = {this, view, joinPoint};
        aspectManager.hookViewClick(new GuideGenderBindTask(args).linkClosureAndJoinPoint(69648));
    }
}
