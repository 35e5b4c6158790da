// Stand-in for Facebook Audience Network's AudienceNetworkActivity (the real SDK's ad activity; the stand-in shows ads in a dialog).
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
