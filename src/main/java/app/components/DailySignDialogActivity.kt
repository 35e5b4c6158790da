/*
 * Shows the daily check-in screen as a full-window dialog and drives it through a SignPresenter,
 * keeping all check-in state in one lazily created DoubleRewardController. That state covers the
 * current record, day index, source tag, reward amount, page tag and ad flag. Callers launch the
 * screen through the companion starters, which pass an optional check-in record and a source tag;
 * initData reads them, falls back to the presenter's stored record, renders the views and may
 * start an automatic sign-in. Presenter callbacks refresh the same views through updateViews or
 * change the reward button. Button clicks pass through the view-click aspect into static handlers
 * that reach the activity through the listener's stored reference.
 */
package app.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import app.ads.AdHelper
import app.ads.AppConfig3
import app.ads.AppContext3
import app.ads.AppNavigator
import app.ads.AppStorage
import app.ads.AppVersion
import app.ads.AspectManager
import app.ads.BaseMvpActivity
import app.ads.BasePresenter
import app.ads.BaseView
import app.ads.PosterLoader
import app.ads.CloseClickAction
import app.ads.DailySignResponse
import app.ads.DoubleRewardController
import app.ads.DateUtil
import app.ads.EnergyLimitChecker
import app.ads.TypefaceCache
import app.ads.GoldManager
import app.ads.JoinPoint
import app.ads.JoinPointFactory
import app.ads.Poster
import app.ads.SignInArgs
import app.ads.SignInContract
import app.ads.SignInTracker
import app.ads.SignPresenter
import app.ads.TabIdHelper
import app.ads.TaskEnergyManager
import app.ads.TipPresenter
import app.ads.LoginSession
import app.ads.ViewActionTaskB2
import health.steptracker.pedometer.free.main.model.bean.SignCheckBean
import health.steptracker.pedometer.free.main.view.widget.SignDayItemView
import health.steptracker.pedometer.free.main.view.widget.SignDaysView
import health.steptracker.pedometer.free.widget.LoadingView
import health.steptracker.pedometer.free.widget.dialog.energy.EnergyCollectionDialogHelper
import pro.health.steptracker.pedometer.free.R

class DailySignDialogActivity : BaseMvpActivity<SignPresenter>(), SignInContract.SignInView {

    /**
     * Holds the activity so that the static handleClose, which the aspect calls without an
     * instance of its own, can reach the activity's private helper and close the page.
     */
    class CloseClickListener(
        private val activity: DailySignDialogActivity
    ) : View.OnClickListener {
        // The click is routed through the view-click aspect, which then calls handleClose.
        override fun onClick(view: View) {
            val joinPoint = JoinPointFactory.makeJoinPoint(joinPointStaticPart, this, this, view)
            AspectManager.aspectOf().hookViewClick(CloseClickAction(arrayOf(this, view, joinPoint)).linkClosureAndJoinPoint(69648))
        }

        companion object {
            /**
             * Built once when the companion is initialised and shared by every CloseClickListener;
             * onClick passes it to each join point it creates.
             */
            private var joinPointStaticPart: JoinPoint.StaticPart? = null

            init {
                initJoinPoints()
            }

            private fun initJoinPoints() {
                val factory = JoinPointFactory("DailySignDialogActivity.kt", CloseClickListener::class.java)
                joinPointStaticPart = factory.makeStaticPart("method-execution", factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.main.view.DailySignDialogActivity\$initListeners\$1", "android.view.View", "it", "", "void"), 222)
            }

            @JvmStatic
            fun handleClose(listener: CloseClickListener, view: View, point: JoinPoint) {
                // The close event is tracked before the page finishes, while signDays and
                // sourceTag still describe the screen the user is leaving.
                SignInTracker.instance.trackSignInPopupClose(listener.activity.dailySignTaskHelper.signDays, "close", LoginSession.INSTANCE.isLoggedIn, listener.activity.dailySignTaskHelper.sourceTag)
                listener.activity.finishPage()
                // Runs after finishPage, so the interstitial for the result placement is requested
                // while this page is closing.
                listener.activity.dismissDialog()
            }
        }
    }

    /**
     * Serves as the handler for the main button, which is a check-in button before today is signed
     * and a double-reward button after, so one listener covers both states.
     */
    class DoubleRewardClickListener(
        private val activity: DailySignDialogActivity
    ) : View.OnClickListener {
        // The click is routed through the view-click aspect, which then calls handleDoubleRewardClick.
        override fun onClick(view: View) {
            val joinPoint = JoinPointFactory.makeJoinPoint(joinPointStaticPart, this, this, view)
            AspectManager.aspectOf().hookViewClick(ViewActionTaskB2(arrayOf(this, view, joinPoint)).linkClosureAndJoinPoint(69648))
        }

        companion object {
            /**
             * Same role as the close listener's static part: created once for the class and reused
             * by every click on this button.
             */
            private var joinPointStaticPart: JoinPoint.StaticPart? = null

            init {
                initJoinPoints()
            }

            private fun initJoinPoints() {
                val factory = JoinPointFactory("DailySignDialogActivity.kt", DoubleRewardClickListener::class.java)
                joinPointStaticPart = factory.makeStaticPart("method-execution", factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.main.view.DailySignDialogActivity\$initListeners\$2", "android.view.View", "it", "", "void"), 232)
            }

            @JvmStatic
            fun handleDoubleRewardClick(listener: DoubleRewardClickListener, view: View, point: JoinPoint) {
                val bean = listener.activity.dailySignTaskHelper.signCheck
                // A null record counts as not signed, so the else branch falls through to a manual
                // check-in rather than offering a double reward.
                if (bean != null && bean.isTodaySigned) {
                    // Returns before any tracking so that no double-reward flow starts on a page
                    // that is already going away.
                    if (listener.activity.isFinishing || listener.activity.isDestroyed) {
                        return
                    }
                    // With the rewards flag on, the double reward is offered whether or not the
                    // user is logged in; with it off, only logged-in users get it, and a
                    // logged-out user's tap on a signed day does nothing.
                    if (AppConfig3.instance.isDailySignRewardsEnabled) {
                        SignInTracker.instance.trackSignInDoubleTouch(listener.activity.dailySignTaskHelper.signDays, LoginSession.INSTANCE.isLoggedIn, listener.activity.dailySignTaskHelper.sourceTag, AppVersion.INSTANCE.isNetworkAvailable(listener.activity))
                        val taskHelper = listener.activity.dailySignTaskHelper
                        // The loading view and the button are passed to the controller so it can
                        // show progress and update the button while the reward flow runs;
                        // "checkin" names the flow.
                        taskHelper.showDoubleReward(listener.activity, listener.activity.findViewById(R.id.loading_view), listener.activity.findViewById(R.id.tv_sign_double_reward), "checkin")
                    } else if (LoginSession.INSTANCE.isLoggedIn) {
                        SignInTracker.instance.trackSignInDoubleTouch(listener.activity.dailySignTaskHelper.signDays, LoginSession.INSTANCE.isLoggedIn, listener.activity.dailySignTaskHelper.sourceTag, AppVersion.INSTANCE.isNetworkAvailable(listener.activity))
                        val taskHelper = listener.activity.dailySignTaskHelper
                        taskHelper.showDoubleReward(listener.activity, listener.activity.findViewById(R.id.loading_view), listener.activity.findViewById(R.id.tv_sign_double_reward), "checkin")
                    }
                } else {
                    // Passing true marks the tap as coming from the main button, which
                    // performCheckIn reports as "button" on day 7.
                    listener.activity.performCheckIn(true)
                }
            }
        }
    }

    /**
     * Set by onActivityResult and cleared by onResume once the stored result has been handed to
     * the collection helper.
     */
    private var hasPendingResult = false

    /**
     * Stays -1 while no result is waiting; onResume forwards only when it holds a real request
     * code.
     */
    private var pendingRequestCode = -1

    /**
     * Not cleared after forwarding; it is overwritten by the next onActivityResult.
     */
    private var resultData: Intent? = null
    private var pendingResultCode = -1

    /**
     * Created on first access and shared by the nested listeners, the presenter callbacks and the
     * lifecycle methods, so all of them read and write the same check-in state.
     */
    private val dailySignTaskHelper: DoubleRewardController by lazy {
        DoubleRewardController()
    }

    class EnergyCollectionListener : EnergyCollectionDialogHelper.RewardCallback {

        override fun onDismiss() {
        }

        override fun onReward(coins: Int) {
        }
    }

    /**
     * Bound to this activity in initViews; it later receives activity results through onResume and
     * shows the reward ad from showCheckinResult.
     */
    private val collectionHelper = EnergyCollectionDialogHelper()

    fun providePresenter(): BasePresenter<BaseView> {
        // Builds a new SignPresenter on each call instead of returning the presenter the screen
        // already uses.
        return createPresenter()
    }

    override fun onResume() {
        super.onResume()
        // A result received in onActivityResult is handed to the energy helper once the page is visible again.
        if (this.hasPendingResult && this.pendingRequestCode != -1) {
            this.collectionHelper.onActivityResult(this.pendingRequestCode, this.pendingResultCode, this.resultData, this)
            this.hasPendingResult = false
            this.pendingRequestCode = -1
            this.pendingResultCode = -1
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only records the result; the actual handling happens on the next onResume.
        this.hasPendingResult = true
        this.pendingRequestCode = requestCode
        this.pendingResultCode = resultCode
        this.resultData = data
    }

    override fun createPresenter(): SignPresenter {
        return SignPresenter()
    }

    public override fun getLayoutId(): Int {
        return R.layout.e3
    }

    override fun initViews() {
        // Stretches the window to the full screen so the dialog-styled activity covers the whole
        // display.
        window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes.height = WindowManager.LayoutParams.MATCH_PARENT

        val boldTypeface = TypefaceCache.getTypeface(this, "fonts/font_montserrat-sb.ttf")
        val mediumTypeface = TypefaceCache.getTypeface(this, "fonts/font_montserrat-m.ttf")
        findViewById<TextView>(R.id.tv_sign_title)?.typeface = boldTypeface
        findViewById<TextView>(R.id.tv_sign_sub_title)?.typeface = mediumTypeface
        findViewById<TextView>(R.id.tv_sign_double_reward)?.typeface = boldTypeface
        // The listener passed here has empty callbacks, so dismissal and reward events from the
        // helper have no effect on this screen.
        this.collectionHelper.bind(this, EnergyCollectionListener())
    }

    override fun initData(bundle: Bundle?) {
        // The starters always put this extra, even when the source is null, so sourceTag can end
        // up null.
        if (intent.hasExtra("SIGN_CHECK_SOURCE")) {
            this.dailySignTaskHelper.sourceTag = intent.getStringExtra("SIGN_CHECK_SOURCE")
        }
        this.dailySignTaskHelper.setCheckType("checkin")
        if (this.intent.hasExtra("SIGN_CHECK_BEAN")) {
            // A record passed by the caller is preferred and saved through the presenter, so later
            // screens read the same data.
            this.dailySignTaskHelper.signCheck = this.intent.getParcelableExtra<Parcelable>("SIGN_CHECK_BEAN") as SignCheckBean
            (presenter as SignPresenter?)?.saveSignData(this.dailySignTaskHelper.signCheck)
        } else {
            // Without an extra the record comes from the presenter's saved data and may be null;
            // with no presenter it is also null.
            this.dailySignTaskHelper.signCheck = (presenter as SignPresenter?)?.signData
        }

        this.dailySignTaskHelper.countSignedDays()
        // signDays defaults to 0 when there is no presenter, and the day-7 checks elsewhere
        // compare against this value.
        this.dailySignTaskHelper.signDays = (presenter as SignPresenter?)?.getTodayIndex(this.dailySignTaskHelper.signCheck) ?: 0
        updateViews()
        TaskEnergyManager.INSTANCE.reportDailyCheckin("show", "checkin", this.dailySignTaskHelper.signDays, this.dailySignTaskHelper.signedCount)
        // Auto sign-in runs only when all hold: rewards flag off, record present, today not yet
        // signed and user logged in.
        if (AppConfig3.instance.isDailySignRewardsEnabled
            || dailySignTaskHelper.signCheck == null
            || dailySignTaskHelper.signCheck!!.isTodaySigned
            || !LoginSession.INSTANCE.isLoggedIn
        ) {
            // 不需要自动签到或不满足自动签到条件
        } else if (!AppVersion.INSTANCE.isNetworkAvailable(this)) {
            // The auto path shows an offline toast instead of signing in and does not retry later.
            TipPresenter.instance.showToast(applicationContext, getString(R.string.or))
        } else if (dailySignTaskHelper.signDays != 7) {
            // True marks the auto path: updateViews then skips its status event and showError
            // sends it instead. The manual path sets false, which reverses both.
            dailySignTaskHelper.isAdLoaded = true
            (presenter as SignPresenter?)?.signIn(dailySignTaskHelper.signDays, DateUtil.INSTANCE.todayDateDashed, dailySignTaskHelper.sourceTag)
            TaskEnergyManager.INSTANCE.reportDailyCheckin("checkin_click", "checkin", dailySignTaskHelper.signDays, dailySignTaskHelper.signedCount)
            SignInTracker.instance.trackSignInButtonTouch(dailySignTaskHelper.signDays, LoginSession.INSTANCE.isLoggedIn, dailySignTaskHelper.sourceTag, "Auto", AppVersion.INSTANCE.isNetworkAvailable(this))
        }

        // Read after the possible sign-in call; it uses the record as it stands at this point, and
        // showCheckinResult replaces it when a response arrives.
        this.dailySignTaskHelper.rewardNum = (presenter as SignPresenter?)?.getTodayReward(this.dailySignTaskHelper.signCheck) ?: 0
        (presenter as SignPresenter?)?.markTodaySigned(this.dailySignTaskHelper.signCheck)
        // Preloads a poster for the controller's resultCode placement; dismissDialog later shows
        // an interstitial for the tab of that same code.
        PosterLoader.INSTANCE.loadPosters(arrayOf(Poster.companion.create(this.dailySignTaskHelper.resultCode, true)), null, null)
        trackPageShow()
    }

    public override fun initListeners() {
        findViewById<ImageView>(R.id.imgv_sign_close)?.setOnClickListener(
            CloseClickListener(
                this
            )
        )
        findViewById<TextView>(R.id.tv_sign_double_reward)?.setOnClickListener(
            DoubleRewardClickListener(this)
        )
        // Any day item starts the same manual check-in, whatever its index, and is reported as
        // "mystery" on day 7.
        findViewById<SignDaysView>(R.id.view_daily_sign_content)?.setSignDayItemClickListener(object :
            SignDayItemView.OnSignDayItemClickListener {
            override fun onItemClick(index: Int) {
                this@DailySignDialogActivity.performCheckIn(false)
            }
        })
        // The controller reports back here while the double-reward flow runs; clearListener in
        // onDestroy detaches this object again.
        this.dailySignTaskHelper.setListener(object : DoubleRewardController.DoubleRewardListener {
            override fun onSignCheckLoaded(signCheckBean: SignCheckBean?) {
                (this@DailySignDialogActivity.presenter as SignPresenter?)?.markSignedWithBonus(signCheckBean)
            }

            override fun onClosed() {
            }

            override fun onRewardGranted() {
                // A granted double reward closes the screen right away.
                this@DailySignDialogActivity.finishPage()
            }
        })
    }

    private fun performCheckIn(isDoubleReward: Boolean) {
        // Day 7 sends an extra reward-touch event before the usual button event; "button" means
        // the main button and "mystery" a day item.
        if (this.dailySignTaskHelper.signDays == 7) {
            SignInTracker.instance.trackSignInRewardTouch(
                LoginSession.INSTANCE.isLoggedIn,
                if (isDoubleReward) "button" else "mystery",
                AppVersion.INSTANCE.isNetworkAvailable(this)
            )
        }

        SignInTracker.instance.trackSignInButtonTouch(this.dailySignTaskHelper.signDays, LoginSession.INSTANCE.isLoggedIn, this.dailySignTaskHelper.sourceTag, "Hand", AppVersion.INSTANCE.isNetworkAvailable(this))

        // With the rewards flag on, no login is needed: only the network is checked before signIn.
        if (AppConfig3.instance.isDailySignRewardsEnabled) {
            if (!AppVersion.INSTANCE.isNetworkAvailable(this)) {
                TipPresenter.instance.showToast(applicationContext, getString(R.string.or))
                return
            }
            // Marks the manual path, so updateViews sends the status event and showError does not.
            this.dailySignTaskHelper.isAdLoaded = false
            (presenter as SignPresenter?)?.signIn(this.dailySignTaskHelper.signDays, DateUtil.INSTANCE.todayDateDashed, this.dailySignTaskHelper.sourceTag)
            TaskEnergyManager.INSTANCE.reportDailyCheckin("checkin_click", "checkin", this.dailySignTaskHelper.signDays, this.dailySignTaskHelper.signedCount)
        } else if (LoginSession.INSTANCE.isLoggedIn) {
            if (!AppVersion.INSTANCE.isNetworkAvailable(this)) {
                TipPresenter.instance.showToast(applicationContext, getString(R.string.or))
                return
            }
            this.dailySignTaskHelper.isAdLoaded = false
            (presenter as SignPresenter?)?.signIn(this.dailySignTaskHelper.signDays, DateUtil.INSTANCE.todayDateDashed, this.dailySignTaskHelper.sourceTag)
            TaskEnergyManager.INSTANCE.reportDailyCheckin("checkin_click", "checkin", this.dailySignTaskHelper.signDays, this.dailySignTaskHelper.signedCount)
        } else {
            // A logged-out user with the flag off is sent to the login prompt, labelled with the
            // "mission_center" source and the "checkin" sub-source.
            val loginArgs = SignInArgs("mission_center", null)
            loginArgs.subSource = "checkin"
            loginArgs.titleText = getString(R.string.vy)

            AppNavigator.INSTANCE.showPrompt(this, loginArgs)
            SignInTracker.instance.trackSignInPopupClose(this.dailySignTaskHelper.signDays, "login", LoginSession.INSTANCE.isLoggedIn, this.dailySignTaskHelper.sourceTag)
            // Stores a flag under the DAILY_SIGN_KV store before the page closes, so other code
            // can see that login was requested from this screen.
            AppStorage.getKeva("DAILY_SIGN_KV").setBoolean("DAILY_SIGN_LOGIN", true)
            this.finishPage()
        }
    }

    override fun onPause() {
        super.onPause()
        // After a reward, leaving the page resets the flag and enables the double-reward button
        // again, so it can be tapped on return.
        if (this.dailySignTaskHelper.isRewarded) {
            this.dailySignTaskHelper.isRewarded = false
            findViewById<TextView>(R.id.tv_sign_double_reward)?.isEnabled = true
        }
    }

    fun dismissDialog() {
        // Shows the interstitial for the tab id derived from the controller's resultCode; called
        // from the close handler and after a back press.
        AdHelper.INSTANCE.showInterstitial(TabIdHelper.instance.getTabId(this.dailySignTaskHelper.resultCode), null, null, null, null)
    }

    private fun updateViews() {
        var checkedTitle = getString(R.string.sy)
        // When today's reward reads as 0, the reward for the signDays index is used instead. For
        // example, a record with no reward for today on day 4 shows the day-4 amount.
        var checkedReward = (presenter as SignPresenter?)?.getTodayReward(this.dailySignTaskHelper.signCheck) ?: 0
        if (checkedReward == 0) {
            checkedReward = (presenter as SignPresenter?)?.getRewardForDay(this.dailySignTaskHelper.signDays) ?: 0
        }
        // Built up front but used only by the last title branch, which shows the streak in the
        // plural days form.
        var s = "$checkedTitle ${getPluralDays(this, this.dailySignTaskHelper.signCheck?.signContinueDays ?: 0)}"
        // A missing record gives 0 continuous days, so a null record always takes this branch and
        // never reaches the signed title.
        if ((this.dailySignTaskHelper.signCheck?.signContinueDays ?: 0) <= 0) {
            checkedTitle = getString(R.string.t0)
            findViewById<TextView>(R.id.tv_sign_title)?.text = checkedTitle
        } else if (this.dailySignTaskHelper.signCheck == null || this.dailySignTaskHelper.signCheck!!.isTodaySigned) {
            // Reached only with a record that has a positive streak and today signed; the reward
            // amount is formatted into the title and its digits are coloured.
            checkedTitle = getString(R.string.sz, checkedReward)
            findViewById<TextView>(R.id.tv_sign_title)?.text = highlightRewardDigits(checkedTitle, checkedReward)
        } else {
            findViewById<TextView>(R.id.tv_sign_title)?.text = highlightFirstDigit(s)
        }
        val string = getString(R.string.sx, 7, 540)
        findViewById<TextView>(R.id.tv_sign_sub_title)?.text = string
        // Both flag states share the same two button layouts; they differ only in that, with the
        // flag off, the signed layout also needs a logged-in user.
        if (AppConfig3.instance.isDailySignRewardsEnabled) {
            if (this.dailySignTaskHelper.signCheck != null && this.dailySignTaskHelper.signCheck!!.isTodaySigned) {
                findViewById<TextView>(R.id.tv_sign_double_reward)?.text = getText(R.string.i8)
                findViewById<ImageView>(R.id.imgv_sign_double_reward)?.visibility = View.VISIBLE
                (presenter as SignPresenter?)?.refreshSign()
            } else {
                // Day 7 uses its own button text for the unsigned state; every other day uses the
                // regular check-in text.
                if (this.dailySignTaskHelper.signDays == 7) {
                    findViewById<TextView>(R.id.tv_sign_double_reward)?.text = getText(R.string.t3)
                } else {
                    findViewById<TextView>(R.id.tv_sign_double_reward)?.text = getText(R.string.su)
                }
                findViewById<ImageView>(R.id.imgv_sign_double_reward)?.visibility = View.GONE
                // "Nocheck" is the page tag that reportShowState sends while today is unsigned.
                this.dailySignTaskHelper.pageTag = "Nocheck"
                if (!this.dailySignTaskHelper.isAdLoaded) {
                    reportShowState()
                }
            }
        } else if (this.dailySignTaskHelper.signCheck != null && this.dailySignTaskHelper.signCheck!!.isTodaySigned && LoginSession.INSTANCE.isLoggedIn) {
            findViewById<TextView>(R.id.tv_sign_double_reward)?.text = getText(R.string.i8)
            findViewById<ImageView>(R.id.imgv_sign_double_reward)?.visibility = View.VISIBLE
            (presenter as SignPresenter?)?.refreshSign()
        } else {
            if (this.dailySignTaskHelper.signDays == 7) {
                findViewById<TextView>(R.id.tv_sign_double_reward)?.text = getText(R.string.t3)
            } else {
                findViewById<TextView>(R.id.tv_sign_double_reward)?.text = getText(R.string.su)
            }
            findViewById<ImageView>(R.id.imgv_sign_double_reward)?.visibility = View.GONE
            this.dailySignTaskHelper.pageTag = "Nocheck"
            if (!this.dailySignTaskHelper.isAdLoaded) {
                reportShowState()
            }
        }

        // Always runs last, so the day strip matches the record whichever branch was taken; a null
        // record passes a null period.
        findViewById<SignDaysView>(R.id.view_daily_sign_content)?.setSignDays(this.dailySignTaskHelper.signCheck?.currentPeriod)
    }

    private fun highlightFirstDigit(s: String): SpannableString {
        val spannableString = SpannableString(s)
        // Colours only the character at index 15, and only when the string is longer than 15
        // characters; shorter titles stay plain.
        if (s.length > 15) {
            // The flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#00bc51")), 15, 16, 17)
        }
        return spannableString
    }

    // The highlighted range covers as many characters as the reward has digits.
    private fun highlightRewardDigits(s: String, coins: Int): SpannableString {
        val spannableString = SpannableString(s)
        if (s.length > 20) {
            val colorSpan = ForegroundColorSpan(Color.parseColor("#00bc51"))
            if (coins in 10..99) {
                spannableString.setSpan(colorSpan, 16, 18, 17)
            } else if (coins in 100..999) {
                spannableString.setSpan(colorSpan, 16, 19, 17)
            } else if (coins >= 1000) {
                // Four characters are coloured for every reward of 1000 or more, so a five-digit
                // reward is only partly highlighted.
                spannableString.setSpan(colorSpan, 16, 20, 17)
            } else {
                // Rewards below 10, including 0 and negative values, colour a single character.
                spannableString.setSpan(colorSpan, 16, 17, 17)
            }
        }
        return spannableString
    }

    override fun showCheckinResult(response: DailySignResponse?) {
        // With a null response the reward and balance are left as they were, but the sign-in is
        // still recorded and the views refreshed.
        if (response != null) {
            this.dailySignTaskHelper.rewardNum = response.rewardCoins
            // The coin balance is set to the server's total rather than increased by the reward.
            GoldManager.companion.getInstance().setBalance(response.totalCoins)
        }

        (presenter as SignPresenter?)?.recordSignIn(this.dailySignTaskHelper.signCheck)

        // Runs after the reward and record are updated, so the title shows the new amount and the
        // signed layout.
        updateViews()
        (presenter as SignPresenter?)?.loadSignData()

        // The reward ad is offered only with the rewards flag on, and it uses the reward amount
        // just stored.
        if (AppConfig3.instance.isDailySignRewardsEnabled) {
            collectionHelper.showAdForSource(
                "task_center",
                "task_center",
                dailySignTaskHelper.rewardNum
            )
        }
    }

    override fun showError(errorMessage: String?) {
        // This error code gets its own message, shown through the application context.
        if (errorMessage != null && errorMessage.contains("errorCode = 74312")) {
            TipPresenter.instance.showToast(AppContext3.getAppContext().applicationContext, getString(R.string.sv))
        } else {
            // Energy-limit errors show no generic toast here.
            if (!EnergyLimitChecker.instance.isEnergyLimitError(errorMessage)) {
                TipPresenter.instance.showToast(this, getString(R.string.sw))
            }
        }

        // Only the auto sign-in path reports the status on error, because on that path updateViews
        // skipped the report.
        if (this.dailySignTaskHelper.isAdLoaded) {
            reportShowState()
        }
    }

    override fun showSignStatus(data: SignCheckBean?) {
        // A null record is ignored and the screen keeps its current state.
        if (data != null) {
            this.dailySignTaskHelper.signCheck = data
            // Repeats the steps of initData in the same order: count signed days, take today's
            // index from the new record, save it, then redraw.
            this.dailySignTaskHelper.countSignedDays()
            this.dailySignTaskHelper.signDays = (presenter as SignPresenter?)?.getTodayIndex(this.dailySignTaskHelper.signCheck) ?: 0
            (presenter as SignPresenter?)?.saveSignData(this.dailySignTaskHelper.signCheck)
            updateViews()
        }
    }

    override fun setSigned(doubled: Boolean) {
        // The button is changed only while it is visible; the status event below is sent either
        // way.
        if (findViewById<TextView>(R.id.tv_sign_double_reward)?.visibility == View.VISIBLE) {
            // Doubled means the bonus is already claimed: the button shows the next reward, stops
            // taking clicks and the page tag becomes "Becheck".
            if (doubled) {
                findViewById<TextView>(R.id.tv_sign_double_reward)?.setBackgroundResource(R.drawable.hg)
                findViewById<TextView>(R.id.tv_sign_double_reward)?.text = getString(R.string.t1, (presenter as SignPresenter?)?.getNextReward(this.dailySignTaskHelper.signCheck))
                findViewById<TextView>(R.id.tv_sign_double_reward)?.setTextColor(Color.parseColor("#00bc51"))
                findViewById<ImageView>(R.id.imgv_sign_double_reward)?.visibility = View.GONE
                findViewById<TextView>(R.id.tv_sign_double_reward)?.setClickable(false)
                this.dailySignTaskHelper.pageTag = "Becheck"
                (presenter as SignPresenter?)?.markBonusClaimed(this.dailySignTaskHelper.signCheck)
                // Refreshes the day strip after markBonusClaimed so the claimed bonus is shown.
                findViewById<SignDaysView>(R.id.view_daily_sign_content)?.setSignDays(this.dailySignTaskHelper.signCheck?.currentPeriod)
            } else {
                // Not doubled means the bonus can still be claimed, so the button is clickable
                // again with the double-reward text and icon, tagged "Double".
                findViewById<TextView>(R.id.tv_sign_double_reward)?.setBackgroundResource(R.drawable.hc)
                findViewById<TextView>(R.id.tv_sign_double_reward)?.setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.tv_sign_double_reward)?.text = getString(R.string.i8)
                findViewById<ImageView>(R.id.imgv_sign_double_reward)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_sign_double_reward)?.setClickable(true)
                this.dailySignTaskHelper.pageTag = "Double"
            }
        }
        // Runs whether or not the button changed, so each setSigned call sends one status event
        // with the current page tag.
        reportShowState()
    }

    private fun trackPageShow() {
        // Sent once from initData, after a possible auto sign-in has been started.
        SignInTracker.instance.trackSignInPopupAppear(
            this.dailySignTaskHelper.signDays,
            LoginSession.INSTANCE.isLoggedIn,
            this.dailySignTaskHelper.sourceTag,
            AppVersion.INSTANCE.isNetworkAvailable(this)
        )
    }

    private fun reportShowState() {
        // pageTag holds the last state set by updateViews or setSigned, so the event describes the
        // latest button state.
        SignInTracker.instance.trackSignInPopupStatus(
            this.dailySignTaskHelper.signDays,
            this.dailySignTaskHelper.pageTag,
            LoginSession.INSTANCE.isLoggedIn,
            this.dailySignTaskHelper.sourceTag,
            AppVersion.INSTANCE.isNetworkAvailable(this)
        )
    }

    override fun onBackPressed() {
        // Tracked as "sys" before the back press finishes the page, then the interstitial is
        // requested.
        SignInTracker.instance.trackSignInPopupClose(this.dailySignTaskHelper.signDays, "sys", LoginSession.INSTANCE.isLoggedIn, this.dailySignTaskHelper.sourceTag)
        super.onBackPressed()
        this.dismissDialog()
    }

    override fun finish() {
        super.finish()
        // Every finish, whatever its cause, plays the closing animation and sends the "close"
        // report.
        overridePendingTransition(R.anim.a2, R.anim.a4)
        TaskEnergyManager.INSTANCE.reportDailyCheckin("close", "checkin", this.dailySignTaskHelper.signDays, this.dailySignTaskHelper.signedCount)
    }

    override fun onDestroy() {
        // Views are cleaned up and the controller listener is cleared before super.onDestroy, so
        // no controller callback reaches this page after it is torn down.
        findViewById<LoadingView>(R.id.loading_view)?.hide()
        this.dailySignTaskHelper.clearListener()
        findViewById<SignDaysView>(R.id.view_daily_sign_content)?.reset()
        // Both poster placements, adPlacement and resultCode, are removed by their tab ids.
        PosterLoader.INSTANCE.removePoster(TabIdHelper.instance.getTabId(this.dailySignTaskHelper.adPlacement))
        PosterLoader.INSTANCE.removePoster(TabIdHelper.instance.getTabId(this.dailySignTaskHelper.resultCode))
        super.onDestroy()
    }

    private fun getPluralDays(context: Context, count: Int): String {
        // The count picks the plural form and also fills the number in the text.
        return context.resources.getQuantityString(R.plurals.a, count, count)
    }

    override fun showToast(message: String?) {
    }

    companion object {
        fun startFromFragment(fragment: Fragment?, context: Context?, signCheck: SignCheckBean?, source: String?) {
            // Without a context nothing is launched; with a context but a null fragment the intent
            // is built but never started.
            if (context != null) {
                val activityOptions = ActivityOptionsCompat.makeCustomAnimation(
                    context,
                    R.anim.a2,
                    R.anim.a4
                )
                val intent = Intent(context, DailySignDialogActivity::class.java)
                // A missing record is left out, so initData falls back to the presenter's saved
                // data.
                if (signCheck != null) {
                    intent.putExtra("SIGN_CHECK_BEAN", signCheck)
                }
                intent.putExtra("SIGN_CHECK_SOURCE", source)
                // Request code 10 delivers the result to the fragment; the custom animation
                // matches the one finish plays.
                fragment?.startActivityForResult(intent, 10, activityOptions.toBundle())
            }
        }

        fun startFromActivity(activity: Activity?, signCheck: SignCheckBean?, source: String?) {
            // Same intent as the fragment starter, but the result goes back to the given activity
            // under request code 10.
            if (activity != null) {
                val activityOptions = ActivityOptionsCompat.makeCustomAnimation(
                    activity,
                    R.anim.a2,
                    R.anim.a4
                )
                val intent = Intent(activity, DailySignDialogActivity::class.java)
                if (signCheck != null) {
                    intent.putExtra("SIGN_CHECK_BEAN", signCheck)
                }
                intent.putExtra("SIGN_CHECK_SOURCE", source)
                ActivityCompat.startActivityForResult(activity, intent, 10, activityOptions.toBundle())
            }
        }
    }
}
