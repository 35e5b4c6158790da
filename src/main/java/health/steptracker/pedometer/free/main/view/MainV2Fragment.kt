/*
 * Drives the home tab of the step tracker, covering step stats, the energy bubble, operation
 * activities, daily sign-in, the habits plan card, health rewards and a chain of startup pop-ups.
 * Views are looked up once through findCachedView and kept in a per-view-hierarchy cache that
 * onDestroyView clears. Data arrives through three callback paths: HabitsPlanPresenter calls the
 * HabitPlanView methods, StepCore calls onStepChanged, and MainEntryListener reports through the
 * RewardCallbacks object built in initMainViewModelCallbacks. onViewCreated has to run its setup
 * steps in a fixed order, because later steps rely on objects the earlier ones create. Activity
 * results are stored and handled later, in onResume, and several one-shot flags stop a dialog or
 * query from running twice.
 */
package health.steptracker.pedometer.free.main.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.components.GuideBatteryOptimizeActivity
import app.components.PopupActivity
import app.components.PopupDialogActivity
import app.components.DailySignDialogActivity as SignDialogActivity
import app.ads.PosterLoader as ActionReporter
import app.ads.AppConfig3
import app.ads.AppLogger
import app.ads.AppNavigator
import app.ads.AppStorage
import app.ads.BatteryOptimizeHelper as BatteryOptimizeCheck
import app.ads.StatureRecord
import app.ads.CampaignHelper
import app.ads.CompetitionViewModel
import app.ads.DailySignDao
import app.ads.DateUtil
import app.ads.DensityHelper as DensityUtils
import app.ads.DialogCallback
import app.ads.DrinkWaterManager
import app.ads.EventBus
import app.ads.EventRegistrar
import app.ads.GoldManager
import app.ads.GuideController
import app.ads.GuideLayer
import app.ads.HabitPlan
import app.ads.HabitPlanDetailAdapter
import app.ads.HabitPlanItem
import app.ads.HabitPlanType
import app.ads.HabitPlanView
import app.ads.HabitsAnalytics
import app.ads.WeightGoalDialog as HabitsDialog
import app.ads.HabitsPlanPresenter
import app.ads.TipGuide as HabitsTipGuide
import app.ads.HighlightArea
import app.ads.HighlightPage
import app.ads.HighlightStyle
import app.ads.Logger
import app.ads.ComMsgEvent as LoginAction
import app.ads.MainEntryListener
import app.ads.MainEntryRouter
import app.ads.NotificationSender as Notifier
import app.ads.OperationActBean
import app.ads.PlanItem as PlanItemType
import app.ads.HabitPlanData as PlanResult
import app.ads.PosterViewModel
import app.ads.Poster as ReportAction
import app.ads.RewardCallbacks
import app.ads.ScoreDialogHelper
import app.ads.SignInTracker
import app.ads.DrinkTooMuchDialog as SignInView
import app.ads.SignInViewModel
import app.ads.SignViewModelFactory
import app.ads.StepCoreHandler as StepCore
import app.ads.StepData
import app.ads.StepEventListener as StepListener
import app.ads.StepRecordDao
import app.ads.StepReportHelper as StepReportConfig
import app.ads.TaskEnergyItem2 as StepSummary
import app.ads.StepSyncHandler
import app.ads.StepsStore
import app.ads.TaskConsumeAdapter
import app.ads.TaskEnergyManager
import app.ads.ClockSource as TimeStamps
import app.ads.TipGuide
import app.ads.TipPresenter
import app.ads.UserStateChecker
import health.steptracker.pedometer.free.drinkw.view.DrinkWaterTrackerView
import health.steptracker.pedometer.free.main.model.bean.SignCheckBean
import health.steptracker.pedometer.free.main.view.widget.HomeEnergyBubbleView
import health.steptracker.pedometer.free.main.view.widget.MainOperationActView
import health.steptracker.pedometer.free.main.view.widget.StepCounterViewV2
import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyConsumeList
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyHealthRewards
import health.steptracker.pedometer.free.widget.RoundCornerImgView
import health.steptracker.pedometer.free.widget.tv.BebasTextView
import health.steptracker.pedometer.free.windmill.widget.WindMillView
import pro.health.steptracker.pedometer.free.R

/**
 * Implements HabitPlanView so the presenter can push plans into it, StepListener to get live step
 * totals from StepCore, and DialogCallback so onDismiss can start the rookie-gift query after the
 * poster flow ends.
 */
class MainV2Fragment : MainTabFragment(), HabitPlanView, StepListener, DialogCallback {

    /**
     * Intent from the last onActivityResult, held until onResume hands it to the bubble view.
     */
    private var activityResultData: Intent? = null
    private var habitsAdapter: HabitPlanDetailAdapter? = null
    /**
     * Count of onResume calls that still have to re-query gold and reload plans.
     * NORMAL_WEB_DESTROY sets it to 2, so the next two resumes each refresh (2→1, 1→0) and later
     * resumes skip the refresh.
     */
    private var pendingRefreshCount = 0
    /**
     * Created in initMainViewModelCallbacks; handleHabitClick checks it for a recent drink before
     * opening the drink popup.
     */
    private var rewardGuard: DrinkWaterManager? = null
    /**
     * Created once in initMainViewModelCallbacks and kept for the fragment's life. Every call
     * through it is null-safe, so code that runs before it exists does nothing.
     */
    internal var dailyTaskManager: MainEntryListener? = null
    /**
     * Stays null when the campaign check passes in onAttach, which switches off every presenter
     * call in this class.
     */
    private var presenter: HabitsPlanPresenter? = null
    /**
     * Set by onActivityResult and cleared by onResume once the stored result has been handled, so
     * each result is handled at most once.
     */
    private var pendingActivityResult: Boolean = false
    private var pendingRequestCode: Int = -1
    private var pendingResultCode: Int = -1
    /**
     * Name of the plan last shown by showPlan; reportHabitProgress compares it with the
     * healthy-lifestyle plan name.
     */
    internal var habitPlanName: String? = null
    private var giftDialogHelper: MainEntryRouter? = null
    /**
     * Makes onDismiss send queryRookieGift at most once per fragment instance, even though every
     * poster-state change that qualifies calls onDismiss.
     */
    private var rookieGiftQueried = false
    /**
     * Set when a returning user goes to the task center; later onSignCheckLoaded calls then return
     * before the sign dialog logic runs.
     */
    private var rookieGiftChecked = false
    /**
     * Created by setupHealthRewards with an empty list, then filled by onEnergyConsumed.
     */
    private var healthRewardsAdapter: TaskConsumeAdapter<TaskEnergyHealthRewards>? = null
    private var posterViewModel: PosterViewModel? = null
    /**
     * True only until the first onStepChanged call, so updateStats can treat that first update
     * differently from later ones.
     */
    private var firstStepUpdate: Boolean = true
    /**
     * Lazy and scoped to this fragment, so every use of goldModel gets the same SignInViewModel
     * instance from SignViewModelFactory.
     */
    private val goldModel: SignInViewModel by lazy {
        ViewModelProviders.of(this, SignViewModelFactory.INSTANCE)[SignInViewModel::class.java]
    }
    private val competitionViewModel: CompetitionViewModel by lazy {
        CompetitionViewModel.get(this)
    }
    /**
     * Map from view id to the looked-up view. It is created on first use and cleared in
     * onDestroyView, so a new view hierarchy never gets views from the old one.
     */
    private var viewCache48: HashMap<Int, View?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching; all later lookups go through findCachedView on
        // this root.
        return inflater.inflate(R.layout.co, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter exists only when the campaign check is false. onViewCreated runs after
        // onAttach, so by then the presenter is either set up or stays null for good.
        if (!CampaignHelper.INSTANCE.isCampaign8Or16Checked()) {
            presenter = HabitsPlanPresenter()
            presenter?.attachView(this, context)
            presenter?.setView(this)
        }
    }

    /**
     * The order of steps matters. initMainViewModelCallbacks creates dailyTaskManager, which
     * setupHealthAward then needs for setupHabitsList, and applyHomeLayout runs last so its
     * visibility and colour settings replace what the earlier steps set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupClickListeners()
        initMainViewModelCallbacks()
        setupHealthAward()

        applyHomeLayout()
    }

    /**
     * Logs a main-page appearance each time the tab becomes visible, together with whether the
     * user is logged in.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            SignInTracker.INSTANCE.trackMainAppear(UserStateChecker.isLoggedIn())
        }
    }

    override fun onActive(event: MainTabFragment.LifecycleEvent) {
        super.onActive(event)
        // Only the user-visible-hint event reloads the cards, refreshes the steps bubble and
        // checks pending dialogs; other lifecycle events just go to the superclass.
        if (event == MainTabFragment.LifecycleEvent.ON_USER_VISIBLE_HINT) {
            refreshAllCards()
            val view = findCachedView(R.id.home_bubble_view) as? HomeEnergyBubbleView
            view?.refreshStepsBubble()
            checkPendingDialogs()
            // Missing intents or extras give an empty source string rather than null.
            val source = activity?.intent?.getStringExtra("source") ?: ""
            SignInTracker.INSTANCE.trackHomePageShow(source)
        }
    }

    override fun onResume() {
        super.onResume()
        // The result is replayed here, not in onActivityResult, so dialogs and the bubble view act
        // on a resumed fragment. The request code must differ from -1.
        if (pendingActivityResult && pendingRequestCode != -1) {
            // Request code 10002 gets the score dialog, but only when the helper allows it and the
            // activity is neither finishing nor destroyed; every other request code goes to the
            // bubble view along with the stored result code and intent.
            if (pendingRequestCode == 10002) {
                if (ScoreDialogHelper.INSTANCE.canShowScoreDialog() && activity != null
                    && activity?.isFinishing == false && activity?.isDestroyed == false
                ) {
                    ScoreDialogHelper.showScoreDialogIfNeeded(ensureContext())
                }
            } else {
                val view = findCachedView(R.id.home_bubble_view) as? HomeEnergyBubbleView
                view?.onActivityResultHandled(
                    pendingRequestCode, pendingResultCode, activityResultData,
                    activity
                )
            }
            // Reset to the idle values so that a later resume without a new result skips this
            // block.
            pendingActivityResult = false
            pendingRequestCode = -1
            pendingResultCode = -1
        }
        // Runs on every resume, whether or not a result was waiting.
        refreshAllCards()
        val posterState =
            posterViewModel?.getStateLiveData()
        // Removing earlier observers first means repeated resumes leave a single active observer
        // on the poster state, not one per resume.
        posterState?.removeObservers(this)
        // The NO_POSTER, FAILED and CLOSED states all mean no poster is on screen. If the activity
        // intent exists and does not set extra_enable_main_guide, onDismiss starts the rookie-gift
        // query; a null intent skips it.
        posterState?.observe(this, Observer { state ->
            if (state == PosterViewModel.PosterState.NO_POSTER || state == PosterViewModel.PosterState.FAILED || state == PosterViewModel.PosterState.CLOSED) {
                Logger.log("main_fragment onResume checkBusinessPop()")
                val intent = activity?.intent
                if (intent != null && !intent.getBooleanExtra(
                        "extra_enable_main_guide",
                        false
                    )
                ) {
                    onDismiss()
                }
            }
        })
        // Uses up one pending refresh per resume, as set by NORMAL_WEB_DESTROY.
        if (pendingRefreshCount > 0) {
            pendingRefreshCount -= 1
            goldModel.queryGold()
            dailyTaskManager?.loadPlans()
        } else {
            // Keeps the counter at zero so it can never fall below zero.
            pendingRefreshCount = 0
        }
    }

    /**
     * Called from onResume, onActive and initMainViewModelCallbacks to reload the task manager,
     * the drink-water card, the presenter data and the gold totals. The task manager is told it is
     * not visible before it refreshes its tasks.
     */
    private fun refreshAllCards() {
        if (dailyTaskManager != null) {
            dailyTaskManager?.onVisibilityChanged(false)
            dailyTaskManager?.refreshTasks()
        }
        (findCachedView(R.id.view_main_drink_water) as? DrinkWaterTrackerView)?.refreshData()
        (findCachedView(R.id.view_main_drink_water) as? DrinkWaterTrackerView)?.applyPendingRefresh()
        // The presenter reload is skipped when the campaign check passes; in that case presenter
        // is null anyway.
        if (!CampaignHelper.INSTANCE.isCampaign8Or16Checked()) {
            presenter?.loadData()
        }
        refreshStepStats()
        refreshHabits()
        // Writes the GoldManager balance into the visible total fields, so they show a value
        // before the gold LiveData emits.
        refreshTotalsFromStore()
    }

    /**
     * Hides the top account container and shows the end-view container. It then gives the bubble
     * view the root, the centre animation view and that container, binds the bubble to this
     * fragment's lifecycle, loads the card images and shows the windmill only when StepsStore is
     * enabled.
     */
    private fun initViews() {
        (findCachedView(R.id.iv_top_account_container) as? LinearLayout)?.visibility = View.GONE
        (findCachedView(R.id.iv_endview_container) as? LinearLayout)?.visibility = View.VISIBLE

        (findCachedView(R.id.home_bubble_view) as? HomeEnergyBubbleView)?.let { bubble ->
            bubble.setAnimView(
                findCachedView(R.id.root) as ViewGroup,
                findCachedView(R.id.view_bubble_center_anim),
                findCachedView(R.id.iv_endview_container) as LinearLayout?
            )
        }

        (findCachedView(R.id.home_bubble_view) as? HomeEnergyBubbleView)?.bindLifecycle(this)//绑定生命周期
        (findCachedView(R.id.home_bubble_view) as? HomeEnergyBubbleView)?.refreshBubbles()

        // Page-show tracking also happens here, at view creation, and not only when onActive runs.
        val source = activity?.intent?.getStringExtra("source") ?: ""
        SignInTracker.INSTANCE.trackHomePageShow(source)

        refreshStepStats()
        refreshHabits()
        if (!StepsStore.isEnabled()) {
            (findCachedView(R.id.ic_app_windmill) as WindMillView).visibility = View.GONE
        }

        loadHomeCardImages()

        // Makes the habits card visible when the campaign check is false; showPlan and showItems
        // may switch it later.
        if (!CampaignHelper.INSTANCE.isCampaign8Or16Checked()) {
            showHabitsView()
        }
    }

    /**
     * Stores the result and does nothing else; onResume acts on it once the fragment is resumed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pendingActivityResult = true
        pendingRequestCode = requestCode
        pendingResultCode = resultCode
        activityResultData = data
    }

    /**
     * Each card image is loaded by Glide as a bitmap with skipMemoryCache(true), and the same
     * drawable is used as its placeholder. The tv_amazon_consume label is always hidden.
     */
    private fun loadHomeCardImages() {
        (findCachedView(R.id.imgv_home_card_gift) as? RoundCornerImgView)?.let { imgv ->
            Glide.with(
                ensureContext()
            ).load(R.drawable.ov).asBitmap().fitCenter().skipMemoryCache(true)
                .placeholder(R.drawable.ov).into(imgv)
        }

        (findCachedView(R.id.imgv_home_card_wheel) as? RoundCornerImgView)?.let { imgv ->
            Glide.with(
                ensureContext()
            ).load(R.drawable.ot).asBitmap().fitCenter().skipMemoryCache(true)
                .placeholder(R.drawable.ot).into(imgv)
        }

        (findCachedView(R.id.imgv_home_card_compete) as? RoundCornerImgView)?.let { imgv ->
            Glide.with(
                ensureContext()
            ).load(R.drawable.ou).asBitmap().fitCenter().skipMemoryCache(true)
                .placeholder(R.drawable.ou).into(imgv)
        }

        (findCachedView(R.id.tv_amazon_consume) as TextView).visibility = View.GONE
    }

    /**
     * Sets the click handlers on the home cards, registers for step updates, observes the coin,
     * gold and competition LiveData, and subscribes to the event bus. Everything is tied to this
     * fragment as lifecycle owner.
     */
    private fun setupClickListeners() {
        (findCachedView(R.id.rv_task_energy_center) as? RelativeLayout)?.setOnClickListener(
            MissionClickListener(this)
        )

        (findCachedView(R.id.iv_endview_container) as? LinearLayout)?.setOnClickListener(
            MainDialogAltClickListener(this)
        )

        (findCachedView(R.id.iv_top_account_container) as? LinearLayout)?.setOnClickListener(
            MainDialogClickListener(this)
        )

        (findCachedView(R.id.fl_amazon_gift) as? ConstraintLayout)?.setOnClickListener(
            WheelClickListener(this)
        )

        (findCachedView(R.id.lucky_wheel_view) as? ConstraintLayout)?.setOnClickListener(
            ChallengeClickListener(this)
        )

        (findCachedView(R.id.quiz_game_view) as? ConstraintLayout)?.setOnClickListener(
            RewardsClickListener(this)
        )

        // The listener added here is removed in onDestroy. refresh() asks StepCore to push current
        // totals straight away.
        StepCore.getInstance().addListener(this)
        StepCore.getInstance().refresh()

        goldModel.getCoinsData().observe(this, Observer { coins ->
            NullCheckIntObserver.onChanged(coins)
        })
        // A gold count refreshes the bubbles and the visible totals; null emissions are ignored.
        goldModel.getGoldCountData().observe(this, Observer { goldCount ->
            if (goldCount != null) {
                (findCachedView(R.id.home_bubble_view) as? HomeEnergyBubbleView)?.refreshBubbles()
                updateTotals(goldCount)
            }
        })
        competitionViewModel.getResultLiveData()
            .observe(this, CompResultObserver<Any>(this))

        // Only LoginAction values from the shared subject are handled. The subscription is handed
        // to EventRegistrar together with this fragment.
        val disposable = EventBus.INSTANCE.getSubject()
            .ofType(LoginAction::class.java).subscribe { loginAction ->
                when (loginAction) {
                    // Finishing a goal refreshes the step ring and opens notification settings,
                    // but only while the fragment still has a context.
                    LoginAction.SET_GOAL_FINISH -> {
                        if (context != null) {
                            (findCachedView(R.id.view_step_count_progress) as? StepCounterViewV2)?.refresh()
                            AppNavigator.openNotificationSettings(context)
                        }
                    }

                    // Makes the next two resumes re-query gold and reload plans; see
                    // pendingRefreshCount.
                    LoginAction.NORMAL_WEB_DESTROY -> pendingRefreshCount = 2
                    // Sign-in and sign-out share one branch. The login state is checked after the
                    // event, so the cache clear, data reset and uploads run only when a user is
                    // now logged in, while updateGold runs in both cases.
                    LoginAction.SIGN_IN, LoginAction.SIGN_OUT -> {
                        if (UserStateChecker.isLoggedIn()) {
                            TaskEnergyManager.INSTANCE.clearCache()
                            dailyTaskManager?.resetDailyActData()
                            StepSyncHandler.INSTANCE.uploadStepData()
                            StepSyncHandler.INSTANCE.uploadStature()
                            // resultPending is called only while the bonus view is on screen.
                            if (findCachedView(R.id.view_main_bonus)!!.visibility == View.VISIBLE) {
                                dailyTaskManager?.resultPending()
                            }
                        }
                        goldModel.updateGold()
                    }

                    else -> {}
                }
            }
        EventRegistrar.register(disposable, this)
        (findCachedView(R.id.tv_home_new_user_bonus) as TextView).setOnClickListener(
            DialogOpenClickListener(this)
        )
    }

    /**
     * On the first call it builds the adapter, the horizontal layout manager, the item listener
     * and the scroll-progress listener, and it schedules the guide when the intent asks for it.
     * Later calls only replace the adapter items. Both paths then recount the finished items to
     * set the progress bar.
     */
    private fun showHabits(plan: PlanResult) {
        // Returns early when the activity is gone or finishing, so no views or adapter are touched
        // after the host has closed.
        if (activity == null || activity?.isFinishing!! || activity?.isDestroyed!!) {
            return
        }

        findCachedView(R.id.view_main_habits)?.visibility = View.VISIBLE
        (findCachedView(R.id.view_main_drink_water) as? DrinkWaterTrackerView)?.visibility = View.GONE

        if (habitsAdapter == null) {
            (findCachedView(R.id.rv_habits_item_list) as? RecyclerView)?.layoutManager =
                LinearLayoutManager(ensureContext(), RecyclerView.HORIZONTAL, false)
            habitsAdapter = HabitPlanDetailAdapter(ensureContext(), plan.items)
            // Item clicks go straight to the presenter. Progress clicks go through
            // handleHabitClick with validation on, and weigh-in clicks post a navigation event.
            habitsAdapter?.setListener(object : HabitPlanDetailAdapter.PlanItemListener {
                override fun onItemClick(planId: String?, planItem: String?) {
                    presenter?.selectPlanItem(planId, planItem)
                }

                override fun onProgressClick(
                    planId: String?,
                    planItem: String?,
                    curProgress: Int,
                    maxProgress: Int
                ) {
                    this@MainV2Fragment.handleHabitClick(
                        planId,
                        planItem,
                        curProgress,
                        maxProgress
                    )
                }

                override fun onWeighInClick() {
                    EventBus.INSTANCE.post(LoginAction.NAV_MAIN_TRENDS_WEIGHT)
                }
            })
            (findCachedView(R.id.rv_habits_item_list) as? RecyclerView)?.adapter = habitsAdapter
            (findCachedView(R.id.rv_habits_item_list) as? RecyclerView)?.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                // The progress bar follows how far the list has been scrolled. For example, range
                // 1000, extent 400 and offset 300 give (400+300)*100/1000 = 70, and scrolling
                // fully to the right gives 100.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val scrollRange =
                        (findCachedView(R.id.rv_habits_item_list) as? RecyclerView)
                            ?.computeHorizontalScrollRange() ?: 1
                    val scrollExtent =
                        (findCachedView(R.id.rv_habits_item_list) as? RecyclerView)
                            ?.computeHorizontalScrollExtent() ?: 0
                    val scrollOffset =
                        (findCachedView(R.id.rv_habits_item_list) as? RecyclerView)
                            ?.computeHorizontalScrollOffset() ?: 0
                    // An empty list has no scroll range
                    if (scrollRange > 0) {
                        (findCachedView(R.id.rv_progress) as? ProgressBar)?.progress =
                            ((scrollExtent + scrollOffset) * 100) / scrollRange
                    }
                }
            })

            // The guide is shown 500 ms after the first adapter setup, and only when the activity
            // intent sets extra_enable_main_guide to true.
            if (activity?.intent?.getBooleanExtra(
                    "extra_enable_main_guide",
                    false
                ) == true
            ) {
                (findCachedView(R.id.rv_habits_item_list) as? RecyclerView)?.postDelayed(
                    { showHabitsGuide() },
                    500
                )
            }
        } else {
            // Reuses the existing adapter, so the listeners and scroll handler are attached only
            // once.
            habitsAdapter?.setPlanItems(plan.items)
            habitsAdapter?.notifyDataSetChanged()
        }

        val planList = habitsAdapter?.planItems
        if (planList != null && planList.isNotEmpty()) {
            // One timestamp string is shared by all items reported in this pass.
            val startTime = System.currentTimeMillis().toString()
            val totalCount = planList.size
            var completedCount = 0
            for (item in planList) {
                if (item.isFinished) completedCount++
                HabitsAnalytics.reportPlanTaskStatus(
                    item,
                    startTime,
                    "home_habits_module"
                )
            }
            // Integer division rounds down: 2 of 3 finished gives 66 on the bar and "66%" as the
            // label.
            if (totalCount > 0) {
                (findCachedView(R.id.progressBar) as? ProgressBar)?.progress =
                    (completedCount * 100) / totalCount
                (findCachedView(R.id.tv_progress) as? BebasTextView)?.text =
                    ((completedCount * 100) / totalCount).toString() + "%"
            }
        }
    }

    /**
     * Builds dailyTaskManager with the callbacks that update the activity list, achievements,
     * sign-in, rewards and the red dot, then loads plans. After that it creates the gift router
     * and drink guard, loads presenter data, refreshes the cards, gets the poster ViewModel and
     * sets up the task manager's cards and rewards list.
     */
    private fun initMainViewModelCallbacks() {
        goldModel.updateGold()
        // The null check lets this run more than once without building a second task manager or
        // loading its plans again.
        if (dailyTaskManager == null) {
            dailyTaskManager = MainEntryListener(object : RewardCallbacks {
                override fun onListLoaded(list: ArrayList<OperationActBean>, remark: String?) {
                    // An empty list hides the operation-activities view and clears the bubble
                    // text. A non-empty list shows the view, passes the remark to the bubble and
                    // logs a banner show.
                    if (list.size == 0) {
                        (findCachedView(R.id.view_operation_activities) as? MainOperationActView)?.visibility =
                            View.GONE
                        (findCachedView(R.id.home_bubble_view) as? HomeEnergyBubbleView)?.setBubbleText(
                            ""
                        )
                    } else {
                        (findCachedView(R.id.view_operation_activities) as? MainOperationActView)?.visibility =
                            View.VISIBLE
                        (findCachedView(R.id.view_operation_activities) as? MainOperationActView)?.updateOperationList(
                            list
                        )
                        (findCachedView(R.id.home_bubble_view) as? HomeEnergyBubbleView)?.setBubbleText(
                            remark
                        )
                        SignInTracker.INSTANCE.trackActFragmentsEntrance()
                        val homeShowParams = HashMap<String, Any>()
                        homeShowParams["module"] = "banner"
                        AppLogger.INSTANCE.logWithExtras("home_page_show", homeShowParams)
                    }
                }

                override fun onProgressChanged(current: Int, total: Int) {
                    (findCachedView(R.id.view_operation_activities) as? MainOperationActView)?.updateActCounts(
                        current,
                        total
                    )
                }

                // With animation rewards on, the new-install flow resumes first and an achievement
                // that has not been shown is then animated. With them off, an unshown achievement
                // is animated, and when there is nothing to show, a checked competition result
                // resets the daily act data.
                override fun onAchieveGained(achieveBean: AchieveGainedBean?) {
                    if (AppConfig3.instance.isAdsLoadAnimRewardsEnabled()) {
                        giftDialogHelper?.resumeNewInstallFlow()
                        if (achieveBean != null && !achieveBean.hasShown) {
                            showAchieveAnimation(achieveBean)
                        }
                    } else if (achieveBean != null && !achieveBean.hasShown) {
                        Logger.log("main_fragment showAchieveAnimation()")
                        showAchieveAnimation(achieveBean)
                    } else if (competitionViewModel.isResultChecked()) {
                        dailyTaskManager?.resetDailyActData()
                    }
                }

                // When the fragment is not active the callback returns without doing anything.
                // Otherwise an earned rookie gift opens the gift popup; if there is none, either
                // the entry router or handleStartupIntent decides the next pop-up, depending on
                // the animation-rewards setting.
                override fun onSuccess(hasGotRookieFragmentsGift: Boolean) {
                    Logger.log("main_fragment hasGotRookieFragmentsGift()")
                    if (!isActive()) {
                        Logger.log("main_fragment hasGotRookieFragmentsGift() isShowedToUser() return")
                        return
                    }
                    if (hasGotRookieFragmentsGift) {
                        Logger.log("main_fragment BFullScreenActivity.startWithActFragGiftDialog()")
                        PopupActivity.startGiftPopup(context)
                    } else {
                        Logger.log("main_fragment checkBusinessPopAfterGiftPop()")
                        if (AppConfig3.instance.isAdsLoadAnimRewardsEnabled()) giftDialogHelper?.routeMainEntry(
                            context,
                            activity,
                            dailyTaskManager
                        ) else handleStartupIntent()
                    }
                }

                // Null results are ignored. When animation rewards are off and the user is not a
                // first-timer, the task center opens, rookieGiftChecked is set, and the sign
                // dialog logic is skipped now and in later calls.
                override fun onSignCheckLoaded(signBean: SignCheckBean?) {
                    if (signBean == null) {
                        return
                    }
                    if (!AppConfig3.instance.isAdsLoadAnimRewardsEnabled()) {
                        val manager = dailyTaskManager
                        if (manager != null && !manager.isFirstTime()) {
                            rookieGiftChecked = true
                            dailyTaskManager?.showTaskCenter()
                            return
                        }
                    }
                    refreshHabits()

                    // After the task-center path has run once, this return stops the sign dialog
                    // logic on every later load.
                    if (rookieGiftChecked) {
                        return
                    }
                    // The stored landing-page flag can force the dialog to show even when it was
                    // already shown today.
                    val fromLandingPage = AppStorage.getKeva("DAILY_SIGN_KV")
                        .getBoolean("DAILY_SIGN_LOGIN", false)
                    // The dialog opens only if today is not yet signed, it has not been shown
                    // today or the landing-page flag is set, and showSignDialog returns true. With
                    // animation rewards on, the time it was shown is also saved.
                    if (!signBean.isTodaySigned && (!signBean.hasTodayShown || fromLandingPage)) {
                        if (dailyTaskManager?.showSignDialog(signBean) == true) {
                            if (AppConfig3.instance.isAdsLoadAnimRewardsEnabled()) {
                                AppStorage.getKeva().putLong(
                                    "TODAY_IS_SHOW_SIGN_DIALOG",
                                    TimeStamps.getCurrentTime()
                                )
                            }
                            SignDialogActivity.startFromFragment(
                                this@MainV2Fragment,
                                context,
                                signBean,
                                "Auto"
                            )
                        }
                    }
                    // The landing-page flag is cleared after this check, so it counts for a single
                    // load. The early returns above skip this clearing.
                    AppStorage.getKeva("DAILY_SIGN_KV").putBoolean(
                        "DAILY_SIGN_LOGIN",
                        false
                    )
                }

                override fun onEnergyConsumed(consumeList: TaskEnergyConsumeList?) {
                    if (consumeList != null) {
                        healthRewardsAdapter?.items = consumeList.data
                        healthRewardsAdapter?.notifyDataSetChanged()
                    }
                }

                // The red dot is hidden only when show is false and today's sign record exists and
                // is signed; a missing record, an unsigned day or show=true all keep it visible.
                override fun onVisibilityChanged(show: Boolean) {
                    val signBean = DailySignDao.findBySignDate(DateUtil.INSTANCE.getTodayDateCode())
                    val dotView = findCachedView(R.id.view_task_red_point)
                    if (show || signBean == null || !signBean.isSigned) {
                        dotView?.visibility = View.VISIBLE
                    } else {
                        dotView?.visibility = View.GONE
                    }
                    val showParams = HashMap<String, Any>()
                    showParams["module"] = "mission"
                    showParams["mission_status"] = show
                    AppLogger.INSTANCE.logWithExtras("home_page_show", showParams)
                }

                // Any message from the task manager clears the landing-page sign flag.
                override fun onMessage(message: String?) {
                    AppStorage.getKeva("DAILY_SIGN_KV").putBoolean(
                        "DAILY_SIGN_LOGIN",
                        false
                    )
                }
            })
            dailyTaskManager?.loadPlans()
        }
        // These helpers are replaced on every call, unlike dailyTaskManager.
        giftDialogHelper = MainEntryRouter()
        rewardGuard = DrinkWaterManager()
        if (!CampaignHelper.INSTANCE.isCampaign8Or16Checked()) {
            presenter?.loadData()
            presenter?.refreshData()
        }
        BatteryOptimizeCheck.INSTANCE.trackBatteryStatus()
        refreshAllCards()

        // The poster ViewModel is taken from the activity, so it is shared with the host, and it
        // is fetched only once.
        if (posterViewModel == null && activity != null) {
            posterViewModel = PosterViewModel.companion.get(activity!!)
        }

        if (dailyTaskManager != null) {
            dailyTaskManager?.onVisibilityChanged(true)
            dailyTaskManager?.refreshAllCards()
            dailyTaskManager?.setupRewardsList()
        }
    }

    /**
     * Always calls refreshStepStats first. It then leaves when the fragment is not active, and
     * starts the popup and records the achievement dialog only when the achievement has not been
     * shown yet.
     */
    private fun showAchieveAnimation(achieveBean: AchieveGainedBean?) {
        refreshStepStats()
        if (!isActive()) {
            Logger.log("main_fragment showAchieveAnimation() isShowedToUser false return")
            return
        }
        if (context != null && achieveBean != null && !achieveBean.hasShown) {
            PopupActivity.startAchievement(ensureContext(), achieveBean)
            dailyTaskManager?.showAchieveDialog(achieveBean)
        }
    }

    private fun refreshTotalsFromStore() {
        updateTotals(GoldManager.companion.getInstance().getBalance())
    }

    /**
     * A total field is written only while it is visible; a hidden field keeps its old text until a
     * later update finds it visible.
     */
    private fun updateTotals(goldCount: Int) {
        if ((findCachedView(R.id.tv_gold_total) as? BebasTextView)?.visibility == View.VISIBLE) {
            (findCachedView(R.id.tv_gold_total) as? BebasTextView)?.text =
                goldCount.toString()
        }
        if ((findCachedView(R.id.tv_account_total) as? BebasTextView)?.visibility
            == View.VISIBLE
        ) {
            (findCachedView(R.id.tv_account_total) as? BebasTextView)?.text =
                goldCount.toString()
        }
    }

    /**
     * Runs only while a context exists and the fragment is active, and only once per instance
     * because of rookieGiftQueried.
     */
    override fun onDismiss() {
        if (context != null && !rookieGiftQueried && isActive()) {
            rookieGiftQueried = true
            Logger.log("main_fragment queryRookieFragmentsGift()")
            dailyTaskManager?.queryRookieGift()
        }
    }

    /**
     * Picks at most one startup action, in this order: an ACHIEVE_TYPE extra, the battery guide, a
     * new-install achievement check, a daily report from the intent, a daily report allowed by the
     * report config, and otherwise the achievement check.
     */
    private fun handleStartupIntent() {
        if (context == null) {
            return
        }
        val activity = activity ?: return
        // The extra is removed before it is acted on, so the same intent does not start the
        // achievement check again.
        if (activity.intent != null && activity.intent.hasExtra("ACHIEVE_TYPE")) {
            activity.intent?.removeExtra("ACHIEVE_TYPE")
            Logger.log("main_fragment has extra ACHIEVE_TYPE checkTodayAchievement()")
            dailyTaskManager?.checkTodayAchievement()
        } else {
            // The battery guide is shown only when the task manager exists, its install guide has
            // not been shown, and the battery helper asks for the guide.
            if (dailyTaskManager != null && !dailyTaskManager!!.isInstallGuideShown() && BatteryOptimizeCheck.INSTANCE.shouldShowBatteryGuide()) {
                Logger.log("main_fragment GuideBatteryOptimizeActivity.start()")
                GuideBatteryOptimizeActivity.launcher.launch(context)
            } else if (UserStateChecker.isNewInstallUser()) {
                Logger.log("main_fragment isNewInstallUser true checkTodayAchievement()")
                dailyTaskManager?.checkTodayAchievement()
            } else {
                // fromNoticeReport is true only when the intent carries a report record and the
                // report config allows showing it; that record is then passed to the popup with
                // source "notice".
                var fromNoticeReport = false
                if (activity.intent != null && activity.intent.hasExtra(
                        "DAILY_REPORT_STEP_RECORD"
                    )
                ) {
                    fromNoticeReport = StepReportConfig.companion.getInstance().markShownIfNeeded()
                }
                if (fromNoticeReport) {
                    val record = activity.intent?.getSerializableExtra(
                        "DAILY_REPORT_STEP_RECORD"
                    ) as StepData
                    PopupDialogActivity.startDailyPopup(
                        context,
                        record,
                        "notice"
                    )
                    Notifier.cancelNotification(context, 30001)
                    Logger.log("main_fragment fromNoticeReport true BDialogActivity.startWithDailyReportDialog()")
                } else if (StepReportConfig.companion.getInstance().markShownIfNeeded()) {
                    PopupDialogActivity.startDailyPopup(
                        context,
                        null,
                        "start"
                    )
                    Notifier.cancelNotification(context, 30001)
                    Logger.log("main_fragment checkStepReportShow true BDialogActivity.startWithDailyReportDialog()")
                } else {
                    Logger.log("main_fragment checkTodayAchievement()")
                    dailyTaskManager?.checkTodayAchievement()
                }
            }
        }
    }

    /**
     * Needs both a context and an activity. The score dialog is tried first for users who are not
     * new installs; otherwise, with animation rewards on and the user not on a first entry, the
     * daily act data is reset.
     */
    private fun checkPendingDialogs() {
        if (context == null) {
            return
        }
        if (activity == null) return
        if (!UserStateChecker.isNewInstallUser() && ScoreDialogHelper.INSTANCE.shouldShowScoreDialog()) {
            ScoreDialogHelper.showScoreDialogIfNeeded(ensureContext())
        } else if (AppConfig3.instance.isAdsLoadAnimRewardsEnabled()) {
            if (giftDialogHelper?.isNewUserFirstEnter() == false) {
                dailyTaskManager?.resetDailyActData()
            }
        }
    }

    /**
     * Tells the task manager it was dismissed and destroyed, removes the StepCore listener added
     * in setupClickListeners, and unregisters from the event bus.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (dailyTaskManager != null) {
            dailyTaskManager?.onDismissed()
            dailyTaskManager?.onDestroyed()
        }
        StepCore.getInstance().removeListener(this)
        EventBus.INSTANCE.unregister(this)
    }

    /**
     * Passes the live totals to the step ring, with firstStepUpdate marking only the first call.
     * It then reports habit progress and refreshes the bubbles.
     */
    override fun onStepChanged(
        stepsToday: Int,
        distanceToday: Float,
        caloriesToday: Float,
        speedInStepsPerMinute: Long,
        durationInMillis: Int,
        stepGoal: Int
    ) {
        (findCachedView(R.id.view_step_count_progress) as? StepCounterViewV2)?.updateStats(
            stepsToday,
            durationInMillis, caloriesToday, distanceToday, speedInStepsPerMinute, firstStepUpdate
        )
        reportHabitProgress(stepsToday)
        firstStepUpdate = false
        //更新气泡
        (findCachedView(R.id.home_bubble_view) as? HomeEnergyBubbleView)?.refreshBubbles()
    }

    /**
     * Only the healthy-lifestyle plan maps the value to the walk-3000-steps item; for other plans
     * a null item name goes to the presenter.
     */
    private fun reportHabitProgress(stepsIncrement: Int) {
        var itemType: PlanItemType? = null
        val isHealthPlan = habitPlanName == HabitPlanType.HABIT_PLAN_HEALTHY_LIFESTYLE.getNames()
        if (isHealthPlan) {
            itemType = PlanItemType.PLAN_ITEM_WALK_3000_STEPS
        }
        presenter?.savePlanItem(
            habitPlanName,
            itemType?.getNames(),
            stepsIncrement
        )
    }

    /**
     * Switches the card area from habits to drink water and passes the campaign plan names to the
     * presenter.
     */
    override fun showItems(habitList: List<HabitPlan>?) {
        findCachedView(R.id.view_main_habits)?.visibility = View.GONE
        (findCachedView(R.id.view_main_drink_water) as? DrinkWaterTrackerView)?.visibility =
            View.VISIBLE
        presenter?.showMessage(CampaignHelper.INSTANCE.getCampaignPlan().getNames())
    }

    /**
     * A plan whose name HabitPlanType knows shows the habits card, is stored as habitPlanName and
     * is logged, and its items are saved. An unknown name sends the campaign plan names to the
     * presenter instead, and a null plan does nothing.
     */
    override fun showPlan(plan: PlanResult?) {
        if (activity == null || activity?.isFinishing!! || activity?.isDestroyed!!) {
            return
        }
        if (plan != null) {
            if (HabitPlanType.Companion.containsPlanName(plan.name)) {
                findCachedView(R.id.view_main_habits)?.visibility = View.VISIBLE
                (findCachedView(R.id.view_main_drink_water) as? DrinkWaterTrackerView)?.visibility =
                    View.GONE
                habitPlanName = plan.name
                HabitsAnalytics.reportPlan("show", habitPlanName)
                showHabits(plan)
                presenter?.savePlanItems(plan.items)
            } else {
                presenter?.showMessage(CampaignHelper.INSTANCE.getCampaignPlan().getNames())
            }
        }
    }

    /**
     * Copies the updated item into the matching adapter entry by planItemKey, recounts how many
     * are finished, then redraws and saves the list.
     */
    override fun showItemDetail(habitList: HabitPlanItem?) {
        if (activity == null || activity?.isFinishing!! || activity?.isDestroyed!!) {
            return
        }
        if (habitList != null) {
            val dataList = habitsAdapter?.planItems
            if (dataList != null && dataList.isNotEmpty()) {
                var total = 0
                var current = 0
                for (item in dataList) {
                    // Only the entry with the same key changes. For example, when a third of three
                    // items becomes finished and one other was already finished, current is 2 and
                    // total is 3.
                    if (item.planItemKey == habitList.planItemKey) {
                        item.isFinished = habitList.isFinished
                        item.curProgress = habitList.curProgress
                        item.maxProgress = habitList.maxProgress
                        item.finishedDays = habitList.finishedDays
                    }
                    if (item.isFinished) {
                        current++
                    }
                    total++
                }

                // Same integer maths as in showHabits: 2 of 3 gives 66 and "66%".
                if (total > 0) {
                    (findCachedView(R.id.progressBar) as? ProgressBar)?.progress =
                        ((current * 100) / total)
                    (findCachedView(R.id.tv_progress) as? BebasTextView)?.text =
                        ((current * 100) / total).toString() + "%"
                }
            }
            val timestamp = System.currentTimeMillis().toString()
            HabitsAnalytics.reportPlanTaskStatus(
                habitList,
                timestamp,
                "home_habits_module"
            )
            // The same list is passed back to the adapter and to the presenter, so both hold the
            // merged progress.
            habitsAdapter?.setPlanItems(dataList)
            habitsAdapter?.notifyDataSetChanged()
            presenter?.savePlanItems(dataList)
        }
    }

    private fun handleHabitClick(
        planId: String?,
        planItem: String?,
        curProgress: Int,
        maxProgress: Int
    ) {
        // Adapter progress clicks always go through with validateStepsForSteps set to true.
        handleHabitClick(planId, planItem, curProgress, maxProgress, true)
    }

    /**
     * Checks two guards before opening the drink popup. When habits are off and the drink guide
     * has not been shown, the weight-goal dialog opens instead; a recent drink opens the other
     * dialog. Either guard returns before anything is reported or selected.
     */
    internal fun handleHabitClick(
        planId: String?,
        planItem: String?,
        curProgress: Int,
        maxProgress: Int,
        validateStepsForSteps: Boolean
    ) {
        if (!CampaignHelper.INSTANCE.isHabitsPlanEnabled() && !DrinkWaterManager.instance.hasShownDrinkGuide()) {
            HabitsDialog(ensureContext())
                .setBmiBean(getRewardConfig())
                .setOnGoalSelected(EmptyIntAction)
                .show()
            return
        }
        if (rewardGuard?.hasRecentDrink() == true) {
            SignInView(ensureContext()).show()
            return
        }

        // The poster load runs only in validating mode; the popup opens either way.
        if (validateStepsForSteps) {
            ActionReporter.INSTANCE.loadPosters(arrayOf(ReportAction.companion.create(12, true)), null, null)
        }
        // The popup gets the next progress step: from 2 of 8, it opens with 3 and 8.
        PopupDialogActivity.startDrinkPopup(
            ensureContext(),
            curProgress + 1,
            maxProgress,
            validateStepsForSteps
        )
        // The item is selected after the popup starts, and only when neither guard returned early.
        presenter?.selectPlanItem(planId, planItem)
    }

    /**
     * When habits are enabled, a two-page highlight guide is shown over the habits card and then
     * its first list item. Otherwise showAfterGuide animates the tip image instead.
     */
    private fun showHabitsGuide() {
        if (CampaignHelper.INSTANCE.isHabitsPlanEnabled()) {
            try {
                val page1 = HighlightPage.create()
                val page2 = HighlightPage.create()
                var guideController: GuideController? = null
                // Shared by the page-one click and the 2-second timer, so whichever happens first
                // moves to page two and the other then does nothing.
                var guideStepped = false
                page1.addTarget(
                    findCachedView(R.id.view_main_habits),
                    HighlightArea.Shape.ROUND_RECTANGLE,
                    DensityUtils.dpToPx(ensureContext(), 4.0f),
                    0,
                    HighlightStyle.Builder()
                        .setOnClickListener(View.OnClickListener {
                            // The lambdas read guideController when they run, and by then it has
                            // been set by build() below.
                            guideStepped = true
                            guideController?.showPage(1)
                        })
                        .setTipGuide(TipGuide(R.layout.ey, 48, DensityUtils.dpToPx(ensureContext(), 10.0f)))
                        .build()
                )
                page1.setCancelable(true)
                page2.addTarget(
                    (findCachedView(R.id.rv_habits_item_list) as? RecyclerView)?.getChildAt(
                        0
                    ),
                    HighlightArea.Shape.ROUND_RECTANGLE,
                    DensityUtils.dpToPx(ensureContext(), 4.0f),
                    0,
                    HighlightStyle.Builder()
                        .setOnClickListener(View.OnClickListener {
                            // Clicking the second page's target removes the whole guide.
                            guideController?.remove()
                        })
                        .setTipGuide(HabitsTipGuide(R.layout.ez, 48, DensityUtils.dpToPx(ensureContext(), 10.0f)))
                        .build()
                )
                // The label is main_guide and setAlwaysShow(true) is set; the pages are added in
                // the order the showPage(1) calls expect.
                guideController = GuideLayer.with(this)
                    .setLabel("main_guide")
                    .setAlwaysShow(true)
                    .addPage(page1)
                    .addPage(page2)
                    .build()
                guideController?.show()
                (findCachedView(R.id.iv_main_guide_tips3) as? ImageView)?.postDelayed({
                    // Moves to page two after 2000 ms if the user has not tapped page one yet.
                    if (!guideStepped) {
                        guideStepped = true
                        guideController?.showPage(1)
                    }
                }, 2000)
                val dataMap = HashMap<String, Any>()
                dataMap["action"] = "show"
                dataMap["page"] = "plan"
                AppLogger.INSTANCE.logWithExtras("home_layer", dataMap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            showAfterGuide()
        }
    }

    /**
     * Shows the tip image and plays the first animation; 3000 ms after it ends, the second
     * animation plays on the same image.
     */
    private fun showAfterGuide() {
        val anim = AnimationUtils.loadAnimation(ensureContext(), R.anim.a5)
        val anim2 = AnimationUtils.loadAnimation(ensureContext(), R.anim.a6)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                (findCachedView(R.id.iv_main_guide_tips3) as? ImageView)?.postDelayed({
                    (findCachedView(R.id.iv_main_guide_tips3) as? ImageView)?.setAnimation(anim2)
                    (findCachedView(R.id.iv_main_guide_tips3) as? ImageView)?.startAnimation(anim2)
                }, 3000)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        (findCachedView(R.id.iv_main_guide_tips3) as? ImageView)?.visibility = View.VISIBLE
        (findCachedView(R.id.iv_main_guide_tips3) as? ImageView)?.setAnimation(anim)
        (findCachedView(R.id.iv_main_guide_tips3) as? ImageView)?.startAnimation(anim)
    }

    /**
     * Uses the latest stored record, or a default one when none exists.
     */
    private fun getRewardConfig(): StatureRecord {
        return StepRecordDao.INSTANCE.getLatestTallBmi()
            ?: StatureRecord.companion.createDefault()
    }

    /**
     * The reward-try-again setting decides whether the health-reward title and list are shown and
     * which label tv_group_award gets. Only the enabled path builds the rewards adapter.
     * applyHomeLayout, which runs after this, still hides tv_group_award.
     */
    private fun setupHealthAward() {
        if (AppConfig3.instance.isRewardTryAgainEnabled()) {
            (findCachedView(R.id.tv_home_health_award) as TextView).visibility = View.VISIBLE
            (findCachedView(R.id.rv_home_health_raward_task) as RecyclerView).visibility =
                View.VISIBLE
            findCachedView(R.id.tv_group_award).let { view ->
                (view as TextView).setText(ensureContext().getString(R.string.hu))
            }
            setupHealthRewards(context)
        } else {
            (findCachedView(R.id.tv_home_health_award) as TextView).visibility = View.GONE
            (findCachedView(R.id.rv_home_health_raward_task) as RecyclerView).visibility =
                View.GONE
            findCachedView(R.id.tv_group_award).let { view ->
                (view as TextView).setText(ensureContext().getString(R.string.m0))
            }
        }
    }

    /**
     * Hides the group label, the three game cards and the habits background, and sets fixed
     * colours and a padding view. It runs last in onViewCreated, so it overrides what the earlier
     * setup showed.
     */
    private fun applyHomeLayout() {
        (findCachedView(R.id.tv_group_award) as TextView).visibility = View.GONE
        (findCachedView(R.id.fl_amazon_gift) as ConstraintLayout).visibility = View.GONE
        (findCachedView(R.id.lucky_wheel_view) as ConstraintLayout).visibility = View.GONE
        (findCachedView(R.id.quiz_game_view) as ConstraintLayout).visibility = View.GONE
        (findCachedView(R.id.img_habits_plan_bg) as ImageView).visibility = View.GONE

        // White backgrounds for the habits and activities views and a light grey one for the
        // bottom container.
        findCachedView(R.id.view_main_habits)!!.setBackgroundColor(Color.parseColor("#ffffff"))
        (findCachedView(R.id.view_operation_activities) as MainOperationActView).setBackgroundColor(
            Color.parseColor("#ffffff")
        )
        (findCachedView(R.id.home_bottom_container) as ConstraintLayout).setBackgroundColor(
            Color.parseColor("#f2f2f2")
        )
        findCachedView(R.id.view_home_padding)!!.visibility = View.VISIBLE
    }

    private fun showHabitsView() {
        findCachedView(R.id.view_main_habits)!!.visibility = View.VISIBLE
    }

    /**
     * Sets up a two-column grid with an empty rewards adapter, which onEnergyConsumed fills later.
     * It finishes by asking the task manager to set up its list, which has an effect only when
     * dailyTaskManager already exists.
     */
    private fun setupHealthRewards(context: Context?) {
        // 安全检查：context 不能为 null
        if (context == null) {
            return
        }
        (findCachedView(R.id.rv_home_health_raward_task) as RecyclerView).layoutManager =
            GridLayoutManager(
                context,
                2
            )
        healthRewardsAdapter = TaskConsumeAdapter<TaskEnergyHealthRewards>(context).apply {
            this.category = "health_rewards"
            // Compares the item cost with the number shown in tv_account_total, where empty text
            // counts as 0. A cost below the balance (500 vs 800) logs coming_soon; an equal or
            // higher cost (800 vs 800) or a null item logs not_enough_energy. The toast text
            // follows the same test.
            this.clickListener = { item: TaskEnergyHealthRewards? ->
                val energyCounts: String =
                    (findCachedView(R.id.tv_account_total) as BebasTextView)
                        .text.toString().takeIf { it.isNotEmpty() } ?: "0"
                val params = HashMap<String, Any>()
                params["action"] = "click"
                params["click_type"] = item?.taskName ?: ""
                params["enter_source"] = "home"
                params["module"] = "health_rewards"
                if (item != null && item.rewardCoins < Integer.parseInt(energyCounts)) {
                    params["toast_show"] = "coming_soon"
                } else {
                    params["toast_show"] = "not_enough_energy"
                }
                AppLogger.INSTANCE.logWithExtras(
                    "reward_redeem",
                    params
                )
                TipPresenter.instance.showToast(
                    context,
                    if (item != null && item.rewardCoins < Integer.parseInt(energyCounts)) {
                        ensureContext().getString(R.string.ec)
                    } else {
                        ensureContext().getString(R.string.i7)
                    }
                )
            }

            // Starts empty so the grid has nothing to show until consumed energy data arrives.
            this.items = emptyList()
        }
        (findCachedView(R.id.rv_home_health_raward_task) as RecyclerView).adapter =
            healthRewardsAdapter
        dailyTaskManager?.setupHabitsList()
    }

    private fun refreshStepStats() {}

    private fun refreshHabits() {}

    /**
     * Releases the bubble, clears the drink-water data, then empties the view cache so lookups
     * after the next onCreateView find the new views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (findCachedView(R.id.home_bubble_view) as? HomeEnergyBubbleView)?.release()
        (findCachedView(R.id.view_main_drink_water) as? DrinkWaterTrackerView)?.clearData()
        clearViewCache()
    }

    override fun showError(message: String?) {}

    override fun hideLoading() {}

    /**
     * Empties the map but keeps the same map instance for later lookups.
     */
    override fun clearViewCache() {
        viewCache48?.clear()
    }

    override fun showLoading(loadingMsg: String) {}

    /**
     * Looks up and caches views in the current root. For example, the first lookup of
     * home_bubble_view stores it and later lookups return the stored view without searching. When
     * there is no root, it returns null without caching anything.
     */
    override fun findCachedView(id: Int): View? {
        val cache =
            viewCache48
                ?: HashMap<Int, View?>().also {
                    viewCache48 = it
                }
        // An id whose cached value is null is looked up again, so a view that was missing earlier
        // can still be found later.
        var view = cache[id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById<View>(id)
            // findViewById may return null here; that null is stored, and the check above makes
            // the next call search again.
            cache[id] = view
        }
        return view
    }

    override fun onStepGoalReached(
        steps: Int,
        calories: Float,
        distance: Float,
        date: String?,
        summary: StepSummary?,
        lastSummary: StepSummary?
    ) {}

    override fun showMessage(message: String?) {}

    override fun onAccountSync(date: String?, steps: Int, time: Long, goal: Int) {}

    override fun showProgress(goal: Int) {}

    override fun showTitle(message: String?) {}

    override fun showSubItems(plans: List<HabitPlan>?) {}
}
