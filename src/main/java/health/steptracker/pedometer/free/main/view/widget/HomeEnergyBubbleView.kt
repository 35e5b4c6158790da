/*
 * Shows the home screen's energy bubbles: four reward bubbles bound from HomeBubbleDataHelper's
 * list, plus a fragments bubble and a cash-gift bubble that open other screens. refreshBubbles
 * fetches a list and updateCoinLabels binds each reward view from it, logging appear events as
 * views become visible. A reward click runs onClick then onBubbleClicked, which shows a wait
 * toast, asks for login, or pulses the view and calls collectEnergy. collectEnergy locks the
 * reward views, claims over Rx and on success consumes the item, rebinds and hands off to
 * EnergyCollectionDialogHelper. Hosts should call bindLifecycle and setAnimView, forward results
 * to onActivityResultHandled and call release.
 */
package health.steptracker.pedometer.free.main.view.widget

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ads.AbExperiment
import app.ads.Analytics
import app.ads.AppConfig3
import app.ads.AppContext
import app.ads.AppLogger
import app.ads.AppNavigator
import app.ads.AppStorage
import app.ads.AppVersion
import app.ads.CashGiftHelper
import app.ads.OperationManager
import app.ads.GoldManager
import app.ads.JoinPoint
import app.ads.DensityHelper
import app.ads.EnergyClaimRepository
import app.ads.EnergyLimitChecker
import app.ads.EnergyTracker
import app.ads.HomeBubbleDataHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.ads.OperaActType
import io.reactivex.disposables.Disposable
import app.ads.SignInTracker
import app.ads.StepCoreHandler
import app.ads.TipPresenter
import app.ads.UserStateChecker
import app.ads.ViewFlyAnimator
import app.components.CashGiftActivity
import app.components.NormalWebActivity
import health.steptracker.pedometer.free.main.model.bean.HomeBubbleItem
import health.steptracker.pedometer.free.main.model.bean.HomeBubbleList
import health.steptracker.pedometer.free.widget.FloatingActionTextView
import health.steptracker.pedometer.free.widget.FloatingActionV2TextView
import health.steptracker.pedometer.free.widget.dialog.energy.EnergyCollectionDialogHelper
import io.reactivex.schedulers.Schedulers
import pro.health.steptracker.pedometer.free.R

/**
 * Compound view holding the bubble state; it registers itself as the click listener for every
 * bubble and routes each click by view id in onClick.
 */
class HomeEnergyBubbleView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Current bubble data; replaced by refreshBubbles and, after a successful claim when on-hook
     * is enabled, by a forced refresh. While it is null, updateCoinLabels hides all four reward
     * bubbles.
     */
    private var bubbleList: HomeBubbleList? = null

    /**
     * Last reward bubble clicked; onActivityResultHandled pulses it again and collects when a
     * login prompt returns a reward.
     */
    private var clickedView: View? = null

    private var bubbleText: String? = null

    /**
     * Shows the post-claim dialog or ad and reports its reward back through the callback set in
     * bindLifecycle.
     */
    private val energyDialogHelper = EnergyCollectionDialogHelper()
    /**
     * Set by bindLifecycle; onBubbleClicked needs it to be an Activity or Fragment to open the
     * login prompt for a result.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    private var rootView: ViewGroup? = null
    private var animView: View? = null
    private var animTarget: View? = null
    private var bubbleAnimator: ViewFlyAnimator? = null
    /**
     * Starts at 300,300 and is overwritten in initViews with half the display size, e.g. 1080x2340
     * pixels gives 540,1170.
     */
    private val screenCenter = intArrayOf(300, 300)

    /**
     * Last known visibility per view id, used so an appear event fires only when a bubble turns
     * visible, not on every rebind.
     */
    private val visibilityState = SparseBooleanArray()

    private val coinPositions = SparseIntArray()

    private var coinRewardHeight = 0
    /**
     * Created lazily by the first collectEnergy call; release clears it, disposing any claim still
     * in flight.
     */
    private var requestTask: CompositeDisposable? = null
    /**
     * Id-to-view cache filled by getChildView; created on first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Inflation must come before bindClickListeners, since the listeners are set on children of
     * the inflated layout.
     */
    init {
        initViews()
        bindClickListeners()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.fd, this, true)
        // 14dp converted to pixels for the current display density.
        coinRewardHeight = DensityHelper.dpToPx(context, 14f)
        // Runs before any bubble data exists, so the cash bubble is shown or hidden from config
        // alone right after inflation.
        updateRewardVisibility()

        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.getDefaultDisplay().getMetrics(displayMetrics)
        screenCenter[0] = displayMetrics.widthPixels / 2
        screenCenter[1] = displayMetrics.heightPixels / 2
    }

    private fun bindClickListeners() {
        // Each of the four reward bubbles and the two entrance bubbles gets this view as its
        // listener; onClick tells them apart by id.
        val randomNumView = getChildView(R.id.qj) as FloatingActionV2TextView?
        randomNumView?.setOnClickListener(this)

        val randomHideView = getChildView(R.id.qi) as FloatingActionV2TextView?
        randomHideView?.setOnClickListener(this)

        val stepsView = getChildView(R.id.ua) as FloatingActionV2TextView?
        stepsView?.setOnClickListener(this)

        val leafView = getChildView(R.id.qh) as FloatingActionV2TextView?
        leafView?.setOnClickListener(this)

        val fragmentsBubble = getChildView(R.id.dc) as FloatingActionV2TextView?
        fragmentsBubble?.setOnClickListener(this)

        val rewardBubble = getChildView(R.id.dd) as FloatingActionV2TextView?
        rewardBubble?.setOnClickListener(this)

        // The fragments and cash bubbles show no text label, unlike the reward bubbles whose
        // labels bindCoinView switches on.
        val fragmentsBubbleText = getChildView(R.id.dc) as FloatingActionV2TextView?
        fragmentsBubbleText?.setEnableText(false)

        val rewardBubbleText = getChildView(R.id.dd) as FloatingActionV2TextView?
        rewardBubbleText?.setEnableText(false)
    }

    /**
     * Pulls a fresh list from the helper and rebinds all four reward bubbles; also called after an
     * energy-limit error so limits set there show at once.
     */
    fun refreshBubbles() {
        bubbleList = HomeBubbleDataHelper.getInstance().refreshBubbleList()
        updateCoinLabels()
    }

    /**
     * Rechecks the cash bubble, then binds each reward view to its item; a null bubbleList hides
     * them all.
     */
    private fun updateCoinLabels() {
        updateRewardVisibility()
        val randomNum = getChildView(R.id.qj) as FloatingActionV2TextView?
        bindCoinView(randomNum, bubbleList?.randomBubble, "random_show_num")

        val randomHide = getChildView(R.id.qi) as FloatingActionV2TextView?
        bindCoinView(randomHide, bubbleList?.randomHideBubble, "random_hide_num")

        val steps = getChildView(R.id.ua) as FloatingActionV2TextView?
        bindCoinView(steps, bubbleList?.stepBubble, "steps")

        val leaf = getChildView(R.id.qh) as FloatingActionV2TextView?
        bindCoinView(leaf, bubbleList?.leafBubble, "leaf")
    }

    /**
     * Rebinds only the steps bubble, and only when the helper reports a matching activity for the
     * current list; other bubbles keep their state.
     */
    fun refreshStepsBubble() {
        if (HomeBubbleDataHelper.getInstance().hasMatchingActivity(bubbleList)) {
            val steps = getChildView(R.id.ua) as FloatingActionV2TextView?
            bindCoinView(steps, bubbleList?.stepBubble, "steps")
        }
    }

    /**
     * Must be called before a reward click can open a login prompt, as onBubbleClicked reads
     * lifecycleOwner to choose the Activity or Fragment route.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        energyDialogHelper.bind(lifecycleOwner, object : EnergyCollectionDialogHelper.RewardCallback {
            override fun onReward(rewardNum: Int) {
                // The fly animation only runs for a positive reward; the reward views are
                // re-enabled whatever the amount.
                if (rewardNum > 0) {
                    scheduleAnimation()
                }
                enableCoinViews()
            }

            override fun onDismiss() {}
        })
    }

    /**
     * Static entry point for clicks routed through a click closure rather than the listener.
     */
    companion object {
        /** A bubble click as its click closure (HomeEnergyBubbleTask) runs it. */
        @JvmStatic
        fun handleClick(bubbleView: HomeEnergyBubbleView, v: View?, joinPoint: JoinPoint?) {
            // Forwards to onClick so routed clicks follow the same id dispatch as direct clicks.
            bubbleView.onClick(v)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // All four reward bubbles share one path; the experiment trigger fires before the
            // click is processed.
            R.id.qj, R.id.qi, R.id.ua, R.id.qh -> {
                AbExperiment.EnergyOnHookDiv.trigger()
                onBubbleClicked(v)
            }

            // The fragments bubble opens a web page and the cash bubble opens the cash gift
            // screen; neither claims energy here.
            R.id.dc -> onFragmentsClicked()
            R.id.dd -> onCashBubbleClicked()
        }
    }

    /**
     * Picks the reward type and item from the view id, then chooses between a wait toast, a login
     * prompt and a direct claim according to config and login state.
     */
    private fun onBubbleClicked(view: View?) {
        if (view == null) {
            return
        }
        val rewardType = when (view.id) {
            R.id.qj -> "random_show_num"
            R.id.qi -> "random_hide_num"
            R.id.ua -> "steps"
            R.id.qh -> "leaf"
            else -> ""
        }
        val item = when (rewardType) {
            "random_show_num" -> bubbleList?.randomBubble
            "random_hide_num" -> bubbleList?.randomHideBubble
            "steps" -> bubbleList?.stepBubble
            "leaf" -> bubbleList?.leafBubble
            else -> null
        }
        // A disabled item stops here with a wait toast; a missing item does not stop the click, it
        // goes on with a reward of 0.
        if (item != null && !item.enable) {
            showCooldownToast(rewardType)
            return
        }
        val isLoggedIn = UserStateChecker.isLoggedIn()
        val isNetworkAvailable = AppVersion.INSTANCE.isNetworkAvailable(context)
        SignInTracker.instance.trackMainBubbleClick(
            "click_bubble_first",
            rewardType,
            isLoggedIn,
            isNetworkAvailable
        )
        // Source passed to showSourcePrompt: "leaf" for the leaf bubble, "home_bubble" for the
        // other three.
        val loginSource = if (view.id == R.id.qh) "leaf" else "home_bubble"
        val rewardNum = item?.rewardNum ?: 0
        // Kept so a reward returned from the login prompt can be replayed on the same view in
        // onActivityResultHandled.
        clickedView = view
        // In this mode the stored click count decides when a logged-out user is prompted;
        // logged-in users always claim directly.
        if (AppConfig3.instance.isHomeGetCoinsCancelLogin()) {
            // Read before any branch and written back below, so every click in this mode adds one
            // whatever the outcome.
            val clickCount = AppStorage.getInstance().getInt("clickCoinsCount", 0)
            if (UserStateChecker.isLoggedIn()) {
                SignInTracker.instance.trackMainBubbleClick(
                    "click_bubble_second_reward",
                    rewardType,
                    isLoggedIn,
                    isNetworkAvailable
                )
                playPulse(view, 500, 0)
                collectEnergy(rewardType, rewardNum)
                reportCollectAnalytics(rewardType, rewardNum, false)
            } else {
                // Example: stored 1 gives click 2 and a prompt; stored 9 gives click 10 and a
                // prompt; stored 10 gives click 11 and a direct claim.
                val currentClick = clickCount + 1
                // Login is asked for on the 2nd and every 10th click, other clicks reward directly
                if (currentClick == 1 || (currentClick != 2 && currentClick % 10 != 0)) {
                    SignInTracker.instance.trackMainBubbleClick(
                        "click_bubble_second_reward",
                        rewardType,
                        isLoggedIn,
                        isNetworkAvailable
                    )
                    playPulse(view, 500, 0)
                    collectEnergy(rewardType, rewardNum)
                } else if (currentClick == 2 || currentClick % 10 == 0) {
                    // If the owner is neither an Activity nor a Fragment, no prompt opens and the
                    // click only advances the counter.
                    val activity = lifecycleOwner
                    if (activity is Activity) {
                        AppNavigator.INSTANCE.startPromptForResult(activity, rewardType, rewardNum, "coins_layout_login")
                    } else if (activity is Fragment) {
                        AppNavigator.INSTANCE.startPromptForFragmentResult(
                            activity,
                            rewardType,
                            rewardNum,
                            "coins_layout_login"
                        )
                    }
                }
            }
            val nextClickCount = clickCount + 1
            AppStorage.getInstance().putInt("clickCoinsCount", nextClickCount)
        } else {
            // When the call returns false the reward is collected right away; when it returns true
            // only the login event is tracked and nothing is collected here.
            val shouldTrackLogin = AppNavigator.INSTANCE.showSourcePrompt(context, loginSource, false)
            if (!shouldTrackLogin) {
                SignInTracker.instance.trackMainBubbleClick(
                    "click_bubble_second_reward",
                    rewardType,
                    shouldTrackLogin,
                    isNetworkAvailable
                )
                playPulse(view, 500, 0)
                collectEnergy(rewardType, rewardNum)
            } else {
                SignInTracker.instance.trackMainBubbleClick(
                    "click_bubble_second_login",
                    rewardType,
                    shouldTrackLogin,
                    isNetworkAvailable
                )
            }
            // Runs in both outcomes of this mode; the flag is inverted inside into whether the
            // reward was direct.
            reportCollectAnalytics(rewardType, rewardNum, shouldTrackLogin)
        }
    }

    private fun onFragmentsClicked() {
        val isLoggedIn = UserStateChecker.isLoggedIn()
        val isNetworkAvailable = AppVersion.INSTANCE.isNetworkAvailable(context)
        SignInTracker.instance.trackMainBubbleClick(
            "click_fragments_bubble",
            OperaActType.OPERA_ACT_TYPE_FRAGMENTS.names,
            isLoggedIn,
            isNetworkAvailable
        )
        // Opens the collect-fragment page with the same value 2 passed to the URL lookup and to
        // the activity.
        NormalWebActivity.Companion4.start(
            context,
            OperationManager.INSTANCE.getCollectFragmentUrl(2),
            2,
            "bubble"
        )
        SignInTracker.instance.trackHomeModuleClick("fragments_bubble")
    }

    private fun onCashBubbleClicked() {
        AppLogger.instance.logWithExtras("home_module_click", HashMap<String, Any>().apply {
            put("module", "cash_bubble")
        })
        CashGiftActivity.companion.start(context, "home_bubble")
    }

    /**
     * Needed for scheduleAnimation; until it is called, a reward from the dialog does not animate.
     */
    fun setAnimView(rootView: ViewGroup, animView: View?, animTarget: View?) {
        this.rootView = rootView
        this.animView = animView
        this.animTarget = animTarget
    }

    /**
     * The text is stored, and the fragments bubble is shown only while the text is non-empty; null
     * or "" hides it.
     */
    fun setBubbleText(text: String?) {
        bubbleText = text
        val fragmentsBubble = getChildView(R.id.dc) as FloatingActionV2TextView?
        if (fragmentsBubble != null) {
            fragmentsBubble.isVisible = !TextUtils.isEmpty(text)
        }
    }

    /**
     * Only request code 10 is handled here. Result 18 replays pulse and collect on clickedView
     * using the returned extras; other results go to the dialog helper.
     */
    fun onActivityResultHandled(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity?) {
        if (requestCode != 10) {
            return
        }
        if (resultCode != 18) {
            energyDialogHelper.onActivityResult(requestCode, resultCode, data, activity)
            return
        }
        // Missing extras fall back to 0 and "", so collectEnergy still runs, under the "" type.
        val rewardNum = data?.getIntExtra("REWARD_NUM", 0) ?: 0
        val rewardType = data?.getStringExtra("REWARD_TYPE") ?: ""
        val clicked = clickedView
        // Without a remembered bubble, for example after the view was recreated, the returned
        // reward is not collected here.
        if (clicked != null) {
            playPulse(clicked, 500, 0)
            collectEnergy(rewardType, rewardNum)
        }
    }

    /**
     * Cancels a pending fly animation and disposes in-flight claims so their callbacks no longer
     * update this view.
     */
    fun release() {
        bubbleAnimator?.cancelPending()
        requestTask?.clear()
    }

    /**
     * Scale pulse on both axes: with 500 ms, the view is at 0.9 at 100 ms, 1.1 from 200 to 400 ms,
     * and back to 1.0 at 500 ms.
     */
    private fun playPulse(target: View, duration: Long, repeatCount: Int) {
        val scaleX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.2f, 0.9f),
            Keyframe.ofFloat(0.4f, 1.1f),
            Keyframe.ofFloat(0.6f, 1.1f),
            Keyframe.ofFloat(0.8f, 1.1f),
            Keyframe.ofFloat(1f, 1f)
        )
        val scaleY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.2f, 0.9f),
            Keyframe.ofFloat(0.4f, 1.1f),
            Keyframe.ofFloat(0.6f, 1.1f),
            Keyframe.ofFloat(0.8f, 1.1f),
            Keyframe.ofFloat(1f, 1f)
        )
        ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY).apply {
            this.duration = duration
            this.repeatCount = repeatCount
        }.start()
    }

    /**
     * The cash bubble is visible only when the entrance should show and the V3 config is on;
     * either check failing hides it.
     */
    fun updateRewardVisibility() {
        if (!CashGiftHelper.instance.shouldShowEntrance() || !AppConfig3.instance.isCashGiftV3Enabled()) {
            (getChildView(R.id.dd) as FloatingActionV2TextView?)?.visibility = View.GONE
        } else {
            (getChildView(R.id.dd) as FloatingActionV2TextView?)?.visibility = View.VISIBLE
            // The entrance-shown flag is set the first time the bubble becomes visible and left as
            // is afterwards.
            if (!CashGiftHelper.instance.hasEntranceShown()) {
                CashGiftHelper.instance.setEntranceShown(true)
            }
        }
    }

    /**
     * Logs a show event only if the cash bubble is visible right now, so call it after
     * updateRewardVisibility.
     */
    fun reportRewardEntrance() {
        val rewardView = getChildView(R.id.dd) as FloatingActionV2TextView?
        if (rewardView?.visibility == View.VISIBLE) {
            Analytics.INSTANCE.logEvent(
                "cash_reward_entrance",
                "action" to "show"
            )
        }
    }

    /**
     * Claims a bubble's reward. The four reward views stay disabled until the claim succeeds or
     * fails, so a second tap cannot start a parallel claim.
     */
    private fun collectEnergy(rewardType: String, rewardNum: Int) {
        // Offline, no request is made; the result is reported with the current time as the start,
        // so its duration is near zero.
        if (!AppVersion.INSTANCE.isNetworkAvailable(context)) {
            TipPresenter.instance.showToastWithDuration(
                context,
                context.getString(R.string.sc),
                Toast.LENGTH_LONG
            )
            reportBubbleResult(rewardType, false, System.currentTimeMillis(), "network unavailable")
            return
        }
        // Disposables are held in requestTask so release can cancel them; the local var is
        // declared first so the callbacks can remove their own disposable.
        val canceler = requestTask ?: CompositeDisposable().also { requestTask = it }
        var disposable: Disposable? = null
        disableCoinViews()
        val requestStart = System.currentTimeMillis()
        // Both random types claim under the server source "random"; steps and leaf claim under
        // their own type names.
        val collectSource = when (rewardType) {
            "random_hide_num", "random_show_num" -> "random"
            else -> rewardType
        }
        disposable = EnergyClaimRepository.INSTANCE.claimReward(collectSource, rewardNum, "", collectSource)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    enableCoinViews()
                    AbExperiment.HomeEnergyPopStyle.trigger()
                    // The item is consumed under the full rewardType, so the two random bubbles
                    // stay separate locally even though they share a server source.
                    HomeBubbleDataHelper.getInstance().consumeBubbleItem(rewardType, bubbleList)
                    if (AppConfig3.instance.isEnergyOnHookEnabled()) {
                        // With on-hook enabled, a forced refresh replaces bubbleList before the
                        // labels are rebound.
                        bubbleList = HomeBubbleDataHelper.getInstance().refreshBubbleList(true)
                    }
                    updateCoinLabels()
                    energyDialogHelper.showAdForSource(rewardType, rewardType, rewardNum)
                    // A null balance in the response sets the balance to 0.
                    GoldManager.companion.getInstance().setBalance(response.balance ?: 0)
                    reportBubbleResult(rewardType, true, requestStart, "")
                    disposable?.let { canceler.remove(it) }
                },
                { throwable ->
                    enableCoinViews()
                    // A generic failure shows the network toast; an energy-limit error instead
                    // sets the helper's limits for that type and rebinds without a toast.
                    if (!EnergyLimitChecker.instance.isEnergyLimitError(throwable.message ?: "")) {
                        TipPresenter.instance.showToastWithDuration(
                            context,
                            context.getString(R.string.sc),
                            Toast.LENGTH_LONG
                        )
                    } else {
                        when (rewardType) {
                            "random_hide_num", "random_show_num" -> {
                                HomeBubbleDataHelper.getInstance().setRandomRewardTimes(6)
                            }

                            "steps" -> HomeBubbleDataHelper.getInstance().setStepLastEnergy(500)
                            "leaf" -> HomeBubbleDataHelper.getInstance().setLeftRewardTimes(4)
                        }
                        refreshBubbles()
                    }
                    reportBubbleResult(rewardType, false, requestStart, throwable.message.toString())
                    disposable?.let { canceler.remove(it) }
                }
            )
        canceler.add(disposable)
    }

    /**
     * Reports how long a claim took and whether it worked, mapping reward types to report names:
     * random_show_num is Random, random_hide_num is Mystery, and others keep their type string.
     */
    private fun reportBubbleResult(rewardType: String, success: Boolean, requestStart: Long, error: String) {
        val duration = System.currentTimeMillis() - requestStart
        val type = when (rewardType) {
            "random_show_num" -> "Random"
            "steps" -> "Step"
            "leaf" -> "Leaf"
            "random_hide_num" -> "Mystery"
            else -> rewardType
        }
        EnergyTracker.INSTANCE.trackEnergyRequestTime(
            type,
            success,
            duration.toString(),
            AppVersion.INSTANCE.isNetworkAvailable(context),
            error
        )
    }

    /**
     * Logs the touch, passing needShowLogin inverted as the direct-reward flag; only the steps
     * bubble sends its coin count, random ones send null.
     */
    private fun reportCollectAnalytics(rewardType: String, coins: Int, needShowLogin: Boolean) {
        when (rewardType) {
            "random_show_num" -> {
                EnergyTracker.INSTANCE.trackEnergyMainTouch(
                    null,
                    "Random",
                    !needShowLogin,
                    AppVersion.INSTANCE.isNetworkAvailable(context)
                )
            }

            "random_hide_num" -> {
                EnergyTracker.INSTANCE.trackEnergyMainTouch(
                    null,
                    "Mystery",
                    !needShowLogin,
                    AppVersion.INSTANCE.isNetworkAvailable(context)
                )
            }

            "steps" -> {
                EnergyTracker.INSTANCE.trackEnergyMainTouch(
                    coins.toString(),
                    "Step",
                    !needShowLogin,
                    AppVersion.INSTANCE.isNetworkAvailable(context)
                )
            }

            "leaf" -> {
                EnergyTracker.INSTANCE.trackLeafTouch(
                    !needShowLogin,
                    AppVersion.INSTANCE.isNetworkAvailable(context)
                )
            }
        }
    }

    /**
     * Fires an appear event only on a change to visible. SparseBooleanArray returns false for
     * unseen ids, so the first visible bind logs, later visible binds do not, and GONE then
     * visible logs again.
     */
    private fun recordVisibility(coin: View?, rewardType: String, rewardNum: Int) {
        coin ?: return
        val previous = visibilityState.get(coin.id)
        val current = coin.visibility == View.VISIBLE
        visibilityState.put(coin.id, current)
        coinPositions.put(coin.id, rewardNum)
        // Visibility and reward count are stored before this check, so hidden binds still reset
        // the state.
        if (!current || current == previous) {
            return
        }
        when (rewardType) {
            "random_show_num" -> EnergyTracker.INSTANCE.trackEnergyAppear(null, "Random")
            "random_hide_num" -> EnergyTracker.INSTANCE.trackEnergyAppear(null, "Mystery")
            "steps" -> EnergyTracker.INSTANCE.trackEnergyAppear(rewardNum.toString(), "Step")
            "leaf" -> EnergyTracker.INSTANCE.trackLeafAppear()
        }
    }

    /**
     * Called from every claim callback and from the dialog reward callback to undo
     * disableCoinViews.
     */
    private fun enableCoinViews() {
        (getChildView(R.id.qj) as FloatingActionV2TextView?)?.isEnabled = true
        (getChildView(R.id.qi) as FloatingActionV2TextView?)?.isEnabled = true
        (getChildView(R.id.ua) as FloatingActionV2TextView?)?.isEnabled = true
        (getChildView(R.id.qh) as FloatingActionV2TextView?)?.isEnabled = true
    }

    private fun disableCoinViews() {
        (getChildView(R.id.qj) as FloatingActionV2TextView?)?.isEnabled = false
        (getChildView(R.id.qi) as FloatingActionV2TextView?)?.isEnabled = false
        (getChildView(R.id.ua) as FloatingActionV2TextView?)?.isEnabled = false
        (getChildView(R.id.qh) as FloatingActionV2TextView?)?.isEnabled = false
    }

    /**
     * Sets visibility, label and background of one reward view from its item; a null item hides
     * the view and leaves rewardNum at 0 for the appear check.
     */
    private fun bindCoinView(coin: FloatingActionTextView?, bubbleItem: HomeBubbleItem?, rewardType: String?) {
        var rewardNum = 0
        if (bubbleItem == null) {
            coin?.setVisibility(View.GONE)
        } else {
            rewardNum = bubbleItem.rewardNum
            // A positive reward shows the bubble; random_show_num and steps show the number,
            // random_hide_num shows "?", leaf shows no text.
            if (rewardNum > 0) {
                coin?.setVisibility(View.VISIBLE)
                when (rewardType) {
                    "random_show_num" -> {
                        coin?.setText(rewardNum.toString())
                        coin?.setEnableText(true)
                    }

                    "random_hide_num" -> {
                        coin?.setText("?")
                        coin?.setEnableText(true)
                    }

                    "leaf" -> coin?.setEnableText(false)
                    "steps" -> {
                        coin?.setText(rewardNum.toString())
                        // The steps bubble keeps its number while disabled but switches to the
                        // other background and hides the text.
                        if (bubbleItem.enable) {
                            coin?.setEnableText(true)
                            coin?.setBackground(AppContext.getAppContext().getResources().getDrawable(R.drawable.ee))
                        } else {
                            coin?.setEnableText(false)
                            coin?.setBackground(AppContext.getAppContext().getResources().getDrawable(R.drawable.pb))
                        }
                    }
                }
            } else if (AppConfig3.instance.isEnergyOnHookEnabled() &&
                TextUtils.equals(rewardType as CharSequence?, "steps")
            ) {
                coin?.setVisibility(View.VISIBLE)
                if (bubbleItem.enable) {
                    coin?.setEnableText(true)
                    coin?.setBackground(AppContext.getAppContext().getResources().getDrawable(R.drawable.ee))
                } else {
                    coin?.setEnableText(false)
                    coin?.setBackground(AppContext.getAppContext().getResources().getDrawable(R.drawable.pb))
                }
            } else {
                coin?.setVisibility(View.GONE)
            }
        }
        // Disabled or missing items are drawn at half opacity; enabled ones at full opacity.
        coin?.setAlpha(if (bubbleItem?.enable == true) 1f else 0.5f)
        recordVisibility(coin, rewardType.orEmpty(), rewardNum)
    }

    /**
     * Posts to animTarget so the fly animation starts after the current layout pass; if animTarget
     * is null nothing is posted.
     */
    private fun scheduleAnimation() {
        animTarget?.post {
            // Re-checks the fields inside the post, as they may change between posting and
            // running.
            if (animView != null && animTarget != null && rootView != null) {
                // The animator is kept so release and onDetachedFromWindow can cancel it.
                bubbleAnimator = ViewFlyAnimator(
                    rootView!!,
                    animView!!,
                    animTarget!!
                )
                bubbleAnimator?.start()
            }
        }
    }

    /**
     * Builds the wait message for a disabled bubble; random and steps show what is left, leaf
     * shows a fixed text.
     */
    private fun showCooldownToast(rewardType: String) {
        when (rewardType) {
            "random_show_num" -> {
                // Counts down 300000 ms from the stored bonus time; e.g. 120000 ms elapsed gives
                // (300000-120000)/1000 = 180 seconds.
                val secondsRemaining =
                    (300000 - (System.currentTimeMillis() - HomeBubbleDataHelper.getInstance()
                        .getRandomBonusTime())) / 1000
                // At 1 second or less, including negative values after the wait has run out, the
                // fixed message is used instead of a count.
                val message = if (secondsRemaining > 1L) {
                    AppContext.getAppContext()
                        .getString(R.string.md, secondsRemaining.toInt())
                } else {
                    AppContext.getAppContext().getString(R.string.me)
                }
                TipPresenter.instance.showTopToast(AppContext.getAppContext(), message)
            }

            "random_hide_num" -> {
                val secondsRemaining =
                    (300000 - (System.currentTimeMillis() - HomeBubbleDataHelper.getInstance()
                        .getRandomHideBonusTime())) / 1000
                val message = if (secondsRemaining > 1L) {
                    AppContext.getAppContext()
                        .getString(R.string.md, secondsRemaining.toInt())
                } else {
                    AppContext.getAppContext().getString(R.string.me)
                }
                TipPresenter.instance.showTopToast(AppContext.getAppContext(), message)
            }

            "steps" -> {
                val currentSteps = StepCoreHandler.getInstance().getCurrentSteps()
                // Target is lastSteps+200 below 200, otherwise lastSteps+100; e.g. last 150 and
                // current 250 give 100 to go, last 500 and current 550 give 50.
                val stepsToGo = HomeBubbleDataHelper.getInstance().getLastSteps().let { lastSteps ->
                    if (lastSteps < 200) {
                        lastSteps + 200 - currentSteps
                    } else {
                        (lastSteps + 100) - currentSteps
                    }
                }
                // Zero or negative steps to go shows the fixed message rather than a count.
                val message = if (stepsToGo > 0) {
                    AppContext.getAppContext()
                        .getString(R.string.mf, stepsToGo)
                } else {
                    AppContext.getAppContext().getString(R.string.me)
                }
                TipPresenter.instance.showTopToast(AppContext.getAppContext(), message)
            }

            "leaf" -> {
                TipPresenter.instance.showTopToast(
                    AppContext.getAppContext(),
                    AppContext.getAppContext().getString(R.string.mc)
                )
            }
        }
    }

    /**
     * Re-registers listeners on attach, mirroring their removal in onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (getChildView(R.id.qi) as FloatingActionV2TextView?)?.setOnClickListener(this)
        (getChildView(R.id.ua) as FloatingActionV2TextView?)?.setOnClickListener(this)
        (getChildView(R.id.qh) as FloatingActionV2TextView?)?.setOnClickListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the visibility state makes each visible bubble log an appear event again after
        // the view is reattached and rebound.
        visibilityState.clear()
        coinPositions.clear()
        bubbleAnimator?.cancelPending()
        (getChildView(R.id.qi) as FloatingActionV2TextView?)?.setOnClickListener(null)
        (getChildView(R.id.ua) as FloatingActionV2TextView?)?.setOnClickListener(null)
        (getChildView(R.id.qh) as FloatingActionV2TextView?)?.setOnClickListener(null)
    }

    /**
     * Looks up a child once and caches it by id for the many later lookups.
     */
    fun getChildView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null result is cached too, but since a null entry fails this check, findViewById runs
        // again on the next call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

}
