/*
 * Interface exposing one Fragment from whatever implements it.
 */
package app.ads;

import androidx.fragment.app.Fragment;

public interface FragmentHost {
   Fragment getFragment();

}
