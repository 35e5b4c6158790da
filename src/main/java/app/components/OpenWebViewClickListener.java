/*
 * Debug button listener that opens NormalWebActivity on the URL typed into etUrlWeb. Each click
 * hands a ViewActionTaskE, holding the listener, the view and a per-click join point, to
 * AspectManager instead of acting in onClick. handleClick reads the text field through the
 * activity's cached getView and starts the web screen only when the field holds text.
 */
package app.components;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.ViewActionTaskE;

public final class OpenWebViewClickListener implements View.OnClickListener {
    final DebugTestActivity activity;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("DebugTestActivity.kt", OpenWebViewClickListener.class);
        joinPoint = factory
                .makeStaticPart(
                        "method-execution",
                        factory.makeMethodSignature("11", "onClick",
                                "health.steptracker.pedometer.free.debug.view.DebugTestActivity$initListeners$1",
                                "android.view.View", "it", "", "void"), 93);
    }

    OpenWebViewClickListener(DebugTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        JoinPoint tmpThisJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        hooks.hookViewClick(new ViewActionTaskE(new Object[]{this, view, tmpThisJoinPoint}).linkClosureAndJoinPoint(69648)
        );
    }

    public static final void handleClick(OpenWebViewClickListener t, View view, JoinPoint joinPoint) {
        TextInputEditText editText = (TextInputEditText) t.activity.getView(R.id.etUrlWeb);
        // Throws if the layout has no etUrlWeb field. Unlike the optional buttons, this field must
        // exist for the handler to run.
        Intrinsics.checkNotNull(editText, "etUrlWeb");
        Editable editable = editText.getText();
        // A null Editable becomes a null string, which the isEmpty check below treats as empty.
        String inputText = editable != null ? editable.toString() : null;
        // TextUtils.isEmpty is true for both null and "", so a blank field does nothing and shows
        // no message.
        if (!TextUtils.isEmpty(inputText)) {
            // Because of the check above, inputText is non-null here, and the text is passed as
            // typed, with no trimming or validation.
            NormalWebActivity.Companion.start((Context) t.activity, inputText == null ? "" : inputText, 2, "");
        }

    }
}
