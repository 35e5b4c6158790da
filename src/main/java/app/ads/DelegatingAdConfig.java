/*
 * Wraps another ConfigProvider. Every getter and attach forward unchanged, while putCounter,
 * recordMap and recordNow first forward and then echo the same call to an optional AdDebugLogger.
 * AdSdkManager installs the logger right after constructing the wrapper. Until setListener runs,
 * the echo is skipped and the wrapper behaves exactly like its delegate.
 */
package app.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingAdConfig implements ConfigProvider {
  /**
   * Null until setListener is called; the recording methods check it before logging.
   */
  private AdDebugLogger listener;
  /**
   * Receives every call; the wrapper adds only logging on top.
   */
  private final ConfigProvider delegate;

  public DelegatingAdConfig(ConfigProvider delegate) {
    Intrinsics.checkNotNullParameter(delegate, StringDecryptor.decryptString(""));
    this.delegate = delegate;
  }

  @Override
  public String getToken() {
    return this.delegate.getToken();
  }

  @Override
  public String getRegion() {
    return this.delegate.getRegion();
  }

  @Override
  public String getUserId() {
    return this.delegate.getUserId();
  }

  @Override
  public String getDeviceModel() {
    return this.delegate.getDeviceModel();
  }

  @Override
  public String getAppKey() {
    return this.delegate.getAppKey();
  }

  @Override
  public String getAppName() {
    return this.delegate.getAppName();
  }

  @Override
  public int getSessionCount() {
    return this.delegate.getSessionCount();
  }

  @Override
  public String getLocale() {
    return this.delegate.getLocale();
  }

  @Override
  public String getSessionId() {
    return this.delegate.getSessionId();
  }

  @Override
  public HashMap<Integer, String> getRegionMap() {
    return this.delegate.getRegionMap();
  }

  @Override
  public HashMap<Integer, String> getEventNames() {
    return this.delegate.getEventNames();
  }

  /**
   * Rejects null; a later call replaces the previous logger.
   */
  public final void setListener(AdDebugLogger listener) {
    Intrinsics.checkNotNullParameter(listener, StringDecryptor.decryptString(""));
    this.listener = listener;
  }

  @Override
  public boolean isOptIn() {
    return this.delegate.isOptIn();
  }

  @Override
  public boolean isRegistered() {
    return this.delegate.isRegistered();
  }

  @Override
  public void attach(Context ctx) {
    Intrinsics.checkNotNullParameter(ctx, StringDecryptor.decryptString(""));
    this.delegate.attach(ctx);
  }

  @Override
  public void putCounter(String k, int v) {
    Intrinsics.checkNotNullParameter(k, StringDecryptor.decryptString(""));
    // The delegate is called first, so if it throws, nothing is logged.
    this.delegate.putCounter(k, v);
    if (this.listener != null) {
      AdDebugLogger logger = this.listener;
      if (logger == null) Intrinsics.throwNpe();

      logger.logEvent(k, v);
    }
  }

  @Override
  public void recordMap(String eventId, Map<String, ? extends Object> data) {
    Intrinsics.checkNotNullParameter(eventId, StringDecryptor.decryptString(""));
    Intrinsics.checkNotNullParameter(data, StringDecryptor.decryptString(""));
    this.delegate.recordMap(eventId, data);
    if (this.listener != null) {
      AdDebugLogger logger = this.listener;
      if (logger == null) Intrinsics.throwNpe();
      // recordMap is echoed through logEvent, while recordNow below uses logEventDeferred.
      logger.logEvent(eventId, data);
    }
  }

  @Override
  public void recordNow(String eventId, Map<String, ? extends Object> data) {
    Intrinsics.checkNotNullParameter(eventId, StringDecryptor.decryptString(""));
    this.delegate.recordNow(eventId, data);
    if (this.listener != null) {
      AdDebugLogger logger = this.listener;
      if (logger == null) Intrinsics.throwNpe();
      logger.logEventDeferred(eventId, data);
    }
  }

  @Override
  public String getChannel() {
    return this.delegate.getChannel();
  }

  @Override
  public String getVersionName() {
    return this.delegate.getVersionName();
  }

  @Override
  public String getSource() {
    return this.delegate.getSource();
  }

  @Override
  public AdTitleProvider getAccount() {
    return this.delegate.getAccount();
  }

  @Override
  public boolean isReady() {
    return this.delegate.isReady();
  }

  @Override
  public boolean isTestMode() {
    return this.delegate.isTestMode();
  }
}
