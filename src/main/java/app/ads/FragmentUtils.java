package app.ads;

import androidx.fragment.app.Fragment;

/** Fragment state checks of the page tracker. */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** Added to its activity and not hidden. */
    public static boolean isFragmentActive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }
}
