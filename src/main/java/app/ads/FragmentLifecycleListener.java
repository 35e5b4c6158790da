package app.ads;

/**
 * Lifecycle of the fragment a guide layer is attached to, as the guide's listener fragment passes it on.
 */
public interface FragmentLifecycleListener {
    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
