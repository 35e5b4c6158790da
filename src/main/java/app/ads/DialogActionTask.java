/*
 * Forwards a dialog click held in the task's state array to MockClickListener's static handler,
 * passing listener, dialog, which-button value and JoinPoint from slots 0 to 3.
 */
package app.ads;

import android.content.DialogInterface;
import org.aspectj.runtime.internal.Conversions;

public class DialogActionTask extends BaseTask {
  public DialogActionTask(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) throws Throwable {
    Object[] state = this.state;
    // Slot 2 holds a boxed number, and AspectJ's Conversions.intValue turns it into the int the
    // handler takes.
    MockClickListener.handleClick((MockClickListener)state[0], (DialogInterface)state[1], Conversions.intValue(state[2]), (JoinPoint)state[3]);
    return null;
  }
}
