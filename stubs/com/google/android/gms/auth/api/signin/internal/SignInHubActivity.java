// Stand-in for Google Sign-In's sign-in screen: finishes at once with a plain local account granted the scopes asked for, kept as the signed-in account (or, when a test asked, a failure).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_SERVER_CLIENT_ID = "standin.signin.server_client_id";
    public static final String EXTRA_STATUS = "standin.signin.status";
    public static final String EXTRA_MESSAGE = "standin.signin.message";
    public static final String EXTRA_ID = "standin.signin.id";
    public static final String EXTRA_NAME = "standin.signin.name";
    public static final String EXTRA_EMAIL = "standin.signin.email";
    public static final String EXTRA_ID_TOKEN = "standin.signin.id_token";
    public static final String EXTRA_SCOPES = "standin.signin.scopes";

    /** The local account's name and e-mail. */
    public static final String LOCAL_NAME = "Local User";
    public static final String LOCAL_EMAIL = "local.user@example.com";

    private static int testNextStatus;

    /** Test use only: the next sign-in ends with this status code (12501 = cancelled by the user; 0 = success). */
    public static void testNextSignInStatus(int statusCode) {
        testNextStatus = statusCode;
    }

    /** The result the sign-in screen returns: the local account, or the status a test asked for. */
    public static Intent result(String serverClientId) {
        Intent data = new Intent();
        int status = testNextStatus;
        testNextStatus = 0;
        data.putExtra(EXTRA_STATUS, status);
        if (status != 0) {
            data.putExtra(EXTRA_MESSAGE, status == 12501 ? "Sign in cancelled" : "Sign in failed");
            return data;
        }
        String id = localId(LOCAL_EMAIL);
        String token = Base64.encodeToString((id + ":" + LOCAL_NAME + ":" + LOCAL_EMAIL + ":" + serverClientId)
                .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
        return data.putExtra(EXTRA_ID, id).putExtra(EXTRA_NAME, LOCAL_NAME).putExtra(EXTRA_EMAIL, LOCAL_EMAIL)
                .putExtra(EXTRA_ID_TOKEN, token);
    }

    /** A 21-digit numeric account id derived from the e-mail, in the form Google account ids take. */
    static String localId(String email) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(email.getBytes(StandardCharsets.UTF_8));
            String digits = new BigInteger(1, hash).toString(10);
            return "1" + digits.substring(0, 20);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = result(getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID));
        boolean ok = data.getIntExtra(EXTRA_STATUS, 0) == 0;
        if (ok) {
            data.putExtra(EXTRA_SCOPES, getIntent().getStringArrayExtra(EXTRA_SCOPES));
            // the signed-in account is kept, as the last signed-in account
            GoogleSignIn.getSignedInAccountFromIntent(data);
        }
        setResult(ok ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }
}
