/*
 * Shows eight water cups and a progress line for a daily drinking goal, and records a drink when
 * the cup area is tapped. The constructor builds the views, reads the goal, binds a listener on
 * its DrinkWaterManager and asks it to load the drinks. Loaded beans set filledCount, the progress
 * text and the cup states. A tap goes through CupClickListener and the AspectManager hook into
 * handleClick, which uses filledCount as the next cup's index, saves that bean and updates the
 * text after a delay.
 */
package health.steptracker.pedometer.free.drinkw.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.AspectManager
import app.ads.DrinkTooMuchDialog
import app.ads.DrinkTracker
import app.ads.DrinkWaterClickClosure
import app.ads.DrinkWaterManager
import app.ads.HandlerRunner
import app.ads.JoinPoint
import app.ads.JoinPointFactory
import app.ads.NotificationSender
import app.ads.Poster
import app.ads.PosterLoader
import app.ads.StatureRecord
import app.ads.StepRecordDao
import app.ads.TextFormats
import app.ads.WeightGoalDialog
import app.components.PopupDialogActivity
import health.steptracker.pedometer.free.drinkw.model.DrinkWaterBean
import pro.health.steptracker.pedometer.free.R

/**
 * The cup views, beans, filledCount, goal and delayHandler are shared between the view and the
 * static click handler, which reads and writes them through the listener's trackerView reference.
 */
class DrinkWaterTrackerView : LinearLayout {

    private var headerTextView: TextView? = null
    private var progressTextView: TextView? = null
    /**
     * Int.MIN_VALUE marks that no drinks have loaded yet; handleClick treats any negative value as
     * zero filled cups.
     */
    private var filledCount: Int = Int.MIN_VALUE
    private var goal: Int = 0
    /**
     * Holds the last list passed to onDrinksLoaded, even one whose size does not match the cup
     * count.
     */
    private var beans: ArrayList<DrinkWaterBean>? = null
    private var delayHandler: HandlerRunner? = null
    private var drinkDataManager: DrinkWaterManager? = null
    private val cupViews: ArrayList<WaterCupView> = ArrayList()

    /**
     * Equals the number of ids in cupIds, so a click with eight or more filled cups does nothing.
     */
    private val maxCups = 8
    private val cupIds = intArrayOf(
        R.id.a82, R.id.a83, R.id.a84, R.id.a85,
        R.id.a86, R.id.a87, R.id.a88, R.id.a89
    )

    constructor(context: Context) : this(context, null)

    /**
     * The order matters: initViews fills cupViews before initClickListeners checks it, and the
     * listener is bound before refreshData starts a load.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initViews()
        this.initModels()
        this.initCallbacks()
        this.refreshData()
    }

    private fun initViews() {
        // Cups are looked up in cupIds order, so cupViews[0] is the first cup that fills.
        val view = LayoutInflater.from(context).inflate(R.layout.e8, this)
        for (id in cupIds) {
            cupViews.add(view.findViewById<WaterCupView>(id)!!)
        }
        val headerStub = view.findViewById<ViewStub>(R.id.viewStub_water_header)
        // The layout resource is set on the stub before it is inflated; the header TextViews exist
        // only after inflate().
        headerStub!!.layoutResource = R.layout.e5
        val headerView =
            view.findViewById<ViewStub>(R.id.viewStub_water_header)!!.inflate()
        headerTextView = headerView?.findViewById(R.id.a3m)
        progressTextView = headerView?.findViewById(R.id.yq)
        DrinkTracker.INSTANCE.trackHomeDrinkAction("show", 0)
    }

    private fun initModels() {
        delayHandler = HandlerRunner()
        drinkDataManager = DrinkWaterManager()
        // The goal comes from the shared DrinkWaterManager.instance, while loads and saves go
        // through the separate drinkDataManager created above.
        goal = DrinkWaterManager.instance.getDrinkTotalNum()
    }

    private fun initCallbacks() {
        bindDataListener()
        initClickListeners()
    }

    private fun bindDataListener() {
        drinkDataManager?.setListener(object : DrinkWaterManager.Listener {
            override fun onDrinksLoaded(list: ArrayList<DrinkWaterBean>?) {
                beans = list
                // A null list or one whose size differs from the cup count leaves the text, cups
                // and filledCount unchanged.
                if (list == null || list.size != cupViews.size) return
                var filledCupCount = 0
                for (i in 0 until cupViews.size) {
                    if (list[i].hasDrunk) filledCupCount++
                }
                filledCount = filledCupCount
                // The amount is the goal's share per filled cup: with goal 2400 and 3 of 8 cups
                // filled, 2400 * 3 / 8 gives 900.
                val totalWater = if (filledCupCount > 0 && cupViews.size > 0) {
                    (goal * filledCupCount * 1.0f / cupViews.size).toInt()
                } else 0
                if (totalWater == 0 && DrinkWaterManager.instance.hasShownDrinkGuide().not()) {
                    updateProgressText(totalWater)
                } else {
                    updateProgressText(totalWater)
                }
                updateCups(filledCupCount)
            }

            // Cups before index i are full, cup i shows the add state and later cups are empty;
            // with i = 8 every cup is full and none shows add.
            private fun updateCups(i: Int) {
                for (j in cupViews.indices) {
                    when {
                        j < i -> cupViews[j].setState(WaterCupView.CupState.FULL)
                        j == i -> cupViews[j].setState(WaterCupView.CupState.ADD)
                        else -> cupViews[j].setState(WaterCupView.CupState.EMPTY)
                    }
                }
            }
        })
    }

    private fun initClickListeners() {
        if (cupViews.size <= 0) return
        // The whole container takes the click rather than each cup, so the cup that fills is
        // picked by filledCount, not by where the tap lands.
        findViewById<LinearLayout>(R.id.v_drink_container)!!
            .setOnClickListener(CupClickListener(this))
    }

    private fun updateProgressText(i: Int) {
        // A goal of zero or less is replaced with 2400 and stored back into goal before
        // formatting.
        if (goal <= 0) goal = 2400
        val g = goal
        // Amounts above 95% of the goal show the goal itself: with goal 2000, an amount of 1950 is
        // 0.975 of it and is shown as 2000.
        val drinkNum = TextFormats.formatInteger(if (g > 0 && i * 1.0f / g > 0.95f) g else i)
        val formatInteger = TextFormats.formatInteger(goal)
        val text = context.getString(R.string.h9, drinkNum, formatInteger)
        val ms = SpannableString(text)
        val indexOf = text.indexOf("ml")
        // The colour covers the text from its start through the first "ml" in the formatted
        // string.
        ms.setSpan(
            ForegroundColorSpan(Color.parseColor("#03a9f4")),
            0,
            indexOf + 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        progressTextView?.text = ms
    }

    private fun getSetWeightData(): StatureRecord {
        val latestTallBmi = StepRecordDao.INSTANCE.getLatestTallBmi()
        // Falls back to a default record when none is stored, so the goal dialog always gets a
        // record.
        return latestTallBmi ?: StatureRecord.companion.createDefault()
    }

    private var pendingRefresh: Boolean = false
    /**
     * The flag is cleared at once, while the goal reload and recount run later on the UI thread;
     * the context must be an Activity for the cast.
     */
    fun applyPendingRefresh() {
        if (pendingRefresh) {
            context?.let {
                (it as Activity).runOnUiThread {
                    goal = DrinkWaterManager.instance.getDrinkTotalNum()
                    recalcFilledCount()
                }
            }
            pendingRefresh = false
        }
    }

    /**
     * Unlike onDrinksLoaded, this divides by the bean list's own size: with goal 2400 and 2 of 8
     * beans drunk, the text shows 600.
     */
    private fun recalcFilledCount() {
        var i = 0
        val list = beans ?: return
        val size = list.size
        if (size <= 0) return
        for (idx in list.indices) if (list[idx].hasDrunk) i++
        val step = goal * 1f / size * i
        updateProgressText(step.toInt())
    }

    fun refreshData() {
        drinkDataManager?.loadDrinks(goal)
    }

    /**
     * Removing pending callbacks stops a delayed progress update from firing after the view is
     * cleared.
     */
    fun clearData() {
        beans?.clear()
        delayHandler?.removeCallbacksAndMessages(null)
        drinkDataManager?.clearListener()
    }

    class CupClickListener(private val trackerView: DrinkWaterTrackerView) :
        View.OnClickListener {

        companion object {
            init {
                initJoinPoints()
            }

            @JvmStatic
            fun handleClick(listener: CupClickListener, view: View, jp: JoinPoint) {
                // filledCount is the index of the next cup to fill; it is set only when drinks
                // load, not by this click.
                val filledCupCount = if (listener.trackerView.filledCount < 0) 0
                else listener.trackerView.filledCount
                if (filledCupCount >= listener.trackerView.maxCups) return

                // Until a goal has been chosen once, a click with no cup filled opens the goal
                // dialog and records no drink.
                if (filledCupCount == 0 &&
                    DrinkWaterManager.instance.hasShownDrinkGuide().not()
                ) {
                    WeightGoalDialog(listener.trackerView.context)
                        .setBmiBean(listener.trackerView.getSetWeightData())
                        .setOnGoalSelected { newGoal ->
                            listener.trackerView.goal = newGoal
                            // Once the goal is chosen, later clicks record drinks.
                            DrinkWaterManager.instance.markDrinkGuideShown()
                            listener.trackerView.updateProgressText(0)
                        }
                        .show()
                    return
                }

                if (listener.trackerView.cupViews.size > 0 &&
                    listener.trackerView.context != null
                ) {
                    // A recent drink shows the too-much dialog and stops the click before any cup,
                    // text or bean changes.
                    if (listener.trackerView.drinkDataManager?.hasRecentDrink() == true) {
                        DrinkTooMuchDialog(listener.trackerView.context)
                            .show()
                        return
                    }

                    PosterLoader.INSTANCE.loadPosters(
                        arrayOf(Poster.companion.create(12, true)), null, null
                    )

                    listener.trackerView.cupViews[filledCupCount]
                        .setState(WaterCupView.CupState.ANIMATION)

                    val location = IntArray(2)
                    // The cup's screen position is read here, but the popup below is started
                    // without it.
                    listener.trackerView.cupViews[filledCupCount].getLocationOnScreen(location)

                    // The popup gets the one-based cup number and a total of eight.
                    PopupDialogActivity.startDrinkPopup(
                        listener.trackerView.context,
                        filledCupCount + 1,
                        8,
                        true
                    )

                    DrinkTracker.INSTANCE.trackHomeDrinkAction("click", filledCupCount + 1)

                    // After one second the next cup gets the add state and the text shows the new
                    // total, e.g. goal 2000 over 8 cups after the third cup gives 250 * 3 = 750;
                    // an Activity that is finishing skips this.
                    listener.trackerView.delayHandler?.postDelayed(
                        {
                            val ctx = listener.trackerView.context
                            if (ctx != null && listener.trackerView.cupViews.size > 0) {
                                if ((ctx as? Activity)?.isFinishing == true) return@postDelayed
                                // The last cup has no next cup, so the add state moves only while
                                // cups remain.
                                if (filledCupCount < listener.trackerView.cupViews.size - 1) {
                                    listener.trackerView.cupViews[filledCupCount + 1]
                                        .setState(WaterCupView.CupState.ADD)
                                }
                                listener.trackerView.updateProgressText(
                                    listener.trackerView.goal /
                                        listener.trackerView.cupViews.size *
                                        (filledCupCount + 1)
                                )
                                NotificationSender.cancelNotification(
                                    listener.trackerView.context,
                                    30011
                                )
                            }
                        },
                        1000
                    )

                    // The bean is changed and saved right away, before the delayed update runs,
                    // and only when the loaded list has an entry at this index.
                    val b = listener.trackerView.beans ?: return
                    if (b.size > filledCupCount) {
                        // Each drink stores one cup's share of the goal, using integer division.
                        b[filledCupCount].setWaterNum(
                            listener.trackerView.goal /
                                listener.trackerView.cupViews.size)
                        b[filledCupCount].hasDrunk = true
                        listener.trackerView.drinkDataManager?.saveDrink(b[filledCupCount])
                    }
                }
            }

            @JvmStatic
            private fun initJoinPoints() {
                val factory = JoinPointFactory(
                    "DrinkWaterTrackerView.kt",
                    CupClickListener::class.java
                )
                // The signature is built once, when the companion class loads, and every onClick
                // reuses it to make a new join point.
                jpField = factory.makeStaticPart(
                    "method-execution",
                    factory.makeMethodSignature(
                        "11",
                        "onClick",
                        "health.steptracker.pedometer.free.drinkw.view.DrinkWaterTrackerView\$initWaterViewClickListeners\$1",
                        "android.view.View",
                        "it",
                        "",
                        "void"
                    ),
                    0x8f
                )
            }

            /**
             * Set only in initJoinPoints, which the companion's init block runs before any click
             * can be handled.
             */
            private lateinit var jpField: JoinPoint.JoinPointSignature
        }

        // The click is routed through the hook, which runs handleClick via the closure.
        override fun onClick(view: View) {
            val jp = JoinPointFactory.makeJoinPoint(jpField, this, this, view)
            val hooks = AspectManager.getInstance()
            val closure = DrinkWaterClickClosure(arrayOf(this, view, jp))
            hooks.hookViewClick(closure.linkClosureAndJoinPoint(0x11010))
        }
    }
}
