/*
 * Process-wide holder of privacy consent state. A lazily created singleton, reached through the
 * static accessor, stores an accepted flag and two consent switches in PrivacyPreferences and
 * mirrors switch changes to an optional SettingsStore2 callback attached with register(). The
 * country comes from stored preferences or from detection, and CountryCodeMapper maps it to a
 * region. The region decides GDPR handling and, together with configs from the callback, builds
 * the policy and terms URLs. Event tracking and URL opening do nothing when the callback or URL is
 * missing.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 隐私政策管理器类
 * 负责管理和处理用户隐私相关的设置和操作
 */
public final class ConsentManager4 {
	/**
	 * The application context keeps the long-lived singleton from holding an Activity; it is also
	 * the context openUrl starts activities from.
	 */
	private final Context appContext;
	/**
	 * Null until register() runs; every method that reads it skips its work or returns null while
	 * it is unset.
	 */
	private SettingsStore2 callback;
	private PrivacyPreferences prefs;
    public static final ConsentManagerAccess accessor = new ConsentManagerAccess((DefaultConstructorMarker) null);
	private static final String TAG;
	private static ConsentManager4 instance;

    private ConsentManager4(Context context) {
		Context applicationContext = context.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecryptor.decryptString(""));
		this.appContext = applicationContext;
		this.prefs = new PrivacyPreferences(this.appContext);
	}

    public static ConsentManager4 getInstance() {
		return instance;
	}

	public static void setInstance(ConsentManager4 consentManager) {
		instance = consentManager;
	}

	public static final void bindCallback(ConsentManager4 consentManager, SettingsStore2 callback) {
		consentManager.setCallback(callback);
	}

	/**
	 * Recreates the preferences object if the field is null, so callers always get an instance.
	 */
	private final PrivacyPreferences getPrefs() {
		if (this.prefs == null) {
			this.prefs = new PrivacyPreferences(this.appContext);
		}

		if (this.prefs == null) {
			Intrinsics.throwNpe();
		}

		return this.prefs;
	}

	public final boolean isPrivacyAccepted() {
		return this.getPrefs().isPrivacyPolicyAccepted();
	}

	public final void setPrivacyAccepted(boolean isAccepted) {
		this.getPrefs().setPrivacyPolicyAccepted(isAccepted);
	}

	/**
	 * A stored region takes priority, then the detected code. If both are empty, a fixed fallback
	 * value is returned.
	 */
	public final String getCountry() {
		String currentCountryRegions = this.getPrefs().getCurrentCountryRegions();
		if (!TextUtils.isEmpty(currentCountryRegions)) {
			if (currentCountryRegions == null) {
				Intrinsics.throwNpe();
			}

			return currentCountryRegions;
		}

		String detectedCountryRegion = CountryCodeResolver2.instance.getCountryCode(this.appContext);
		if (!TextUtils.isEmpty(detectedCountryRegion)) {
			if (detectedCountryRegion == null) {
				Intrinsics.throwNpe();
			}
		} else {
			detectedCountryRegion = StringDecryptor.decryptString("");
		}

		return detectedCountryRegion;
	}//getCountry

	/**
	 * The GDPR result is passed into the preference read, so the stored answer can depend on
	 * region.
	 */
	public final boolean isPersonalizedAds() {
		boolean gdpr = this.isGdprRegion();
		return this.getPrefs().isPrivacyDpCollectEnabled(gdpr);
	}

	/**
	 * The callback is told first and the value is persisted after; setDataSharingAllowed follows
	 * the same order.
	 */
	public final void setPersonalizedAds(boolean enable) {
		SettingsStore2 store = this.callback;
		if (store != null) {
			store.setEnabled(enable);
		}

		this.getPrefs().setPrivacyDpCollectEnabled(enable);
	}

	public final boolean isDataSharingAllowed() {
		boolean gdpr = this.isGdprRegion();
		return this.getPrefs().isSubscribeAdvertisementEnabled(gdpr);
	}

	public final void setDataSharingAllowed(boolean allowed) {
		SettingsStore2 store = this.callback;
		if (store != null) {
			store.setFlag(allowed);
		}
		this.getPrefs().setSubscribeAdvertisementEnabled(allowed);
	}

	/**
	 * Null when no callback is registered.
	 */
	public final String getUserId() {
		SettingsStore2 store = this.callback;
		String userId = store != null ? store.getUserId() : null;
		return userId;
	}

	/**
	 * Returns null when the country maps to no region or no callback is registered. Otherwise the
	 * region builds the URL from the callback's default config, whereas getTermsUrl uses
	 * getConfig.
	 */
	public final String getPolicyUrl() {
		String country = this.getCountry();
		CountryCodeMapper mapper = CountryCodeMapper.Companion.findRegion(country);
		String regionURL = null;
		if (mapper != null) {
			SettingsStore2 store = this.callback;
			if (store != null) {
				if (store == null) {
					Intrinsics.throwNpe();
				}

                RegionCode defaultConfig = store.getDefaultConfig();
                regionURL = mapper.getRegionURL(defaultConfig);
			}
		}

		return regionURL;
	}

	public final String getTermsUrl() {
		String country = this.getCountry();
		CountryCodeMapper mapper = CountryCodeMapper.Companion.findRegion(country);
		String regionURL = null;
		if (mapper != null) {
			SettingsStore2 store = this.callback;
			if (store != null) {
				if (store == null) {
					Intrinsics.throwNpe();
				}
				RegionCode config = store.getConfig();
				regionURL = mapper.getRegionURL(config);
			}
		}

		return regionURL;
	}

	private final void setCallback(SettingsStore2 callback) {
		this.callback = callback;
	}


	/**
	 * 判断当前是否是 GDPR 地区
	 *
	 * @return true 是 false 否
	 */
	public final boolean isGdprRegion() {
		// A country that maps to no region counts as non-GDPR.
		String country = this.getCountry();
		CountryCodeMapper mapper = CountryCodeMapper.Companion.findRegion(country);
        boolean supported = false;
		if (mapper != null) {
			supported = mapper.supportGDPR();
		}

		return supported;
	}

	/**
	 * Sets all three values to true; the two switch setters also notify the callback.
	 */
	public final void resetConsent() {
		this.setPrivacyAccepted(true);
		this.setPersonalizedAds(true);
		this.setDataSharingAllowed(true);
	}

	/**
	 * Events are dropped without error while no callback is registered; the map overload below
	 * behaves the same.
	 */
	public final void trackEvent(String category, String action, String label) {
		Intrinsics.checkNotNullParameter(category, StringDecryptor.decryptString(""));
		Intrinsics.checkNotNullParameter(action, StringDecryptor.decryptString(""));
		Intrinsics.checkNotNullParameter(label, StringDecryptor.decryptString(""));
		SettingsStore2 store = this.callback;
		if (store != null) {
			if (store == null) {
				Intrinsics.throwNpe();
			}

			store.putString(category, action, label);
		}

	}

	public final void trackEvent(String category, String action, Map<String, ? extends Object> params) {
		Intrinsics.checkNotNullParameter(category, StringDecryptor.decryptString(""));
		Intrinsics.checkNotNullParameter(action, StringDecryptor.decryptString(""));
		Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
		SettingsStore2 store = this.callback;
		if (store != null) {
			if (store == null) {
				Intrinsics.throwNpe();
			}

			store.putStringMap(category, action, params);
		}

	}//trackEvent

	/**
	 * Does nothing when the URL is null or empty, which covers every case where getPolicyUrl
	 * returns null.
	 */
	public final void openPolicy() {
		String policyUrl = this.getPolicyUrl();
		if (!TextUtils.isEmpty(policyUrl)) {
			ConsentManagerAccess access = accessor;
			Context context = this.appContext;
			if (policyUrl == null) {
				Intrinsics.throwNpe();
			}

			access.openUrl(context, policyUrl);
		}

	}//openPolicy

	public final void openTerms() {
		String termsUrl = this.getTermsUrl();
		if (!TextUtils.isEmpty(termsUrl)) {
			ConsentManagerAccess access = accessor;
			Context context = this.appContext;
			if (termsUrl == null) {
				Intrinsics.throwNpe();
			}

			access.openUrl(context, termsUrl);
		}
	}//openTerms

	public ConsentManager4(Context context, DefaultConstructorMarker marker) {
		this(context);
	}

	static {
		TAG = ConsentManager4.class.getSimpleName();
	}


	/**
	 * Static entry point for the singleton and for URL opening.
	 */
	public static final class ConsentManagerAccess {
		private ConsentManagerAccess() {
		}

		/**
		 * Double-checked creation: the unlocked read avoids locking once the instance exists, and
		 * the read is repeated inside the lock so two racing callers cannot both create one.
		 */
		public final ConsentManager4 getInstance(Context applicationContext) {
			Intrinsics.checkNotNullParameter(applicationContext, StringDecryptor.decryptString(""));
			ConsentManager4 instance = ConsentManager4.getInstance();
            if (instance == null) {

                // 同步
                synchronized (this) {
					instance = ConsentManager4.getInstance();


                    // 双重校验
                    if (instance == null) {
						instance = new ConsentManager4(applicationContext, (DefaultConstructorMarker) null);
						ConsentManager4.setInstance(instance);
					}
                }
			}

			return instance;
		}

		/**
		 * Creates the singleton on first use, then attaches the callback; a later register
		 * replaces the earlier callback.
		 */
		public final void register(Context context, SettingsStore2 callback) {
			Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
			Intrinsics.checkNotNullParameter(callback, StringDecryptor.decryptString(""));
			bindCallback(this.getInstance(context), callback);
		}

		/**
		 * Empty URLs are ignored. If no activity can handle the intent or starting it is denied,
		 * the exception is printed and the call returns normally.
		 */
		public final void openUrl(Context context, String url) {
			Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
			Intrinsics.checkNotNullParameter(url, StringDecryptor.decryptString(""));
			if (!TextUtils.isEmpty(url)) {
				Intent intent = new Intent(StringDecryptor.decryptString(""));
				// Needed because the context may be the application context, and Android requires
				// a new task to start an activity from a non-Activity context.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setData(Uri.parse(url));

				try {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				}
			}

		}

		public ConsentManagerAccess(DefaultConstructorMarker marker) {
			this();
		}

	}
}
