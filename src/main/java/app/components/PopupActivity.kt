/*
 * Hosts one of several popups, chosen by an int extra in the launch Intent: an achievement
 * animation, a gift popup, an exchange reward popup, or a short ad-loading pause that returns a
 * result to the caller. onCreate reads the extras and does only preparation: it preloads a poster,
 * marks the gift popup as shown, or starts the ad-loading animation, and it finishes at once for
 * an unknown type. The popup views are built in onAttachedToWindow and released in onDestroy. The
 * dialogType field picks the branch in every step. The companion launchers write the extras that
 * the activity reads.
 */
package app.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.ads.AdHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ads.AppLogger
import app.ads.ComMsgEvent
import app.ads.EnergyClaimRepository
import app.ads.EnergyLimitChecker
import app.ads.EventBus
import app.ads.EventTracker5
import app.ads.AppConfig3
import app.ads.GsonHelper
import app.ads.HandlerRunner
import com.google.gson.reflect.TypeToken
import app.ads.KeyValueStore4
import app.ads.LoginSession
import app.ads.Logger8
import app.ads.NotificationSender
import app.ads.OperationManager
import app.ads.Poster
import app.ads.PosterLoader
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.ads.SignInTracker
import app.ads.TabIdHelper
import app.ads.TaskEnergyManager
import app.ads.ActExchangeCoinBean
import app.ads.CachedViewActivity
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import app.ads.GoldManager
import health.steptracker.pedometer.free.gold.bean.GoldResponseData
import health.steptracker.pedometer.free.main.view.widget.AchieveAnimationView
import health.steptracker.pedometer.free.main.view.widget.ActFragmentsExchangeGiftView
import health.steptracker.pedometer.free.main.view.widget.ActFragmentsGiftView
import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean
import health.steptracker.pedometer.free.widget.AdsLoadAnimView
import health.steptracker.pedometer.free.windmill.widget.DropPicView
import pro.health.steptracker.pedometer.free.R

class PopupActivity : CachedViewActivity() {

    private var achieveView: AchieveAnimationView? = null
    private var giftView: ActFragmentsGiftView? = null
    private var disposable: CompositeDisposable? = null
    private var delayTask: HandlerRunner? = null
    /**
     * Holds the EXTRA_DIALOG_TYPE value; a missing extra reads as -1, which matches no branch, so
     * the activity finishes right after onCreate.
     */
    private var dialogType: Int? = null
    /**
     * -1 means no ad slot was passed; startLoadAnimation then skips the animation and sets the
     * result at once.
     */
    private var adsId = -1
    private var forceShow = false
    /**
     * Set to true only inside the 800 ms delayed callback; until then a back press on the type 6
     * ads popup is swallowed.
     */
    private var adsLoaded = false
    private var exchangeView: ActFragmentsExchangeGiftView? = null
    /**
     * Starts as "", but getStringExtra can return null, so every logging site falls back with ?:
     * "".
     */
    private var fromSource: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aq)
        hasMatchingActivity()
    }

    private fun hasMatchingActivity() {
        dialogType = intent.getIntExtra(EXTRA_DIALOG_TYPE, -1)
        adsId = intent.getIntExtra(EXTRA_WEB_POP_ADS_ID, -1)
        forceShow = intent.getBooleanExtra(EXTRA_ADS_FORCE_SHOW, false)
        if (intent.hasExtra(EXTRA_FROM_SOURCE)) {
            fromSource = intent.getStringExtra(EXTRA_FROM_SOURCE)
        }
        // Only preparation happens here; the popup content is built later in setupPopupContent,
        // once the window is attached. An unknown type finishes immediately.
        when (dialogType) {
            DIALOG_TYPE_ACHIEVEMENT_POP ->{
                // Preloads a poster created from 10 and true; when the achievement popup is
                // released, the poster for TabIdHelper.getTabId(10) is removed.
                PosterLoader.INSTANCE.loadPosters(arrayOf(Poster.companion.create(10, true)), null, null)
            }
            DIALOG_TYPE_EXCHANGE_POP -> {
            }
            DIALOG_TYPE_COMPLETE_POP -> {
                OperationManager.INSTANCE.setNewGiftPopShown(true)
            }
            DIALOG_TYPE_ADS_POP_FINISH, DIALOG_TYPE_ADS_POP -> {
                startLoadAnimation()
            }
            else -> finish()
        }
    }

    /**
     * Shows one of two loading visuals, chosen by a config flag, waits 800 ms, then hides it,
     * optionally shows an interstitial, and hands off to syncFirebaseToken, which sets the result
     * and finishes.
     */
    private fun startLoadAnimation() {
        // With no ad id there is nothing to wait for, so the result is returned with no animation.
        if (adsId == -1) {
            syncFirebaseToken()
            return
        }
        if (AppConfig3.instance.isAdsLoadAnimRewardsEnabled()) {
            val loadAnim = findViewById<AdsLoadAnimView>(R.id.ads_anim)
            loadAnim?.startAnim()
        } else {
            val rainView = findViewById<DropPicView>(R.id.raining_view)
            rainView?.visibility = View.VISIBLE
        }
        // Created lazily and kept in a field so that finish and onDestroy can cancel the pending
        // callback.
        if (delayTask == null) {
            delayTask = HandlerRunner()
        }
        Logger8.log(tag, "ads load animation start , ads: $adsId")
        // The config flag is read again here instead of being remembered, so stopping the
        // animation depends on the flag still having the same value 800 ms later.
        delayTask?.postDelayed({
            adsLoaded = true
            Logger8.log(tag, "ads load animation finish ,try pop ads: $adsId")
            if (AppConfig3.instance.isAdsLoadAnimRewardsEnabled()) {
                val loadAnim = findViewById<AdsLoadAnimView>(R.id.ads_anim)
                loadAnim?.stopAnim()
            } else {
                val rainView = findViewById<DropPicView>(R.id.raining_view)
                rainView?.visibility = View.GONE
            }
            // forceShow controls only the interstitial; the result and finish happen either way.
            if (forceShow) {
                AdHelper.INSTANCE.showInterstitial(adsId, null, null, null, null)
            }
            syncFirebaseToken()
        }, 800)
    }

    private val tag: String?
        private get() = "BFullScreenActivity_Ads"

    /**
     * For the two ad types, it sets RESULT_OK with the ad id and a true status, then finishes. The
     * other types finish without setting a result. It posts to the UI thread because the delayed
     * callback also reaches this method.
     */
    private fun syncFirebaseToken() {
        runOnUiThread {
            if (dialogType == DIALOG_TYPE_ADS_POP) {
                // Type 6 builds the result Intent with NormalWebActivity as its component and type
                // 9 with CompActivity; the extras are the same in both.
                val intent = Intent(this@PopupActivity, NormalWebActivity::class.java)
                intent.putExtra(EXTRA_WEB_ADS_REQUEST_ID, adsId)
                intent.putExtra(EXTRA_WEB_ADS_REQUEST_RESULT_STATUS, true)
                setResult(RESULT_OK, intent)
            } else if(dialogType == DIALOG_TYPE_ADS_POP_FINISH){
                val intent = Intent(this@PopupActivity, CompActivity::class.java)
                intent.putExtra(EXTRA_WEB_ADS_REQUEST_ID, adsId)
                intent.putExtra(EXTRA_WEB_ADS_REQUEST_RESULT_STATUS, true)
                setResult(RESULT_OK, intent)
            }
            finish()
        }
    }

    /**
     * Builds the popup for the current dialogType. It is called from onAttachedToWindow, and each
     * branch wires listeners that end the activity when the popup goes away.
     */
    private fun setupPopupContent() {
        when (dialogType) {
            DIALOG_TYPE_ACHIEVEMENT_POP -> {
                var achieveBean: AchieveGainedBean? = null
                if (intent.hasExtra(EXTRA_ACHIEVEMENT_POP_ACHIEVE_BEAN)) {
                    // If the extra is absent, achieveBean stays null, so show receives a null type
                    // and a target of 0.
                    achieveBean = intent.getParcelableExtra<Parcelable>(EXTRA_ACHIEVEMENT_POP_ACHIEVE_BEAN) as AchieveGainedBean?
                }
                //成就弹窗显示
                achieveView = AchieveAnimationView(this)
                // Only onHideFinished shows an interstitial before finishing; onConfirm does
                // nothing, and a failure just finishes.
                achieveView?.setListener2(object : AchieveAnimationView.AnimationCallback {
                    override fun onConfirm() {

                    }
                    override fun onHideFinished() {
                        AdHelper.INSTANCE.showInterstitial(TabIdHelper.INSTANCE.getTabId(10), null, null, null, null)
                        finish()
                    }
                    override fun onFailure() {
                        finish()
                    }
                })
                achieveView?.setAchievementData(this, achieveBean)
                achieveView?.show(achieveBean?.achieveType, if (achieveBean != null) achieveBean.achieveTarget else 0)
                // Cancels the notification that matches the achievement type; any other type, or a
                // null bean, leaves the notifications alone.
                when (achieveBean?.achieveType) {
                    "steps" -> NotificationSender.cancelNotification(this, 30010)
                    "combo" -> NotificationSender.cancelNotification(this, 30017)
                    "distance" -> NotificationSender.cancelNotification(this, 30018)
                }
            }
            // The ad types have no view; their flow runs entirely from startLoadAnimation in
            // onCreate.
            DIALOG_TYPE_ADS_POP, DIALOG_TYPE_ADS_POP_FINISH -> {
            }
            DIALOG_TYPE_COMPLETE_POP -> {
                giftView = ActFragmentsGiftView(this, null)
                giftView?.setListener(object : ActFragmentsGiftView.Listener {
                    override fun onCheckClicked() {
                        SignInTracker.instance.trackPuzzleHomeLayer("check_click")
                        // Opens the collect-fragment page with the arguments 2 and "home_layer",
                        // then closes this popup.
                        NormalWebActivity.Companion4.start(
                            this@PopupActivity,
                            OperationManager.INSTANCE.getCollectFragmentBaseUrl(),
                            2,
                            "home_layer"
                        )
                        finish()
                    }
                    override fun onCloseClicked() {
                        SignInTracker.instance.trackPuzzleHomeLayer("close")
                        finish()
                    }
                    override fun onDismissed() {
                        finish()
                    }

                    override fun onShowFailed() {
                        finish()
                    }
                })
                giftView?.updateWindow()
                SignInTracker.instance.trackPuzzleHomeLayer("show")
            }
            DIALOG_TYPE_EXCHANGE_POP -> {
                // A logged-in user claims 20 "special" energy on the server; otherwise the pending
                // reward is saved locally as JSON.
                if (LoginSession.INSTANCE.isLoggedIn()) {
                    if (disposable == null) {
                        disposable = CompositeDisposable()
                    }
                    // Declared before it is assigned so that both callbacks can remove this
                    // subscription from the composite. Because subscribeOn(io) and
                    // observeOn(mainThread) post the callbacks, and this code runs on the main
                    // thread, the assignment has finished before either callback runs.
                    var subscribe: Disposable? = null
                    subscribe = EnergyClaimRepository.INSTANCE.claimReward("special", 20, "", "special")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<GoldResponseData>{ goldResponseData: GoldResponseData ->
                            GoldManager.companion.getInstance().setBalance(goldResponseData.balance?:0)
                            if(subscribe != null && disposable != null){
                                disposable!!.remove(subscribe!!)
                            }
                        },
                            Consumer<Throwable>{ throwable: Throwable ->
                                if(subscribe != null && disposable != null){
                                    disposable!!.remove(subscribe!!)
                                }
                                if (throwable != null) {
                                    throwable.printStackTrace()
                                }
                                // A null error message is passed to the limit checker as "".
                                EnergyLimitChecker.instance.isEnergyLimitError(throwable.message?:"")
                            })
                    // Kept in the composite so that clear() in onDestroy disposes a request that
                    // is still in flight.
                    disposable?.add(subscribe)
                }else {
                    //本地保存当前次数 数据结构
                    val key = KeyValueStore4.instance.store.getString("act_exchange_coin_bean_key", "")
                    var actExchangeCoinBeans: ArrayList<ActExchangeCoinBean>? = ArrayList()
                    if (key != null && key.length > 0) {
                        val type = object : TypeToken<ArrayList<ActExchangeCoinBean>>() {}.type
                        actExchangeCoinBeans =
                            GsonHelper.instance.fromJson(key,type)
                        // Removes every saved entry from this popup's source before one entry with
                        // 20 is added back. For example, [A, ActExchangeGifViewDialog(20)] becomes
                        // [A, ActExchangeGifViewDialog(20)] again instead of growing on each show.
                        val iterator = actExchangeCoinBeans?.iterator()
                        while (iterator!!.hasNext()) {
                            val next = iterator.next()
                            if (next.actSource == "ActExchangeGifViewDialog") {
                                //解决ConcurrentModifyException
                                iterator.remove()
                            }
                        }
                    }
                    actExchangeCoinBeans?.add(
                        ActExchangeCoinBean(
                            "ActExchangeGifViewDialog",
                            20
                        )
                    )
                    //存储
                    KeyValueStore4.instance.store
                        .putString("act_exchange_coin_bean_key", GsonHelper.instance.gson.toJson(actExchangeCoinBeans))
                }
                // startExchangePopup sets this to 1, 2 or 3; it reads as 0 when the extra is
                // missing and is passed to showInWindow.
                val intExtra = intent.getIntExtra("EXTRA_DATA_TYPE", 0)
                exchangeView = ActFragmentsExchangeGiftView(this, null)
                exchangeView?.setListener(object : ActFragmentsExchangeGiftView.Listener {
                    override fun onWindowError() {
                        finish()
                    }

                    // Logs the "redemption" click with the stored act count and the source, logs a
                    // mission-center page view, then opens TaskEnergyActivity and closes the
                    // popup.
                    override fun onContentClick() {
                        //点击统计
                       val time = KeyValueStore4.instance.store
                                .getInt("current_act_number_key", 0)
                        AppLogger.instance
                            .logWithExtras(
                                "plan_reward_popup",
                                hashMapOf<String, Any>(
                                    "action" to "click",
                                    "click_record" to "redemption",
                                    "enter_time" to time,
                                    "enter_source" to (fromSource ?: "")
                                )
                            )
                        AppLogger.instance.logWithExtras(
                            "mission_center_page_show",
                            hashMapOf<String, Any>(
                                "source" to "reward_popup_click"
                            )
                        )
                        val intent = TaskEnergyActivity.createIntent(this@PopupActivity, "Main")
                        intent.putExtra("task_energy_sec_source", "actFragmentsExchangeGiftView")
                        startActivity(intent)
                        finish()
                    }

                    // A logged-out user gets a login-for-reward event posted before the popup
                    // closes.
                    override fun onCheckClick() {
                        //点击统计
                        val time = KeyValueStore4.instance.store
                            .getInt("current_act_number_key", 0)
                        AppLogger.instance
                            .logWithExtras(
                                "plan_reward_popup",
                                hashMapOf<String, Any>(
                                    "action" to "click",
                                    "click_record" to "great",
                                    "enter_time" to time,
                                    "enter_source" to (fromSource ?: "")
                                )
                            )
                        if (!LoginSession.INSTANCE.isLoggedIn()) {
                            EventBus.INSTANCE.post(ComMsgEvent.TASK_FINISH_REWARD_LOGIN)
                        }
                        finish()
                    }

                    // Logs the same way as the check click, with "close" as the record.
                    override fun onCloseClick() {
                        //点击统计
                        val time = KeyValueStore4.instance.store
                            .getInt("current_act_number_key", 0)
                        AppLogger.instance
                            .logWithExtras(
                                "plan_reward_popup",
                                hashMapOf<String, Any>(
                                    "action" to "click",
                                    "click_record" to "close",
                                    "enter_time" to time,
                                    "enter_source" to (fromSource ?: "")
                                )
                            )
                        if (!LoginSession.INSTANCE.isLoggedIn()) {
                            EventBus.INSTANCE.post(ComMsgEvent.TASK_FINISH_REWARD_LOGIN)
                        }
                        finish()
                    }

                    override fun onHidden() {
                        finish()
                    }
                })
                exchangeView?.showInWindow(intExtra)
            }
        }
    }

    /**
     * Popup content is built here instead of in onCreate. Each attach runs setupPopupContent
     * again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupPopupContent()
    }

    /**
     * Hides or dismisses the current popup and detaches its listener, so a late callback cannot
     * call finish on a destroyed activity.
     */
    private fun releasePopupViews() {
        when (dialogType) {
            DIALOG_TYPE_ACHIEVEMENT_POP -> {
                achieveView?.hide()
                // Removes the poster that was preloaded for the achievement popup in onCreate.
                PosterLoader.INSTANCE.removePoster(TabIdHelper.INSTANCE.getTabId(10))
            }
            DIALOG_TYPE_ADS_POP,DIALOG_TYPE_ADS_POP_FINISH -> {
            }
            DIALOG_TYPE_COMPLETE_POP -> {
                giftView?.dismissIfShown()
                giftView?.clearListener()
            }
            DIALOG_TYPE_EXCHANGE_POP -> {
                exchangeView?.dismissIfShown()
                exchangeView?.clearListener()
            }
        }
    }

    /**
     * The achievement popup closes on back only while it is visible; a view that exists but is
     * hidden swallows the press. The type 6 ads popup ignores back until adsLoaded is set. The
     * gift and exchange popups dismiss themselves and then fall through to super.
     */
    override fun onBackPressed() {
        if (dialogType == DIALOG_TYPE_ACHIEVEMENT_POP) {
            if (achieveView != null) {
                // For example, a second back press after the view is already hidden does nothing,
                // and the activity stays until onHideFinished finishes it.
                if (!achieveView!!.isHidden) {
                    achieveView!!.hide()
                    EventTracker5.INSTANCE.trackAchievementPopup("close", "")
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
            return
        }
        if (dialogType == DIALOG_TYPE_ADS_POP) {
            if (adsLoaded) {
                super.onBackPressed()
            }
            return
        }
        if (dialogType == DIALOG_TYPE_COMPLETE_POP) {
            if (giftView != null && giftView!!.isGiftShown()) {
                giftView!!.dismissIfShown()
                SignInTracker.instance.trackPuzzleHomeLayer("close")
            }
        }else if (dialogType == DIALOG_TYPE_EXCHANGE_POP) {
            // Mirrors onCloseClick: the close is logged and, for a logged-out user, the
            // login-for-reward event is posted.
            if (exchangeView != null && exchangeView!!.isShowing()) {
                exchangeView?.dismissIfShown()
                //点击统计
                val time = KeyValueStore4.instance.store
                    .getInt("current_act_number_key", 0)
                AppLogger.instance
                    .logWithExtras(
                        "plan_reward_popup",
                        hashMapOf<String, Any>(
                            "action" to "click",
                            "click_record" to "close",
                            "enter_time" to time,
                            "enter_source" to (fromSource ?: "")
                        )
                    )
                if (!LoginSession.INSTANCE.isLoggedIn()) {
                    EventBus.INSTANCE.post(ComMsgEvent.TASK_FINISH_REWARD_LOGIN)
                }
            }
        }
        // Reached for the gift and exchange types, and for type 9, which has no adsLoaded check;
        // for type 9 this finishes before any result is set.
        super.onBackPressed()
    }

    /**
     * Pending delayed work is dropped so that the ad callback cannot set a result or finish after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePopupViews()
        if (disposable != null) {
            disposable!!.clear()
        }
        if (delayTask != null) {
            delayTask!!.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Every exit path ends here, so the 800 ms callback is cancelled even when the popup closes
     * early. overridePendingTransition(0, 0) turns off the exit animation.
     */
    override fun finish() {
        super.finish()
        if (delayTask != null) {
            delayTask!!.removeCallbacksAndMessages(null)
        }
        overridePendingTransition(0, 0)
    }

    /**
     * Launchers that build the Intents this activity reads; a null context makes each of them
     * return without starting anything.
     */
    companion object Launcher {
        private const val EXTRA_DIALOG_TYPE = "EXTRA_DIALOG_TYPE"
        private const val EXTRA_FROM_SOURCE = "EXTRA_FROM_SOURCE"  // 来源

        private const val EXTRA_ACHIEVEMENT_POP_ACHIEVE_BEAN = "EXTRA_ACHIEVEMENT_POP_ACHIEVE_BEAN"

        private const val EXTRA_ADS_FORCE_SHOW = "EXTRA_ADS_FORCE_SHOW"
        private const val EXTRA_WEB_POP_ADS_ID = "EXTRA_WEB_POP_ADS_ID" //Web广告位ID

        private const val EXTRA_WEB_ADS_REQUEST_ID = "EXTRA_WEB_ADS_REQUEST_ID"
        private const val EXTRA_WEB_ADS_REQUEST_RESULT_STATUS = "EXTRA_WEB_ADS_REQUEST_RESULT_STATUS"

        //打来弹窗类型
        private const val DIALOG_TYPE_EXCHANGE_POP = 7
        /**
         * The launchers below put the literal values 4, 5, 7, 6 and 9, which must stay equal to
         * these constants or the activity finishes at once.
         */
        private const val DIALOG_TYPE_ACHIEVEMENT_POP = 4
        private const val DIALOG_TYPE_COMPLETE_POP = 5
        private const val DIALOG_TYPE_ADS_POP = 6
        private const val DIALOG_TYPE_ADS_POP_FINISH = 9

        /**
         * Both ad launchers share this request code, so the caller tells them apart by the result
         * extras.
         */
        private const val REQUEST_ALERT = 1003

        fun startAchievement(context: Context?, achieveBean: AchieveGainedBean?) {
            if (context == null) return
            val intent = Intent(context, PopupActivity::class.java)
            intent.putExtra(EXTRA_DIALOG_TYPE, 4)
            intent.putExtra(EXTRA_ACHIEVEMENT_POP_ACHIEVE_BEAN, achieveBean)
            context.startActivity(intent)
        }

        fun startGiftPopup(context: Context?) {
            if (context == null) return
            val intent = Intent(context, PopupActivity::class.java)
            intent.putExtra(EXTRA_DIALOG_TYPE, 5)
            context.startActivity(intent)
        }

        /**
         * Launches only when the task plan is complete, dataType is 1, 2 or 3, and
         * updateDailyActCount returns true. That count update runs before the context null check,
         * so it happens even when nothing is launched.
         */
        fun startExchangePopup(context: Context?, dataType: Int, source: String?) {
            if (!AppConfig3.instance.isActTaskPlanComplete()) {
                return
            }
            if(dataType == 3 || dataType == 1 || dataType == 2){
                val updateDailyActCount = TaskEnergyManager.INSTANCE.updateDailyActCount()
                if (updateDailyActCount && context != null) {
                    //统计弹窗触发
                    val time = KeyValueStore4.instance.store
                        .getInt("current_act_number_key", 0)
                    // The "show" event is logged with the stored act count before the activity
                    // starts.
                    AppLogger.instance
                        .logWithExtras("plan_reward_popup",
                            hashMapOf<String, Any>("action" to "show", "enter_time" to time,
                                "enter_source" to (source ?: "")))
                    val intent = Intent(context, PopupActivity::class.java)
                    intent.putExtra(EXTRA_DIALOG_TYPE, 7)
                    intent.putExtra("EXTRA_DATA_TYPE", dataType)
                    // The literal key matches EXTRA_FROM_SOURCE, which hasMatchingActivity reads.
                    intent.putExtra("EXTRA_FROM_SOURCE", source)
                    context.startActivity(intent)
                }
            }
        }

        /**
         * The Intent is built from context but started through activity, so the result comes back
         * to that activity under REQUEST_ALERT.
         */
        fun startAdsPopup(activity: Activity, context: Context?, adsId: Int, forceShow: Boolean) {
            if (context == null) return
            val intent = Intent(context, PopupActivity::class.java)
            intent.putExtra(EXTRA_DIALOG_TYPE, 6)
            intent.putExtra(EXTRA_WEB_POP_ADS_ID, adsId)
            intent.putExtra(EXTRA_ADS_FORCE_SHOW, forceShow)
            activity.startActivityForResult(intent,REQUEST_ALERT)
        }
        /**
         * The same as startAdsPopup, except for type 9: the result Intent targets CompActivity,
         * and back is not blocked while the ad loads.
         */
        fun startAdsPopupForResult(activity: Activity, context: Context?, adsId: Int, forceShow: Boolean) {
            if (context == null) return
            val intent = Intent(context, PopupActivity::class.java)
            intent.putExtra(EXTRA_DIALOG_TYPE, 9)
            intent.putExtra(EXTRA_WEB_POP_ADS_ID, adsId)
            intent.putExtra(EXTRA_ADS_FORCE_SHOW, forceShow)
            activity.startActivityForResult(intent,REQUEST_ALERT)
        }
    }
}
