/*
 * Reports whether the same value reached toggle twice within 15 seconds, using static state shared
 * with DebounceResetTask, which the timer posts to clear it.
 */
package app.ads;

public final class DebouncedToggle {
    public static final DebouncedToggle INSTANCE = new DebouncedToggle();

    private static boolean debounceActive = false;
    private static  int lastValue = -1;

    private static final HandlerRunner debounceTimer = new HandlerRunner();

    private DebouncedToggle() {
    }

    public void setLastValue(int lastValue) {
        DebouncedToggle.lastValue = lastValue;
    }

    public void setDebounceActive(boolean debounceActive) {
        DebouncedToggle.debounceActive = debounceActive;
    }

    /**
     * Example: toggle(5) returns false and opens the window; a second toggle(5) within 15 s
     * returns true and clears it; toggle(7) instead records 7 and restarts the timer. A null value
     * never matches. When the flag is off, it returns false and leaves the state untouched.
     */
    public boolean toggle(Integer value) {
        if (!AppConfig3.instance.isRewardTryAgainEnabled()) return false;

        // 取消旧计时器
        debounceTimer.removeCallbacksAndMessages(null);

        if (value != null && lastValue == value && debounceActive) {
            // 计时内相同 value 再次到来，返回 true
            debounceActive = false;
            lastValue = -1; // 重置标记
            return true;
        } else {
            // 首次或不同 value，记录并开始 15 秒计时
            lastValue = (value != null) ? value : -1;
            debounceActive = true;

            debounceTimer.postDelayed(DebounceResetTask.INSTANCE, 15000);
            return false;
        }
    }
}
