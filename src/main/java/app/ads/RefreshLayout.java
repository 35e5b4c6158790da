package app.ads;

/**
 * The pull-to-refresh layout as its listeners (ResultCallback4, RefreshStateListener) and RefreshKernel see it.
 */
public interface RefreshLayout {
}
