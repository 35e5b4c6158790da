package app.ads;

/**
 * The state ApiClient builds its calls from: the signed-in user's token as the header label,
 * and body logging in debug builds.
 */
public final class SessionPlanState implements PlanState {

    @Override
    public String getLabel() {
        return LoginSession.INSTANCE.getToken();
    }

    @Override
    public boolean isEnabled() {
        return AppHolder.isDebug();
    }
}
