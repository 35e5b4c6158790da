/*
 * Opens an ad's AdChoices link in another activity when the view it is set on is clicked. Each
 * click builds a join point from the class-wide static part, then packs this listener, the view
 * and that join point into a closure for the shared AspectManager. openAdChoicesLink takes those
 * same three values and starts an activity with an intent whose data is the stored URL.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AdChoicesClickListener
implements View.OnClickListener  {
    /**
     * Built once in the static initializer, so it is already set when any onClick runs.
     */
    private static JoinPoint.StaticPart staticPart;
    final String url;
    final Context context;

    AdChoicesClickListener(final String url, final Context context) {
        this.url = url;
        this.context = context;
    }
    
    private static void initStaticPart() {
        final JoinPointFactory joinPointFactory = new JoinPointFactory(StringDecryptor.decryptString(""), AdChoicesClickListener.class);
        AdChoicesClickListener.staticPart = joinPointFactory.makeStaticPart(StringDecryptor.decryptString(""), joinPointFactory.makeSignature(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), "", StringDecryptor.decryptString("")), 159);
    }
    
    static final void openAdChoicesLink(final AdChoicesClickListener adChoicesClickListener, final View view, final JoinPoint joinPoint) {
        final Intent intent = new Intent();
        intent.setAction(StringDecryptor.decryptString(""));
        intent.setData(Uri.parse(adChoicesClickListener.url));
        // The stored context may not be an activity, and starting an activity from a non-activity
        // context without this flag throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            adChoicesClickListener.context.startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {
            // On a device with no app for the link, the click does nothing instead of crashing.
            ex.printStackTrace();
        }
    }

    @Override
    public final void onClick(final View view) {
        final JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(AdChoicesClickListener.staticPart, this, this, view);

        final AspectManager hooks = AspectManager.getInstance();
        final Object[] args = new Object[]{this, view, joinPoint};
        final AdChoicesClickClosure closure = new AdChoicesClickClosure(args);
        hooks.hookViewClick(closure.linkClosureAndJoinPoint(69648));
    }
    
    static {
        initStaticPart();
    }
}
