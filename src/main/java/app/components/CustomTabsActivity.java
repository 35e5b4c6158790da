package app.components;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.CustomTabHelper;

/**
 * Opens the custom tab that CustomTabLauncher prepared when it was asked from a context that is not
 * an activity: a tab needs an activity to start from. Takes the intent and address from
 * CustomTabHelper, launches the tab and closes.
 */
public final class CustomTabsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomTabHelper helper = CustomTabHelper.getInstance();
        CustomTabsIntent customTabsIntent = helper.getCustomTabsIntent();
        Uri uri = helper.getTargetUri();
        if (customTabsIntent != null && uri != null) {
            try {
                customTabsIntent.launchUrl(this, uri);
            } catch (RuntimeException e) {
                helper.openActivity(this, uri.toString(), helper.getCallback());
            }
        }
        finish();
    }
}
