/*
 * Debug button listener that stores the text from the editMediaSource field through CampaignHelper
 * and confirms it with a toast. onClick only hands the listener, the view and a fresh join point
 * to AspectManager in a ViewActionTaskB. handleClick reaches the field through the activity's view
 * cache and reads the stored value back after saving it.
 */
package app.components;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.ads.AspectManager;
import app.ads.CampaignHelper;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.TipPresenter;
import app.ads.ViewActionTaskB;

public final class SaveMediaSourceClickListener implements View.OnClickListener {
    final DebugTestActivity activity;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("DebugTestActivity.kt", SaveMediaSourceClickListener.class);
        joinPoint = factory
                .makeStaticPart(
                        "method-execution",
                        factory.makeMethodSignature("11", "onClick",
                                "health.steptracker.pedometer.free.debug.view.DebugTestActivity$initListeners$6",
                                "android.view.View", "it", "", "void"), 131);
    }

    SaveMediaSourceClickListener(DebugTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        JoinPoint tmpThisJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        hooks.hookViewClick(new ViewActionTaskB(new Object[]{this, view, tmpThisJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    public static final void handleClick(SaveMediaSourceClickListener t, View view, JoinPoint joinPoint) {
        final TextInputEditText editMediaSource = (TextInputEditText) t.activity.getView(R.id.editMediaSource);
        // Throws if the field is missing from the layout, so the save below never runs without an
        // input view.
        Intrinsics.checkNotNull(editMediaSource, "editMediaSource");
        final Editable editable = editMediaSource.getText();
        // Starts as "" so that a null Editable or a null toString result stores an empty string
        // instead of null.
        String mediaSource = "";
        if (editable != null) {
            String value = editable.toString();
            if (value != null) {
                mediaSource = value;
            }
        }

        // Any text is saved as typed, including an empty field, which stores "".
        CampaignHelper.INSTANCE.saveMediaSource(mediaSource);
        // The toast shows the value read back from CampaignHelper, not the local string, so it
        // reflects whatever the helper keeps after saving.
        TipPresenter.instance.showToast(t.activity, "media source set: " + CampaignHelper.INSTANCE.getMediaSource());
    }
}
