/*
 * Shows a guide page where the user picks a daily step goal from six option views, the last of
 * which has only an empty text label. The chosen position is held in selectedIndex, restored from
 * the saved state bundle, and marked as the one selected view. Clicking an option moves the
 * selection. Clicking Next reads the chosen goal, passes the old and new goals to the step core,
 * stores the new one, logs and tracks it, and moves to the next page.
 */
package health.steptracker.pedometer.free.guide.view.stepgoal

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ads.CashLog
import app.ads.KeyValueStore
import app.ads.LabelSpec
import app.ads.StepCoreHandler
import health.steptracker.pedometer.free.guide.view.BaseGuideFragment
import health.steptracker.pedometer.free.guide.view.view.GuideStepGoalView
import java.util.HashMap
import pro.health.steptracker.pedometer.free.R

class GuideStepGoalFragment : BaseGuideFragment() {

    private var selectedIndex: Int = -1

    /**
     * Built lazily on first use in initData, once getString can resolve. Its order must match
     * getGoalViews, since both lists are read by the same index.
     */
    private val goalBeanList by lazy {
        listOf(
            LabelSpec.INSTANCE.ofResource(2000, getString(R.string.uf)),
            LabelSpec.INSTANCE.ofResource(5000, getString(R.string.ud)),
            LabelSpec.INSTANCE.ofResource(10000, getString(R.string.uc)),
            LabelSpec.INSTANCE.ofResource(15000, getString(R.string.ue)),
            LabelSpec.INSTANCE.ofResource(20000, getString(R.string.ub)),
            LabelSpec.INSTANCE.ofText("")
        )
    }

    override fun getLayoutId(): Int = R.layout.cl

    override fun getPageKey(): String = "step_goal"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.apply {
            selectedIndex = getInt("sel_index", -1)
        }
        // With no saved state the index stays -1, so the first option, 2000 steps, starts
        // selected.
        if (selectedIndex < 0) {
            selectedIndex = 0
        }
        getDp()?.track("guide_step_goal_page", "action", "show")
        initData()
        initActions()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (selectedIndex >= 0) {
            outState.putInt("sel_index", selectedIndex)
        }
    }

    override fun onSkip() {
        super.onSkip()
        getDp()?.track("guide_step_goal_page", "action", "skip")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initData() {
        // Each view gets the label at its own index and its own click listener, and only the view
        // at selectedIndex is marked selected.
        getGoalViews().forEachIndexed { index, it ->
            it?.setGoalBean(goalBeanList[index])
            it?.setSelected(index == selectedIndex)
            it?.setOnClickListener(GoalSelectListener())
        }
    }

    private fun initActions() {
        view?.findViewById<TextView>(R.id.tv_next)?.setOnClickListener(NextClickListener())
    }

    /**
     * The list is rebuilt on every call, with null entries when the fragment has no view or an id
     * is not found.
     */
    private fun getGoalViews() = listOf<GuideStepGoalView?>(
        view?.findViewById(R.id.v_goal_2000),
        view?.findViewById(R.id.v_goal_5000),
        view?.findViewById(R.id.v_goal_10000),
        view?.findViewById(R.id.v_goal_15000),
        view?.findViewById(R.id.v_goal_20000),
        view?.findViewById<GuideStepGoalView>(R.id.v_goal_custom)
    )

    private inner class GoalSelectListener : View.OnClickListener {
        override fun onClick(view: View?) {
            val selectView = view as GuideStepGoalView
            val currentIndex = getGoalViews().indexOf(selectView)
            // A click from a view that is not in the list is ignored.
            if (currentIndex < 0) return
            if (currentIndex != selectedIndex) {
                // getOrNull keeps an out-of-range old index from throwing. The old view is cleared
                // before the new one is marked.
                getGoalViews().getOrNull(selectedIndex)?.setSelected(false)
                getGoalViews().getOrNull(currentIndex)?.setSelected(true)
                selectedIndex = currentIndex
            }
        }
    }

    private inner class NextClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            // If the selected view is absent or gives no value, 2000 is used, the same default as
            // the stored plan.
            val goalValue = getGoalViews().getOrNull(selectedIndex)?.getGoalValue() ?: 2000
            // The step core gets the old and the new goal before the new one is stored
            val previousGoal = KeyValueStore.instance.getStore("STEP_KEY_VALUE_SP")
                .getInt("default_plan_step", 2000)
            StepCoreHandler.getCore().updateStep(previousGoal, goalValue)
            KeyValueStore.instance.getStore("STEP_KEY_VALUE_SP")
                .putInt("default_plan_step", goalValue)
            CashLog.log("guide_ select step goal $goalValue")
            getDp()?.track("guide_step_goal_page", HashMap<String, Any>().apply {
                put("action", "next_click")
                put("goal_record", goalValue)
            })
            // Navigation runs last, after the goal is stored and tracked.
            navigateNext()
        }
    }

    companion object
}
