package app.ads

/**
 * The user's login and install state as the home screens ask for it.
 */
object UserStateChecker {

    @JvmStatic
    fun isLoggedIn(): Boolean = LoginSession.INSTANCE.isLoggedIn()

    /**
     * True while the install date recorded at first launch is the current install date, i.e. on
     * the day the app was installed.
     */
    @JvmStatic
    fun isNewInstallUser(): Boolean = LoginSession.INSTANCE.isInstallDateMatched()
}
