// Stand-in for Google Sign-In's GoogleSignIn: reads the stand-in sign-in screen's result into an account or an ApiException, and keeps the last signed-in account (with its granted scopes) for this process.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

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
        Set<Scope> scopes = new HashSet<>();
        String[] granted = data.getStringArrayExtra(SignInHubActivity.EXTRA_SCOPES);
        for (String scope : granted != null ? granted : new String[0]) {
            scopes.add(new Scope(scope));
        }
        signedIn = new GoogleSignInAccount(data.getStringExtra(SignInHubActivity.EXTRA_ID),
                data.getStringExtra(SignInHubActivity.EXTRA_NAME), data.getStringExtra(SignInHubActivity.EXTRA_EMAIL),
                data.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN), scopes);
        return Tasks.forResult(signedIn);
    }

    /** The account the sign-in screen last signed in (this process), or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    /** Whether the account was granted all these scopes. */
    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.getGrantedScopes().containsAll(Arrays.asList(scopes));
    }
}
