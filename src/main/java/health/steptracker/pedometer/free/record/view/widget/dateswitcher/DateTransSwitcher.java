/*
 * Widget that inflates a label with previous and next buttons and steps through time ranges within
 * the bounds intervalStart to intervalEnd. A mode picks the RangeNavigator strategy and the label
 * format: year for 0, month for 1, a begin-to-end date pair otherwise. The shown interval,
 * stepOffset and strategy are shared with the two click listener classes through the static access
 * methods. Every change ends in notifyDateChanged, which redraws the label, shows or hides the
 * arrows and informs the optional listeners.
 */
package health.steptracker.pedometer.free.record.view.widget.dateswitcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.DateUtils3;
import app.ads.MonthNavigator;
import app.ads.RangeNavigator;
import app.ads.TimeRange;
import app.ads.WeekNavigator;
import app.ads.TimeRangeNavigator;

import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DateTransSwitcher extends FrameLayout {
  public static final Companion Companion = new Companion(null);

  /**
   * Filled lazily by findCachedView, keyed by view id.
   */
  private HashMap viewCache;

  /**
   * Lower bound for stepping back; 0 until setInterval is called.
   */
  private long intervalStart;

  private OnYearEdgeListener yearEdgeListener;

  private RangeNavigator switchStrategy;

  /**
   * Number of steps back from the range chosen at the end; 0 means no stepping has happened since
   * the last reset.
   */
  private int stepOffset;

  private OnDateChangeListener dateChangeListener;

  /**
   * Only the end of this placeholder is read, by updateInterval, to select the first real range.
   */
  private TimeRange interval = new TimeRange(0L, System.currentTimeMillis());

  /**
   * Overwritten in the constructor from the styled attribute, which defaults to 0 when absent.
   */
  private int switchMode = 1;

  private long intervalEnd = System.currentTimeMillis();

  /**
   * The access methods let the listener classes read and write this view's private fields.
   */
  public static final long access$getIntervalEnd$p(DateTransSwitcher switcher) {
    return switcher.intervalEnd;
  }

  public static final void access$notifyDateChanged(DateTransSwitcher switcher) {
    switcher.notifyDateChanged();
  }

  public static final int access$getStepOffset$p(DateTransSwitcher switcher) {
    return switcher.stepOffset;
  }

  public static final RangeNavigator access$getSwitchStrategy$p(DateTransSwitcher switcher) {
    return switcher.switchStrategy;
  }

  public static final void access$setStepOffset$p(DateTransSwitcher switcher, int stepOffset) {
    switcher.stepOffset = stepOffset;
  }

  public static final void access$setInterval$p(DateTransSwitcher switcher, TimeRange interval) {
    switcher.interval = interval;
  }

  public static final long access$getIntervalStart$p(DateTransSwitcher switcher) {
    return switcher.intervalStart;
  }

  public DateTransSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    View.inflate(context, R.layout.view_date_trans_switcher, this);
    // Theme attributes are read before the strategy is created because the mode decides which
    // strategy is built.
    TypedArray attr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DateTransSwitcher, 0, 0);
    try {
      switchMode = attr.getInteger(0, 0);
    } finally {
      // Recycled in finally so the TypedArray is released even if reading the integer throws.
      attr.recycle();
    }
    // The strategy must exist before updateInterval, which calls select on it, and the layout must
    // be inflated before initListeners looks up the buttons.
    createSwitchStrategy();
    updateInterval();
    initListeners();
  }

  public DateTransSwitcher(Context context) {
    this(context, null);
  }

  public DateTransSwitcher(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public final OnYearEdgeListener getMOnYearEdge() {
    return yearEdgeListener;
  }

  public final void setMOnYearEdge(OnYearEdgeListener yearEdgeListener) {
    this.yearEdgeListener = yearEdgeListener;
  }

  public final OnDateChangeListener getMOnDateChange() {
    return dateChangeListener;
  }

  public final void setMOnDateChange(OnDateChangeListener dateChangeListener) {
    this.dateChangeListener = dateChangeListener;
  }

  private final void createSwitchStrategy() {
    RangeNavigator navigator;
    // Any mode other than 0 or 1, such as 2 or -1, falls to the week-style navigator.
    switch (switchMode) {
      case 0:
        navigator = new TimeRangeNavigator();
        break;
      case 1:
        navigator = new MonthNavigator();
        break;
      default:
        navigator = new WeekNavigator();
        break;
    }
    switchStrategy = navigator;
  }

  public final void setSwitchMode(int mode) {
    // Rebuilds the strategy and restarts from a range ending at intervalEnd with offset 0, since
    // positions from the previous mode do not carry over.
    switchMode = mode;
    createSwitchStrategy();
    interval = new TimeRange(0L, intervalEnd);
    stepOffset = 0;
    updateInterval();
  }

  public final void setInterval(long start, long end) {
    // Equal start and end are accepted; only a reversed pair is rejected.
    if (start > end) {
      throw new IllegalArgumentException("start " + start + " should not bigger than end " + end);
    }
    // The shown range and offset are kept while they still overlap the new bounds. Otherwise the view
    // resets to the end with offset 0, e.g. bounds narrowed to end before the shown range.
    if (interval.getEnd() < start || interval.getBegin() > end) {
      interval = new TimeRange(0L, end);
      stepOffset = 0;
    }
    // The bounds are stored before updateInterval so the arrow visibility is computed against the
    // new limits.
    intervalStart = start;
    intervalEnd = end;
    updateInterval();
  }

  private final void updateInterval() {
    // Re-selects a full range for the current end time using the active strategy, then publishes
    // it.
    interval = switchStrategy.select(interval.getEnd());
    notifyDateChanged();
  }

  private final void notifyDateChanged() {
    updateLabel(interval);
    // Year-edge events are sent only in month mode, computed from the begin of the shown range.
    if (switchMode == 1) {
      OnYearEdgeListener listener = yearEdgeListener;
      if (listener != null) {
        listener.onYearEdge(DateUtils3.isYearEdge(interval.getBegin()), DateUtils3.getYear(interval.getBegin()));
      }
    }
    OnDateChangeListener listener = dateChangeListener;
    if (listener != null) {
      // Receives the offset too, so a listener can tell how many steps back from the starting
      // range the view is.
      listener.onDateChanged(interval.getBegin(), interval.getEnd(), stepOffset);
    }
  }

  // Shows the current range in the label and hides the arrows at the bounds of the allowed interval.
  private final void updateLabel(TimeRange interval) {
    String label;
    switch (switchMode) {
      case 0:
        label = String.valueOf(DateUtils3.getYear(interval.getBegin()));
        break;
      case 1:
        label = DateUtils3.formatMonth(interval.getBegin());
        break;
      default:
        label = DateUtils3.formatDate(this.interval.getBegin()) + " - " + DateUtils3.formatDate(this.interval.getEnd());
        break;
    }

    ((TextView) findCachedView(R.id.tv_date)).setText(label);

    // INVISIBLE keeps the button's space in the layout, so the label does not shift when an arrow
    // disappears.
    if (switchStrategy.startsBefore(intervalStart)) {
      ((Button) findCachedView(R.id.btn_pre)).setVisibility(View.INVISIBLE);
    } else {
      ((Button) findCachedView(R.id.btn_pre)).setVisibility(View.VISIBLE);
    }

    if (switchStrategy.endsAfter(intervalEnd)) {
      ((Button) findCachedView(R.id.btn_next)).setVisibility(View.INVISIBLE);
    } else {
      ((Button) findCachedView(R.id.btn_next)).setVisibility(View.VISIBLE);
    }
  }

  private final void initListeners() {
    ((Button) findCachedView(R.id.btn_pre)).setOnClickListener(new DateTransSwitcher$IncrementDateListener(this));
    ((Button) findCachedView(R.id.btn_next)).setOnClickListener(new DateTransSwitcher$DecrementDateListener(this));
  }

  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    // Ids are boxed as Integer keys; a missing view is stored as null, so its lookup is repeated
    // on every call.
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  public interface OnYearEdgeListener {
    /**
     * edge and year are taken from the begin of the shown range.
     */
    void onYearEdge(boolean edge, int year);
  }

  public interface OnDateChangeListener {
    /**
     * begin and end are the shown range's times; offset is the current stepOffset.
     */
    void onDateChanged(long begin, long end, int offset);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
