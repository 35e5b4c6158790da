package health.steptracker.pedometer.free.main.view

import app.ads.Lambda

/**
 * Single-argument callback that accepts a count and does nothing with it.
 */
internal object EmptyIntAction : Lambda(1), Function1<Int, Unit> {
    override fun invoke(count: Int) {}
}
