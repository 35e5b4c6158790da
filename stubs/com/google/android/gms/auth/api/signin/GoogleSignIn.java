// Stand-in for Google Sign-In's GoogleSignIn: reads the stand-in sign-in screen's result into an account or an ApiException.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(8, "internal error: no sign-in result")));
        }
        int status = data.getIntExtra(SignInHubActivity.EXTRA_STATUS, 8);
        if (status != 0) {
            return Tasks.forException(new ApiException(new Status(status, data.getStringExtra(SignInHubActivity.EXTRA_MESSAGE))));
        }
        signedIn = new GoogleSignInAccount(data.getStringExtra(SignInHubActivity.EXTRA_ID),
                data.getStringExtra(SignInHubActivity.EXTRA_NAME), data.getStringExtra(SignInHubActivity.EXTRA_EMAIL),
                data.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN));
        return Tasks.forResult(signedIn);
    }
}
