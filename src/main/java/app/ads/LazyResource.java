package app.ads;

/** Loads a placement's cache when its alarm window comes round (MediationManager.trackPlacement). */
final class LazyResource {

    public final void trackPlacement(int position) {
        BaseAdLoader cache = MediationManager.Companion.getInstance().getAnyCache(position);
        if (cache != null) {
            cache.requestLoad();
        }
    }
}
