/*
 * ViewModel holding an int and a string that are read once: each take method returns the current
 * value and resets it, to -1 or to an empty string.
 */
package app.ads;

import androidx.lifecycle.ViewModel;

public final class PendingState extends ViewModel {
    private int pendingValue = -1;
    private String pendingText = "";

    public final void setPendingValue(int i) {
        this.pendingValue = i;
    }

    // Returns the stored value once and resets it.
    public final int takePendingValue() {
        int i = this.pendingValue;
        this.pendingValue = -1;
        return i;
    }

    public final String takePendingText() {
        String str = this.pendingText;
        this.pendingText = "";
        return str;
    }
}
