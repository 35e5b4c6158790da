/*
 * Builds, stores and prompts a weekly activity report for the week before the current one, keyed
 * by a string made from that week's start and end dates. buildWeeklyReport sums step records,
 * averages health scores, and merges habit and achievement rows over that week. It reuses ratios
 * from an already-saved report for the same key so they stay fixed across loads. loadLatestReport
 * and saveReport write reports on the RxJava IO scheduler. checkReportPrompt, isReportPending and
 * markReportRead read and update the saved report's push and red-point flags under that same key.
 */
package app.ads

import android.text.TextUtils
import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean
import health.steptracker.pedometer.free.mine.model.bean.WeeklyReportBean
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

/**
 * Holds no fields; every state change goes through WeeklyReportRepository.
 */
object WeeklyReportManager {
    
    /**
     *  推送成就周报
     */
    fun refreshWeeklyReport(){
        // While isInstallDateMatched returns true, the prompt check is skipped.
        if(LoginSession.INSTANCE.isInstallDateMatched()){
            return
        }
        checkReportPrompt()
    }

    private fun checkReportPrompt() {
        //查询上周的周报，如果没有推送则推送
        var disposable : Disposable?=null
        // The notification is shown only when a saved report exists with hadPush false and
        // redPointClicked false. With no saved report, both null-safe comparisons fail and nothing
        // happens.
        disposable = Observable.create<Boolean> {
            val range = getPrevWeekRange()
            val report = WeeklyReportRepository.findWeeklyReportById(getWeekKey(range.first, range.second))
            if(report?.hadPush == false || report == null) {
                if(report?.redPointClicked == false) {
                    //是否已经点击了，没有点击则推送
                    NotificationSender.showWeeklyReport(AppHolder.context)
                    NotificationEventLogger.instance.reportNotiMessage("should_show", "weekly_report")
                    // Setting hadPush before saving makes later checks for the same week skip the
                    // notification.
                    report?.hadPush = true
                    WeeklyReportRepository.saveWeeklyReport(report)
                }
            }
            it.onNext(true)
        }.subscribeOn(Schedulers.io()).subscribe {
            // The single true emission only triggers disposal once the disposable reference has
            // been assigned.
            if (disposable?.isDisposed == false) {
                disposable?.dispose()
            }
        }
    }

    //加载最近的周报
    fun loadLatestReport(){
        var disposable : Disposable?=null
        // Runs buildWeeklyReport off the main thread; a null result, when newer step records
        // exist, saves nothing.
        disposable = Observable.create<Boolean> {
            val report = buildWeeklyReport()
            if(report != null) {
                WeeklyReportRepository.saveWeeklyReport(report)
            }
            it.onNext(true)
        }.subscribeOn(Schedulers.io()).subscribe {
            if(disposable?.isDisposed == false) disposable?.dispose()
        }
    }

    //生成周报
    fun buildWeeklyReport(): WeeklyReportBean?{
        // -1 means no step record date is available; the recency check is then skipped and a
        // report is built.
        val latestDate = StepRecordDao.INSTANCE.getLatestDateMills() ?: -1L
        if(latestDate != -1L){
            val weekEnd = getPrevWeekEnd()
            if(latestDate >= weekEnd){
                // 记录日期不早于上周周六截止时间，不生成周报
                return null
            }
        }
        val range = getPrevWeekRange()
        //已保存的该周周报
        val report = WeeklyReportRepository.findWeeklyReportById(getWeekKey(range.first, range.second))
        // Starts from zero, false and null values for everything except the key and the week
        // bounds; the steps below fill in the remaining fields.
        val weeklyReport = WeeklyReportBean(getWeekKey(range.first, range.second), 0, range.first, range.second, 0, 0f, 0f, false, false, 0f, 0f, 0, null, null, 0, 0)
        //步数
        val stepData = sumWeekActivity(range.first, range.second)
        weeklyReport.totalSteps = stepData?.step ?: 0
        weeklyReport.totalCalories = stepData?.calories ?: 0f
        weeklyReport.totalDis = stepData?.distance ?: 0f
        //步数打败用户比例
        weeklyReport.stepsBeatUser = if((report?.stepsBeatUser
                ?: 0f) > 0){ // 上周已经存过 直接用 上周的 ，避免每次加载都变化
            report?.stepsBeatUser ?: 0f
        } else stepsToRatio(weeklyReport.totalSteps)
        val healthScorePair = calcHealthScore( range.first, range.second)
        //健康分
        weeklyReport.healthScore = (healthScorePair.first.toFloat()*0.2f).toInt() + (weeklyReport.stepsBeatUser * 80).toInt()
        //健康分打败用户比例
        weeklyReport.healthScoreBeatUser = if((report?.healthScoreBeatUser
                ?: 0f) > 0){
            report?.healthScoreBeatUser ?: 0f
        } else healthScoreToRatio(weeklyReport.healthScore)
        //当周成就
        weeklyReport.achievementData = buildAchievements(range.first, range.second)
        //上周步数、健康分
        val previousReport = loadCurrentWeekReport()
        weeklyReport.lastWeekSteps = previousReport?.totalSteps ?: 0
        weeklyReport.lastWeekHealthScore = previousReport?.healthScore ?: 0
        //习惯
        val habitsPair = buildWeekSummary( range.first, range.second)
        weeklyReport.habitsAllDoneDays = habitsPair.first
        weeklyReport.habitsData = habitsPair.second
        return weeklyReport
    }

    /**
     * True when no report is saved for last week or its red point has not been clicked.
     */
    fun isReportPending(): Boolean {
        val range = getPrevWeekRange()
        val report = WeeklyReportRepository.findWeeklyReportById(getWeekKey(range.first, range.second))
        return !(report?.redPointClicked ?: false)
    }

    /**
     * Sets the clicked flag on last week's stored report and writes it back.
     */
    fun markReportRead() {
        val range = getPrevWeekRange()
        val week = WeeklyReportRepository.findWeeklyReportById(getWeekKey(range.first, range.second))
        week?.redPointClicked = true
        WeeklyReportRepository.saveWeeklyReport(week)
    }

    /**
     * Null reports are ignored before any thread work is started.
     */
    fun saveReport(report: WeeklyReportBean?){
        if(report == null) return
        var disposable : Disposable?=null
        disposable = Observable.create<Boolean> {
            WeeklyReportRepository.saveWeeklyReport(report)
            it.onNext(true)
        }.subscribeOn(Schedulers.io()).subscribe {
            if(disposable?.isDisposed == false) disposable?.dispose()
        }
    }

    private fun buildWeekSummary(
        weekStart: Long,
        weekEnd: Long
    ): Pair<Int, ArrayList<HabitPlanItem>?>{
        var habitsAllDoneDays = 0
        var planList : ArrayList<HabitPlanItem>?=null
        // 按习惯名称合并一周数据
        val planItems = HabitsDao.queryPlanItemsBetween(DateUtils3.formatDate(weekStart - 24 * 60 * 60 * 1000L), DateUtils3.formatDate(weekEnd + 24 * 60 * 60 * 1000L))
        if(planItems != null && planItems.isNotEmpty()){
            val itemMap = mutableMapOf<String?, HabitPlanItem>()
            planItems.forEach {
                val name = it.planItemName
                if(itemMap.containsKey(name)){
                    if(TextUtils.equals(it.planItemName, PlanItem.PLAN_ITEM_DRINK_WATER.names)) {
                        // The first row seen for a name is itself stored in the map. Later rows
                        // with that name add curProgress for drink water, or 1 otherwise, onto
                        // that row's weekFinishCount. Rows with a null name are skipped.
                        itemMap[name]?.weekFinishCount = itemMap[name]?.weekFinishCount?.plus(it.curProgress) ?: 0
                    } else itemMap[name]?.weekFinishCount = itemMap[name]?.weekFinishCount?.plus(1) ?: 0
                } else {
                    if(name != null) {
                        itemMap[name] = it
                        if(TextUtils.equals(it.planItemName, PlanItem.PLAN_ITEM_DRINK_WATER.names)) {
                            itemMap[name]?.weekFinishCount = itemMap[name]?.weekFinishCount?.plus(it.curProgress) ?: 0
                        } else itemMap[name]?.weekFinishCount = itemMap[name]?.weekFinishCount?.plus(1) ?: 0
                    }
                }
            }
            planList = ArrayList(itemMap.values)
        }
        // 全部完成 记录，统计
        val dailyStatus = HabitsDao.queryDailyStatusBetween(DateUtils3.formatDate(weekStart - 24 * 60 * 60 * 1000L), DateUtils3.formatDate(weekEnd + 24 * 60 * 60 * 1000L))
        if(dailyStatus != null && dailyStatus.isNotEmpty()){
            dailyStatus.forEach {
                // A day counts when doneStatus is set or finishCount reaches a nonzero totalCount.
                // For example, 3 of 3 counts, while 0 of 0 counts only with doneStatus.
                if(it.doneStatus || (it.finishCount >= it.totalCount && it.totalCount != 0)){
                    //当日全部完成
                    habitsAllDoneDays ++
                }
            }
        }
        return Pair(habitsAllDoneDays, planList)
    }
    private fun loadCurrentWeekReport(): WeeklyReportBean? {
        val range = getPrevTwoWeekRange()
        return WeeklyReportRepository.findWeeklyReportById(getWeekKey(range.first, range.second))
    }

    private fun buildAchievements(farthestStart: Long, farthestEnd: Long): ArrayList<AchieveGainedBean>? {
        // Unlike the habit queries, this passes raw millis and widens only the start, by one day.
        val achieves = AchieveStore.queryGainedBetween(farthestStart - 24 * 60 * 60 * 1000L, farthestEnd)
        if(achieves != null && achieves.isNotEmpty()){
            // achieveType + achieveTarget 로 셋트 합치기
            val achieveMap = mutableMapOf<String?, AchieveGainedBean>()
            achieves.forEach {
                // Rows are grouped by type and target concatenated. Only "steps" duplicates raise
                // totalAchieveNum; other groups stay at 1.
                val key = it.achieveType + it.achieveTarget
                if(achieveMap.containsKey(key)) {
                    //合并数据
                    if(TextUtils.equals("steps", it.achieveType)){
                        achieveMap[key]?.totalAchieveNum = achieveMap[key]?.totalAchieveNum?.plus(1) ?: 0
                    }
                } else {
                    achieveMap[key] = it
                    achieveMap[key]?.totalAchieveNum = 1
                }
            }
            val achieveList = ArrayList(achieveMap.values)
            //정렬
            if(achieveList.size > 1) achieveList.sortWith(ByScoreComparator())
            // The second sort is stable, so the final order is by type descending, with ties
            // keeping ascending target order from the first sort.
            if(achieveList.size > 1) achieveList.sortWith(ByTypeComparator())
            return achieveList
        }
        return null
    }

    /**
     * Returns a StepData with its default values when no records fall in the one-day-widened
     * window.
     */
    private fun sumWeekActivity(weekStart: Long, weekEnd: Long): StepData?{
        val stepData = StepData()
        var steps = 0
        var calk = 0f
        var dis = 0f
        val recordsList = StepRecordDao.INSTANCE.queryDateRange(DateUtils3.formatDate(weekStart - 24 * 60 * 60 * 1000L), DateUtils3.formatDate(weekEnd + 24 * 60 * 60 * 1000L), false)
        if(recordsList != null && recordsList.isNotEmpty()){
            recordsList.forEach {
                steps += it.step
                calk += it.calories
                dis += it.distance
            }
            //同步更新
            stepData.step = steps
            stepData.calories = calk
            stepData.distance = dis
        }
        return stepData
    }

    /**
     * Averages totalScore with truncation. For example, 70, 81 and 90 sum to 241, and 241 / 3 =
     * 80.33 becomes 80.
     */
    private fun calcHealthScore(weekStart: Long, weekEnd: Long): Pair<Int, Float> {
        var finalScore = 0
        val healthScoreList = HabitsDao.queryHealthScoresBetween(weekStart - 24 * 60 * 60 * 1000L, weekEnd)
        if (healthScoreList != null && healthScoreList.isNotEmpty()) {
            var healthScore = 0
            healthScoreList.forEach {
                healthScore += it.totalScore
            }
            finalScore =
                if (healthScoreList.size != 0) (healthScore * 1.0 / healthScoreList.size).toInt() else 0
        }
        val ratio = healthScoreToRatio(finalScore)
        return Pair(finalScore, ratio)
    }

    /**
     * Both bounds are formatted by formatDateOnly and joined with "wr", so every caller using the
     * same range gets the same repository id.
     */
    private fun getWeekKey(weekStart: Long, weekEnd: Long): String {
        return DateUtils3.formatDateOnly(weekStart)+"wr"+DateUtils3.formatDateOnly(weekEnd)
    }

    /**
     * Maps a score to a random fraction from an inclusive percent band. The bands share their
     * edges, and the first match wins: 70 falls in the 0.10–0.30 band, not 0.30–0.40. Scores below
     * 50 give 0.
     */
    private fun healthScoreToRatio(scope: Int): Float{
        return when {
            50 <= scope && 70 >= scope -> {
                (10..30).random()*1f/100
            }
            70 <= scope && 76 >= scope -> {
                (30..40).random()*1f/100
            }
            76 <= scope && 78 >= scope -> {
                (40..50).random()*1f/100
            }
            78 <= scope && 80 >= scope -> {
                (50..70).random()*1f/100
            }
            80 <= scope && 85 >= scope -> {
                (70..80).random()*1f/100
            }
            scope >= 85 -> {
                (80..96).random()*1f/100
            }
            else -> {
                0f
            }
        }
    }

    /**
     * Like healthScoreToRatio, the first matching band wins. 15001 yields 0.40–0.50, 70001 yields
     * 0.80–0.90, and any count up to 9999, including 0 or negatives, yields 0.10–0.40.
     */
    private fun stepsToRatio(scope: Int): Float{
        return when {
            scope <= 9999 -> {
                (10..40).random()*1f/100
            }
            10000 <= scope && 15001 >= scope -> {
                (40..50).random()*1f/100
            }
            15001 <= scope && 25001 >= scope -> {
                (50..60).random()*1f/100
            }
            25001 <= scope && 35001 >= scope -> {
                (60..70).random()*1f/100
            }
            35001 <= scope && 45001 >= scope -> {
                (70..80).random()*1f/100
            }
            45001 <= scope && 70001 >= scope -> {
                (80..90).random()*1f/100
            }
            scope > 70000 -> {
                (90..100).random()*1f/100
            }
            else -> {
                0f
            }
        }
    }

    /**
     * Moves to Saturday of the calendar's current week, as defined by the default locale's first
     * day of week. It sets the time to 23:59:59 with the current milliseconds left unchanged, then
     * steps back one week.
     */
    private fun getPrevWeekEnd(): Long{
        // 이번주의 토요일을 찾기
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        // 지난주로 이동
        calendar.add(Calendar.WEEK_OF_YEAR, -1)
        return calendar.time?.time ?: -1L
    }

    // 저번주 주간 날짜 범위 계산 : 일요일 0시 ~ 토요일 23:59:59
    private fun getPrevWeekRange(): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.add(Calendar.WEEK_OF_YEAR, -1)
        val weekEnd = calendar.time?.time ?: -1L
        // Subtracting seven days and adding one second turns Saturday 23:59:59 into the preceding
        // Sunday 00:00:00. The Int product of 604,800,000 ms fits without overflow.
        val weekStart = weekEnd - 1 * 7 * 24 * 60 * 60 * 1000 + 1 * 1000
        return Pair(weekStart, weekEnd)
    }

    // 2주 전 주간 날짜 범위 계산 : 일요일 0시 ~ 토요일 23:59:59
    private fun getPrevTwoWeekRange(): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        // Same construction as getPrevWeekRange, but shifted back two weeks.
        calendar.add(Calendar.WEEK_OF_YEAR, -2)
        val weekEnd = calendar.time?.time ?: -1L
        val weekStart = weekEnd - 1 * 7 * 24 * 60 * 60 * 1000 + 1 * 1000
        return Pair(weekStart, weekEnd)
    }

    /**
     * Orders achievements by achieveTarget ascending through compareValues, so nulls come first.
     */
    internal class ByScoreComparator : Comparator<AchieveGainedBean> {
        override fun compare(o1: AchieveGainedBean, o2: AchieveGainedBean): Int {
            return compareValues(o1.achieveTarget, o2.achieveTarget)
        }
    }

    /**
     * Arguments are swapped, so achieveType is ordered descending.
     */
    internal class ByTypeComparator : Comparator<AchieveGainedBean> {
        override fun compare(o1: AchieveGainedBean, o2: AchieveGainedBean): Int {
            return compareValues(o2.achieveType, o1.achieveType)
        }
    }
}
