/*
 * Opens a short-lived screen that tracks its launch, asks LinkClient to resolve a dynamic link
 * from the launching intent, and finishes once that async task settles. On success with no user
 * info from LoginSession, it records an event and stops. Otherwise it hands any resolved link to
 * DeepLinkRouter2 before finishing. On failure it logs the exception only when AppHolder reports
 * debug mode.
 */
package app.components;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.ads.AppHolder;
import app.ads.DeepLinkRouter2;
import app.ads.EventParams;
import app.ads.LinkClient;
import app.ads.LinkData;
import app.ads.LoginSession;
import app.ads.StringConstants;
import app.ads.StringDecoder;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicLinkActivity extends Activity {
    @Override 
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppHolder.instance.getTracker().track(StringConstants.INSTANCE.getText32());
        // Both listeners are registered with this activity as their scope, so the Tasks library
        // drops them if the activity stops before the task completes.
        LinkClient.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, new OnSuccessListener<LinkData>() {
            @Override 
            public final void onSuccess(LinkData linkData) {
                if (LoginSession.INSTANCE.getUserInfo() == null) {
                    AppHolder.instance.getTracker().trackMap(StringConstants.INSTANCE.getText33(), new LinkedHashMap<>(EventParams.INSTANCE.createMap(EventParams.INSTANCE.getFirstValue(), StringDecoder.decryptString(""))));
                    DynamicLinkActivity.this.finish();
                } else {
                    // A null result, or a result with no link, skips routing but still finishes
                    // the activity.
                    Uri linkVar = linkData != null ? linkData.getLink() : null;
                    if (linkVar != null) {
                        new DeepLinkRouter2().handleDeepLink(DynamicLinkActivity.this, linkVar);
                    }
                    DynamicLinkActivity.this.finish();
                }
            }
        }).addOnFailureListener(this, new OnFailureListener() {
            @Override 
            public final void onFailure(Exception exc) {
                Intrinsics.checkNotNullParameter(exc, StringDecoder.decryptString(""));
                if (AppHolder.instance.isDebug()) {
                    Log.w(DeepLinkRouter2.Companion.getTag(), StringDecoder.decryptString(""), exc);
                }
                DynamicLinkActivity.this.finish();
            }
        });
    }
}
