package app.ads

/**
 * Whether step counting is on, as the home screen shows it: off while the user has paused it.
 */
object StepsStore {

    @JvmStatic
    fun isEnabled(): Boolean = !StepCoreHandler.getInstance().isPaused()
}
