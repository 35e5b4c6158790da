package app.ads;

/** The API client's state (PlanStateHolder): the signed-in token sent with each request, and request logging in debug. */
public final class PlanStateImpl implements PlanState {

    @Override
    public String getLabel() {
        return LoginSession.INSTANCE.getToken();
    }

    @Override
    public boolean isEnabled() {
        return AppHolder.isDebug();
    }
}
