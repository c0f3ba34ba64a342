/*
 * A month-grid date picker built on the kizitonwose calendar library, in which only dates passed
 * in as strings can be selected. setActivatedDates parses those strings and extends the forward
 * range to the month of the latest date. It then reruns initialize, which wires the arrow buttons
 * and rebuilds the calendar relative to the current month. Scrolling refreshes the title and arrow
 * state. DayViewHolder draws each cell from the shared activatedDates and selectedDate. Tapping an
 * activated day stores it, redraws the old and new cells, and reports the date to the listener.
 */
package shaker.bar.com.presentation.feature.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.CalendarBinding
import app.ui.binding.DayBinding
import app.util.compatColor
import app.util.setOnSingleClickListener
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import com.kizitonwose.calendar.view.DaySize
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.Locale
import shaker.bar.com.R

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CalendarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Filled only by setActivatedDates and read through contains and map, so duplicate dates do no
     * harm.
     */
    private val activatedDates: MutableList<LocalDate> = mutableListOf()

    /**
     * Holds a single selection, null until the first accepted tap; only selectDay assigns it.
     */
    private var selectedDate: LocalDate? = null

    /**
     * Offsets in months from the current month that bound the scrollable range; monthsBack is
     * never reassigned here, so the range starts at the current month.
     */
    private var monthsBack: Long = 0L
    private var monthsForward: Long = 0L

    private var dateSelectedListener: OnDateSelectedListener? = null

    init {
        initialize()
    }

    private fun initialize() {
        setupButtons()

        setupCalendar()
    }

    /**
     * Counts whole months from the current month to the month of the latest date, floored at zero.
     * A latest date three months ahead gives 3, a past date gives 0, and an empty list gives 0
     * through the elvis fallback.
     */
    private fun monthsToClosestDate(
        dates: List<LocalDate>
    ): Long {
        val today = YearMonth.now()

        val maxYearMonth = dates.maxOrNull()?.let {
            YearMonth.from(it)
        }

        return maxYearMonth?.let { today.until(it, ChronoUnit.MONTHS).coerceAtLeast(0) } ?: 0L
    }

    private fun setupCalendar() {
        val firstDayOfWeek = firstDayOfWeekFromLocale(Locale.KOREA)

        val today = YearMonth.now()

        val startMonth = today.minusMonths(monthsBack)

        val endMonth = today.plusMonths(monthsForward)

        with(binding.calendar) {
            // Runs again on every initialize call, so a new list of dates rebuilds the range from
            // the current month.
            setup(startMonth, endMonth, firstDayOfWeek)
            // Opens on the month nearest an activated date rather than always on the current
            // month.
            scrollToMonth(getClosestMonth())
            daySize = DaySize.SeventhWidth
            monthScrollListener = { onMonthScrolled(it) }
            monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewHolder> {
                override fun bind(container: MonthViewHolder, data: CalendarMonth) {}
                override fun create(view: View) = MonthViewHolder(view)
            }
            // Each cell's container is created once and rebound as it scrolls, so bindDay must
            // reset every visual property it touches.
            dayBinder = object : MonthDayBinder<DayViewHolder> {

                override fun create(view: View): DayViewHolder {
                    return DayViewHolder(view, binding)
                }

                override fun bind(container: DayViewHolder, data: CalendarDay) {
                    container.bindDay(data)
                }
            }
            notifyCalendarChanged()
        }
    }

    /**
     * Picks the month of the activated date with the smallest absolute month distance, and
     * minByOrNull keeps the first one on ties. With the current month at May and dates in March
     * and June, the distances are 2 and 1, so June wins. With no dates, the current month is used.
     */
    private fun getClosestMonth(): YearMonth {
        val today = YearMonth.now()

        // today에서 가장 가까운 달력 월을 계산
        val closest = activatedDates
            .map { YearMonth.from(it) }
            .minByOrNull { kotlin.math.abs(ChronoUnit.MONTHS.between(today, it)) }
            ?: today

        return closest
    }

    private fun setupButtons() {
        with(binding) {
            imgPrev.setOnClickListener {
                // Returns without doing anything while no month is visible yet.
                val firstVisibleMonth = calendar.findFirstVisibleMonth() ?: return@setOnClickListener
                val previousMonth = firstVisibleMonth.yearMonth.previousMonth
                calendar.scrollToMonth(previousMonth)
                updateNavigation()
            }
            imgNext.setOnClickListener {
                val lastVisibleMonth = calendar.findLastVisibleMonth() ?: return@setOnClickListener
                val nextMonth = lastVisibleMonth.yearMonth.nextMonth
                calendar.scrollToMonth(nextMonth)
                updateNavigation()
            }
        }
    }

    private fun onMonthScrolled(month: CalendarMonth) {
        updateTitle(month.yearMonth)
        updateNavigation()
    }

    private fun updateTitle(yearMonth: YearMonth) {
        with(binding) {
            tvTitle.text = "${yearMonth.year}년 ${yearMonth.monthValue}월"
        }
    }

    /**
     * Recomputes the same bounds as setupCalendar, so the two must stay in step. Prev is enabled
     * only past startMonth and next only before endMonth. With monthsForward at 0, both arrows are
     * gray on the current month.
     */
    private fun updateNavigation() {
        with(binding) {
            val today = YearMonth.now()

            val startMonth = today.minusMonths(monthsBack)

            val endMonth = today.plusMonths(monthsForward)

            val firstVisibleMonth = calendar.findFirstVisibleMonth()
            with(imgPrev) {
                val enabled = firstVisibleMonth != null && firstVisibleMonth.yearMonth > startMonth
                isEnabled = enabled
                imageTintList = ColorStateList.valueOf(this@CalendarView.context.compatColor(if (enabled) R.color.yellow else R.color.gray_2))
            }

            val lastVisibleMonth = calendar.findLastVisibleMonth()
            with(imgNext) {
                val enabled = lastVisibleMonth != null && lastVisibleMonth.yearMonth < endMonth
                isEnabled = enabled
                imageTintList = ColorStateList.valueOf(this@CalendarView.context.compatColor(if (enabled) R.color.yellow else R.color.gray_2))
            }
        }
    }

    /**
     * Strings that LocalDate.parse rejects (it expects ISO yyyy-MM-dd) are dropped silently
     * instead of throwing.
     */
    fun setActivatedDates(dates: List<String>) {
        val convertedDates = dates.mapNotNull {
            runCatching { LocalDate.parse(it) }.getOrNull()
        }

        monthsForward = monthsToClosestDate(convertedDates)

        activatedDates.clear()

        activatedDates.addAll(convertedDates)

        // Must run after activatedDates is refilled, because setup and getClosestMonth read it.
        initialize()
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        dateSelectedListener = listener
    }

    /**
     * Declared inner so it can read and write the view's activatedDates and selectedDate directly.
     */
    private inner class DayViewHolder(
        view: View,
        private val calendarBinding: CalendarBinding
    ) : ViewContainer(view) {

        val binding = DayBinding.bind(view)

        /**
         * Assigned in bindDay before any click listener exists, so selectDay never reads it
         * uninitialized.
         */
        lateinit var day: CalendarDay

        @SuppressLint("SetTextI18n")
        fun bindDay(day: CalendarDay) {
            this.day = day

            val today = LocalDate.now()

            val context = this@CalendarView.context

            // These flags are captured when the cell is bound, so the click lambda sees the
            // activation state from the last bind.
            val isSelectedDate = selectedDate == day.date

            val isToday = day.date == today

            val isActivatedDate = activatedDates.contains(day.date)

            with(binding) {
                // 활성화 영역 세팅
                if (day.position == DayPosition.MonthDate) {
                    tvDay.text = day.date.dayOfMonth.toString()
                    container.visibility = View.VISIBLE
                    container.setOnSingleClickListener {
                        if (isActivatedDate) {
                            selectDay()
                        }
                    }
                } else {
                    // Cells for neighbouring months stay in the layout but are hidden, so the grid
                    // keeps its shape.
                    container.visibility = View.INVISIBLE
                }

                when {
                    // The branch order sets the priority: the selected style wins over today's
                    // style, which wins over the plain style.
                    isSelectedDate -> {
                        container.setBackgroundResource(R.drawable.bg_yellow_circle)
                        tvDay.setTextColor(context.compatColor(R.color.black_0))
                        tvDayTag.text = "선택"
                        tvDayTag.setTextColor(context.compatColor(R.color.black_0))
                    }
                    isToday -> {
                        container.background = null
                        tvDay.setTextColor(context.compatColor(if (isActivatedDate) R.color.yellow else R.color.gray_2))
                        tvDayTag.text = "오늘"
                        tvDayTag.setTextColor(context.compatColor(R.color.yellow))
                    }
                    else -> {
                        container.background = null
                        tvDay.setTextColor(context.compatColor(if (isActivatedDate) R.color.yellow else R.color.gray_2))
                        tvDayTag.text = ""
                        tvDayTag.setTextColor(context.compatColor(R.color.yellow))
                    }
                }
            }
        }

        private fun selectDay() {
            // Taps on the already selected date are ignored, so the listener is not notified twice
            // for the same date.
            val isDateOutOfRange = day.position != DayPosition.MonthDate

            val isSameDate = selectedDate == day.date

            if (isDateOutOfRange || isSameDate) {
                return
            }

            val oldDate = selectedDate

            selectedDate = day.date

            // Both the new cell and the previously selected cell are redrawn, so the old one loses
            // its highlight.
            with(calendarBinding.calendar) {
                notifyDateChanged(day.date)

                oldDate?.let {
                    notifyDateChanged(it)
                }
            }

            notifySelectedDate()
        }
    }

    private fun notifySelectedDate() {
        // Called only from selectDay, after selectedDate has been set to a non-null date.
        dateSelectedListener?.onSelectedDate(selectedDate)
    }

    /**
     * The header binder's bind is empty, so this container only hosts the header layout.
     */
    private inner class MonthViewHolder(view: View) : ViewContainer(view)

    interface OnDateSelectedListener {

        fun onSelectedDate(date: LocalDate?)
    }
}
