/*
 * Runs a Google sign-in that ends with a Firebase session and an OAuth access token handed to the
 * caller. signIn stores the activity and callback and must come before logIn, signOut or
 * onActivityResult, because those dereference the activity and throw if it is null. logIn opens
 * the Google account picker; onActivityResult reads the chosen account, firebaseAuthWithGoogle
 * exchanges its ID token for a Firebase session, and fetchAccessGoogleToken gets the access token
 * on an IO thread and reports on the main thread. clear nulls the activity and callback, sets
 * detached and disposes the pending token request, so later completions report nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import health.steptracker.pedometer.free.login.model.bean.PlatformUserInfo;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import pro.health.steptracker.pedometer.free.R;

public final class GoogleLoginPlatform implements SignInPlatform {
    /**
     * Set by signIn and nulled by clear; it serves both as the Context for Google APIs and as the
     * lifecycle owner for task listeners.
     */
    private Activity activity;
    /**
     * Receives success, error, cancel and status reports; every report checks it for null, so once
     * clear has run nothing is delivered.
     */
    private SignInCallback<PlatformUserInfo> callback;
    /**
     * Holds the in-flight token subscription so clear can dispose it; each fetchAccessGoogleToken
     * call overwrites it.
     */
    private Disposable disposable;
    private final Lazy authLazy = LazyKt.lazy(FirebaseAuthProvider.INSTANCE);
    private final Lazy googleClientLazy;
    /**
     * Starts true, so a Firebase result that arrives before signIn or after clear is dropped by
     * the listener in firebaseAuthWithGoogle.
     */
    private boolean detached = true;

    /**
     * Kotlin property metadata for the two lazy fields; the getters read an entry from it but the
     * value does not affect what they return.
     */
    static final KProperty[] delegatedProperties = {
            (KProperty)Reflection.property1(
                    new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                            GoogleLoginPlatform.class), "auth",
                            "getAuth()Lcom/google/firebase/auth/FirebaseAuth;")),
            (KProperty)Reflection.property1(
                    new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                            GoogleLoginPlatform.class), "googleSignInClient",
                            "getGoogleSignInClient()Lcom/google/android/gms/auth/api/signin/GoogleSignInClient;"))};

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public GoogleLoginPlatform() {
        // The client is built on first use rather than here because it needs the activity, which
        // only signIn supplies; the value is then cached for the life of this object.
        googleClientLazy = LazyKt.lazy(
                new Function0<GoogleSignInClient>() {

                    @Override
                    public final GoogleSignInClient invoke() {
                        // Asks for an ID token for the server client id held in a string resource,
                        // plus the email, both of which the later steps read from the account.
                        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).
                                requestIdToken(getActivityContext().
                                        getString(R.string.xw)).
                                requestEmail().
                                build();
                        return GoogleSignIn.getClient(getActivityContext(), options);
                    }
                });
    }

    
    /**
     * Returns the stored activity as a Context and throws NullPointerException if signIn has not
     * been called or clear has run since.
     */
    private final Context getActivityContext() {
        Activity tmpPt = activity;
        if (tmpPt == null) {
            Intrinsics.throwNpe();
        }
        return (Context) tmpPt;
    }

    @Override
    public void signIn(Activity ctx, SignInCallback<PlatformUserInfo> callback) {
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.callback = callback;
        this.activity = ctx;
        detached = false;
    }

    @Override
    public void clear() {
        activity = (Activity) null;
        callback = (SignInCallback) null;
        detached = true;
        Disposable tmpPt = disposable;
        if (tmpPt != null) {
            tmpPt.dispose();
        }
        disposable = (Disposable) null;
    }

    public SocialPlatform getPlatform() {
        return SocialPlatform.GOOGLE;
    }

    @Override
    public void logIn() {
        Logger8.info("morgan_sign_google",
                "start signIn Google");
        Object tmpPt = getGoogleSignInClient().getSignInIntent();
        Intrinsics.checkExpressionValueIsNotNull(tmpPt,
                "googleSignInClient.signInIntent");
        Activity tmpPt2 = activity;
        if (tmpPt2 == null) {
            Intrinsics.throwNpe();
        }
        // The request code 9001 is the value onActivityResult checks, so the host activity must
        // forward its result there.
        tmpPt2.startActivityForResult((Intent) tmpPt, 9001);
    }

    @Override
    public void signOut() {
        Logger8.info("morgan_sign_google",
                "start signOut Google");
        getAuth().signOut();
        Task<Void> tmpPt = getGoogleSignInClient().signOut();
        Activity tmpPt2 = activity;
        if (tmpPt2 == null) {
            Intrinsics.throwNpe();
        }
        tmpPt.addOnCompleteListener(tmpPt2,
                EmptyCompleteListener.INSTANCE);
        SignInCallback<PlatformUserInfo> callback;
        if ((callback = this.callback) != null) {
            // The status report is sent at once, without waiting for the Google sign-out task to
            // finish.
            callback.onStatus(getPlatform(), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        Logger8.info("morgan_sign_google","onActivityResult " + requestCode);
        // Results with any other request code are ignored, so the host may forward every activity
        // result here.
        if (requestCode == 9001) {
            // The returned task is already complete; getResult with ApiException.class rethrows a
            // failed sign-in as that exception carrying a status code.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(
                    data);
            try {
                Logger8.info("morgan_sign_google","start get account info");
                GoogleSignInAccount tmpPt =
                        task.getResult(
                        ApiException.class);
                // A null account throws NullPointerException, which the ApiException handler below
                // does not catch.
                if (tmpPt == null) {
                    Intrinsics.throwNpe();
                }
                firebaseAuthWithGoogle(tmpPt);
            } catch (ApiException e) {
                e.printStackTrace();
                // 12501: the user cancelled the sign-in
                if (e.getStatusCode() != 12501) {
                    Logger8.error("morgan_sign_google",
                            "Google get account info failed");
                    SignInError error =
                            new SignInError("getGoogleAccount", e.getStatusCode());
                    error.setDetail(e.getMessage());
                    callSignInFailed(error);
                } else {
                    callCancelled();
                }
            }
        }
    }

    
    /**
     * Turns the account's ID token into a Firebase credential; the listener is registered with the
     * activity, so it is removed when that activity stops.
     */
    private final void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        Logger8.info("morgan_sign_google","start firebaseAuthWithGoogle" +
                ':' + account.getId());
        Object credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        Task<AuthResult> task = getAuth().signInWithCredential((AuthCredential) credential);
        Activity tmpPt = this.activity;
        if (tmpPt == null) {
            Intrinsics.throwNpe();
        }
        task.addOnCompleteListener(tmpPt, new OnCompleteListener<AuthResult>() {

            @Override
            public final void onComplete(Task<AuthResult> task) {
                Intrinsics.checkParameterIsNotNull(task, "task");
                // If clear ran while Firebase was working, the result is dropped here and no
                // report is sent.
                if (detached) {
                    return;
                }
                if (task.isSuccessful()) {
                    Logger8.info("morgan_sign_google",
                            "signInWithCredential:success");
                    // Only after a Firebase session exists is the access token requested.
                    fetchAccessGoogleToken(account);
                } else {
                    Logger8.error("morgan_sign_google",
                            "signInWithCredential:failure");
                    callSignInFailed(new SignInError("firebaseAuth", 0, 2, null));
                }
            }
        });
    }

    private final void fetchAccessGoogleToken(GoogleSignInAccount account) {
        Logger8.info("morgan_sign_google","fetchAccessGoogleTokenAsync");
        // GoogleAuthUtil.getToken blocks, so the work runs on Schedulers.io() and results are
        // observed on the main thread where the callback runs; the Disposable is kept so clear can
        // cancel it.
        disposable = Observable.create(
                new ObservableOnSubscribe() {

                    @Override
                    public final void subscribe(ObservableEmitter emitter)
                            throws GoogleAuthException, IOException {
                        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                        Object tmpPt;
                        try {
                            tmpPt = getGoogleToken(account);
                        } catch (Exception e) {
                            // tryOnError is used instead of onError so an error after disposal
                            // does not go to the global RxJava error handler; the return skips
                            // building the user info.
                            emitter.tryOnError(e);
                            return;
                        }
                        PlatformUserInfo userInfo = new PlatformUserInfo(account);
                        userInfo.setToken((String) tmpPt);
                        // A statistic is recorded only for a non-empty email; mask 1 makes it use
                        // the default tracker, since a null tracker is passed.
                        if (!TextUtils.isEmpty(account.getEmail())) {
                            LoginTracker.trackUserStatistic$default(
                                    LoginTracker.INSTANCE, (EventTracker9) null,
                                    SocialPlatform.GOOGLE.getPlatformName(),
                                    account.getEmail(), 1, (Object) null);
                        }
                        // One item is emitted and the stream never completes, so the subscription
                        // stays alive until clear disposes it.
                        emitter.onNext(userInfo);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        new Consumer() {
                            @Override
                            public void accept(Object o) {
                                handleSuccess((PlatformUserInfo) o);
                            }

                            private void handleSuccess(PlatformUserInfo userInfo) {
                                // User info that fails isValid is reported the same way as a
                                // thrown error, as a fetchGoogleToken failure.
                                if (userInfo != null && userInfo.isValid()) {
                                    callSignInSuccess(userInfo);
                                } else {
                                    callSignInFailed(new SignInError("fetchGoogleToken", 0, 2, null));
                                }
                            }
                        },
                        new Consumer() {
                            @Override
                            public void accept(Object o) {
                                handleError((Throwable) o);
                            }

                            private void handleError(Throwable throwable) {
                                throwable.printStackTrace();
                                callSignInFailed(new SignInError("fetchGoogleToken", 0, 2, null));
                            }
                        });
    }

    
    /**
     * Blocking network call, made only from the IO-thread subscribe above; the scope comes from a
     * string resource, and its GoogleAuthException or IOException is caught there and sent to the
     * error consumer.
     */
    private final String getGoogleToken(GoogleSignInAccount account)
            throws GoogleAuthException, IOException {
        Object tmpPt = GoogleAuthUtil.getToken(
                getActivityContext(),
                account.getAccount(),
                getActivityContext().getString(R.string.xx));
        Intrinsics.checkExpressionValueIsNotNull(tmpPt,
                "GoogleAuthUtil.getToken(…e_oauth2_scope)\n        )");
        return (String) tmpPt;
    }

    
    /**
     * Does nothing when the callback is null, which is the case after clear.
     */
    private final void callSignInSuccess(PlatformUserInfo userInfo) {
        Logger8.info("morgan_sign_google","callSignInSuccess " + userInfo.getId());
        SignInCallback<PlatformUserInfo> tmpPt;
        if ((tmpPt = this.callback) != null)
            tmpPt.onSuccess(getPlatform(), userInfo);
    }

    
    private final void callSignInFailed(SignInError error) {
        Logger8.info("morgan_sign_google","callFailed");
        SignInCallback<PlatformUserInfo> tmpPt;
        if ((tmpPt = this.callback) != null)
            tmpPt.onError(getPlatform(), error);
    }

    
    private final void callCancelled() {
        Logger8.info("morgan_sign_google","callFailed");
        SignInCallback<PlatformUserInfo> tmpPt;
        if ((tmpPt = this.callback) != null)
            tmpPt.onCancel(getPlatform());
    }
    
    /**
     * The first call runs FirebaseAuthProvider; later calls return the cached instance.
     */
    private final FirebaseAuth getAuth() {
        Lazy lazy = this.authLazy;
        KProperty property = delegatedProperties[0];
        return (FirebaseAuth)lazy.getValue();
    }

    
    private final GoogleSignInClient getGoogleSignInClient() {
        Lazy lazy = this.googleClientLazy;
        KProperty property = delegatedProperties[1];
        return (GoogleSignInClient)lazy.getValue();
    }
}
