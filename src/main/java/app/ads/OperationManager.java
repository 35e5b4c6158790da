/*
 * Singleton that runs the in-app operation activities: the fragment-collection card and popup, the
 * cash and ticket reward notifications, and a few scratch-card values. Its state lives in the
 * "operation_act" key-value store, mostly as "last done on" date strings compared with
 * DateUtils3.getToday() to limit each notification to once a day. checkAndShowCollectPopup and
 * checkTicketRewards decide locally when they can. Otherwise they start an io-thread request whose
 * handler classes call back through the access methods, write that day's date, and dispose the
 * subscription held in a shared Ref. The remaining methods build activity page URLs or read and
 * write single stored values.
 */
package app.ads;

import kotlin.TuplesKt;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;

public final class OperationManager {
    /**
     * The only instance, since the constructor is private; all callers and handlers go through it.
     */
    public static final OperationManager INSTANCE = new OperationManager();

    /**
     * Writes only while the stored value is null or empty, so the first day with a positive
     * collected count is kept.
     */
    private final void setFirstRewardDateIfEmpty(String date) {
        CharSequence firstRewardDate = getFirstRewardDate();
        if (firstRewardDate == null || firstRewardDate.length() == 0) {
            KeyValueStore4.INSTANCE.store("operation_act").putString("operation_act_fragment_first_reward_date", date);
        }
    }

    private OperationManager() {
    }

    // Entry points that let the subscription callbacks reach the private notifications.
    public static final void accessNotifyCashRewardChance(OperationManager manager) {
        manager.notifyCashRewardChance();
    }

    /**
     * The int is compared with 19 in tryShowCollectPopup, and callers and handlers pass it through
     * unchanged.
     */
    public static final void accessTryShowCollectPopup(OperationManager manager, boolean hasCollected, int hour) {
        manager.tryShowCollectPopup(hasCollected, hour);
    }

    public static final void accessNotifyCashRewardNotice(OperationManager manager) {
        manager.notifyCashRewardNotice();
    }

    private final String getFirstRewardDate() {
        return KeyValueStore4.INSTANCE.store("operation_act").getString("operation_act_fragment_first_reward_date", "");
    }

    /**
     * Persisted flag; reads default to false until it is set.
     */
    public final void setNewGiftPopShown(boolean shown) {
        KeyValueStore4.INSTANCE.store("operation_act").putBoolean("operation_act_fragment_new_gift_pop_show", shown);
    }

    public final boolean isNewGiftPopShown() {
        return KeyValueStore4.INSTANCE.store("operation_act").getBoolean("operation_act_fragment_new_gift_pop_show", false);
    }

    /**
     * The count is stored as given, including 0, and only a positive count can set the first
     * reward date, using the current day.
     */
    public final void setCollectedCount(int count) {
        if (count > 0) {
            setFirstRewardDateIfEmpty(DateUtils3.getToday());
        }
        KeyValueStore4.INSTANCE.store("operation_act").putInt("operation_act_fragment_collected_count", count);
    }

    public final int getRemainingCount() {
        // Assumes 16 fragments in all, as the card below also does; 5 collected leaves 11, and the
        // result is not clamped, so a stored 18 gives -2.
        return 16 - getCollectedCount();
    }

    public final int getCollectedCount() {
        return KeyValueStore4.INSTANCE.store("operation_act").getInt("operation_act_fragment_collected_count", 0);
    }

    private final void setPushDate(String date) {
        KeyValueStore4.INSTANCE.store("operation_act").putString("operation_act_fragment_push_date", date);
    }

    /**
     * Keeps only the first push time: a stored value of 0 or less counts as unset, and later calls
     * leave it alone.
     */
    private final void setFirstPushDate(long time) {
        if (KeyValueStore4.INSTANCE.store("operation_act").getLong("operation_act_fragment_first_push_date", 0L) <= 0L) {
            KeyValueStore4.INSTANCE.store("operation_act").putLong("operation_act_fragment_first_push_date", time);
        }
    }

    // First: not pushed yet today; second: at least one fragment collected.
    private final Pair<Boolean, Boolean> checkPushState() {
        boolean hasCollected = getCollectedCount() > 0;
        // A push date equal to today means the popup was already shown today, so the first element
        // turns false.
        if (TextUtils.equals(KeyValueStore4.INSTANCE.store("operation_act").getString("operation_act_fragment_push_date", ""), DateUtils3.getToday())) {
            return new Pair<>(Boolean.valueOf(false), Boolean.valueOf(hasCollected));
        }
        return new Pair<>(Boolean.valueOf(true), Boolean.valueOf(hasCollected));
    }

    /**
     * Builds one card for the fragment activity with the current count out of 16, and returns the
     * card list together with the base URL it links to.
     */
    public final Pair<ArrayList<OperationActBean>, String> getCollectFragmentCards() {
        ArrayList<OperationActBean> arrayList = new ArrayList<>();
        String collectFragmentBaseUrl = getCollectFragmentBaseUrl();
        arrayList.add(new OperationActBean(OperaActType.OPERA_ACT_TYPE_FRAGMENTS.getNames(), "https://cdn.walkapp.example/res/images/home_card_amazon.png", collectFragmentBaseUrl, Boolean.valueOf(true), getCollectedCount(), 16));
        return new Pair<>(arrayList, collectFragmentBaseUrl);
    }

    public final String getCollectFragmentUrl(int entrance) {
        // For example, entrance 3 gives the base page followed by "?entrance=3".
        String url = getCollectFragmentBaseUrl() + "?entrance=" + String.valueOf(entrance);
        return url == null
                ? "https://cdn.walkapp.example/res/h5/collect_fragment_v8/index.html?entrance=" + String.valueOf(entrance) : url;
    }

    public final String getCashActivityUrl(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // The v2 page needs the new-rewards config flag and campaign 8 or 16, the same test
        // checkTicketRewards uses; otherwise the v1_1 page receives the source as its type
        // parameter.
        return AppConfig3.instance.isAmazonMoneyActRewardsNew() && (CampaignHelper.INSTANCE.isCampaign8() || CampaignHelper.INSTANCE.isCampaign16())
                ? "https://cdn.walkapp.example/res/h5/cash_activity_v2/index.html"
                : "https://cdn.walkapp.example/res/h5/cash_activity_v1_1/index.html?type=" + source;
    }

    public final String getRewardUrl(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // An empty source gives the page with no query string.
        return TextUtils.isEmpty(source)
                ? "https://cdn.walkapp.example/static/walkapp/reward/index.html"
                : "https://cdn.walkapp.example/static/walkapp/reward/index.html?type=" + source;
    }

    public final String getSwordWheelUrl(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return "https://cdn.walkapp.example/default/webpage/swordWheel/index.html?source=" + source;
    }

    public final String getCollectFragmentFallbackUrl(int entrance) {
        return "https://cdn.walkapp.example/res/h5/collect_fragment_v8/index.html?entrance=" + String.valueOf(entrance);
    }

    public final String getCollectFragmentBaseUrl() {
        return "https://cdn.walkapp.example/res/h5/collect_fragment_v8/index.html";
    }

    /**
     * Does nothing once the popup was shown today. When logged out, or logged in with a stored
     * positive count, it decides from the stored flag; when logged in with a stored count of 0, it
     * first refreshes the count from the server and lets the handlers decide.
     */
    public final void checkAndShowCollectPopup(int hour) {
        Pair<Boolean, Boolean> checkPushState = checkPushState();
        if (checkPushState.getFirst().booleanValue()) {
            if (!LoginSession.INSTANCE.isLoggedIn()) {
                tryShowCollectPopup(checkPushState.getSecond().booleanValue(), hour);
            } else if (checkPushState.getSecond().booleanValue()) {
                tryShowCollectPopup(checkPushState.getSecond().booleanValue(), hour);
            } else {
                // The Ref lets each handler dispose the subscription that invoked it, and it is
                // set only when subscribe returns.
                Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
                objectRef.element = (Disposable) null;
                objectRef.element = OperationRepository.INSTANCE.fetchFragmentActs().subscribeOn(Schedulers.io()).subscribe(new CollectFragmentResultHandler(hour, objectRef), new CollectFragmentErrorHandler(checkPushState, hour, objectRef));
            }
        }
    }

    private final void tryShowCollectPopup(boolean hasCollected, int hour) {
        StepCoreHandler stepCoreHandler = StepCoreHandler.getInstance();
        Intrinsics.checkNotNullExpressionValue(stepCoreHandler, "StepCoreHandler.getInstance()");
        // 200 steps is always enough. With a positive count, an hour of 19 or more is also enough:
        // 50 steps at hour 19 shows the popup.
        if ((!hasCollected && stepCoreHandler.getSteps() >= 200) || (hasCollected && (stepCoreHandler.getSteps() >= 200 || hour >= 19))) {
            // Without a collected fragment the hour never helps: 150 steps at hour 22 does not
            // reach this call.
            NotificationSender.INSTANCE.showActFragments((Context) AppHolder.INSTANCE.getContext(), hasCollected);
            // Recording right after showing sets today's push date, which makes checkPushState
            // block another popup until the next day.
            recordCollectPopupShown();
        }
    }

    /**
     * Stores today's push date, stores the first push time if none is kept, and logs a
     * "should_show" event for the fragment activity.
     */
    private final void recordCollectPopupShown() {
        setPushDate(DateUtils3.getToday());
        setFirstPushDate(System.currentTimeMillis());
        // Mask 4 leaves the third argument at its default.
        NotificationEventLogger.reportNotiMessage$default(NotificationEventLogger.instance, "should_show", OperaActType.OPERA_ACT_TYPE_FRAGMENTS.getNames(), (String) null, 4, (Object) null);
    }

    public final void checkTicketRewards() {
        // Ticket rewards run only under the new-rewards flag and campaign 8 or 16; the chance
        // check runs for every user, and the notice check runs only when logged in.
        if (AppConfig3.instance.isAmazonMoneyActRewardsNew() && (CampaignHelper.INSTANCE.isCampaign8() || CampaignHelper.INSTANCE.isCampaign16())) {
            checkChanceReward();
            if (LoginSession.INSTANCE.isLoggedIn()) {
                checkNoticeReward();
            }
        }
    }

    private final void checkChanceReward() {
        // Skipped once the chance notification was pushed today. Logged-out users get it directly;
        // logged-in users get it only after the server reports it available, and the server is not
        // asked again on a day whose chance date is already stored.
        if (!TextUtils.equals(KeyValueStore4.INSTANCE.store("operation_act").getString("operation_ticket_reward_chance_push_date", ""), DateUtils3.getToday())) {
            if (!LoginSession.INSTANCE.isLoggedIn()) {
                notifyCashRewardChance();
            } else if (!TextUtils.equals(KeyValueStore4.INSTANCE.store("operation_act").getString("operation_ticket_reward_chance_date", ""), DateUtils3.getToday())) {
                Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
                objectRef.element = (Disposable) null;
                objectRef.element = OperationRepository.INSTANCE.fetchTicketRewardChance().subscribeOn(Schedulers.io()).subscribe(new TicketChanceResultHandler(objectRef), new TicketChanceErrorHandler(objectRef));
            }
        }
    }

    private final void checkNoticeReward() {
        // Any of three dates equal to today skips the check: the reward page was entered, the
        // notice was pushed, or the server was already asked.
        if (!TextUtils.equals(KeyValueStore4.INSTANCE.store("operation_act").getString("operation_ticket_reward_enter_date", ""), DateUtils3.getToday()) && !TextUtils.equals(KeyValueStore4.INSTANCE.store("operation_act").getString("operation_ticket_reward_notice_push_date", ""), DateUtils3.getToday()) && !TextUtils.equals(KeyValueStore4.INSTANCE.store("operation_act").getString("operation_ticket_reward_notice_date", ""), DateUtils3.getToday())) {
            Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
            objectRef.element = (Disposable) null;
            objectRef.element = OperationRepository.INSTANCE.fetchTicketRewardNewOpen().subscribeOn(Schedulers.io()).subscribe(new TicketNoticeResultHandler(objectRef), new TicketNoticeErrorHandler(objectRef));
        }
    }

    private final void notifyCashRewardChance() {
        // The push date is written before showing, so the next checkChanceReward call on the same
        // day stops at its first test.
        KeyValueStore4.INSTANCE.store("operation_act").putString("operation_ticket_reward_chance_push_date", DateUtils3.getToday());
        NotificationEventLogger.reportNotiMessage$default(NotificationEventLogger.instance, "should_show", "cash_reward_chance", (String) null, 4, (Object) null);
        NotificationSender.INSTANCE.showCashRewardNotice((Context) AppHolder.INSTANCE.getContext(), "health.free.steps.notification.act.cash.reward.chance");
    }

    private final void notifyCashRewardNotice() {
        // Uses the same ordering as notifyCashRewardChance, guarded by checkNoticeReward's notice
        // push date.
        KeyValueStore4.INSTANCE.store("operation_act").putString("operation_ticket_reward_notice_push_date", DateUtils3.getToday());
        NotificationEventLogger.reportNotiMessage$default(NotificationEventLogger.instance, "should_show", "cash_reward_notice", (String) null, 4, (Object) null);
        NotificationSender.INSTANCE.showCashRewardNotice((Context) AppHolder.INSTANCE.getContext(), "health.free.steps.notification.act.cash.reward.notice");
    }

    public final void markTicketRewardEntered() {
        // Marks the reward page as entered today, which stops checkNoticeReward for the rest of
        // the day.
        KeyValueStore4.INSTANCE.store("operation_act").putString("operation_ticket_reward_enter_date", DateUtils3.getToday());
    }

    public final void openPuzzlePage(String source) {
        // Only logs an analytics event with the source; no page is opened here.
        Analytics2.INSTANCE.logEvent("puzzle_page_2", TuplesKt.to("source", source));
    }

    public final void setScratchCardUnfreezeTime(long time) {
        // Scratch-card values are stored as given, and reads default to 0, an empty string and
        // false when unset.
        KeyValueStore4.INSTANCE.store("operation_act").putLong("operation_scratch_card_unfreeze_time", time);
    }

    public final long getScratchCardUnfreezeTime() {
        return KeyValueStore4.INSTANCE.store("operation_act").getLong("operation_scratch_card_unfreeze_time", 0L);
    }

    public final void setScratchCardShowDate(String date) {
        KeyValueStore4.INSTANCE.store("operation_act").putString("operation_scratch_card_show_date", date);
    }

    public final String getScratchCardShowDate() {
        return KeyValueStore4.INSTANCE.store("operation_act").getString("operation_scratch_card_show_date", "");
    }

    public final void setScratchCardPushed(boolean pushed) {
        KeyValueStore4.INSTANCE.store("operation_act").putBoolean("operation_scratch_card_has_pushed", pushed);
    }

    public final boolean isScratchCardPushed() {
        return KeyValueStore4.INSTANCE.store("operation_act").getBoolean("operation_scratch_card_has_pushed", false);
    }
}
