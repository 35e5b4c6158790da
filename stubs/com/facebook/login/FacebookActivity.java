// Stand-in for the Facebook SDK's login screen: finishes at once with a plain local login (or, when a test asked, cancel or error).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class FacebookActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "standin.fb.permissions";
    static final String EXTRA_ERROR = "standin.fb.error";
    static final String EXTRA_TOKEN = "standin.fb.token";
    static final String EXTRA_USER_ID = "standin.fb.user_id";

    public static final String LOCAL_NAME = "Local User";
    public static final String LOCAL_EMAIL = "local.user@example.com";

    /** Test use only: what the next login does. */
    public enum TestOutcome { SUCCESS, CANCEL, ERROR }

    private static TestOutcome testNext = TestOutcome.SUCCESS;

    public static void testNextLogin(TestOutcome outcome) {
        testNext = outcome;
    }

    /** A numeric user id derived from the local e-mail. */
    public static String localUserId() {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(LOCAL_EMAIL.getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, hash).toString(10).substring(0, 15);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The login result: resultCode in [0], data in [1]. */
    static Object[] result(ArrayList<String> permissions) {
        TestOutcome outcome = testNext;
        testNext = TestOutcome.SUCCESS;
        Intent data = new Intent();
        if (outcome == TestOutcome.CANCEL) {
            return new Object[]{RESULT_CANCELED, data};
        }
        if (outcome == TestOutcome.ERROR) {
            return new Object[]{RESULT_CANCELED, data.putExtra(EXTRA_ERROR, "Login failed")};
        }
        String id = localUserId();
        String token = "EAA" + Base64.encodeToString((id + ":" + LOCAL_NAME + ":" + LOCAL_EMAIL).getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
        data.putExtra(EXTRA_TOKEN, token).putExtra(EXTRA_USER_ID, id).putStringArrayListExtra(EXTRA_PERMISSIONS, permissions);
        return new Object[]{RESULT_OK, data};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        Object[] r = result(permissions == null ? new ArrayList<>() : permissions);
        setResult((Integer) r[0], (Intent) r[1]);
        finish();
    }
}
