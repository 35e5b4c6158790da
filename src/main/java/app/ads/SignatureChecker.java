/*
 * Compares the app's signing data with a list of expected signature strings from the app config
 * and, on failure, reports it and throws. scheduleCheck is the entry point: with no list
 * configured it does nothing; otherwise isSignatureValid checks each entry against SignatureUtils'
 * segment for it, then falls back to an issuer-name digest. On failure, recordSignature logs the
 * issuer name and public key as an event and flushes the logger, and SignatureCheckTask is posted
 * to the main looper to throw IllegalStateException there. Exceptions while comparing count as a
 * pass.
 */
package app.ads;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
* 签名校验工具类
* 用于校验应用签名是否与预期一致
*/
public final class SignatureChecker {

    /**
     * Message of the IllegalStateException raised by throwError.
     */
    private static String ERROR_MESSAGE;

    public static final SignatureChecker INSTANCE;

    static {
        ERROR_MESSAGE = SecureStrings.decryptString("");
        INSTANCE = new SignatureChecker();
        ERROR_MESSAGE = SecureStrings.decryptString("");
    }

    private SignatureChecker() {
    }

    /**
     * Static bridge used by SignatureCheckTask; it never returns normally because throwError
     * always throws.
     */
    public static final void triggerError(SignatureChecker checker) {
        checker.throwError();
    }

    /**
     * 检查是否有待校验的签名数据
     */
    private boolean hasPendingData() {
        // A null list means nothing to check, so scheduleCheck exits without comparing or logging.
        return AppHolder.INSTANCE.getConfig().getPendingSignatures() != null;
    }

    private ArrayList<String> getPendingList() {
        return AppHolder.INSTANCE.getConfig().getPendingSignatures();
    }

    public final void scheduleCheck(Context context) {
        Intrinsics.checkNotNullParameter(context, SecureStrings.decryptString(""));

        // Short-circuit order matters: isSignatureValid, logging and the scheduled throw run only
        // when a list is configured.
        if (hasPendingData() && !isSignatureValid(context)) {
            // The report is logged and flushed here, before the exception is posted.
            recordSignature(context);
            // The delay is 3 milliseconds, so the throw happens on the main thread after this call
            // returns, not inside it.
            new Handler(Looper.getMainLooper()).postDelayed(SignatureCheckTask.INSTANCE, 3L);
        }
    }

    private void throwError() {
        throw new IllegalStateException(ERROR_MESSAGE);
    }

    private boolean isSignatureValid(Context context) {
        ArrayList<String> list = getPendingList();
        // A null list is treated as valid.
        if (list == null) {
            return true;
        }
        // An empty list matches nothing and fails at once, skipping the issuer fallback.
        if (list.isEmpty()) {
            return false;
        }
        // The first entry equal to its computed segment passes; e.g. with entries A and B, if A's
        // segment differs but B's equals B, the loop returns true on B.
        for (String candidate : list) {
            boolean matches;
            try {
                SignatureUtils utils = SignatureUtils.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(candidate, SecureStrings.decryptString(""));
                matches = TextUtils.equals((CharSequence) utils.getSignatureSegment(context, candidate), (CharSequence) candidate);
            } catch (Exception exception) {
                Logger4.log(SecureStrings.decryptString(""), candidate);
                Logger4.log((Throwable) exception);
                return true;
            }
            if (matches) {
                return true;
            }
        }
        // No entry matched: the digest of the issuer name (empty string when null) must equal a
        // fixed expected value, otherwise the check fails.
        String name = SignatureUtils.INSTANCE.getIssuerName(context);
        if (!Intrinsics.areEqual((Object) SecureStrings.decryptString(""), (Object) AppVersion.INSTANCE.md5(name != null ? name : ""))) {
            return false;
        }
        // Report the issuer only once
        if (!PreferenceCache.Companion.getInstance().getBoolean(SecureStrings.decryptString(""), false)) {
            // The flag is set before the event is sent, so later checks skip the report.
            PreferenceCache.Companion.getInstance().putBoolean(SecureStrings.decryptString(""), true);

            SignatureUtils service = SignatureUtils.INSTANCE;
            Signature[] signatures = SignatureUtils.INSTANCE.getSignatures(context);
            Signature signature;
            byte[] bytes;
            // Only the first signature's bytes are used; a null array passes null to
            // getPublicKeyString.
            if (signatures != null && (signature = signatures[0]) != null) {
                bytes = signature.toByteArray();
            } else {
                bytes = null;
            }
            String publicKey = service.getPublicKeyString(bytes);

            Map<String, Object> params = new HashMap<>();
            params.put(SecureStrings.decryptString(""), name == null ? "" : name);
            params.put(SecureStrings.decryptString(""), publicKey == null ? "" : publicKey);

            AppHolder.INSTANCE.getEventLogger().logEvent(SecureStrings.decryptString(""), params);
        }
        // A matching issuer passes whether or not the report was sent this time.
        return true;
    }

    /**
     * Logs the issuer name and first signature's public key string, sends both as an event with
     * nulls replaced by empty strings, and flushes the logger.
     */
    private void recordSignature(Context context) {
        String issuerLabel = SignatureUtils.INSTANCE.getIssuerName(context);
        SignatureUtils service = SignatureUtils.INSTANCE;
        Signature[] signatures = SignatureUtils.INSTANCE.getSignatures(context);
        Signature signature;
        byte[] bytes;
        if (signatures != null && (signature = signatures[0]) != null) {
            bytes = signature.toByteArray();
        } else {
            bytes = null;
        }
        String keyThumbprint = service.getPublicKeyString(bytes);
        Logger4.log(SecureStrings.decryptString(""), issuerLabel);
        Logger4.log(SecureStrings.decryptString(""), keyThumbprint);
        Map<String, Object> params = new HashMap<>();
        params.put(SecureStrings.decryptString(""), issuerLabel == null ? "" : issuerLabel);
        params.put(SecureStrings.decryptString(""), keyThumbprint == null ? "" : keyThumbprint);
        AppHolder.INSTANCE.getEventLogger().logEvent(SecureStrings.decryptString(""), params);
        AppHolder.INSTANCE.getEventLogger().flush();
    }

    public static final SignatureChecker instance = INSTANCE;
}
