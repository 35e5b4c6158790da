/*
 * Picks the habit plan item to suggest at the current time of day. getCurrentPlan finds the plan
 * being joined and, through loadHabitPlanItems, makes sure today's items exist and have progress
 * applied. Only for the healthy-lifestyle plan does it then map the clock to one item type through
 * fixed hour windows, and it returns that item unless the item is already pushed or finished. With
 * no plan, another plan, or a time outside every window, it returns null. saveHabitPlanName marks
 * an item as pushed in HabitsDao.
 */
package app.ads;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HabitPlanUtils {
    /**
     * INSTANCE, declared at the end of the class, refers to this same Companion object.
     */
    public static final app.ads.HabitPlanUtils.Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public final HabitPlanItem2 getCurrentPlan() {
            HabitPlanItem2 item = (HabitPlanItem2) null;
            HabitPlan plan = HabitsDao.findParticipatingPlan();
            // With no plan being joined the result is null and no items are loaded.
            if (plan == null) {
                return item;
            } else {
                String habitPlanName;
                if ((habitPlanName = plan.getHabitPlanName()) != null) {
                    // Items are loaded or created for any non-null plan name, even when the name
                    // check below then returns null.
                    this.loadHabitPlanItems(habitPlanName);
                    if (Intrinsics.areEqual((Object) habitPlanName, (Object) app.ads.HabitPlanType.HABIT_PLAN_HEALTHY_LIFESTYLE.getNames())) {
                        return this.findPlanItem(habitPlanName);
                    }
                }

                return item;
            }
        }

        public final void saveHabitPlanName(String name) {
            // A null name does nothing.
            if (name != null) {
                HabitsDao.markPlanItemPushed(name);
            }

        }

        /**
         * The day comes from DateUtils3.getCurrentDate(). If it fails to parse, day stays -1 and is still used
         * for the query and progress. Stored items get progress applied; when none exist, new ones
         * are generated and saved.
         */
        private final void loadHabitPlanItems(String habitPlanName) {
            // The current date text doubles as the day key for both the int query here and the
            // string key in createPlanItem.
            String dayText = DateUtils3.getCurrentDate();
            int day = -1;

            try {
                day = Integer.parseInt(dayText);
            } catch (Exception e) {
                e.printStackTrace();
            }

            List items;
            if ((items = (List) HabitsDao.queryPlanItems(day, habitPlanName)) != null && !items.isEmpty()) {
                HabitPlanPresenter.PlanHelper helper = HabitPlanPresenter.helper;
                StepCoreHandler stepCore = StepCoreHandler.getInstance();
                Intrinsics.checkNotNullExpressionValue(stepCore, "StepCoreHandler.getInstance()");
                // Both branches read today's steps from StepCoreHandler and the water count from
                // the shared helper, so stored or new items reflect the same numbers.
                helper.applyProgressToItems(items, stepCore.getTodaySteps(), HabitPlanPresenter.helper.getWaterCount(), day);
            } else {
                HabitPlanPresenter.PlanHelper helper = HabitPlanPresenter.helper;
                StepCoreHandler stepCore = StepCoreHandler.getInstance();
                Intrinsics.checkNotNullExpressionValue(stepCore, "StepCoreHandler.getInstance()");
                HabitsDao.savePlanItems((List) helper.loadPlanItemsFor(habitPlanName, stepCore.getTodaySteps(), HabitPlanPresenter.helper.getWaterCount()));
            }

        }

        /**
         * Windows are checked in order, and each starts one minute past an hour. For example,
         * 10:30 gives the drink-water item and 20:00 gives the walk item. 11:00:30 falls in no
         * window (just past the 11:00 end and before the 11:01 start), and so does any time before
         * 9:01 or after 23:00, giving null.
         */
        private final HabitPlanItem2 findPlanItem(String planName) {
            HabitPlanItem2 planItem = (HabitPlanItem2) null;
            if (this.isInTimeWindow(9, 1, 11, 0)) {
                planItem = this.createPlanItem(planName, PlanItem.PLAN_ITEM_DRINK_WATER.getNames());
            } else if (this.isInTimeWindow(11, 1, 13, 0)) {
                planItem = this.createPlanItem(planName, PlanItem.PLAN_ITEM_WEIGH_IN.getNames());
            } else if (this.isInTimeWindow(13, 1, 15, 0)) {
                planItem = this.createPlanItem(planName, PlanItem.PLAN_ITEM_TAKE_VITAMINS.getNames());
            } else if (this.isInTimeWindow(15, 1, 17, 0)) {
                planItem = this.createPlanItem(planName, PlanItem.PLAN_ITEM_NO_SODA.getNames());
            } else if (this.isInTimeWindow(17, 1, 18, 0)) {
                planItem = this.createPlanItem(planName, PlanItem.PLAN_ITEM_EXERCISE_10_MINS.getNames());
            } else if (this.isInTimeWindow(18, 1, 19, 0)) {
                planItem = this.createPlanItem(planName, PlanItem.PLAN_ITEM_MEDITATE_10_MINS.getNames());
            } else if (this.isInTimeWindow(19, 1, 21, 0)) {
                planItem = this.createPlanItem(planName, PlanItem.PLAN_ITEM_WALK_3000_STEPS.getNames());
            } else if (this.isInTimeWindow(21, 1, 23, 0)) {
                planItem = this.createPlanItem(planName, PlanItem.PLAN_ITEM_SLEEP_EARLY.getNames());
            }

            return planItem;
        }

        private final HabitPlanItem2 createPlanItem(String planName, String planItemType) {
            HabitPlanItem2 result = (HabitPlanItem2) null;
            // The lookup key is the plan name, the item type and the current date text joined with
            // nothing between them.
            HabitPlanItem planItem = HabitsDao.findPlanItemByKey(planName + planItemType + DateUtils3.getCurrentDate());
            // A stored item that is pushed or finished suppresses the suggestion. When no stored
            // item exists, an item is still suggested with 0 finished days and a null key.
            if (planItem != null && planItem.isHadPushDone() || planItem != null && planItem.isFinished()) {
                return result;
            } else {
                HabitPlanItem2 item;
                (item = new HabitPlanItem2(planName, planItemType, planItem != null ? planItem.getFinishedDays() : 0)).setHabitsPlanItemKey(planItem != null ? planItem.getPlanItemKey() : null);
                return item;
            }
        }

        /**
         * Start and end are built by overwriting the hour, minute and second of the current time,
         * so both fall on today and the window cannot span midnight; an end before the start never
         * matches.
         */
        private final boolean isInTimeWindow(int startHour, int startMin, int endHour, int endMin) {
            // fields 11, 12, 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND
            Calendar calendarPre = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendarPre, "Calendar.getInstance()");
            calendarPre.set(Calendar.HOUR_OF_DAY, startHour);
            calendarPre.set(Calendar.MINUTE, startMin);
            calendarPre.set(Calendar.SECOND, 0);
            Calendar calendarNext = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendarNext, "Calendar.getInstance()");
            calendarNext.set(Calendar.HOUR_OF_DAY, endHour);
            calendarNext.set(Calendar.MINUTE, endMin);
            calendarNext.set(Calendar.SECOND, 0);
            Calendar calendarNow = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendarNow, "Calendar.getInstance()");
            Date now = calendarNow.getTime();
            Intrinsics.checkNotNullExpressionValue(now, "calendarNow.time");
            Date start = calendarPre.getTime();
            Intrinsics.checkNotNullExpressionValue(start, "calendarPre.time");
            Date end = calendarNext.getTime();
            Intrinsics.checkNotNullExpressionValue(end, "calendarNext.time");
            return this.isBetweenTimes(now, start, end);
        }

        /**
         * Both ends are inclusive through exact millisecond equality; otherwise the time must be
         * strictly after the start and before the end. For example, 10:30 against 9:01 to 11:00 is
         * true.
         */
        private final boolean isBetweenTimes(Date date, Date start, Date end) {
            boolean matched = true;
            if (date.getTime() != start.getTime() && date.getTime() != end.getTime()) {
                Calendar dateCalendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(dateCalendar, "date");
                dateCalendar.setTime(date);
                Calendar beginCalendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(beginCalendar, "begin");
                beginCalendar.setTime(start);
                Calendar endCalendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(endCalendar, "end");
                endCalendar.setTime(end);
                return dateCalendar.after(beginCalendar) && dateCalendar.before(endCalendar);
            } else {
                return matched;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Same object as Companion; the two fields exist so callers can use either name.
     */
    public static final Companion INSTANCE = Companion;
}
