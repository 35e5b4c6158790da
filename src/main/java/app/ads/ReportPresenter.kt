/*
 * Turns stored step records into trend groups and summary cards for a report view. loadTrends
 * queries the records on an IO thread, maps them per metric with TrendMapper, and delivers the
 * groups on the main thread. It delivers only when the view implements ReportContract.IRecordView.
 * The caller then picks one group with findWeekByDate or findRecordByYearMonth and passes it to
 * buildTrendCard. That function sums the chosen metric, divides by valid days, and returns the
 * totals as text with the units in small type. Each load disposes the previous one, so only the
 * latest request reaches the view.
 */
package app.ads

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import io.reactivex.Observable
import kotlin.Pair as Pair2
import app.ads.RecordGroup as TrendGroup
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pro.health.steptracker.pedometer.free.R

class ReportPresenter : BasePresenter<BaseView>() {

    /**
     * The three getters below read their calendar ranges from this builder. Each range comes back
     * as a list of items paired with an Int that the builder computes.
     */
    private val reportModel = CalendarRangeBuilder()

    /**
     * Holds the running loadTrends subscription, so the next call can cancel it before starting a
     * new query.
     */
    private var disposable: Disposable? = null

    fun getStepsData(): Pair2<ArrayList<CalendarItem>, Int>? {
        return reportModel?.getRecentWeeks()
    }

    fun getActiveTimeData(): Pair2<ArrayList<CalendarItem>, Int>? {
        return reportModel?.getMonthsOfYear()
    }

    fun getDistanceData(): Pair2<ArrayList<CalendarItem>, Int>? {
        return reportModel?.getRecentYears()
    }

    /**
     * 加载指定日期范围的趋势数据
     *
     * @param trendType 趋势类型
     * @param type 周期
     * @param startDate 起始日期
     * @param endDate 结束日期
     * @param shouldExpandRange 当前未使用
     */
    fun loadTrends(trendType: TrendType?, type: Period, startDate: Long, endDate: Long, shouldExpandRange: Boolean) {
        // Disposing first means a slow earlier query can never deliver its groups after a newer
        // request has started.
        disposable?.dispose()
        disposable = Observable.create { emitter: ObservableEmitter<List<TrendGroup>> ->
            val from = toDateCode(startDate - 24 * 3600 * 1000L)
            val to = toDateCode(endDate + 24 * 3600 * 1000L)
            val records = StepRecordDao.INSTANCE.queryDateRange(from, to, true)
            var groups: List<TrendGroup>? = null

            // A null trendType or an unmatched type leaves groups null, and the else branch below
            // then emits an empty list. The view is still told to hide loading in that case.
            trendType?.let {
                when (it) {
                    TrendType.TRENDS_STEPS -> groups = TrendMapper().mapSteps(type, records)
                    TrendType.TRENDS_CALORIES -> groups = TrendMapper().mapCalories(type, records)
                    TrendType.TRENDS_DISTANCE -> groups = TrendMapper().mapDistance(type, records)
                    TrendType.TRENDS_ACTIVE_TIME -> groups = TrendMapper().mapActiveTime(type, records)
                    else -> {}
                }
            }

            if (groups != null) {
                emitter.onNext(groups!!)
            } else {
                emitter.onNext(ArrayList())
            }
            emitter.onComplete()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { value -> var value = value
                    // A null value is replaced with an empty list, so onRecordsLoaded always
                    // receives a list.
                    if (value == null) {
                        value = emptyList()
                    }
                    // Loading is hidden before the records are handed over. Both calls are skipped
                    // when the view is not an IRecordView.
                    getRecordView()?.hideLoading()
                    getRecordView()?.onRecordsLoaded(type, value)
                }
    }

    /** 构建趋势卡片的 LabelState（汇总总量和日均值等） */
    fun buildTrendCard(trendType: TrendType?, week: TrendGroup?): LabelState {
        trendType?.let {
            when (it) {
                TrendType.TRENDS_STEPS -> return buildStepsCard(week)
                TrendType.TRENDS_CALORIES -> return buildCaloriesCard(week)
                TrendType.TRENDS_DISTANCE -> return buildDistanceCard(week)
                TrendType.TRENDS_ACTIVE_TIME -> return buildActiveTimeCard(week)
                else -> {}
            }
        }
        return LabelState()
    }

    /**
     * 在 TrendGroup 列表中查找包含 [selectedDate] 对应日期的那一行
     * 匹配规则：条目的 today 与选中日期的 dateCode 相等；多行匹配时取最后一行
     */
    fun findWeekByDate(weeks: List<TrendGroup>?, selectedDate: Long): TrendGroup? {
        // The value -1 for selectedDate means no selection and returns null, as do a null or empty
        // list.
        if (selectedDate == -1L || weeks == null || weeks.isEmpty()) return null
        val selectedDateCode = toDateCode(selectedDate)

        var result: TrendGroup? = null
        // The outer loop does not stop at a match. The break only ends the scan of one group's
        // items, so when several groups contain the date, the last one is returned.
        for (week in weeks) {
            val items = week.items
            if (items == null || items.isEmpty()) continue

            for (item in items) {
                if (TextUtils.equals(item.getToday(), selectedDateCode)) {
                    result = week
                    break
                }
            }
        }
        return result
    }

    /**
     * 查找条目日期包含指定年月的 TrendGroup；多行匹配时取最后一行
     */
    fun findRecordByYearMonth(records: List<TrendGroup>?, yearMonth: Long): TrendGroup? {
        if (yearMonth == -1L || records == null || records.isEmpty()) return null

        // An item matches when its date code string contains this year-month code as a substring.
        // As in findWeekByDate, the last matching group wins.
        val target = toYearMonthCode(yearMonth).toString()
        var result: TrendGroup? = null
        for (record in records) {
            val items = record.items
            if (items == null || items.isEmpty()) continue

            for (item in items) {
                // A target code shorter than four characters never matches, so the function
                // returns null.
                if (target.length >= 4) {
                    val dateStr = item.getToday()
                    if (dateStr != null && dateStr.contains(target)) {
                        result = record
                        break
                    }
                }
            }
        }
        return result
    }

    // ── 各类型卡片构建 ──

    /** 构建步数卡片：总步数 + 日均步数 */
    private fun buildStepsCard(week: TrendGroup?): LabelState {
        val state = LabelState()
        val items = week?.items
        var total = 0
        var avg = 0f

        // The average divides by the sum of real valid days, not by the item count. Items with
        // 3000 and 5000 steps and one valid day each give a total of 8000 and an average of 4000.
        // With zero valid days the average is 0.
        if (week != null && items != null && items.isNotEmpty()) {
            var totalDays = 0
            for (item in items) {
                total += item.getStep()
                totalDays += item.getRealValidDays()
            }
            avg = if (totalDays == 0) 0f else total.toFloat() / totalDays.toFloat()
        }

        state.setTitle(TextFormats.formatInteger(total))
        state.setSubtitle(TextFormats.formatInteger(avg.toInt()))
        // The visible flag is true exactly when the total is zero.
        state.setVisible(total == 0)
        return state
    }

    /** 构建活跃时长卡片：总时长 + 日均时长 */
    private fun buildActiveTimeCard(week: TrendGroup?): LabelState {
        val state = LabelState()
        val items = week?.items
        var total: Long = 0
        var avg: Long = 0

        if (week != null && items != null && items.isNotEmpty()) {
            var totalDays = 0
            for (item in items) {
                total += item.getActiveTime()
                totalDays += item.getRealValidDays()
            }
            // The per-day value is truncated to whole units: 7200 over 3 valid days gives 2400,
            // and 7201 over 3 also gives 2400.
            avg = if (totalDays == 0) 0 else (total.toFloat() / totalDays.toFloat()).toLong()
        }

        state.setTitle(buildActiveTimeSpan(total).toString())
        state.setSubtitle(buildActiveTimeSpan(avg).toString())
        state.setVisible(total == 0.toLong())
        return state
    }

    /** 构建带单位的时长 SpannableString（小时与分钟两部分） */
    private fun buildActiveTimeSpan(totalSec: Long): SpannableString {
        // Without a context both unit strings are empty, so the text shows only the hour and
        // minute numbers.
        val hourStr = context?.getString(R.string.step_unit_hour) ?: ""
        val minuteStr = context?.getString(R.string.step_unit_min) ?: ""
        val content = "${TextFormats.hoursPart(totalSec)} $hourStr " +
                "${TextFormats.minutesCeil(totalSec)} $minuteStr"

        val spannable = SpannableString(content)
        // The unit words get 13 dip text and the sans-serif family, so the numbers keep the view's
        // own style. Each span covers the first occurrence of its unit in the content.
        var idx = content.indexOf(hourStr)
        spannable.setSpan(
                AbsoluteSizeSpan(13, true),
                idx, idx + hourStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
                TypefaceSpan("sans-serif"),
                idx, idx + hourStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        idx = content.indexOf(minuteStr)
        spannable.setSpan(
                AbsoluteSizeSpan(13, true),
                idx, idx + minuteStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
                TypefaceSpan("sans-serif"),
                idx, idx + minuteStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannable
    }

    /** 构建距离卡片：总公里 + 日均公里 */
    private fun buildDistanceCard(week: TrendGroup?): LabelState {
        val state = LabelState()
        val items = week?.items
        var totalKm = 0.0f
        var avgKm = 0.0f

        if (week != null && items != null && items.isNotEmpty()) {
            var totalDistanceMeters = 0.0f
            var totalDays = 0
            for (item in items) {
                totalDistanceMeters += item.getDistance()
                totalDays += item.getRealValidDays()
            }
            // Metres are summed first and converted once: 2500 m and 3500 m over 2 valid days give
            // 6 km in total and 3 km per day.
            totalKm = totalDistanceMeters / 1000
            avgKm = if (totalDays == 0) 0.0f else totalKm / totalDays
        }

        state.setTitle(buildDistanceSpan(totalKm))
        state.setSubtitle(buildDistanceSpan(avgKm))
        state.setVisible(totalKm == 0.0f)
        return state
    }

    /** 构建带单位后缀的距离 SpannableString，美区显示 mi */
    private fun buildDistanceSpan(km: Float): SpannableString {
        val unit: String
        // In the US region the unit label is miles and the value is converted with kmToMiles.
        // Otherwise the kilometre value is shown as given. Both are formatted by formatFloorTwo.
        if (CountryCodeResolver.isUsRegion()) {
            unit = context?.getString(R.string.step_unit_mile) ?: ""
        } else {
            unit = context?.getString(R.string.step_unit_km) ?: ""
        }

        val content = (if (CountryCodeResolver.isUsRegion()) TextFormats.formatFloorTwo(TextFormats.kmToMiles(km))
                else TextFormats.formatFloorTwo(km)) + " " + unit
        val spannable = SpannableString(content)
        // The styled range is the last unit.length characters of the content, which is exactly the
        // unit suffix. An empty unit gives a zero-length span.
        spannable.setSpan(
                AbsoluteSizeSpan(13, true),
                content.length - unit.length, content.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
                TypefaceSpan("sans-serif"),
                content.length - unit.length, content.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /** 构建卡路里卡片：总卡路里 + 日均卡路里 */
    private fun buildCaloriesCard(week: TrendGroup?): LabelState {
        val state = LabelState()
        val items = week?.items
        var totalCal = 0.0f
        var avgCal = 0f

        if (week != null && items != null && items.isNotEmpty()) {
            var totalDays = 0
            for (item in items) {
                totalCal += item.getCalories()
                totalDays += item.getRealValidDays()
            }
            // The average is kept as a float: 450.5 kcal over 2 valid days gives 225.25 before
            // formatFloorTwo formats it.
            avgCal = if (totalDays == 0) 0f else totalCal / totalDays
        }

        state.setTitle(buildCaloriesSpan(totalCal))
        state.setSubtitle(buildCaloriesSpan(avgCal))
        state.setVisible(totalCal == 0.0f)
        return state
    }

    /** 构建带单位后缀的卡路里 SpannableString */
    private fun buildCaloriesSpan(kcal: Float): SpannableString {
        val unit = context?.getString(R.string.step_unit_kcal) ?: ""
        val content = TextFormats.formatFloorTwo(kcal) + " " + unit
        val spannable = SpannableString(content)
        spannable.setSpan(
                AbsoluteSizeSpan(13, true),
                content.length - unit.length, content.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
                TypefaceSpan("sans-serif"),
                content.length - unit.length, content.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Returns the view only when it implements IRecordView; otherwise it returns null and
     * callbacks through it are skipped.
     */
    private fun getRecordView(): ReportContract.IRecordView? =
            if (view is ReportContract.IRecordView) view as ReportContract.IRecordView else null
}
