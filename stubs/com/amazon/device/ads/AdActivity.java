// Stand-in for Amazon Mobile Ads' AdActivity (the activity the real SDK shows ads in; the stand-in shows them in a dialog).
package com.amazon.device.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
