// Stands for the old support-library Fragment that Glide 3.8's with(...) overloads name; the app's fragments are androidx ones.
package android.support.v4.app;

public class Fragment {
}
