package health.steptracker.pedometer.free.main.view

import androidx.lifecycle.Observer

/**
 * Observer that returns early on null. A non-null value causes no action either.
 */
internal object NullCheckIntObserver : Observer<Int?> {
    override fun onChanged(integer: Int?) {
        if (integer == null) {
            return
        }
    }
}
