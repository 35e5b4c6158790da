/*
 * Steps the owning DateTransSwitcher one range later and lowers its step offset by one, for the
 * next-arrow button. onClick does not run that step itself; it packs the listener, the clicked
 * view and a join point into a DateSwitcherEndTask and hands it to the AspectManager singleton,
 * while onClick_aroundBody0 holds the step. The static join-point description is built once in the
 * class initializer, before any click can read it.
 */
package health.steptracker.pedometer.free.record.view.widget.dateswitcher;

import android.view.View;

import app.ads.AspectManager;
import app.ads.DateSwitcherEndTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.RangeNavigator;

public final class DateTransSwitcher$DecrementDateListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  /**
   * Switcher whose private state is read and changed through its static access methods.
   */
  final DateTransSwitcher switcher;

  static {
    ajc$preClinit();
  }

  DateTransSwitcher$DecrementDateListener(DateTransSwitcher switcher) {
    this.switcher = switcher;
  }

  private static void ajc$preClinit() {
    JoinPointFactory factory = new JoinPointFactory("DateTransSwitcher.kt", DateTransSwitcher$DecrementDateListener.class);
    // Describes the onClick method as a static part so that each click only adds this instance and
    // the view in makeJP.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.record.view.widget.dateswitcher.DateTransSwitcher$initLis$2", "android.view.View", "it", "", "void"), 130);
  }

  // Moves to the following range unless the end of the interval is already shown.
  public static final void onClick_aroundBody0(DateTransSwitcher$DecrementDateListener listener, View it, JoinPoint joinPoint) {
    RangeNavigator navigator = DateTransSwitcher.access$getSwitchStrategy$p(listener.switcher);
    // The strategy's current position is checked against the upper bound; the same check hides the
    // next button, so this guard covers a click on a button that is still shown.
    if (navigator.endsAfter(DateTransSwitcher.access$getIntervalEnd$p(listener.switcher))) {
      return;
    }
    DateTransSwitcher switcher = listener.switcher;
    // The offset counts steps back from the starting range, so moving forward lowers it, e.g. from
    // 2 to 1.
    DateTransSwitcher.access$setStepOffset$p(switcher, DateTransSwitcher.access$getStepOffset$p(switcher) - 1);
    // The new range comes from the strategy's next() and replaces the shown interval before
    // listeners are told.
    DateTransSwitcher.access$setInterval$p(switcher, DateTransSwitcher.access$getSwitchStrategy$p(switcher).next());
    // Runs last so the label, the arrows and the listeners all see the new interval and offset
    // together.
    DateTransSwitcher.access$notifyDateChanged(listener.switcher);
  }

  @Override
  public final void onClick(View it) {
    // Slot order is listener, view, join point, matching the parameters of onClick_aroundBody0.
    Object[] arguments = new Object[3];
    arguments[0] = this;
    arguments[1] = it;
    arguments[2] = JoinPointFactory.makeJP(ajc$tjp_0, this, this, it);
    AspectManager.getInstance().hookViewClick(new DateSwitcherEndTask(arguments).linkClosureAndJoinPoint(69648));
  }
}
