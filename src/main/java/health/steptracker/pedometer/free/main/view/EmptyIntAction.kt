/*
 * A shared no-op callback that accepts an Int count and does nothing.
 */
package health.steptracker.pedometer.free.main.view

import kotlin.jvm.internal.Lambda

internal object EmptyIntAction : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(count: Int) {}
}
