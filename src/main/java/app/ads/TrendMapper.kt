package app.ads

/**
 * Turns the step records of a date range (newest first) into the report's chart groups: one group
 * per week, month or year, holding its day (or month) records and the bar chart built from them.
 */
class TrendMapper {

    fun mapSteps(type: Period, records: List<StepData>?): List<RecordGroup> =
            map(type, records, ReportChartBinder())

    fun mapCalories(type: Period, records: List<StepData>?): List<RecordGroup> =
            map(type, records, CalorieBarValueBinder())

    fun mapDistance(type: Period, records: List<StepData>?): List<RecordGroup> =
            map(type, records, DistanceFiller())

    fun mapActiveTime(type: Period, records: List<StepData>?): List<RecordGroup> =
            map(type, records, DayBarFiller())

    private fun map(type: Period, records: List<StepData>?, filler: ChartFiller): List<RecordGroup> {
        // A week is days grouped by week of year, a month days by month, a year months by year.
        val grouper = when (type) {
            Period.WEEK -> RecordGrouper(DailyDataCallback(), CalendarDayHelper())
            Period.MONTH -> RecordGrouper(DailyDataCallback(), DayCalendarOps())
            Period.YEAR -> RecordGrouper(MonthlyDataCallback(), MonthCalendarOps())
        }
        val builder = ChartDataBuilder(filler, true)
        return grouper.groupRecords(ArrayList(records ?: emptyList())).map { items ->
            val chart = when (type) {
                Period.WEEK -> builder.buildWeekData(items)
                Period.MONTH -> builder.buildMonthData(items)
                Period.YEAR -> builder.buildYearData(items)
            }
            RecordGroup(items, chart)
        }
    }
}

/** A time as the day code (yyyyMMdd) step records are kept under. */
fun toDateCode(timeMillis: Long): String = DateCodeUtils.formatDateCode(timeMillis)

/** A time's year and month as yyyyMM, the leading part of the day codes of that month. */
fun toYearMonthCode(timeMillis: Long): Int = toDateCode(timeMillis).substring(0, 6).toInt()
