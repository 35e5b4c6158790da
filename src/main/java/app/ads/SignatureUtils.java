/*
 * Reads the app's own signing certificates from PackageManager and derives strings from the first
 * one: its issuer distinguished name, the text form of its public key, and a 40-character string
 * cut from that key text at a position found through a caller-supplied key. getSignatures is the
 * common source for the other lookups, and getPublicKeyString feeds getSignatureSegment. Failures
 * while reading package info or parsing certificates are caught and printed, so callers get null
 * rather than an exception.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class SignatureUtils {
    public static final SignatureUtils INSTANCE;
    private static String tag;
    private static final int BUFFER_SIZE = 8192;

    private SignatureUtils() {
    }

    /**
     * Looks up the signatures of the context's own package; returns null when context is null or
     * when getPackageInfo throws, because that exception is discarded.
     */
    public final Signature[] getSignatures(Context context) {
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            Signature[] signatures = null;

            try {
                // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for the signatures
                // field to be filled.
                signatures = packageManager.getPackageInfo(packageName, 64).signatures;
            } catch (Exception ex) {
            }
            return signatures;
        }
        return null;
    }

    /**
     * Parses only the first signature as a certificate. Returns null when there are no signatures
     * or when parsing fails, since those exceptions are printed and not rethrown.
     */
    public final String getIssuerName(Context context) {
        Preconditions.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        String issuerDn = (String) null;
        Signature[] signatures = INSTANCE.getSignatures(context);
        if (signatures != null && signatures.length > 0) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance(StringDecryptor.decryptString(""));
                ByteArrayInputStream inputStream = new ByteArrayInputStream(signatures[0].toByteArray());
                Certificate certificate = certificateFactory.generateCertificate((InputStream) inputStream);
                if (certificate == null) {
                    throw new MissingValueException(StringDecryptor.decryptString(""));
                }

                X509Certificate x509cert = (X509Certificate) certificate;
                issuerDn = x509cert.getIssuerDN().toString();
            } catch (CertificateException ex) {
                ex.printStackTrace();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return issuerDn;
    }

    /**
     * Takes encoded certificate bytes, as produced by Signature.toByteArray. Returns the text form
     * of the certificate's public key, or null for null input or a parse failure.
     */
    public final String getPublicKeyString(byte[] signature) {
        if (signature == null) {
            return null;
        } else {
            String publicKey = (String) null;

            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance(StringDecryptor.decryptString(""));
                ByteArrayInputStream inputStream = new ByteArrayInputStream(signature);
                Certificate certificate = certificateFactory.generateCertificate((InputStream) inputStream);
                if (certificate == null) {
                    throw new MissingValueException(StringDecryptor.decryptString(""));
                }

                X509Certificate x509cert = (X509Certificate) certificate;
                PublicKey key = x509cert.getPublicKey();
                // The key's toString text is used as it is; getSignatureSegment searches inside
                // this string.
                publicKey = key.toString();
            } catch (CertificateException ex) {
                ex.printStackTrace();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return publicKey;

        }
    }

    /**
     * Returns "" when context is null or key is empty. Returns null when there is no signature, no
     * key text or no match. Otherwise it returns a 40-character string taken from the public key
     * text.
     */
    public final String getSignatureSegment(Context context, String key) {
        Preconditions.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        if (context != null && !TextUtils.isEmpty((CharSequence) key)) {
            String result = (String) null;
            Signature[] signatures = INSTANCE.getSignatures(context);
            if (signatures != null && signatures.length > 0) {
                String publicKey = INSTANCE.getPublicKeyString(signatures[0].toByteArray());
                if (publicKey != null) {
                    // The last 16 characters of the key locate a 256-character window in the public key text
                    int start_pos = key.length() - 16;
                    String encode_str = key.substring(start_pos);
                    Preconditions.checkNotNullExpressionValue((Object) encode_str, StringDecryptor.decryptString(""));
                    int encode_pos = StringUtils.indexOf((CharSequence) publicKey, encode_str, 0, false, 6, null);
                    // A negative position means the search text does not occur in the key text, so
                    // result stays null.
                    if (encode_pos >= 0) {
                        // The key text needs at least 256 characters from encode_pos onward; with
                        // fewer, substring throws instead of the method returning null.
                        int end_pos = encode_pos + 256;
                        String segment = publicKey.substring(encode_pos, end_pos);
                        Preconditions.checkNotNullExpressionValue((Object) segment, StringDecryptor.decryptString(""));
                        if (segment.length() == 256) {
                            // Result is built from three slices of that window
                            StringBuilder builder = new StringBuilder();
                            if (segment == null) {
                                throw new MissingValueException(StringDecryptor.decryptString(""));
                            }
                            // Order is characters 240–255, then 120–127, then 0–15 of the window,
                            // which makes 16 + 8 + 16 = 40 characters. For a match at position 50
                            // of the key text, these are positions 290–305, 170–177 and 50–65.
                            String temp = segment.substring(240, 256);
                            Preconditions.checkNotNullExpressionValue((Object) temp, StringDecryptor.decryptString(""));
                            StringBuilder segmentBuilder = builder.append(temp);
                            if (segment == null) {
                                throw new MissingValueException(StringDecryptor.decryptString(""));
                            }

                            temp = segment.substring(120, 128);
                            Preconditions.checkNotNullExpressionValue((Object) temp, StringDecryptor.decryptString(""));
                            segmentBuilder = builder.append(temp);
                            if (segment == null) {
                                throw new MissingValueException(StringDecryptor.decryptString(""));
                            }

                            temp = segment.substring(0, 16);
                            Preconditions.checkNotNullExpressionValue((Object) temp, StringDecryptor.decryptString(""));
                            result = segmentBuilder.append(temp).toString();
                        }
                    }
                }
            }

            return result;
        } else {
            return "";
        }
    }

    static {
        tag = StringDecryptor.decryptString("");
        INSTANCE = new SignatureUtils();
        tag = StringDecryptor.decryptString("");
    }
}
