/*
 * Reports progress step 1 to the callback in callbackRef only if shownRef is still false when it
 * runs; a null callback means nothing is reported.
 */
package health.steptracker.pedometer.free.main.view

import app.ads.ProgressCallback
import kotlin.jvm.internal.Ref

internal class ShowGuideDelayedTask(private val shownRef: Ref.BooleanRef, private val callbackRef: Ref.ObjectRef<*>) : Runnable {
    override fun run() {
        if (!shownRef.element) {
            (callbackRef.element as ProgressCallback?)?.onProgress(1)
        }
    }
}
