/*
 * Forwards a checked change held in the task's state array to MockVipCheckedListener's static
 * handler: listener, button, checked flag and JoinPoint, in slots 0 to 3.
 */
package app.ads;

import android.widget.CompoundButton;

import app.components.MockVipCheckedListener;

public class CompoundButtonActionTaskA extends BaseTask {
  public CompoundButtonActionTaskA(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot 2 goes through ArgUnboxer.unboxBoolean because the handler takes a primitive boolean.
    MockVipCheckedListener.handleCheckedChange((MockVipCheckedListener)state[0], (CompoundButton)state[1], ArgUnboxer.unboxBoolean(state[2]), (JoinPoint)state[3]);
    return null;
  }
}
