/*
 * Turns an ad slot into a banner that places its overlay controller's view into a host container
 * and reports the outcome. The constructor registers the slot as the controller's listener, so
 * onShown and onFailed arrive here, update the visible flag and pass on to a view listener if one
 * is set. onAttach drives the sequence: bind the exposure timer, record the hosting activity's
 * hash, attach, report exposure and load, report either a show or a failure event, then start
 * observing. The recorded hash is what getRetryCount returns and what onEvent compares snapshots
 * against.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.LazyThreadSafetyMode;

/**
 * Slot that attaches its ad controller's view to a container and reports the result.
 */
public final class BannerAdContainer extends AdBase2 implements VisibilityCallback, AdStatusListener {
  private final Lazy mainHandler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
      () -> new Handler(Looper.getMainLooper()));

  private final AdOverlay adController;

  private boolean visible = true;

  private int activityHash;

  private AdViewListener listener;

  public BannerAdContainer(TaskInfo info, AdBase adConfig,
      long duration, int viewType) {
    super(info, adConfig, duration, viewType);
    Intrinsics.checkNotNullParameter(info,
        StringDecryptor.decryptString(""));
    Intrinsics.checkNotNullParameter(adConfig,
        StringDecryptor.decryptString(""));
    // The cast throws ClassCastException if the config passed in is not an AdOverlay, so only
    // overlay-backed configs can build this slot.
    adController = (AdOverlay) adConfig;

    adController.setListener((AdListener2) this);
  }

  @Override
  public int getRetryCount() {
    // Yields the activity hash captured by captureActivity, or 0 while no activity has been found;
    // onEvent matches snapshot fields against it.
    return activityHash;
  }

  @Override
  public void onAttach(ViewGroup container) {
    Intrinsics.checkNotNullParameter(container,
        StringDecryptor.decryptString(""));
    ViewExposureTracker timer = getTimerTask();
    if (timer != null) {
      timer.bindView(adController.createView());
    }
    // The container is reused as a plain View, both for finding its activity and for the final
    // bindView call.
    View adView = (View) container;
    captureActivity(adView);
    // Exposure and loaded are reported whatever attach returns; only the shown report depends on
    // success.
    final boolean success = adController.attach(container);
    reportExposure(false);
    reportLoaded();
    if (success) {
      reportShown();
    } else {
      // On failure an analytics event carries the ad info id, the SF error code and the ad id,
      // with a null ad id sent as an empty string; nothing is sent when no analytics listener is
      // registered.
      Map map = (Map) new HashMap();
      map.put(StringDecryptor.decryptString(""), getAdInfo().getId());
      map.put(StringDecryptor.decryptString(""),
          AdErrorCode.SF.getErrorCode());
      String key = StringDecryptor.decryptString("");
      String value = getAdId();
      if (value == null) {
        value = "";
      }
      map.put(key, value);
      EventTracker analyticsListener = MediationManager.analyticsListener;
      if (analyticsListener != null) {
        analyticsListener.trackEvent(StringDecryptor.decryptString(""), map);
      }
    }
    // Observation and view binding follow attach in both the success and the failure branch.
    attachObserver();
    bindView(adView);
  }

  @Override
  public void onShow() {
    adController.hide();
  }

  @Override
  public void onHide() {
    adController.show();
  }

  @Override
  public void onShown() {
    if (MediationManager.debugLogging) {
      AdLogger.INSTANCE.info(getAdInfo(),
          StringDecryptor.decryptString(""));
    }
    visible = true;
    if (listener != null) {
      listener.onShown2();
    }
  }

  @Override
  public void onFailed(String message) {
    Intrinsics.checkNotNullParameter(message,
        StringDecryptor.decryptString(""));
    if (MediationManager.debugLogging) {
      AdLogger.INSTANCE.info(getAdInfo(),
          StringDecryptor.decryptString("") + message);
    }
    visible = false;
    if (listener != null) {
      listener.onError(message);
    }
  }

  /**
   * Checks the view's context, then unwraps a single ContextWrapper layer; an activity nested two
   * or more wrappers deep is not found, and activityHash keeps its previous value.
   */
  private final void captureActivity(View adView) {
    Context ctx = adView.getContext();
    if (ctx instanceof Activity) {
      activityHash = ctx.hashCode();
      return;
    }
    if (ctx instanceof ContextWrapper) {
      Context base = ((ContextWrapper) ctx).getBaseContext();
      ctx = base;
    }
    if (ctx instanceof Activity) {
      activityHash = ctx.hashCode();
    }
  }

  @Override
  protected boolean onEvent(AppStateMonitor.StateSnapshot snapshot) {
    Intrinsics.checkNotNullParameter(snapshot,
        StringDecryptor.decryptString(""));
    // A zero flag never matches, so a slot whose activity hash is still 0 cannot be marked
    // rewarded; on a match the observer's tracker is flagged and saved to the record store.
    if (snapshot.getLastFlag() != 0 && snapshot.getLastFlag() == getRetryCount()) {
      ExposureObserver observer = getExposureObserver();
      if (observer != null) {
        observer.getTracker().setRewarded(true);
        RecordStore store = RecordStore.holder.getStore();
        store.save(observer.getTracker());
      }
    }
    // True only when the resume count is non-zero and equals the captured activity hash.
    return snapshot.getResumeCount() != 0
        && snapshot.getResumeCount() == getRetryCount();
  }

  static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(
      Reflection.getOrCreateKotlinClass(BannerAdContainer.class),
      StringDecryptor.decryptString(""),
      StringDecryptor.decryptString("")))};
}
