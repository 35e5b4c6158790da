// Stands for the old support library's Fragment, which Glide 3's with(...) overloads name; the app uses androidx.
package android.support.v4.app;

public class Fragment {
}
