// Stand-in for the Google Fit sessions API implementation (play-services-fitness), under the name the app's copy of its notifier closure uses: the closure's outer class; none of its members is called.
package app.ads;

public final class SessionsApiImpl {
}
