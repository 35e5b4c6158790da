/*
 * Collects a one-time snapshot of device and session context in the constructor and stores every
 * value as a string: locale, IP address, whole-hour timezone offset, timestamp, network type, the
 * given type, a flag derived from the touch events, SIM operator, a shared state value, screen
 * size and a length. The constructor catches, logs and reports any exception, so fields it had not
 * reached before the failure stay null. Each getter throws an uninitialized-property exception
 * when its field is null, and each setter rejects null. The class is Serializable, so a whole
 * instance can be serialized.
 */
package com.dorvitec.business.atc;

import android.content.Context;
import android.text.TextUtils;

import app.ads.AppHolder;
import app.ads.AppVersion;
import app.ads.DeviceInfo;
import app.ads.Logger7;
import app.ads.NetworkHelper;
import app.ads.SecureStrings;
import app.ads.StateReceiver;
import app.ads.TouchEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;

/**
 * 对象数据类
 */
public final class AtData implements Serializable {

    /**
     * All fields are public and start as null, so code that reads them directly, instead of
     * through the getters, must handle null after a failed constructor.
     */
    public String le;
    public String ip;
    public String tz;
    public String ts;
    public String nt;
    public String type;
    public String is_s;
    public String cap;
    public String mnc;
    public String sx;
    public String sy;
    public String mlen;
    /**
     * The constructor stores the caller's list itself, so later changes to that list show up here.
     */
    public ArrayList<TouchEvent> mes;

    /**
     * The steps run in order inside one try block, and each field keeps the value it was given
     * before any failure; messages must be non-null, otherwise the loop below throws.
     */
    public AtData(Context context, int type, ArrayList<TouchEvent> messages, int length) {
        Intrinsics.checkNotNullParameter(context, SecureStrings.decryptString(""));
        Intrinsics.checkNotNullParameter(messages, SecureStrings.decryptString(""));
        try {
            Locale _locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(_locale, SecureStrings.decryptString(""));
            // Language and country are joined by a decrypted separator, and the default Locale is
            // read twice.
            le = _locale.getLanguage() + SecureStrings.decryptString("") +
                    Locale.getDefault().getCountry();
            ip = NetworkHelper.INSTANCE.getIpAddress();
            TimeZone _timeZone = TimeZone.getDefault();
            Intrinsics.checkNotNullExpressionValue(_timeZone, SecureStrings.decryptString(""));
            // The raw offset is in milliseconds, and integer division by 3,600,000 truncates
            // toward zero and ignores daylight saving: UTC+5:30 (19,800,000 ms) gives 5, and
            // UTC-3:30 gives -3.
            int value = _timeZone.getRawOffset() / (60 * 60 * 1000);
            // Positive offsets get one decrypted prefix, and zero and negative offsets get
            // another; a negative value already carries its minus sign when it is concatenated.
            if (value > 0) {
                tz = SecureStrings.decryptString("") + value;
            } else {
                tz = SecureStrings.decryptString("") + value;
            }
            // Epoch milliseconds as a decimal string.
            ts = System.currentTimeMillis() + "";
            nt = NetworkHelper.INSTANCE.getNetworkType(context) + "";
            this.type = type + "";
            // The default is "0"; the loop switches it to "1" at the first event whose keyword is
            // 1 and stops there, and an empty list leaves "0".
            is_s = 0 + "";
            this.mes = messages;
            for (TouchEvent event : messages) {
                if (event.getKeyword() == 1) {
                    is_s = 1 + "";
                    break;
                }
            }
            // The operator and screen size are read through the application-wide context from
            // AppHolder, not the context passed in.
            String operator = DeviceInfo.getSimOperator((Context) AppHolder.INSTANCE.getContext());
            // A null or empty operator becomes "", so mnc is never null once this step is reached.
            if (TextUtils.isEmpty(operator)) {
                operator = "";
            }
            mnc = operator;
            // The state value is read once, at construction, and does not follow later changes.
            cap = StateReceiver.StateHolder.INSTANCE.getState() + "";
            sx = AppVersion.INSTANCE.getScreenWidth((Context) AppHolder.INSTANCE.getContext()) + "";
            sy = AppVersion.INSTANCE.getScreenHeight((Context) AppHolder.INSTANCE.getContext()) + "";
            this.mlen = length + "";
        } catch (Exception e) {
            e.printStackTrace();
            Logger7.logException(e);
            AppHolder.INSTANCE.getReporter().report(SecureStrings.decryptString(""),
                    SecureStrings.decryptString(""));
        }
    }

    /**
     * The other getters follow the same pattern: they return the field, or they throw an
     * uninitialized-property exception when it is null.
     */
    public final String getLe() {
        String value = le;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException(SecureStrings.decryptString(""));
        }
        return value;
    }

    /**
     * The other setters follow the same pattern and reject null with a parameter check before
     * assigning.
     */
    public final void setLe(String value) {
        Intrinsics.checkNotNullParameter(value, SecureStrings.decryptString(""));
        le = value;
    }

    public final String getIp() {
        String value = ip;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException(SecureStrings.decryptString(""));
        }
        return value;
    }

    public final void setIp(String value) {
        Intrinsics.checkNotNullParameter(value, SecureStrings.decryptString(""));
        ip = value;
    }

    public final String getTz() {
        String value = tz;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException(SecureStrings.decryptString(""));
        }
        return value;
    }

    public final void setTz(String value) {
        Intrinsics.checkNotNullParameter(value, SecureStrings.decryptString(""));
        tz = value;
    }

    public final String getTs() {
        String value = ts;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException(SecureStrings.decryptString(""));
        }
        return value;
    }

    public final void setTs(String value) {
        Intrinsics.checkNotNullParameter(value, SecureStrings.decryptString(""));
        ts = value;
    }

    public final String getNt() {
        String value = nt;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException(SecureStrings.decryptString(""));
        }
        return value;
    }

    public final void setNt(String value) {
        Intrinsics.checkNotNullParameter(value, SecureStrings.decryptString(""));
        nt = value;
    }

    public final String getType() {
        String value = type;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException(SecureStrings.decryptString(""));
        }
        return value;
    }

    public final void setType(String value) {
        Intrinsics.checkNotNullParameter(value, SecureStrings.decryptString(""));
        type = value;
    }

    /**
     * Getter for is_s without a get prefix; null handling is the same as in the other getters.
     */
    public final String is_s() {
        String value = is_s;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException(SecureStrings.decryptString(""));
        }
        return value;
    }

    public final void set_s(String value) {
        Intrinsics.checkNotNullParameter(value, SecureStrings.decryptString(""));
        is_s = value;
    }

    public final String getCap() {
        String value = cap;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException(SecureStrings.decryptString(""));
        }
        return value;
    }

    public final void setCap(String value) {
        Intrinsics.checkNotNullParameter(value, SecureStrings.decryptString(""));
        cap = value;
    }

    public final String getMnc() {
        String value = mnc;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException(SecureStrings.decryptString(""));
        }
        return value;
    }

    public final void setMnc(String value) {
        Intrinsics.checkNotNullParameter(value, SecureStrings.decryptString(""));
        mnc = value;
    }

    public final String getSx() {
        String value = sx;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException(SecureStrings.decryptString(""));
        }
        return value;
    }

    public final void setSx(String value) {
        Intrinsics.checkNotNullParameter(value, SecureStrings.decryptString(""));
        sx = value;
    }

    public final String getSy() {
        String value = sy;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException(SecureStrings.decryptString(""));
        }
        return value;
    }

    public final void setSy(String value) {
        Intrinsics.checkNotNullParameter(value, SecureStrings.decryptString(""));
        sy = value;
    }

    public final String getMlen() {
        String value = mlen;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException(SecureStrings.decryptString(""));
        }
        return value;
    }

    public final void setMlen(String value) {
        Intrinsics.checkNotNullParameter(value, SecureStrings.decryptString(""));
        mlen = value;
    }

    /**
     * Returns the stored list itself, so callers that change it change this object.
     */
    public final ArrayList<TouchEvent> getMes() {
        ArrayList<TouchEvent> value = mes;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException(SecureStrings.decryptString(""));
        }
        return value;
    }

    public final void setMes(ArrayList<TouchEvent> value) {
        Intrinsics.checkNotNullParameter(value, SecureStrings.decryptString(""));
        mes = value;
    }

    /**
     * Concatenates every field between decrypted separators; unlike the getters it does not throw,
     * so null fields are written as "null", and mes is rendered through ArrayList.toString.
     */
    public String toString() {
        return SecureStrings.decryptString("") + le
                + SecureStrings.decryptString("") + SecureStrings.decryptString("")
                + ip + SecureStrings.decryptString("") + SecureStrings.decryptString("")
                + tz + SecureStrings.decryptString("") + SecureStrings.decryptString("")
                + ts + SecureStrings.decryptString("") + nt
                + SecureStrings.decryptString("") + SecureStrings.decryptString("")
                + type + SecureStrings.decryptString("") + is_s
                + SecureStrings.decryptString("") + cap + SecureStrings.decryptString("")
                + mnc + SecureStrings.decryptString("") + sx
                + SecureStrings.decryptString("") + sy + SecureStrings.decryptString("") + mlen
                + SecureStrings.decryptString("") + mes + SecureStrings.decryptString("");
    }
}
