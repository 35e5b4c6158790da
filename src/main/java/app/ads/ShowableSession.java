/*
 * An AdSession that takes a ValueReporter and checks whether it can show in a context.
 */
package app.ads;

import android.content.Context;

public interface ShowableSession extends AdSession {
    public void setReporter(ValueReporter valueReporter);

    public boolean canShow(Context context);
}
