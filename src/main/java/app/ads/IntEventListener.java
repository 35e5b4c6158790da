package app.ads;

/**
 * Listener for item changed.
 **/
public interface IntEventListener {
    /**
     * Both callbacks receive the item position, but changed and selected are separate events.
     */
    void onItemChanged(int position);

    void onItemSelected(int position);
}
