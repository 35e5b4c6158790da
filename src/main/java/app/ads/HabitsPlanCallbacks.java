/*
 * Holds a single no-argument completion callback, Callback2.
 */
package app.ads;

public interface HabitsPlanCallbacks {
    interface Callback2 {
        void onComplete();
    }
}
