/*
 * Shows the user's stature report: BMI, height, weight and goal weight with their units, plus a
 * line chart of weight history. The presenter delivers data through onReportLoaded(profile,
 * history), which first binds the profile fields and then draws the chart. Taps on any row open an
 * editing screen, or the stature entry screen while no profile is loaded, and each tap is also
 * reported to ReportTracker. An event-bus subscription and visibility changes trigger presenter
 * refreshes and Google Fit prompt updates. Native ads fill the ad card when the page becomes
 * visible or when the ad manager reports ready.
 */
package health.steptracker.pedometer.free.record.view

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dorvitec.business.func.fluyt.WKBaseMaterialViewCompat
import app.stature.GoalWeightActivity
import app.stature.HeightActivity
import app.components.StatureReportActivity
import app.components.StatureWeightActivity
import app.ads.AppHolder
import app.ads.AppVersion
import app.ads.BasePresenter
import app.ads.BmiIntroDialog
import io.reactivex.functions.Consumer
import app.ads.EventBus
import app.ads.EventRegistrar
import app.ads.FitPermissionHelper
import app.ads.JoinPoint
import app.ads.KeyValueStore4
import app.ads.ComMsgEvent as LoginAction
import app.ads.Logger
import app.ads.NativeAdManager
import app.ads.ReportCallbacks
import app.ads.ReportTracker
import app.ads.StatureHistory
import app.ads.StatureQuery
import app.ads.StatureRecord
import app.ads.StatureReportPresenter
import app.ads.TaskEnergyManager
import app.ads.TipPresenter
import app.ads.UnitConverter
import health.steptracker.pedometer.free.common.base.mvpbase.BMvpFragment
import java.util.Locale
import pro.health.steptracker.pedometer.free.R

/**
 * Presenter-backed fragment that is also the chart's selection listener, the report-loaded
 * callback and a native-ad ready listener, so each of those sources calls straight back into it.
 */
class ReportStatureFragment : BMvpFragment<StatureReportPresenter>(), OnChartValueSelectedListener,
    ReportCallbacks.ReportLoadedListener, NativeAdManager.ReadyListener {

    private var emptyView: View? = null
    private var heightUnitText: TextView? = null
    private var weightUnitText: TextView? = null
    private var goalUnitText: TextView? = null
    private var heightIcon: ImageView? = null
    private var weightIcon: ImageView? = null
    private var goalIcon: ImageView? = null
    private var targetWeightText: TextView? = null
    private var weightChart: LineChart? = null
    private var tipText: TextView? = null
    private var bmiValue: TextView? = null
    private var bmiIcon: ImageView? = null
    private var heightValue: TextView? = null
    private var weightValue: TextView? = null
    /**
     * Last profile delivered by the presenter. Every click handler checks it: while it is null,
     * taps open the stature entry screen instead of the height, weight or goal screens.
     */
    private var profile: StatureRecord? = null
    /**
     * Copy of the last visibility hint, kept because drawWeightChart only offers the stature entry
     * screen while the page is visible to the user.
     */
    private var userVisible: Boolean = false
    /**
     * Sub-tab label sent with the visibility tracking event. It keeps its default until setSubTab
     * replaces it.
     */
    private var subTab = "sub_tab"
    /**
     * Per-instance guard so drawWeightChart opens the stature entry screen at most once for this
     * fragment, even if empty history arrives several times.
     */
    private var statureDialogShown = false


    override fun getLayoutId(): Int {
        return R.layout.cr
    }

    override fun createPresenter(): StatureReportPresenter {
        return newPresenter()
    }

    fun newPresenter(): StatureReportPresenter {
        return StatureReportPresenter()
    }

    override fun initView(root: View) {
        // Views must be bound before setupChart, which reads the chart field that bindViews fills.
        bindViews(root)
        setupChart()
    }

    /**
     * Calls the presenter's release(), the same call made on becoming visible, on a stature record
     * change and on a sub-tab change.
     */
    override fun bindListeners() {
        (presenter as StatureReportPresenter?)?.release()
    }

    override fun initData() {
        // The BMI icon and value open the BMI explanation dialog. The height, weight and goal
        // rows, plus the tip text and empty-chart view, go to their editing screens.
        bmiIcon?.setOnClickListener { showBmiDialog() }

        bmiValue?.setOnClickListener { showBmiDialog() }

        heightValue?.setOnClickListener { showHeightDialog() }
        heightUnitText?.setOnClickListener { showHeightDialog() }
        heightIcon?.setOnClickListener { showHeightDialog() }

        weightValue?.setOnClickListener { showWeightDialog() }

        weightUnitText?.setOnClickListener { showWeightDialog() }

        weightIcon?.setOnClickListener { showWeightDialog() }

        goalIcon?.setOnClickListener { showGoalDialog() }

        goalUnitText?.setOnClickListener { showGoalDialog() }

        targetWeightText?.setOnClickListener { showGoalDialog() }
        tipText?.setOnClickListener { showWeightDialog() }
        emptyView?.setOnClickListener { showWeightDialog() }

        // Listens on the shared event bus for LoginAction events only, and registers the
        // subscription with this fragment as its owner.
        EventRegistrar.register(
            EventBus.INSTANCE.getSubject().ofType(LoginAction::class.java)
                .subscribe(object : Consumer<Any> {
                    override fun accept(o: Any) {
                        onBusEvent(o as LoginAction?)
                    }

                    private fun onBusEvent(ssm: LoginAction?) {
                        ssm ?: return
                        when (ssm) {
                            // A Google Fit request result can arrive after detach, so the context
                            // check comes before refreshing the prompt's visibility.
                            LoginAction.GOOGLE_FIT_REQUEST_RESULT -> {
                                if (context == null)
                                    return
                                updateGoogleFitVisibility()
                            }
                            // Refreshes only if the view exists, because the reload eventually
                            // writes into the bound views.
                            LoginAction.STATURE_RECORD_CHANGE -> {
                                if (isViewCreated) {
                                    (presenter as StatureReportPresenter?)?.release()
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }), this
        )
        googleFitLayout?.setOnClickListener { onGoogleFitClick() }
    }

    /**
     * Without a network connection it shows a toast. With a network but no Google Fit
     * authorization, it posts a request event for another component to handle. When already
     * authorized, the tap does nothing.
     */
    private fun onGoogleFitClick() {
        if (context == null) return
        if (!AppVersion.INSTANCE.isNetworkAvailable(AppHolder.appContext())) {
            TipPresenter.instance.showToast(
                AppHolder.appContext(),
                getString(R.string.or)
            )
        } else if (!FitPermissionHelper.isGoogleFitAuthorized(context)) {
            EventBus.INSTANCE.post(LoginAction.GOOGLE_FIT_REQUEST)
            Logger.log("RxBus.send(ComMsgEvent.GOOGLE_FIT_REQUEST)")
        }
    }

    /**
     * Prompt row bound in bindViews. It is visible only while Google Fit is not authorized.
     */
    private var googleFitLayout: RelativeLayout? = null

    private fun updateGoogleFitVisibility() {
        // Shows the prompt while authorization is missing and hides it with GONE once it is
        // granted, so the row takes no space.
        if (!FitPermissionHelper.isGoogleFitAuthorized(resolvePageName())) {
            googleFitLayout?.visibility = View.VISIBLE
        } else {
            googleFitLayout?.visibility = View.GONE
        }
    }

    private fun showBmiDialog() {
        // With no profile, the dialog gets a BMI of 0. The dialog is skipped when the fragment has
        // no context, but the tap is still tracked.
        this@ReportStatureFragment.context?.let {
            BmiIntroDialog(
                it,
                profile?.bmi ?: 0.0f
            )
        }?.show()
        ReportTracker.INSTANCE.reportWeightButtonTouch("Bmi")
    }

    /**
     * Height, weight and goal taps share one pattern: no profile opens the stature entry screen,
     * otherwise the matching editor opens. Each tap is tracked under its own label.
     */
    private fun showHeightDialog() {
        context?.let {
            if (profile == null) {
                openStatureDialog()
            } else {
                HeightActivity.start(it)
            }
        }
        ReportTracker.INSTANCE.reportWeightButtonTouch("Height")
    }

    private fun openStatureDialog() {
        context?.let {
            StatureReportActivity.Companion5.start(it)
        }
    }


    private fun showWeightDialog() {
        context?.let {
            if (profile == null) {
                openStatureDialog()
            } else {
                StatureWeightActivity.launcher.start(it)
            }
        }
        ReportTracker.INSTANCE.reportWeightButtonTouch("Weight")
    }

    private fun showGoalDialog() {
        context?.let {
            if (profile == null) {
                openStatureDialog()
            } else {
                GoalWeightActivity.start(it)
            }
        }
        ReportTracker.INSTANCE.reportWeightButtonTouch("Goal")
    }

    /**
     * Refresh work runs only when the page becomes visible and its view already exists.
     * userVisible is updated afterwards in every case.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser && isViewCreated) {
            updateGoogleFitVisibility()
            (presenter as StatureReportPresenter?)?.release()
            ReportTracker.INSTANCE.reportToplabelAppear("", "Health", "show", subTab, "")
            // Posts a query event with type 3 and tab "weight" for another component on the bus to
            // handle.
            EventBus.INSTANCE.post(StatureQuery().apply {
                type = 3
                tab = "weight"
            })

            //ad
            NativeAdManager.INSTANCE.show(view?.findViewById<WKBaseMaterialViewCompat>(R.id.adView)) {
                // The ad card stays hidden unless the ad manager reports a successful show.
                if (it) {
                    view?.findViewById<FrameLayout>(R.id.report_stepv2_ad_card)
                        ?.isVisible = true
                }

            }
        }
        userVisible = isVisibleToUser
    }

    /**
     * Stores the label for later tracking events, then refreshes the Google Fit prompt and the
     * presenter.
     */
    fun setSubTab(subTab: String) {
        this.subTab = subTab
        updateGoogleFitVisibility()
        (presenter as StatureReportPresenter?)?.release()
    }

    private fun bindViews(root: View) {
        bmiValue = root.findViewById(R.id.wx)
        bmiIcon = root.findViewById(R.id.m0)
        weightValue = root.findViewById(R.id.a44)
        heightValue = root.findViewById(R.id.a0_)
        heightValue = root.findViewById(R.id.a0_)
        weightUnitText = root.findViewById(R.id.a46)
        heightUnitText = root.findViewById(R.id.a0a)
        targetWeightText = root.findViewById(R.id.a2q)
        heightIcon = root.findViewById(R.id.m1)
        weightIcon = root.findViewById(R.id.m3)
        goalIcon = root.findViewById(R.id.m2)
        goalUnitText = root.findViewById(R.id.a2w)
        tipText = root.findViewById(R.id.cq)
        weightChart = root.findViewById(R.id.cb)
        emptyView = root.findViewById(R.id.p8)
        googleFitLayout = root.findViewById(R.id.qy)
        // Runs here, right after googleFitLayout is bound, so the prompt's state is correct before
        // any data arrives.
        updateGoogleFitVisibility()

        // Adds this fragment as an ad-ready listener; onDestroy removes it.
        NativeAdManager.INSTANCE.addListener(this)
    }

    private fun setupChart() {
        // Every setting below is skipped when the layout has no chart view.
        val chart: LineChart? = weightChart
        if (chart != null) {
            chart.setOnChartValueSelectedListener(this)
            chart.setDescription("")
            chart.setNoDataTextDescription("You need to provide data for the chart.")
            chart.setTouchEnabled(true)
            chart.dragDecelerationFrictionCoef = 0.9f

            // enable scaling and dragging
            chart.setDragEnabled(true)
            chart.setScaleEnabled(false)
            chart.setDrawGridBackground(false)
            chart.setHighlightPerDragEnabled(false)

            // set an alternative background color
            chart.setPinchZoom(true)
            // Uses a non-null assertion on context, so setupChart must only run while the fragment
            // is attached.
            chart.setBackgroundColor(context!!.resources.getColor(R.color.j5))
            val l: Legend? = chart.getLegend()
            if (l != null) {
                l.isEnabled = false
            }
            val xAxis: XAxis? = chart.getXAxis()
            if (xAxis != null) {
                xAxis.textSize = 10f
                xAxis.textColor = Color.parseColor("#9b9b9b")
                xAxis.setDrawGridLines(false)
                xAxis.setDrawAxisLine(false)
                xAxis.setSpaceBetweenLabels(1)
                xAxis.position = XAxis.XAxisPosition.BOTTOM
            }
            val leftAxis: YAxis? = chart.getAxisLeft()
            if (leftAxis != null) {
                leftAxis.textColor = Color.parseColor("#00bc67")
                leftAxis.axisLineColor = Color.TRANSPARENT
                leftAxis.setDrawGridLines(false)
            }
            val rightAxis: YAxis? = chart.getAxisRight()
            // The right axis is kept but has no labels and a transparent line, so only the left
            // axis shows weight values.
            if (rightAxis != null) {
                rightAxis.axisLineColor = Color.TRANSPARENT
                rightAxis.setDrawGridLines(false)
                rightAxis.setDrawLabels(false)
            }
        }
    }

    /**
     * Unregisters from the bus, detaches the chart listener and some click listeners, and stops
     * ad-ready callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.INSTANCE.unregister(this)
        weightChart?.setOnChartValueSelectedListener(null)
        bmiIcon?.setOnClickListener(null)

        tipText?.setOnClickListener(null)
        emptyView?.setOnClickListener(null)

        NativeAdManager.INSTANCE.removeListener(this)
    }

    /**
     * Profile binding runs before the chart, because drawWeightChart reads profile for the unit
     * and for the empty-history check.
     */
    override fun onReportLoaded(
        profile: StatureRecord?, history: List<StatureHistory>?
    ) {
        bindUserData(profile)
        drawWeightChart(history)
    }

    private fun bindUserData(profile: StatureRecord?) {
        // Data arriving before the view exists is dropped, and profile is not updated in that
        // case.
        if (!isViewCreated) return
        this.profile = profile
        // With no profile, only the unit labels and icons are hidden. INVISIBLE keeps their space,
        // and any previously shown values stay as they were.
        if (profile == null) {
            heightUnitText?.visibility = View.INVISIBLE
            heightIcon?.visibility = View.INVISIBLE
            weightUnitText?.visibility = View.INVISIBLE
            weightIcon?.visibility = View.INVISIBLE
            goalIcon?.visibility = View.INVISIBLE
            goalUnitText?.visibility = View.INVISIBLE
            return
        }
        // Marks the rookie stature task done with TaskEnergyManager on every delivery of a
        // non-null profile.
        TaskEnergyManager.INSTANCE.markRookieStatureDone()
        heightUnitText?.visibility = View.VISIBLE
        heightIcon?.visibility = View.VISIBLE
        weightIcon?.visibility = View.VISIBLE
        weightUnitText?.visibility = View.VISIBLE
        goalIcon?.visibility = View.VISIBLE
        goalUnitText?.visibility = View.VISIBLE
        val isWeightMetric = profile.isWeightMetric
        val heightMetric = profile.isHeightMetric
        val targetWeight = if (isWeightMetric) {
            profile.targetWeightInKg
        } else {
            profile.targetWeightInPound
        }
        // Shows the BMI's full Float text, not rounded, unlike the one-decimal weight and height.
        bmiValue?.text = profile.bmi.toString()
        setBmiColor(profile.bmi)

        val weightText = if (isWeightMetric) {
            profile.weightInKg
        } else {
            profile.weightInPound
        }
        // Locale.US keeps a dot as the decimal separator on every device; for example, 72.26 is
        // shown as "72.3".
        weightValue?.text = String.format(Locale.US, "%.1f", weightText)
        val unitWeight = if (isWeightMetric) getString(R.string.w9).lowercase(Locale.getDefault())
        else getString(R.string.w_).lowercase(Locale.getDefault())
        weightUnitText?.text = unitWeight
        goalUnitText?.text = unitWeight
        // A target of -1 leaves the goal text unchanged, so an unset goal never prints as "-1.0".
        if (targetWeight != -1f) {
            targetWeightText?.text = String.format(Locale.US, "%.1f", targetWeight)
        }

        // Imperial height converts the stored centimetres with UnitConverter.cmToFt, using 0 when
        // heightInCm is null. Metric height prints the centimetres directly.
        heightValue?.text = String.format(
            Locale.US, "%.1f", if (heightMetric) profile.heightInCm
            else UnitConverter.cmToFt(profile.heightInCm ?: 0f)
        )
        val unitHeight = if (heightMetric) getString(R.string.w6).lowercase(Locale.getDefault())
        else getString(R.string.w7).lowercase(Locale.getDefault())
        heightUnitText?.text = unitHeight

        tipText?.setText(R.string.rp)
    }

    /**
     * Empty or null history shows the empty view and may open the stature entry screen. Otherwise
     * it computes the axis bounds, builds labels and points, and scrolls to the newest entry.
     */
    private fun drawWeightChart(history: List<StatureHistory>?) {
        if (!isViewCreated) return
        if (history.isNullOrEmpty()) {
            emptyView?.visibility = View.VISIBLE
            //如果还没有填身高体重则弹出对话框
            if (userVisible
                && (profile == null ||
                        KeyValueStore4
                            .getStore("STEP_KEY_VALUE_SP")
                            .getBoolean("HAS_SHOW_STATURE_DIALOG_BY_INIT", false).not())
            ) {
                if (!statureDialogShown) {
                    statureDialogShown = true
                    openStatureDialog()
                }
                KeyValueStore4.getStore("STEP_KEY_VALUE_SP")
                    .putBoolean("HAS_SHOW_STATURE_DIALOG_BY_INIT", true)
            }
            return
        }
        val count = history.size
        emptyView?.visibility = View.GONE

        // 获得最大的体重和最小体重
        var min = Int.MAX_VALUE.toFloat()
        // Starts from extreme values so the first weight sets both bounds. Zero weights are
        // skipped for the minimum but still count toward the maximum.
        var max = Int.MIN_VALUE.toFloat()
        history.forEach { report ->
            val weight = report.weight
            // zero weights are ignored for the lower bound
            if (weight < min && weight != 0.0f) {
                min = weight
            }
            if (weight > max) {
                max = weight
            }
        }
        // round the axis range outward to multiples of 10
        min = (min / 10).toInt() * 10.toFloat()
        // The maximum always moves up one step of 10, even when it is already a multiple of 10.
        // For example, weights 63.4 and 71.2 give bounds 60 and 80, and 70 gives a maximum of 80.
        max = ((max / 10).toInt() + 1) * 10.toFloat()
        // With no profile, weights are treated as metric. Imperial bounds are converted after
        // rounding, so they are not multiples of 10 in pounds.
        val isMetric = profile?.isWeightMetric ?: true
        if (!isMetric) {
            min = UnitConverter.kgToLb(min)
            max = UnitConverter.kgToLb(max)
        }
        // 计算与总宽度的比例， 来改变初始显示的时候X的宽度
        weightChart?.setScaleMinima(count / 6f, 1f)
        weightChart?.axisLeft?.xOffset = 20f
        weightChart?.axisLeft?.axisMaxValue = max
        weightChart?.axisLeft?.axisMinValue = min

        // 横轴的数据(X轴)
        val xVals: ArrayList<String> = ArrayList()
        for (i in 0 until count) {
            val date = history[i].currentDay
            // The label is the day string after its first five characters, so each currentDay must
            // be at least five characters long.
            val mDate = date.substring(5)
            xVals.add(mDate)
        }

        // 纵向的数据(Y轴)
        val yVals: ArrayList<Entry> = ArrayList()
        for (i in 0 until count) {
            // Days with a BMI of 0 get no point, but they keep their X label and index i, so later
            // points stay under their own dates.
            if (history[i].bmi != 0.0f) {
                val wt = history[i].weight
                val weight = if (isMetric) {
                    wt
                } else {
                    UnitConverter.kgToLb(wt)
                }
                yVals.add(Entry(weight, i))
            }
        }
        val lineColor = Color.parseColor("#00bc67")
        val set1: LineDataSet = LineDataSet(yVals, getString(R.string.sr))
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.color = lineColor
        set1.setCircleColor(lineColor)
        set1.lineWidth = 2f
        set1.circleRadius = 5f
        set1.fillAlpha = 65
        set1.fillColor = lineColor
        // A transparent highlight and value text, together with the empty onValueSelected, mean
        // tapping a point shows no visible change.
        set1.highLightColor = Color.TRANSPARENT
        set1.setDrawCubic(true)
        set1.setDrawCircleHole(true)
        val data = ArrayList<ILineDataSet>()
        // add the data sets
        data.add(set1)
        // create a data object with the datasets
        val lineData: LineData = LineData(xVals, data)

        lineData.setValueTextColor(Color.TRANSPARENT)
        lineData.setValueTextSize(9f)
        //set data
        weightChart?.data = lineData
        // Scrolls to the last index so the newest day is in view when the chart opens.
        weightChart?.moveViewToX((count - 1).toFloat())
        weightChart?.invalidate()
        weightChart?.notifyDataSetChanged()
    }

    /**
     * Picks one of five colors by BMI band: below 15, 15 to 18.5, 18.5 to 25, 25 to 30, and 30 or
     * more, with each upper bound excluded. For example, 24.9 falls in the third band. Only NaN
     * fails every comparison and reaches the final branch, which reuses the third band's color.
     */
    private fun setBmiColor(bmi: Float) {
        if (bmi < 15) {
            bmiValue?.setTextColor(Color.parseColor("#24b8ef"))
        } else if (bmi >= 15 && bmi < 18.5) {
            bmiValue?.setTextColor(Color.parseColor("#05cab8"))
        } else if (bmi >= 18.5 && bmi < 25) {
            bmiValue?.setTextColor(Color.parseColor("#5fd636"))
        } else if (bmi >= 25 && bmi < 30) {
            bmiValue?.setTextColor(Color.parseColor("#ff8a22"))
        } else if (bmi >= 30) {
            bmiValue?.setTextColor(Color.parseColor("#f4351d"))
        } else {
            bmiValue?.setTextColor(Color.parseColor("#5fd636"))
        }
    }

    override fun onValueSelected(e: Entry, dataSetIndex: Int, h: Highlight) {}
    override fun onNothingSelected() {}

    /**
     * Same ad display as in setUserVisibleHint, run when the ad manager reports an ad ready.
     */
    override fun onReady() {
        //ad
        NativeAdManager.INSTANCE.show(view?.findViewById<WKBaseMaterialViewCompat>(R.id.adView)) {
            if (it) {
                view?.findViewById<FrameLayout>(R.id.report_stepv2_ad_card)
                    ?.isVisible = true
            }

        }
    }

    // The clicks of the page's rows as their click closures run them (bindListeners sets the same bodies as lambdas).

    class GoogleFitClickListener(private val fragment: ReportStatureFragment) : View.OnClickListener {
        /**
         * Each nested listener forwards onClick to its static onClickAdvice with a null JoinPoint.
         * onClickAdvice then calls the same fragment method the initData lambdas call.
         */
        override fun onClick(v: View?) = onClickAdvice(this, v, null)

        companion object {
            /** A click on the Google Fit prompt, as ReportStatureClickInvoker runs it. */
            @JvmStatic
            fun onClickAdvice(listener: GoogleFitClickListener, v: View?, joinPoint: JoinPoint?) {
                listener.fragment.onGoogleFitClick()
            }
        }
    }

    /**
     * Both BMI listeners lead to showBmiDialog, the same target as the BMI icon and value lambdas.
     */
    class BmiIconClickListener(private val fragment: ReportStatureFragment) : View.OnClickListener {
        override fun onClick(v: View?) = onClickAdvice(this, v, null)

        companion object {
            /** A click on the BMI icon, as ReportStatureSecondClickInvoker runs it. */
            @JvmStatic
            fun onClickAdvice(listener: BmiIconClickListener, v: View?, joinPoint: JoinPoint?) {
                listener.fragment.showBmiDialog()
            }
        }
    }

    class BmiValueClickListener(private val fragment: ReportStatureFragment) : View.OnClickListener {
        override fun onClick(v: View?) = onClickAdvice(this, v, null)

        companion object {
            /** A click on the BMI value, as ReportStatureFourthClickInvoker runs it. */
            @JvmStatic
            fun onClickAdvice(listener: BmiValueClickListener, v: View?, joinPoint: JoinPoint?) {
                listener.fragment.showBmiDialog()
            }
        }
    }

    /**
     * The three height listeners all end in showHeightDialog, so each depends on the profile check
     * made there.
     */
    class HeightIconClickListener(private val fragment: ReportStatureFragment) : View.OnClickListener {
        override fun onClick(v: View?) = onClickAdvice(this, v, null)

        companion object {
            /** A click on the height icon, as HeightIconClickClosure runs it. */
            @JvmStatic
            fun onClickAdvice(listener: HeightIconClickListener, v: View?, joinPoint: JoinPoint?) {
                listener.fragment.showHeightDialog()
            }
        }
    }

    class HeightUnitClickListener(private val fragment: ReportStatureFragment) : View.OnClickListener {
        override fun onClick(v: View?) = onClickAdvice(this, v, null)

        companion object {
            /** A click on the height unit, as HeightUnitClickClosure runs it. */
            @JvmStatic
            fun onClickAdvice(listener: HeightUnitClickListener, v: View?, joinPoint: JoinPoint?) {
                listener.fragment.showHeightDialog()
            }
        }
    }

    class HeightValueClickListener(private val fragment: ReportStatureFragment) : View.OnClickListener {
        override fun onClick(v: View?) = onClickAdvice(this, v, null)

        companion object {
            /** A click on the height value, as HeightValueClickClosure runs it. */
            @JvmStatic
            fun onClickAdvice(listener: HeightValueClickListener, v: View?, joinPoint: JoinPoint?) {
                listener.fragment.showHeightDialog()
            }
        }
    }

    /**
     * The weight listeners all reach showWeightDialog, which opens the stature entry screen
     * instead while no profile is loaded.
     */
    class WeightIconClickListener(private val fragment: ReportStatureFragment) : View.OnClickListener {
        override fun onClick(v: View?) = onClickAdvice(this, v, null)

        companion object {
            /** A click on the weight icon, as StatureFragmentTaskA runs it. */
            @JvmStatic
            fun onClickAdvice(listener: WeightIconClickListener, v: View?, joinPoint: JoinPoint?) {
                listener.fragment.showWeightDialog()
            }
        }
    }

    class WeightValueClickListener(private val fragment: ReportStatureFragment) : View.OnClickListener {
        override fun onClick(v: View?) = onClickAdvice(this, v, null)

        companion object {
            /** A click on the weight value, as StatureFragmentTaskD runs it. */
            @JvmStatic
            fun onClickAdvice(listener: WeightValueClickListener, v: View?, joinPoint: JoinPoint?) {
                listener.fragment.showWeightDialog()
            }
        }
    }

    class WeightUnitClickListener(private val fragment: ReportStatureFragment) : View.OnClickListener {
        override fun onClick(v: View?) = onClickAdvice(this, v, null)

        companion object {
            /** A click on the weight unit, as StatureFragmentTaskM runs it. */
            @JvmStatic
            fun onClickAdvice(listener: WeightUnitClickListener, v: View?, joinPoint: JoinPoint?) {
                listener.fragment.showWeightDialog()
            }
        }
    }

    /**
     * The goal listeners reach showGoalDialog and share the same no-profile fallback to the
     * stature entry screen.
     */
    class GoalIconClickListener(private val fragment: ReportStatureFragment) : View.OnClickListener {
        override fun onClick(v: View?) = onClickAdvice(this, v, null)

        companion object {
            /** A click on the goal icon, as ReportStatureClickClosure runs it. */
            @JvmStatic
            fun onClickAdvice(listener: GoalIconClickListener, v: View?, joinPoint: JoinPoint?) {
                listener.fragment.showGoalDialog()
            }
        }
    }

    class GoalUnitClickListener(private val fragment: ReportStatureFragment) : View.OnClickListener {
        override fun onClick(v: View?) = onClickAdvice(this, v, null)

        companion object {
            /** A click on the goal unit, as ReportStatureThirdClickInvoker runs it. */
            @JvmStatic
            fun onClickAdvice(listener: GoalUnitClickListener, v: View?, joinPoint: JoinPoint?) {
                listener.fragment.showGoalDialog()
            }
        }
    }
}
