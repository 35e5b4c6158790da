/*
 * Steps the owning DateTransSwitcher one range earlier and raises its step offset by one, for the
 * previous-arrow button. A click is not handled inline: onClick wraps the listener, the view and a
 * join point into a DateSwitcherStartTask for the AspectManager singleton, and onClick_aroundBody0
 * holds the actual step. The join-point description is prepared once when the class is
 * initialized.
 */
package health.steptracker.pedometer.free.record.view.widget.dateswitcher;

import android.view.View;

import app.ads.AspectManager;
import app.ads.DateSwitcherStartTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.RangeNavigator;

public final class DateTransSwitcher$IncrementDateListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  final DateTransSwitcher switcher;

  static {
    ajc$preClinit();
  }

  DateTransSwitcher$IncrementDateListener(DateTransSwitcher switcher) {
    this.switcher = switcher;
  }

  private static void ajc$preClinit() {
    JoinPointFactory factory = new JoinPointFactory("DateTransSwitcher.kt", DateTransSwitcher$IncrementDateListener.class);
    // Built in the static initializer so ajc$tjp_0 is set before the first onClick passes it to
    // makeJP.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.record.view.widget.dateswitcher.DateTransSwitcher$initLis$1", "android.view.View", "it", "", "void"), 122);
  }

  // Moves to the preceding range unless the start of the interval is already shown.
  public static final void onClick_aroundBody0(DateTransSwitcher$IncrementDateListener listener, View it, JoinPoint joinPoint) {
    RangeNavigator navigator = DateTransSwitcher.access$getSwitchStrategy$p(listener.switcher);
    // Compares the strategy's current position with the lower bound; at the start the click
    // changes nothing and sends no notification.
    if (navigator.startsBefore(DateTransSwitcher.access$getIntervalStart$p(listener.switcher))) {
      return;
    }
    DateTransSwitcher switcher = listener.switcher;
    // Each step back adds one, so two presses from the starting range give an offset of 2.
    DateTransSwitcher.access$setStepOffset$p(switcher, DateTransSwitcher.access$getStepOffset$p(switcher) + 1);
    DateTransSwitcher.access$setInterval$p(switcher, DateTransSwitcher.access$getSwitchStrategy$p(switcher).previous());
    // Notifies only after both offset and interval are updated, so listeners receive a consistent
    // pair.
    DateTransSwitcher.access$notifyDateChanged(listener.switcher);
  }

  @Override
  public final void onClick(View it) {
    Object[] arguments = new Object[3];
    arguments[0] = this;
    arguments[1] = it;
    arguments[2] = JoinPointFactory.makeJP(ajc$tjp_0, this, this, it);
    AspectManager.getInstance().hookViewClick(new DateSwitcherStartTask(arguments).linkClosureAndJoinPoint(69648));
  }
}
