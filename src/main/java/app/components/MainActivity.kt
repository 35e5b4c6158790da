/*
 * Hosts the home screen as a four-page pager (steps, report, habits, me) driven by a bottom
 * navigation tab bar, keeping the pager item, tab highlight, status-bar style and `currentTab` in
 * step through `selectTab`. Launch and new intents are read in two passes: `handleIntent` picks up
 * poster, habit-plan and achievement extras, then `handleIntentTarget` opens the screen named by a
 * navigation target id. Event-bus messages switch tabs, toggle the me-tab red dot or start Google
 * Fit authorisation, whose result returns through `onActivityResult` with request code 1001 to a
 * shared callback. Ad callbacks and interstitial results are mapped onto the state of an
 * entry-poster model, and back presses either return to the first tab or show an interstitial
 * before exiting.
 */
package app.components

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import app.ads.AbExperiment
import app.ads.AdHelper
import app.ads.AdManager
import app.ads.AppConfig3
import app.ads.AppContext
import app.ads.AppInfo
import app.ads.AppNavigator
import app.ads.AspectManager
import app.ads.CampaignHelper
import app.ads.CashGiftHelper
import app.ads.CashLog
import app.ads.MainActivityClickClosure
import app.ads.OperationManager
import app.ads.DialogCallback
import app.ads.EventBus
import app.ads.EventRegistrar
import app.ads.FitPermissionHelper
import app.ads.GoogleFitStats
import app.ads.HomeBubbleDataHelper
import app.ads.JoinPoint
import app.ads.JoinPointFactory
import app.ads.ComMsgEvent as LoginAction
import app.ads.NavTabFactory
import app.ads.PendingState
import app.ads.Poster
import app.ads.PosterLoader
import app.ads.PosterViewModel
import app.ads.ScreenReceiverManager
import app.ads.SignInArgs
import app.ads.SignInTracker
import app.ads.TaskEnergyManager
import app.ads.TextFormats
import app.ads.TipPresenter
import app.ads.TrackedActivity
import com.gyf.immersionbar.ImmersionBar
import health.steptracker.pedometer.free.main.view.MainV2Fragment
import health.steptracker.pedometer.free.mine.view.MineFragment
import health.steptracker.pedometer.free.record.view.ReportFragment
import health.steptracker.pedometer.free.widget.navTabLayout.NavigationTabLayout
import health.steptracker.pedometer.free.wmhabits.view.HabitsMainFragment
import kotlinx.android.synthetic.main.`as`.*
import pro.health.steptracker.pedometer.free.R

/**
 * 首页：步数、报告、习惯、我的四个Tab
 */
class MainActivity : TrackedActivity(), View.OnClickListener {

    /**
     * 当前是否显示tab
     */
    private var tabsReady = false

    /**
     * 默认是第一个Tab
     */
    private var currentTab = 0

    /**
     * 来自Intent的习惯计划筛选
     */
    private var habitsPlanType: String? = null

    /**
     * Defaults to true and is overridden only by the extra_enable_enter_poster extra; onCreate and
     * showEnterPoster read it to decide whether an entry interstitial is attempted at all.
     */
    private var enableEnterPoster: Boolean = true

    override fun isTrackingEnabled(): Boolean {
        return false
    }

    override fun isAdEnabled(): Boolean {
        return false
    }

    private val enterPosterModel: PosterViewModel by lazy {
        PosterViewModel.companion.get(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so enableEnterPoster already reflects the intent when the
        // poster state is decided on the next line.
        handleIntent(intent, true)
        // The poster state is forced to NO_POSTER when posters are disabled, or when there is no
        // network and AdManager reports no ad ready; otherwise it is left for the ad callbacks to
        // set.
        if (!enableEnterPoster || (!AppInfo.isNetworkAvailable(this) && !AdManager.isAdReady())) {
            enterPosterModel.stateLiveData.value = PosterViewModel.PosterState.NO_POSTER
        }

        super.onCreate(savedInstanceState)
        // The content view must be set before setupTabs and the pager lines, because nav_tab and
        // main_view_pager are looked up from this layout.
        setContentView(R.layout.`as`)
        setupTabs()
        main_view_pager.adapter = MainPageAdapter(supportFragmentManager)
        // With four pages, a limit of 3 keeps every page alive, so switching tabs never recreates
        // a fragment.
        main_view_pager?.offscreenPageLimit = 3

        if (intent.hasExtra("HOME_TAB_INDEX")) {
            // An out-of-range index is not rejected here; selectTab's else branch resets it, for
            // example 7 becomes tab 0.
            currentTab = intent.getIntExtra("HOME_TAB_INDEX", 0)
        }
        selectTab(currentTab)

        //常驻通知
        AppNavigator.updateResidentNotify(this)
        //同步步数 谷歌健身
        AppNavigator.syncGoogleFitSteps(this)
        // Bus events that check tabsReady are ignored until trackTabShown runs two steps later.
        subscribeBus()
        //Tab展示埋点
        trackTabShown()

        AppConfig3.instance.resetOnePixelDaemon()
        AppConfig3.instance.markActTaskPlanComplete()
        AppConfig3.instance.clearTuMediaSourceGroup()
        //触发AB实验
        AbExperiment.RewardsPolicyDiv.trigger()
        AbExperiment.ADImpressionControl.trigger()
        AbExperiment.DailySignRewards.trigger()
        AbExperiment.AdsLoadAnimRewards.trigger()
        AbExperiment.RewardTryAgainDiv.trigger()
        AbExperiment.HomeGetCoinsCancelLogin.trigger()
        if (CashGiftHelper.instance.shouldShowEntrance()) {
            AbExperiment.CashGiftV3Div.trigger()
        }
        if (CampaignHelper.INSTANCE.isCampaign8() || CampaignHelper.INSTANCE.isCampaign16()) {
            AbExperiment.AmazonMoneyActRewards.trigger()
        }

        if (AppConfig3.instance.isOnePixelDaemonEnabled()) {
            ScreenReceiverManager.INSTANCE.register(applicationContext)
        } else {
            ScreenReceiverManager.INSTANCE.unregister(applicationContext)
        }

        // Runs after the tabs are built, so any screen opened here is started on top of an already
        // initialised home screen.
        handleIntentTarget(intent)

        showEnterPoster()
    }

    /**
     * Dispatches on extra_navigation_target_id; a missing or unknown id matches no branch and
     * nothing is opened. Most branches pass "cos" or a local/notification source label on to the
     * opened screen depending on the "source" extra.
     */
    private fun handleIntentTarget(intent: Intent?) {
        if (intent == null) {
            return
        }
        val targetId = intent.getStringExtra("extra_navigation_target_id")
        when (targetId) {
            "launch_to_scratch_card" -> {
                if (TextUtils.equals(intent.getStringExtra("source"), "cos")) {
                    NormalWebActivity.Companion4.start(this, OperationManager.INSTANCE.getCollectFragmentFallbackUrl(10),
                            6, "cos_scratch_card")
                } else {
                    NormalWebActivity.Companion4.start(this, OperationManager.INSTANCE.getCollectFragmentFallbackUrl(9),
                            6, "local_scratch_card")
                }
            }
            "launch_to_weekly_report" -> {
                if (TextUtils.equals(intent.getStringExtra("source"), "cos")) {
                    WeeklyReportActivity.companion.start(this, "cos")
                } else {
                    WeeklyReportActivity.companion.start(this, "local")
                }
            }
            "launch_to_cash_reward" -> {
                AppNavigator.openPushWebPage(this, "Noti",
                        "local_puzzle")

            }
            "launch_to_task_center" -> {
                if (TextUtils.equals(intent.getStringExtra("source"), "cos")) {
                    TaskEnergyActivity.companion.start(this, "cos")
                } else {
                    TaskEnergyActivity.companion.start(this, "Noti")
                }
            }
            "launch_to_weight" -> {
                StatureReportActivity.Companion5.start(this)

            }
            //打开推送中的网页链接
            "web_page" -> {
                val path = intent.getStringExtra("linkurl")
                // The link is opened only when TextFormats.hasDecimalSeparator accepts it; a null
                // or rejected path opens nothing.
                if (TextFormats.hasDecimalSeparator(path)) {
                    NormalWebActivity.Companion4.start(this, path ?: "", 1, "cos")
                }
            }
            "launch_to_cash_gift" -> {
                CashGiftActivity.companion.start(this, "noti")
            }
            "launch_to_money_rewards" -> {
                NormalWebActivity.Companion4.start(this, OperationManager.INSTANCE.getCashActivityUrl("normal"),
                        3, "cos_money")
            }
            //大轮盘
            "launch_to_prize_wheel" -> {
                if (TextUtils.equals(intent.getStringExtra("source"), "cos")) {
                    NormalWebActivity.Companion4.start(this, OperationManager.INSTANCE.getCollectFragmentUrl(1),
                            2, "cos_wheel")
                } else {
                    NormalWebActivity.Companion4.start(this, OperationManager.INSTANCE.getCollectFragmentUrl(1),
                            2, "local_wheel")
                }
            }
            "launch_to_comp" -> {
                // Poster type 29 is queued for loading before the activity page is opened.
                PosterLoader.INSTANCE.loadPosters(arrayOf(Poster.companion.create(29, true)), null, null)
                AppNavigator.openFromActivity(this, "Noti")
            }
            "launch_to_flying_knife" -> {
                val swordWheelUrl = OperationManager.INSTANCE.getSwordWheelUrl("push")
                NormalWebActivity.Companion4.start(this, swordWheelUrl, 5, intent.getStringExtra("source"))
            }
            "launch_to_act_fragments" -> {
                if (TextUtils.equals(intent.getStringExtra("source"), "cos")) {
                    AppNavigator.openWebPage(this, "cos",
                            "cos_puzzle")
                } else {
                    AppNavigator.openWebPage(this, "Noti",
                            "local_puzzle")
                }
            }
            //成就页
            "launch_to_achieve" -> {
                AchieveGainedActivity.launcher.start(this, "cos")
            }
        }
    }

    private fun trackTabShown() {
        // Maps the tab index to the page name used in tracking, with any index other than 1 to 3
        // reported as "steps".
        val pageName = when (currentTab) {
            1 -> {
                "report"
            }
            2 -> {
                "habits"
            }
            3 -> {
                "me"
            }
            else -> {
                "steps"
            }
        }
        // Set here rather than in setupTabs, so bus-driven tab switches wait until the first tab
        // has been shown and tracked.
        tabsReady = true
        SignInTracker.instance.trackTabBar(pageName, "show")

    }

    private fun setupTabs() {
        val factory = NavTabFactory(this)
        val pages = factory.createTabs()
        nav_tab.setPages(pages)

        nav_tab.setDelegate(object : NavigationTabLayout.TabSelectedListener {
            // Only an untapped selection is routed into selectTab, and with autoLogin false, so an
            // unknown index leaves the current page untouched instead of falling back to the first
            // tab. The click is tracked for indexes 0 to 3 either way.
            override fun onTabSelected(page: NavigationTabLayout.TabItem, tap: Boolean) {
                if (!tap) {
                    selectTab(page.index, false)
                }
                when (page.index) {
                    0 -> {
                        SignInTracker.instance.trackTabBar("steps", "click")
                    }
                    1 -> {
                        SignInTracker.instance.trackTabBar("report", "click")
                    }
                    2 -> {
                        SignInTracker.instance.trackTabBar("habits", "click")
                    }
                    3 -> {
                        SignInTracker.instance.trackTabBar("me", "click")
                    }
                }
            }
        })
    }

    /**
     * 订阅总线消息
     */
    private fun subscribeBus() {
        // Only ComMsgEvent messages are handled; the disposable is handed to EventRegistrar tied
        // to this activity.
        val disposable = EventBus.INSTANCE.getSubject().ofType(LoginAction::class.java).subscribe { action ->
            action?.let {
                when (it) {
                    LoginAction.GOOGLE_FIT_REQUEST -> {
                        //同步步数 授权谷歌健身
                        if (currentTab == 3 || currentTab == 1) {
                            showGoogleFitAuth()
                        }

                    }
                    LoginAction.NAV_MAIN_TRENDS_WEIGHT -> {
                        if (tabsReady) {
                            // The pending value is stored before switching, so it is already set
                            // when the report tab is selected; WEIGHT stores 1 and HEALTH stores
                            // 0.
                            tabViewModel.setPendingValue(1)
                            selectTab(1)
                        }

                    }
                    LoginAction.NAV_MAIN_TRENDS_HEALTH -> {
                        if (tabsReady) {
                            tabViewModel.setPendingValue(0)
                            selectTab(1)
                        }

                    }
                    LoginAction.TASK_FINISH_REWARD_LOGIN -> {
                        if (tabsReady) {
                            AppNavigator.INSTANCE.showPrompt(this, SignInArgs("task_finish_reward", null))
                        }
                    }
                    LoginAction.NAV_MAIN_TRENDS_HABITS -> {
                        if (tabsReady) {
                            selectTab(2)
                        }
                    }
                    LoginAction.ME_TAB_RED_POINT_GONE -> {
                        // Index 3 is the me tab; the safe call skips the update if the view is not
                        // available.
                        nav_tab?.setRedPointVisible(3, false)
                    }
                    LoginAction.ME_TAB_RED_POINT_VISIBLE -> {
                        nav_tab?.setRedPointVisible(3, true)
                    }
                    else -> {
                    }
                }
            }
        }
        EventRegistrar.register(disposable, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code passed to FitPermissionHelper in showGoogleFitAuth.
        if (requestCode == 1001) {
            val granted = resultCode == RESULT_OK
            // Any result code other than RESULT_OK, including a cancel, is treated as a denial.
            mOnGFAuthCallback.onResult(granted)
            var pageSource = GoogleFitStats.PageSource.ME_PAGE
            // Tab 1 reports REPORT_PAGE and any other tab ME_PAGE, matching the choice made when
            // the request was sent.
            if (currentTab == 1) {
                pageSource = GoogleFitStats.PageSource.REPORT_PAGE
            }
            GoogleFitStats.trackAuth(granted, "gf_deny_or_cancel", pageSource)
        }
    }

    /**
     * 请求谷歌健身授权
     */
    private fun showGoogleFitAuth() {
        var pageSource = GoogleFitStats.PageSource.ME_PAGE
        if (currentTab == 1) {
            pageSource = GoogleFitStats.PageSource.REPORT_PAGE
        }
        // The same lazily built callback instance is passed here and invoked again from
        // onActivityResult.
        FitPermissionHelper.request(this, 1001, mOnGFAuthCallback, pageSource)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.INSTANCE.unregister(this)
    }

    /**
     * 读取Intent中的开屏、习惯计划和成就参数
     */
    private fun handleIntent(intent: Intent?, initialize: Boolean) {

        // initialize is true only when called from onCreate and false from onNewIntent, which
        // splits how the habit-plan and achievement extras are treated.
        if (intent == null) return
        if (intent.hasExtra("extra_enable_enter_poster")) {
            enableEnterPoster = intent.getBooleanExtra("extra_enable_enter_poster", true)
            CashLog.log("enter_material:", "main hasEnterExtra:$enableEnterPoster")
        }
        if (intent.hasExtra("HABITS_PLAN_TYPE")) {
            if (initialize) {
                // Only stored at launch; onNewIntent assigns habitsPlanType itself before calling
                // this method.
                habitsPlanType = intent.getStringExtra("HABITS_PLAN_TYPE")
            }
        }
        if (intent.hasExtra("ACHIEVE_TYPE")) {
            if (!initialize) {
                // An achievement extra triggers a refresh only on a new intent, since at launch
                // the pages are not created yet.
                refreshFirstTab()
            }
        }
    }

    /**
     * 处于首页Tab时通知第一个页面刷新
     */
    private fun refreshFirstTab() {
        // Does nothing unless the first tab is showing; the first page is notified only if it
        // implements DialogCallback.
        if (currentTab == 0) {
            val view = main_view_pager
            view?.let {
                val adapter = it.adapter
                if (adapter != null && adapter is MainPageAdapter) {
                    val pageFragments = adapter.pageFragments
                    if (pageFragments.isNotEmpty()) {
                        (adapter.pageFragments[0] as? DialogCallback)?.onDismiss()
                    }
                }
            }
        }
    }

    /**
     * Updates currentTab first, then the tab bar, the pager item and the status-bar style for that
     * tab. autoLogin only matters for indexes outside 0 to 3: true resets to the first tab, false
     * leaves everything as it is apart from currentTab and the tab bar.
     */
    private fun selectTab(targetTab: Int, autoLogin: Boolean = true) {
        currentTab = targetTab
        nav_tab.selectTab(targetTab)
        val immersionBar: ImmersionBar
        when (targetTab) {
            0 -> {
                selectHomeTab()
            }

            1 -> {
                main_view_pager.currentItem = 1
                immersionBar = ImmersionBar.with(this).apply {
                    statusBarColor(R.color.fq)
                    fitsSystemWindows(true)
                    statusBarDarkFont(false)
                }
                immersionBar.init()
            }

            2 -> {
                main_view_pager.currentItem = 2
                immersionBar = ImmersionBar.with(this).apply {
                    transparentStatusBar()
                    fitsSystemWindows(false)
                    statusBarDarkFont(true)
                }
                immersionBar.init()
                //设置当前筛选的习惯计划
                if (!TextUtils.isEmpty(habitsPlanType)) {
                    val habitsFragment = main_view_pager.adapter
                    // The plan type is handed over only once the third page exists and is a
                    // HabitsMainFragment; otherwise it is kept for a later selection.
                    if (habitsFragment is MainPageAdapter && habitsFragment.pageFragments.size > 2
                            && habitsFragment.pageFragments[2] is HabitsMainFragment) {
                        // The value is copied before the field and the intent extra are cleared,
                        // so it is delivered once and a later visit to the tab does not apply it
                        // again.
                        val tempPlanType = habitsPlanType
                        this.intent.removeExtra("HABITS_PLAN_TYPE")
                        habitsPlanType = null
                        (habitsFragment.pageFragments[2] as HabitsMainFragment).showDelayedMessage(tempPlanType)
                    }
                }
            }

            3 -> {
                main_view_pager.currentItem = 3
                immersionBar = ImmersionBar.with(this).apply {
                    statusBarColor(R.color.jq)
                    fitsSystemWindows(true)
                    statusBarDarkFont(true)
                }
                immersionBar.init()
            }

            else -> {
                // The tab-bar listener passes false here, so only intent, bus and back-press
                // callers get the fallback to the first tab.
                if (autoLogin) {
                    currentTab = 0
                    selectHomeTab()
                }
            }
        }
    }

    /**
     * Shared by tab 0 and the out-of-range fallback so both get the same transparent status bar
     * with light text.
     */
    private fun selectHomeTab() {
        main_view_pager.currentItem = 0
        val immersionBar = ImmersionBar.with(this).apply {
            transparentStatusBar()
            fitsSystemWindows(false)
            statusBarDarkFont(false)
        }
        immersionBar.init()
    }

    override fun onClick(v: View?) {
        //点击切面
        val makeJoinPoint = JoinPointFactory.makeJoinPoint(joinPointOnClick, this, this, v)
        AspectManager.getInstance().hookViewClick(MainActivityClickClosure(arrayOf<Any?>(this, v, makeJoinPoint)).linkClosureAndJoinPoint(69648))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored before selectTab runs below, so a new intent that targets tab 2 can consume the
        // plan type straight away.
        if (intent.hasExtra("HABITS_PLAN_TYPE")) {
            this.habitsPlanType = intent.getStringExtra("HABITS_PLAN_TYPE")
        }
        if (intent.hasExtra("HOME_TAB_INDEX")) {
            this.currentTab = intent.getIntExtra("HOME_TAB_INDEX", 0)
            // Unlike onCreate, the tab switch happens here only when HOME_TAB_INDEX is present;
            // otherwise the current tab is kept.
            selectTab(currentTab)
        }
        handleIntent(intent, false)
        //推送
        handleIntentTarget(intent)
    }

    /**
     * The three ad callbacks map onto poster states: failure becomes FAILED, shown becomes SHOW
     * and loaded becomes CLOSED.
     */
    override fun onAdFailed() {
        super.onAdFailed()
        enterPosterModel.stateLiveData.postValue(PosterViewModel.PosterState.FAILED)
    }

    override fun onAdShown() {
        super.onAdShown()
        enterPosterModel.stateLiveData.postValue(PosterViewModel.PosterState.SHOW)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        enterPosterModel.stateLiveData.postValue(PosterViewModel.PosterState.CLOSED)
    }

    /**
     * Built lazily once, so the request in showGoogleFitAuth and the result in onActivityResult go
     * to the same object. On success it marks the Google Fit rookie task done, shows a toast and
     * syncs steps; on failure it only shows a toast. Both cases post GOOGLE_FIT_REQUEST_RESULT.
     */
    private val mOnGFAuthCallback: FitPermissionHelper.FitPermissionCallback by lazy { object : FitPermissionHelper.FitPermissionCallback {
        override fun onResult(result: Boolean) {
            if (result) {
                //标记任务
                TaskEnergyManager.INSTANCE.markRookieGoogleFitDone()
                TipPresenter.instance.showToast(AppContext.getContext(), getString(R.string.ji))
                AppNavigator.syncGoogleFitSteps(this@MainActivity)
            } else {
                TipPresenter.instance.showToast(AppContext.getContext(), getString(R.string.jh))
            }
            //通知授权结果
            EventBus.INSTANCE.post(LoginAction.GOOGLE_FIT_REQUEST_RESULT)
        }
    } }

    /**
     * 非首页Tab先回到首页，否则退出
     */
    override fun onBackPressed() {
        // Any tab other than the first returns to it instead of leaving, so reaching the exit flow
        // always takes a back press from tab 0.
        if (currentTab != 0) {
            currentTab = 0
            selectTab(currentTab)
        } else {
            handleBackExit()
        }
    }

    /**
     * 记录离开时间，展示插屏后退出
     */
    private fun handleBackExit() {
        // The leave time is saved before the interstitial, so it is recorded even when the
        // activity finishes straight away.
        HomeBubbleDataHelper.getInstance().setLastLeftTime(System.currentTimeMillis())
        // If the result callback gets false, the activity finishes without an ad; the last
        // callback opens ExitProgressActivity and then finishes.
        AdHelper.INSTANCE.showInterstitial(0, null, { res: Boolean ->
            if (!res) {
                finish()
            }
        }, null, {
            startActivity(Intent(this@MainActivity, ExitProgressActivity::class.java))
            finish()
        })
    }

    /**
     * 展示开屏海报，失败时展示首页广告
     */
    private fun showEnterPoster() {
        if (enableEnterPoster) {
            // The result callback sets FAILED and falls back to the home ad on false, or SHOW on
            // true; the last callback sets CLOSED.
            AdHelper.INSTANCE.showInterstitial(0, null, { res: Boolean ->
                if (!res) {
                    enterPosterModel.stateLiveData.postValue(PosterViewModel.PosterState.FAILED)
                    AdManager.showHomeAd(this)
                } else {
                    enterPosterModel.stateLiveData.postValue(PosterViewModel.PosterState.SHOW)
                }
            }, null, {
                enterPosterModel.stateLiveData.postValue(PosterViewModel.PosterState.CLOSED)
            })
        } else {
            // With posters disabled, the home ad is shown directly; the poster state was already
            // set to NO_POSTER in onCreate.
            AdManager.showHomeAd(this)
        }
    }

    /**
     * The provider returns the same activity-scoped instance on every access, so the value set in
     * subscribeBus stays in place across calls.
     */
    private val tabViewModel: PendingState
        get() = ViewModelProviders.of(this)[PendingState::class.java]

    /**
     * 首页页面适配器
     */
    internal class MainPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * All four fragments are created when the adapter is built. Their order matches the tab
         * indexes 0 to 3 used by selectTab, trackTabShown and the tab listener.
         */
        val pageFragments: Array<Fragment> =
                arrayOf(MainV2Fragment(), ReportFragment(), HabitsMainFragment(), MineFragment())

        override fun getItem(i: Int): Fragment {
            return pageFragments[i]
        }

        override fun getCount(): Int {
            return pageFragments.size
        }
    }

    companion object {

        /**
         * Built once by initJoinPoints when the companion is initialised, and read by every
         * onClick call.
         */
        private var joinPointOnClick: JoinPoint.JoinPointSignature? = null

        /**
         * Make join point.
         */
        private fun initJoinPoints() {
            val factory = JoinPointFactory(
                    "MainActivity.kt", MainActivity::class.java)
            joinPointOnClick = factory.makeMethodExecution("method-execution",
                    factory.makeMethodSignature("1", "onClick",
                            "health.steptracker.pedometer.free.main.view.MainActivity", "android.view.View",
                            "v", "", "void"), 506)
        }

        /**
         * 点击的原始处理
         */
        @JvmStatic
        fun logViewClick(instance: MainActivity, view: View?, joinPoint: JoinPoint) {
            view?.id?.let {
                when (it) {

                }
            }
        }

        init {
            initJoinPoints()
        }
    }
}
