/*
 * Holds a captured argument array whose run forwards the activity, view and join point to
 * AboutPrivacyActivity.onClickAdvice, returning null.
 */
package app.ads;

import android.view.View;

import app.components.AboutPrivacyActivity;

public class EntryTask extends BaseTask {
public EntryTask(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
AboutPrivacyActivity.onClickAdvice((AboutPrivacyActivity)state[0], (View)state[1], (JoinPoint)state[2]);
return null;
}
}
