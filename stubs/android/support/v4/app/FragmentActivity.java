// Stands for the old support-library FragmentActivity that Glide 3.8's with(...) overloads name; the app's activities are androidx ones.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
