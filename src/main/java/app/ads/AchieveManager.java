/*
 * Tracks step, streak and distance achievements in a local store and summarises them for display.
 * updateSteps, updateCombo and updateDistance first seed a fixed catalog of statistic rows. They
 * then record every threshold reached today and, for combo and distance, send a notification for
 * the highest newly added one. Counters in the "ACHIEVE_KV_NAME" key-value store carry the results
 * to buildGainedList, comboAchieveFor and distanceAchieveFor. Those counters are combo days, the
 * largest single-record step count and the summed distance. Refreshing and saving run on
 * Schedulers.io() through separate emitter classes, and each *AchieveFor method returns today's
 * record only until it is marked shown.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean;
import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedList;
import health.steptracker.pedometer.free.mine.model.bean.AchieveStatisticBean;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import io.reactivex.schedulers.Schedulers;

/*
 * Manager for achievements/badges storage and updates.
 */
public final class AchieveManager {

    /**
     * Single shared instance. It is declared before INSTANCE, so INSTANCE is assigned after this
     * field is set and is never null.
     */
    public static final AchieveManager instance = new AchieveManager();

    private AchieveManager() {}

    /**
     * Static wrappers such as this one let RefreshEmitter run the private update methods.
     */
    public static final void refreshDistance(AchieveManager manager) {
        manager.updateDistance();
    }

    public static final void refreshSteps(AchieveManager manager) {
        manager.updateSteps();
    }

    public static final void refreshCombo(AchieveManager manager) {
        manager.updateCombo();
    }

    /**
     * The three counters below share one key-value store. Each getter passes 0 as its default.
     */
    private final void saveComboDays(int number) {
        KeyValueStore4.INSTANCE.getStore("ACHIEVE_KV_NAME").put("COMBO_DAYS_COUNT_KEY", number);
    }

    private final int getComboDays() {
        return KeyValueStore4.INSTANCE.getStore("ACHIEVE_KV_NAME").get("COMBO_DAYS_COUNT_KEY", 0);
    }

    private final void saveTotalSteps(int number) {
        KeyValueStore4.INSTANCE.getStore("ACHIEVE_KV_NAME").put("TOTAL_STEPS_COUNT_KEY", number);
    }

    private final int getTotalSteps() {
        return KeyValueStore4.INSTANCE.getStore("ACHIEVE_KV_NAME").get("TOTAL_STEPS_COUNT_KEY", 0);
    }

    private final void saveTotalDistance(float number) {
        KeyValueStore4.INSTANCE.getStore("ACHIEVE_KV_NAME").put("TOTAL_DISTANCE_KEY", number);
    }

    private final float getTotalDistance() {
        return KeyValueStore4.INSTANCE.getStore("ACHIEVE_KV_NAME").get("TOTAL_DISTANCE_KEY", 0.0f);
    }

    /**
     * Refreshes all three categories first so the stored totals and gained counts read below are
     * current. LoadAchieveEmitter runs this on the Schedulers.io() scheduler.
     */
    public final AchieveGainedList buildGainedList() {
        updateSteps();
        updateCombo();
        updateDistance();

        // Starts from an empty list. Every field the summary needs is set explicitly below.
        AchieveGainedList achieveGainedList = new AchieveGainedList(0, 0, 0, 0.0f, 0, null, null, null, 255, null);
        achieveGainedList.setTotalDistance(getTotalDistance());
        achieveGainedList.setTotalSteps(getTotalSteps());
        achieveGainedList.setTotalComboDays(getComboDays());

        List<AchieveStatisticBean> stepAchieveList = AchieveStore.queryStatisticsByType("steps");
        List<AchieveStatisticBean> comboAchieveList = AchieveStore.queryStatisticsByType("combo");
        List<AchieveStatisticBean> distanceAchieveList = AchieveStore.queryStatisticsByType("distance");

        // Both counts cover all three categories. A null list from the store adds nothing to
        // either count.
        int totalAchievements = 0;
        int gainedAchievements = 0;

        if (stepAchieveList != null) {
            totalAchievements += stepAchieveList.size();
            for (AchieveStatisticBean achieveStatisticBean : stepAchieveList) {
                // A statistic counts as gained once if its gainedCount is above 0, however many
                // days it was reached.
                if (achieveStatisticBean.getGainedCount() > 0) {
                    gainedAchievements++;
                }
                StepCoreHandler stepCoreHandler = StepCoreHandler.getInstance();
                int todaySteps = stepCoreHandler.getTodaySteps();
                // Step progress uses today's step count, not a stored total, and is capped at 100.
                // A target of 0 or less counts as complete, which also avoids dividing by zero.
                // Example: 3500 steps against a 5000 target gives 0.7 × 100 = 70.
                achieveStatisticBean.setCurProgress((todaySteps >= achieveStatisticBean.getAchieveTarget() || achieveStatisticBean.getAchieveTarget() <= 0) ? 100 : (int) ((todaySteps * 1.0f / achieveStatisticBean.getAchieveTarget()) * 100.0f));
            }
        }

        if (comboAchieveList != null) {
            totalAchievements += comboAchieveList.size();
            for (AchieveStatisticBean achieveStatisticBean2 : comboAchieveList) {
                if (achieveStatisticBean2.getGainedCount() > 0) {
                    gainedAchievements++;
                }
                // Combo progress reads the stored combo-day counter that updateCombo saved just
                // before. For example, 7 days against target 14 gives 50.
                int comboDays = instance.getComboDays();
                achieveStatisticBean2.setCurProgress((comboDays >= achieveStatisticBean2.getAchieveTarget() || achieveStatisticBean2.getAchieveTarget() <= 0) ? 100 : (int) ((comboDays * 1.0f / achieveStatisticBean2.getAchieveTarget()) * 100.0f));
            }
        }
        if (distanceAchieveList != null) {
            totalAchievements += distanceAchieveList.size();
            for (AchieveStatisticBean achieveStatisticBean3 : distanceAchieveList) {
                if (achieveStatisticBean3.getGainedCount() > 0) {
                    gainedAchievements++;
                }
                float totalDistance = instance.getTotalDistance();
                // Distance progress is a float division truncated to int. For example, 21000
                // against target 42000 gives 50, and any distance at or past the target gives 100.
                achieveStatisticBean3.setCurProgress((totalDistance >= ((float) achieveStatisticBean3.getAchieveTarget()) || achieveStatisticBean3.getAchieveTarget() <= 0) ? 100 : (int) ((totalDistance / achieveStatisticBean3.getAchieveTarget()) * 100.0f));
            }
        }

        achieveGainedList.setGainedAchieve(gainedAchievements);
        achieveGainedList.setTotalAchieve(totalAchievements);
        achieveGainedList.setStepAchieveList(stepAchieveList);
        achieveGainedList.setComboAchieveList(comboAchieveList);
        achieveGainedList.setDistanceAchieveList(distanceAchieveList);

        return achieveGainedList;
    }

    /**
     * Refreshes every category on Schedulers.io() and ignores the result. The Disposable sits in a
     * holder so the consumer can dispose it after the single emission. If that emission arrives
     * before the assignment, the holder is still null and nothing is disposed.
     */
    public final void loadAchieves() {
        Ref.ObjectRef<Disposable> objectRef = new Ref.ObjectRef<>();
        objectRef.element = null;
        objectRef.element = Observable.create(RefreshEmitter.instance)
                .subscribeOn(Schedulers.io())
                .subscribe(new AchieveRefreshDisposer(objectRef));
    }

    // Records a step achievement for every threshold reached by the given step count
    public final void createStepAchieves(int steps) {
        // Each branch records the threshold reached plus every lower one. For example, 12000 steps
        // records 10000, 5000, 2000 and 1000. Counts under 1000 record nothing.
        if (steps >= 50000) {
            insertStepBean(50000);
            insertStepBean(40000);
            insertStepBean(30000);
            insertStepBean(20000);
            insertStepBean(10000);
            insertStepBean(5000);
            insertStepBean(2000);
            insertStepBean(1000);
        } else if (steps >= 40000) {
            insertStepBean(40000);
            insertStepBean(30000);
            insertStepBean(20000);
            insertStepBean(10000);
            insertStepBean(5000);
            insertStepBean(2000);
            insertStepBean(1000);
        } else if (steps >= 30000) {
            insertStepBean(30000);
            insertStepBean(20000);
            insertStepBean(10000);
            insertStepBean(5000);
            insertStepBean(2000);
            insertStepBean(1000);
        } else if (steps >= 20000) {
            insertStepBean(20000);
            insertStepBean(10000);
            insertStepBean(5000);
            insertStepBean(2000);
            insertStepBean(1000);
        } else if (steps >= 10000) {
            insertStepBean(10000);
            insertStepBean(5000);
            insertStepBean(2000);
            insertStepBean(1000);
        } else if (steps >= 5000) {
            insertStepBean(5000);
            insertStepBean(2000);
            insertStepBean(1000);
        } else if (steps >= 2000) {
            insertStepBean(2000);
            insertStepBean(1000);
        } else if (steps >= 1000) {
            insertStepBean(1000);
        }
    }

    /**
     * The id is today's date followed by "steps" and the target. The same target on the same day
     * therefore always yields the same id for upsertGained.
     */
    private final void insertStepBean(int target) {
        AchieveGainedBean bean = new AchieveGainedBean(
                DateUtils3.getTodayDate() + "steps" + target,
                target,
                "steps",
                DateUtils3.getTodayDate(),
                System.currentTimeMillis(),
                false,
                1,
                0,
                160,
                null);
        AchieveStore.upsertGained(bean);
    }

    /**
     * For every catalog step target, counts its gained records in the store and saves that count
     * on the statistic row.
     */
    private final void updateSteps() {
        for (AchieveStatisticBean achieveStatisticBean : stepBeans()) {
            achieveStatisticBean.setGainedCount(AchieveStore.countGainedByTypeAndTarget("steps", achieveStatisticBean.getAchieveTarget()));
            AchieveStore.saveStatistic(achieveStatisticBean, false);
        }
    }

    /**
     * Seeds the nine combo rows before any combo level is checked, so the findStatisticByName
     * lookup below can find the row.
     */
    private final void updateCombo() {
        for (AchieveStatisticBean achieveStatisticBean : comboBeans()) {
            AchieveStore.upsertStatistic(achieveStatisticBean, false);
        }

        int comboDays = getComboDays();
        // The combo-day value is the number of step records the DAO counts.
        int recordDays = StepRecordDao.INSTANCE.countRecords();
        // The block runs only when the record count has grown past the saved value. Saving the new
        // count first means it does not run again until the count grows further.
        if (comboDays < recordDays) {
            saveComboDays(recordDays);
            // -1 means no newly added level yet.
            int combo = -1;
            // Levels are checked from highest to lowest, so the first new one becomes the result.
            // Example: 10 records checks 7, 5 and 3, and returns 7 if 7 is new.
            if (recordDays >= 365) {
                combo = checkComboLevel(combo, 365);
                combo = checkComboLevel(combo, 100);
                combo = checkComboLevel(combo, 50);
                combo = checkComboLevel(combo, 30);
                combo = checkComboLevel(combo, 21);
                combo = checkComboLevel(combo, 14);
                combo = checkComboLevel(combo, 7);
                combo = checkComboLevel(combo, 5);
                combo = checkComboLevel(combo, 3);
            } else if (recordDays >= 100) {
                combo = checkComboLevel(combo, 100);
                combo = checkComboLevel(combo, 50);
                combo = checkComboLevel(combo, 30);
                combo = checkComboLevel(combo, 21);
                combo = checkComboLevel(combo, 14);
                combo = checkComboLevel(combo, 7);
                combo = checkComboLevel(combo, 5);
                combo = checkComboLevel(combo, 3);
            } else if (recordDays >= 50) {
                combo = checkComboLevel(combo, 50);
                combo = checkComboLevel(combo, 30);
                combo = checkComboLevel(combo, 21);
                combo = checkComboLevel(combo, 14);
                combo = checkComboLevel(combo, 7);
                combo = checkComboLevel(combo, 5);
                combo = checkComboLevel(combo, 3);
            } else if (recordDays >= 30) {
                combo = checkComboLevel(combo, 30);
                combo = checkComboLevel(combo, 21);
                combo = checkComboLevel(combo, 14);
                combo = checkComboLevel(combo, 7);
                combo = checkComboLevel(combo, 5);
                combo = checkComboLevel(combo, 3);
            } else if (recordDays >= 21) {
                combo = checkComboLevel(combo, 21);
                combo = checkComboLevel(combo, 14);
                combo = checkComboLevel(combo, 7);
                combo = checkComboLevel(combo, 5);
                combo = checkComboLevel(combo, 3);
            } else if (recordDays >= 14) {
                combo = checkComboLevel(combo, 14);
                combo = checkComboLevel(combo, 7);
                combo = checkComboLevel(combo, 5);
                combo = checkComboLevel(combo, 3);
            } else if (recordDays >= 7) {
                combo = checkComboLevel(combo, 7);
                combo = checkComboLevel(combo, 5);
                combo = checkComboLevel(combo, 3);
            } else if (recordDays >= 5) {
                combo = checkComboLevel(combo, 5);
                combo = checkComboLevel(combo, 3);
            } else if (recordDays >= 3) {
                combo = checkComboLevel(combo, 3);
            }

            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // The notification is sent only for hours 8 through 22 of the local day, that is 08:00
            // to 22:59. Outside that window nothing is sent, but the levels are still recorded.
            if (combo > 0 && 8 <= hour && 22 >= hour) {
                NotificationSender.INSTANCE.showAchievementByType((Context) AppHolder.INSTANCE.getContext(), combo, "combo");
                AchieveStatisticBean achieveStatisticBean2 = AchieveStore.findStatisticByName("combo" + combo);
                if (achieveStatisticBean2 != null) {
                    // Marks the row as pushed and writes it back. The row is looked up by the name
                    // "combo" plus level, which matches the catalog ids.
                    achieveStatisticBean2.setHasPush(true);
                    AchieveStore.upsertStatistic(achieveStatisticBean2, true);
                }
            }
        }
    }

    /**
     * Records today's gained bean for newLevel and upserts its statistic row. A false result from
     * upsertStatistic leaves level unchanged. Otherwise the larger of level and newLevel is
     * returned, so the descending calls keep the highest new threshold.
     */
    private final int checkComboLevel(int level, int newLevel) {
        AchieveGainedBean bean = new AchieveGainedBean(
                DateUtils3.getTodayDate() + "combo" + newLevel,
                newLevel,
                "combo",
                DateUtils3.getTodayDate(),
                System.currentTimeMillis(),
                false,
                1,
                0,
                160,
                null);
        AchieveStore.upsertGained(bean);

        AchieveStatisticBean statisticBean = new AchieveStatisticBean(
                "combo" + newLevel,
                "combo",
                newLevel,
                1,
                false,
                0,
                48,
                null);
        boolean isNew = AchieveStore.upsertStatistic(statisticBean, true);
        if (!isNew) {
            return level;
        }
        return level < newLevel || level == -1 ? newLevel : level;
    }

    /**
     * Seeds the nine distance rows, then recomputes totals from every stored step record.
     */
    private final void updateDistance() {
        for (AchieveStatisticBean achieveStatisticBean : distanceBeans()) {
            AchieveStore.upsertStatistic(achieveStatisticBean, false);
        }

        int maxSteps = 0;
        float totalDistance = 0.0f;
        List<StepData> allSteps = StepRecordDao.INSTANCE.queryAllSteps();
        if (allSteps != null && !allSteps.isEmpty()) {
            // Sums distance over all records and keeps the largest single step count. An empty or
            // null result leaves both at 0.
            for (StepData stepData : allSteps) {
                totalDistance += stepData.getDistance();
                if (stepData.getStep() > maxSteps) {
                    maxSteps = stepData.getStep();
                }
            }
        }

        // Uses the same descending cascade as updateCombo, starting at the highest distance
        // reached. Example: 50000 checks 42000 and then 8848.
        int level = -1;
        if (totalDistance >= 40076000) {
            level = checkDistanceLevel(level, 40076000);
            level = checkDistanceLevel(level, 2019000);
            level = checkDistanceLevel(level, 1000000);
            level = checkDistanceLevel(level, 700000);
            level = checkDistanceLevel(level, 500000);
            level = checkDistanceLevel(level, 305000);
            level = checkDistanceLevel(level, 100000);
            level = checkDistanceLevel(level, 42000);
            level = checkDistanceLevel(level, 8848);
        } else if (totalDistance >= 2019000) {
            level = checkDistanceLevel(level, 2019000);
            level = checkDistanceLevel(level, 1000000);
            level = checkDistanceLevel(level, 700000);
            level = checkDistanceLevel(level, 500000);
            level = checkDistanceLevel(level, 305000);
            level = checkDistanceLevel(level, 100000);
            level = checkDistanceLevel(level, 42000);
            level = checkDistanceLevel(level, 8848);
        } else if (totalDistance >= 1000000) {
            level = checkDistanceLevel(level, 1000000);
            level = checkDistanceLevel(level, 700000);
            level = checkDistanceLevel(level, 500000);
            level = checkDistanceLevel(level, 305000);
            level = checkDistanceLevel(level, 100000);
            level = checkDistanceLevel(level, 42000);
            level = checkDistanceLevel(level, 8848);
        } else if (totalDistance >= 700000) {
            level = checkDistanceLevel(level, 700000);
            level = checkDistanceLevel(level, 500000);
            level = checkDistanceLevel(level, 305000);
            level = checkDistanceLevel(level, 100000);
            level = checkDistanceLevel(level, 42000);
            level = checkDistanceLevel(level, 8848);
        } else if (totalDistance >= 500000) {
            level = checkDistanceLevel(level, 500000);
            level = checkDistanceLevel(level, 305000);
            level = checkDistanceLevel(level, 100000);
            level = checkDistanceLevel(level, 42000);
            level = checkDistanceLevel(level, 8848);
        } else if (totalDistance >= 305000) {
            level = checkDistanceLevel(level, 305000);
            level = checkDistanceLevel(level, 100000);
            level = checkDistanceLevel(level, 42000);
            level = checkDistanceLevel(level, 8848);
        } else if (totalDistance >= 100000) {
            level = checkDistanceLevel(level, 100000);
            level = checkDistanceLevel(level, 42000);
            level = checkDistanceLevel(level, 8848);
        } else if (totalDistance >= 42000) {
            level = checkDistanceLevel(level, 42000);
            level = checkDistanceLevel(level, 8848);
        } else if (totalDistance >= 8848) {
            level = checkDistanceLevel(level, 8848);
        }

        // Unlike combo, this notification has no time-of-day window. It is sent whenever any
        // distance level was newly added.
        if (level > 0) {
            NotificationSender.INSTANCE.showAchievementByType((Context) AppHolder.INSTANCE.getContext(), level, "distance");
            AchieveStatisticBean achieveStatisticBean2 = AchieveStore.findStatisticByName("distance" + level);
            if (achieveStatisticBean2 != null) {
                achieveStatisticBean2.setHasPush(true);
                AchieveStore.upsertStatistic(achieveStatisticBean2, true);
            }
        }
        // Stores the largest single-record step count under the total-steps key. buildGainedList
        // reads both values back as totals.
        saveTotalSteps(maxSteps);
        saveTotalDistance(totalDistance);
    }

    /**
     * Same rule as checkComboLevel, applied to distance beans and rows with ids "distance" plus
     * the target.
     */
    private final int checkDistanceLevel(int level, int newLevel) {
        AchieveGainedBean bean = new AchieveGainedBean(
                DateUtils3.getTodayDate() + "distance" + newLevel,
                newLevel,
                "distance",
                DateUtils3.getTodayDate(),
                System.currentTimeMillis(),
                false,
                1,
                0,
                160,
                null);
        AchieveStore.upsertGained(bean);

        AchieveStatisticBean statisticBean = new AchieveStatisticBean(
                "distance" + newLevel,
                "distance",
                newLevel,
                1,
                false,
                0,
                48,
                null);
        boolean isNew = AchieveStore.upsertStatistic(statisticBean, true);
        if (!isNew) {
            return level;
        }
        return level < newLevel || level == -1 ? newLevel : level;
    }
    /**
     * A null bean is ignored. The save runs on Schedulers.io(), and AchieveSaveDisposer disposes the
     * subscription after the first emission.
     */
    public final void saveGained(final AchieveGainedBean bean) {
        if (bean == null) {
            return;
        }
        Ref.ObjectRef<Disposable> objectRef = new Ref.ObjectRef<>();
        objectRef.element = null;
        objectRef.element = Observable.create(new SaveGainedEmitter<Boolean>(bean))
                .subscribeOn(Schedulers.io())
                .subscribe(new AchieveSaveDisposer(objectRef));
    }

    private final void insertGained(AchieveGainedBean bean) {
        AchieveStore.upsertGained(bean);
    }

    /**
     * Looks up a gained record by its date, type and target id.
     */
    private final AchieveGainedBean findGained(String id) {
        return AchieveStore.findGainedById(id);
    }

    public final List<AchieveGainedBean> listGained(String type, int target) {
        return AchieveStore.queryGainedByTypeAndTarget(type, target);
    }

    /**
     * Maps a known type and target pair to a short label. For example, ("distance", 42000) gives
     * "42km". An unknown pair, or a null type, gives an empty string.
     */
    public final String describeLevel(String type, int target) {
        String str = "";
        if (TextUtils.equals(type, "steps")) {
            switch (target) {
                case 1000:
                    str = "1k";
                    break;
                case 2000:
                    str = "2k";
                    break;
                case 5000:
                    str = "5k";
                    break;
                case 10000:
                    str = "10k";
                    break;
                case 20000:
                    str = "20k";
                    break;
                case 30000:
                    str = "30k";
                    break;
                case 40000:
                    str = "40k";
                    break;
                case 50000:
                    str = "50k";
                    break;
            }
        } else if (TextUtils.equals(type, "combo")) {
            switch (target) {
                case 3:
                    str = "3d";
                    break;
                case 5:
                    str = "5d";
                    break;
                case 7:
                    str = "7d";
                    break;
                case 14:
                    str = "14d";
                    break;
                case 21:
                    str = "21d";
                    break;
                case 30:
                    str = "30d";
                    break;
                case 50:
                    str = "50d";
                    break;
                case 100:
                    str = "100d";
                    break;
                case 365:
                    str = "365d";
                    break;
            }
        } else if (TextUtils.equals(type, "distance")) {
            switch (target) {
                case 8848:
                    str = "8848m";
                    break;
                case 42000:
                    str = "42km";
                    break;
                case 100000:
                    str = "100km";
                    break;
                case 305000:
                    str = "305km";
                    break;
                case 500000:
                    str = "500km";
                    break;
                case 700000:
                    str = "700km";
                    break;
                case 1000000:
                    str = "1000km";
                    break;
                case 2019000:
                    str = "2019km";
                    break;
                case 40076000:
                    str = "40076km";
                    break;
            }
        }
        return str;
    }

    /**
     * Picks only the highest step threshold reached. For example, 12000 picks 10000. Below 1000,
     * or when today's record is already shown, it returns null.
     */
    public final AchieveGainedBean stepAchieveFor(int steps) {
        AchieveGainedBean bean = null;
        if (steps >= 50000) {
            bean = getOrCreateGained("steps", 50000);
        } else if (steps >= 40000) {
            bean = getOrCreateGained("steps", 40000);
        } else if (steps >= 30000) {
            bean = getOrCreateGained("steps", 30000);
        } else if (steps >= 20000) {
            bean = getOrCreateGained("steps", 20000);
        } else if (steps >= 10000) {
            bean = getOrCreateGained("steps", 10000);
        } else if (steps >= 5000) {
            bean = getOrCreateGained("steps", 5000);
        } else if (steps >= 2000) {
            bean = getOrCreateGained("steps", 2000);
        } else if (steps >= 1000) {
            bean = getOrCreateGained("steps", 1000);
        }
        return bean;
    }

    /**
     * Uses the saved combo-day counter, so the result reflects the last updateCombo run.
     */
    public final AchieveGainedBean comboAchieveFor() {
        int recordDays = getComboDays();
        AchieveGainedBean bean = null;
        if (recordDays >= 365) {
            bean = getOrCreateGained("combo", 365);
        } else if (recordDays >= 100) {
            bean = getOrCreateGained("combo", 100);
        } else if (recordDays >= 50) {
            bean = getOrCreateGained("combo", 50);
        } else if (recordDays >= 30) {
            bean = getOrCreateGained("combo", 30);
        } else if (recordDays >= 21) {
            bean = getOrCreateGained("combo", 21);
        } else if (recordDays >= 14) {
            bean = getOrCreateGained("combo", 14);
        } else if (recordDays >= 7) {
            bean = getOrCreateGained("combo", 7);
        } else if (recordDays >= 5) {
            bean = getOrCreateGained("combo", 5);
        } else if (recordDays >= 3) {
            bean = getOrCreateGained("combo", 3);
        }
        return bean;
    }

    /**
     * Uses the saved total distance, so it reflects the last updateDistance run.
     */
    public final AchieveGainedBean distanceAchieveFor() {
        float totalDistance = getTotalDistance();
        AchieveGainedBean bean = null;
        if (totalDistance >= 40076000) {
            bean = getOrCreateGained("distance", 40076000);
        } else if (totalDistance >= 2019000) {
            bean = getOrCreateGained("distance", 2019000);
        } else if (totalDistance >= 1000000) {
            bean = getOrCreateGained("distance", 1000000);
        } else if (totalDistance >= 700000) {
            bean = getOrCreateGained("distance", 700000);
        } else if (totalDistance >= 500000) {
            bean = getOrCreateGained("distance", 500000);
        } else if (totalDistance >= 305000) {
            bean = getOrCreateGained("distance", 305000);
        } else if (totalDistance >= 100000) {
            bean = getOrCreateGained("distance", 100000);
        } else if (totalDistance >= 42000) {
            bean = getOrCreateGained("distance", 42000);
        } else if (totalDistance >= 8848) {
            bean = getOrCreateGained("distance", 8848);
        }
        return bean;
    }

    // Returns today's achievement of the given type and target, or null once it has been shown
    private final AchieveGainedBean getOrCreateGained(String type, int target) {
        // Same date, type and target id as the inserts made by the refresh methods. A record they
        // made today is found here rather than created again.
        String id = DateUtils3.getTodayDate() + type + target;
        AchieveGainedBean bean = findGained(id);
        // With no record for today, a new one is inserted. It is returned unless its hasShown flag
        // is set.
        if (bean == null) {
            bean = new AchieveGainedBean(
                    DateUtils3.getTodayDate() + type + target,
                    target,
                    type,
                    DateUtils3.getTodayDate(),
                    System.currentTimeMillis(),
                    false,
                    0,
                    0,
                    224,
                    null);
            insertGained(bean);
        }
        return bean.getHasShown() ? null : bean;
    }

    /**
     * Catalog of step targets. Each id is the type followed by the target, matching the names the
     * refresh code looks up.
     */
    private final List<AchieveStatisticBean> stepBeans() {
        List<AchieveStatisticBean> arrayList = new ArrayList<>();
        arrayList.add(new AchieveStatisticBean("steps1000", "steps", 1000, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("steps2000", "steps", 2000, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("steps5000", "steps", 5000, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("steps10000", "steps", 10000, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("steps20000", "steps", 20000, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("steps30000", "steps", 30000, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("steps40000", "steps", 40000, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("steps50000", "steps", 50000, 0, false, 0, 48, null));
        return arrayList;
    }

    /**
     * Catalog of the nine combo-day targets, from 3 to 365.
     */
    private final List<AchieveStatisticBean> comboBeans() {
        List<AchieveStatisticBean> arrayList = new ArrayList<>();
        arrayList.add(new AchieveStatisticBean("combo3", "combo", 3, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("combo5", "combo", 5, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("combo7", "combo", 7, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("combo14", "combo", 14, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("combo21", "combo", 21, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("combo30", "combo", 30, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("combo50", "combo", 50, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("combo100", "combo", 100, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("combo365", "combo", 365, 0, false, 0, 48, null));
        return arrayList;
    }

    /**
     * Catalog of the nine distance targets. They match the thresholds used in updateDistance and
     * describeLevel.
     */
    private final List<AchieveStatisticBean> distanceBeans() {
        List<AchieveStatisticBean> arrayList = new ArrayList<>();
        arrayList.add(new AchieveStatisticBean("distance8848", "distance", 8848, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("distance42000", "distance", 42000, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("distance100000", "distance", 100000, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("distance305000", "distance", 305000, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("distance500000", "distance", 500000, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("distance700000", "distance", 700000, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("distance1000000", "distance", 1000000, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("distance2019000", "distance", 2019000, 0, false, 0, 48, null));
        arrayList.add(new AchieveStatisticBean("distance40076000", "distance", 40076000, 0, false, 0, 48, null));
        return arrayList;
    }

    public static final AchieveManager INSTANCE = instance;
}
