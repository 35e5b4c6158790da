// Stands for the old support library's FragmentActivity, which Glide 3 names and tests with instanceof; the app uses androidx.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
