/*
 * Keeps one step-competition sign-up in the "step_competition" key-value store: the target, the
 * sign-up day D, a progress day D+1 and a result day D+2. The competition state is found by
 * comparing those stored days with today. The nested PeopleCounter keeps a displayed participant
 * count per target in the same store. It resets that count to a per-difficulty start value
 * whenever the day changes and grows it by random steps up to a per-difficulty cap. signUp writes
 * everything the getters and state checks later read, and clearSignUp removes it again.
 */
package app.ads;

import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

public final class CompetitionConfig {
    public static final CompetitionConfig INSTANCE = new CompetitionConfig();
    private static final KeyValueStore4 storage = KeyValueStore4.Companion.getStore("step_competition");

    private CompetitionConfig() {
    }

    /**
     * Lets the nested PeopleCounter reach the private store; the argument is not read.
     */
    public static final KeyValueStore4 getStorage(CompetitionConfig config) {
        return storage;
    }

    public final void setChallengeEnrollDate(String date) {
        storage.putString("challenge_enroll_date", date);
    }

    public final String getChallengeEnrollDate() {
        return storage.getString("challenge_enroll_date", "");
    }

    public final void setActFragmentsShowDate(String date) {
        storage.putString("act_fragments_show_date", date);
    }

    public final String getActFragmentsShowDate() {
        return storage.getString("act_fragments_show_date", "");
    }

    /**
     * Signing up on day D stores D as the sign-up day, D+1 as the progress day and D+2 as the
     * result day, then adds one person to that target's counter.
     */
    public final void signUp(int target) {
        String currentDate = DateUtils2.getCurrentDate();

        storage.putInt("signed_up_target", target);

        storage.putString("signed_up_date", currentDate);

        storage.putString("comp_progress_date", DateUtils2.getTomorrowDate());

        storage.putString("comp_result_date", DateUtils2.getDateOffsetByDays(2));

        PeopleCounter.INSTANCE.incrementCounter(target, 1);
    }

    /**
     * True only on the sign-up day or the progress day; the result day does not count. A missing
     * target (stored as -1) or an empty date gives false.
     */
    public final boolean isInCompetition() {
        String signedUpDate = getSignedUpDate();
        String compProgressDate = getCompProgressDate();
        int target = getSignedUpTarget();

        if (target <= 0 || StringUtils.isEmpty(signedUpDate) || StringUtils.isEmpty(compProgressDate)) {
            return false;
        }

        String currentDate = DateUtils2.getCurrentDate();

        return Intrinsics.areEqual(currentDate, signedUpDate) || Intrinsics.areEqual(currentDate, compProgressDate);
    }

    public final int getSignedUpTarget() {
        return storage.getInt("signed_up_target", -1);
    }

    public final String getSignedUpDate() {
        String str = storage.getString("signed_up_date", "");
        return str == null ? "" : str;
    }

    public final String getCompProgressDate() {
        String str = storage.getString("comp_progress_date", "");
        return str == null ? "" : str;
    }

    public final String getCompResultDate() {
        String str = storage.getString("comp_result_date", "");
        return str == null ? "" : str;
    }

    public final int getPeopleCounter(int target) {
        return PeopleCounter.INSTANCE.getCounter(target);
    }

    public final void refreshPeople(int target) {
        PeopleCounter.INSTANCE.refreshCounter(target);
    }

    public final void checkDailyReset(int target) {
        PeopleCounter.INSTANCE.checkDailyReset(target);
    }

    /**
     * Only the sign-up keys are removed; the per-target counters and their comp_date_ keys remain.
     */
    public final void clearSignUp() {
        storage.remove("signed_up_target");
        storage.remove("signed_up_date");
        storage.remove("comp_progress_date");
        storage.remove("comp_result_date");
    }

    /**
     * 0 means not in the competition, 2 means today is the progress day, and 1 means today is the
     * sign-up day.
     */
    public final int getCompetitionState() {
        return !isInCompetition() ? 0 : Intrinsics.areEqual(getCompProgressDate(), DateUtils2.getCurrentDate()) ? 2 : 1;
    }

    /**
     * Outside a competition it returns tomorrow, the progress day a sign-up made today would get.
     */
    public final String getCompetitionDate() {
        return isInCompetition() ? getCompProgressDate() : DateUtils2.getTomorrowDate();
    }

    /**
     * True only on the stored result day, which isInCompetition already treats as over.
     */
    public final boolean isCompleted() {
        int target = getSignedUpTarget();
        String compResultDate = getCompResultDate();

        return target > 0 && Intrinsics.areEqual(compResultDate, DateUtils2.getCurrentDate());
    }

    static final class PeopleCounter {
        public static final PeopleCounter INSTANCE = new PeopleCounter();

        private PeopleCounter() {
        }

        /**
         * The step is drawn before the daily reset and is skipped whole if it would pass the cap.
         * For example, EASY at 15950 + 80 exceeds 16000, so the count stays.
         */
        public final void refreshCounter(int target) {
            int randomIncrement = randomIncrement(target);

            checkDailyReset(target);

            int currentCount = getCounter(target);
            int maxCount = maxCount(target);

            if (currentCount + randomIncrement <= maxCount) {
                incrementCounter(target, randomIncrement);
            }
        }

        /**
         * When nothing is stored for the target, the initial count is returned, so a first EASY
         * sign-up stores 3001.
         */
        public final int getCounter(int target) {
            return CompetitionConfig.getStorage(CompetitionConfig.INSTANCE).getInt("signed_up_people_counter_" + target, initialCount(target));
        }

        public final void incrementCounter(int target, int amount) {
            int currentCount = getCounter(target);
            CompetitionConfig.getStorage(CompetitionConfig.INSTANCE).putInt("signed_up_people_counter_" + target, currentCount + amount);
        }

        private final void resetCounter(int target) {
            CompetitionConfig.getStorage(CompetitionConfig.INSTANCE).putInt("signed_up_people_counter_" + target, initialCount(target));
        }

        /**
         * A stored day different from today, including none stored, resets the counter and records
         * today, so the reset happens at most once per day per target.
         */
        public final void checkDailyReset(int target) {
            String today = DateUtils2.getCurrentDate();
            String saved = CompetitionConfig.getStorage(CompetitionConfig.INSTANCE).getString("comp_date_" + target, "");

            if (!Intrinsics.areEqual(today, saved)) {
                resetCounter(target);
                CompetitionConfig.getStorage(CompetitionConfig.INSTANCE).putString("comp_date_" + target, today);
            }
        }

        /**
         * The first matching difficulty wins: EASY 3000, MIDDLE 2000, HARD 1000; any other target
         * starts at 0.
         */
        private final int initialCount(int target) {
            return target == Difficulty.EASY.getTarget() ? 3000 :
                    (target == Difficulty.MIDDLE.getTarget() ? 2000 : (target == Difficulty.HARD.getTarget() ? 1000 : 0));
        }

        /**
         * The caps are EASY 16000, MIDDLE 12000 and HARD 10000; any other target gets 0.
         */
        private final int maxCount(int target) {
            return target == Difficulty.EASY.getTarget() ? 16000 :
                    (target == Difficulty.MIDDLE.getTarget() ? 12000 : (target == Difficulty.HARD.getTarget() ? 10000 : 0));
        }

        /**
         * nextInt(41) gives 0 to 40, so the steps are EASY 80–120, MIDDLE 60–100 and HARD 40–80;
         * any other target gets 0.
         */
        private final int randomIncrement(int target) {
            if (target == Difficulty.EASY.getTarget()) {
                return new Random().nextInt(41) + 80;
            } else if (target == Difficulty.MIDDLE.getTarget()) {
                return new Random().nextInt(41) + 60;
            } else {
                return target == Difficulty.HARD.getTarget() ? new Random().nextInt(41) + 40 : 0;
            }
        }
    }
}
