/*
 * Runs a Facebook login through the Facebook SDK and hands the result to a SignInCallback as a
 * PlatformUserInfo. The caller first calls signIn, which stores the activity and callback and
 * registers the lazily built auth callback with the shared LoginManager. The caller then calls
 * logIn to request read permissions, and must forward onActivityResult so the CallbackManager can
 * dispatch the outcome. When the SDK reports success, a Graph "/me" request fetches picture, name
 * and email; valid info goes to onSuccess, while invalid info or an SDK error goes to onError and
 * a cancel goes to onCancel. After clear, later results find no callback and are dropped.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import health.steptracker.pedometer.free.login.model.bean.PlatformUserInfo;

import java.util.Collection;
import java.util.List;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FacebookSignIn implements SignInPlatform {
   static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FacebookSignIn.class), "callbackManager", "getCallbackManager()Lcom/facebook/CallbackManager;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FacebookSignIn.class), "facebookCallback", "getFacebookCallback()Lhealth/steptracker/pedometer/free/login/model/platform/FacebookSignInImpl$facebookCallback$2$1;"))};
   public static final FacebookSignInCompanion Companion = new FacebookSignInCompanion((DefaultConstructorMarker)null);
   /**
    * Set by signIn and nulled by clear; every delivery path reads it and does nothing when it is
    * null.
    */
   private SignInCallback<PlatformUserInfo> callback;
   /**
    * Passed to logInWithReadPermissions, so it is null before signIn and after clear.
    */
   private Activity activity;
   private final List<String> permissions;
   /**
    * False from signIn until clear, true otherwise, including right after construction.
    */
   private boolean isIdle;
   /**
    * One CallbackManager per instance, created on first use; registerCallback and onActivityResult
    * must share the same manager for the SDK to route results to the auth callback.
    */
   private final Lazy callbackManager;
   /**
    * Built once on first use, so repeated signIn calls register the same callback object again.
    */
   private final Lazy facebookCallback;

   public SocialPlatform getPlatform() {
      return SocialPlatform.FACEBOOK;
   }

   public void signIn(Activity ctx, SignInCallback<PlatformUserInfo> callback) {
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.callback = callback;
      this.activity = ctx;
      this.isIdle = false;
      // Must run before logIn, since the registration is what lets the SDK's result reach this
      // instance's auth callback.
      LoginManager.getInstance().registerCallback(this.getCallbackManagerInstance(), (FacebookCallback)this.getAuthCallback());
   }

   public void clear() {
      this.activity = (Activity)null;
      this.callback = (SignInCallback)null;
      this.isIdle = true;
   }

   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      Logger8.log("young_sign_fb", "onActivityResult");
      // The hosting activity must call this from its own onActivityResult, or the auth callback is
      // never invoked.
      this.getCallbackManagerInstance().onActivityResult(requestCode, resultCode, data);
   }

   public void logIn() {
      Logger8.log("young_sign_fb", "signIn");
      // Uses the activity stored by signIn, so signIn has to come first; the outcome arrives later
      // through onActivityResult.
      LoginManager.getInstance().logInWithReadPermissions(this.activity, (Collection)this.permissions);
   }

   public void signOut() {
      Logger8.log("young_sign_fb", "signOut");
      LoginManager.getInstance().logOut();
   }

   /**
    * Sends an async GET for the current access token's profile. UserInfoRequest parses the
    * response and UserDetailCallback maps it, so onResult receives either valid info or null.
    */
   private final void requestUserDetail(Function1 onResult) {
      Logger8.log("young_sign_fb", "requestUserDetail");
      Bundle bundle = new Bundle();
      bundle.putString("fields", "picture,name,email");
      (new GraphRequest(AccessToken.getCurrentAccessToken(), "/me", bundle, HttpMethod.GET, (new UserInfoRequest((UserInfoRequest.UserInfoCallback)(new UserDetailCallback(onResult)))).getGraphCallback())).executeAsync();
   }

   /**
    * Dropped silently when no callback is stored, as after clear.
    */
   private final void callSuccess(PlatformUserInfo info) {
      Logger8.log("young_sign_fb", "callSuccess " + info.getId());
      SignInCallback<PlatformUserInfo> callback = this.callback;
      if (callback != null) {
         callback.onSuccess(this.getPlatform(), info);
      }

   }

   private final void callFailed(SignInError error) {
      Logger8.log("young_sign_fb", "callFailed ");
      SignInCallback<PlatformUserInfo> callback = this.callback;
      if (callback != null) {
         callback.onError(this.getPlatform(), error);
      }

   }

   /**
    * The first call creates the auth callback through the lazy; later calls return the same
    * object.
    */
   private final FacebookCallback getAuthCallback() {
      Lazy lazy = this.facebookCallback;
      KProperty property = delegatedProperties[1];
      return (FacebookCallback)lazy.getValue();
   }

   private final CallbackManager getCallbackManagerInstance() {
      Lazy lazy = this.callbackManager;
      KProperty property = delegatedProperties[0];
      return (CallbackManager)lazy.getValue();
   }

   /**
    * Static bridges that let the anonymous callback classes reach this instance's private members.
    */
   public static final SignInCallback getCallback(FacebookSignIn instance) {
      return instance.callback;
   }

   public static final void deliverFailure(FacebookSignIn instance, SignInError error) {
      instance.callFailed(error);
   }

   public static final void startUserDetailRequest(FacebookSignIn instance, Function1 onResult) {
      instance.requestUserDetail(onResult);
   }

   public static final void deliverSuccess(FacebookSignIn instance, PlatformUserInfo info) {
      instance.callSuccess(info);
   }

   public FacebookSignIn() {
      this.permissions = CollectionsKt.listOf(new String[]{"email", "user_posts"});
      this.isIdle = true;
      this.callbackManager = LazyKt.lazy((Function0)CallbackManagerFactory.INSTANCE);
      // The auth callback: success chains into the user-detail request, cancel goes straight to
      // the caller, and error becomes a SignInError.
      this.facebookCallback = LazyKt.lazy(new Function0() {
         public final FacebookCallback invoke() {
            return new FacebookCallback<LoginResult>() {
               public void onSuccess(LoginResult result) {
                  Logger8.log("young_sign_fb", "onFbAuth success");
                  FacebookSignIn.startUserDetailRequest(FacebookSignIn.this, new Function1() {
                     public Object invoke(Object o) {
                        this.invoke((PlatformUserInfo)o);
                        return Unit.INSTANCE;
                     }

                     public final void invoke(PlatformUserInfo info) {
                        if (info != null) {
                           FacebookSignIn.deliverSuccess(FacebookSignIn.this, info);
                        } else {
                           // Mask 2 replaces the code, so this error has reason "userDetail" and
                           // code -1; the 0 passed in is ignored.
                           FacebookSignIn.deliverFailure(FacebookSignIn.this, new SignInError("userDetail", 0, 2, (DefaultConstructorMarker)null));
                        }

                     }
                  });
               }

               public void onCancel() {
                  Logger8.log("young_sign_fb", "onFbAuth onCancel");
                  // A cancel skips callFailed and calls onCancel directly, still only when a
                  // callback is stored.
                  SignInCallback callback = FacebookSignIn.getCallback(FacebookSignIn.this);
                  if (callback != null) {
                     callback.onCancel(FacebookSignIn.this.getPlatform());
                  }

               }

               public void onError(FacebookException error) {
                  Logger8.log("young_sign_fb", "onFbAuth onError");
                  if (error != null) {
                     error.printStackTrace();
                  }

                  // Any FacebookException, null included, ends here as reason "facebookAuth" with
                  // code -1 because of mask 2.
                  FacebookSignIn.deliverFailure(FacebookSignIn.this, new SignInError("facebookAuth", 0, 2, (DefaultConstructorMarker)null));
               }
            };
         }
      });
   }

   /**
    * Passes info on only when it is non-null and isValid, otherwise null. The auth callback's null
    * branch therefore covers both a failed request and incomplete data.
    */
   static final class UserDetailCallback implements UserInfoRequest.UserInfoCallback {
      final Function1 onResult;

      public void onUserInfo(PlatformUserInfo info) {
         Logger8.log("young_sign_fb", "requestUserDetail result:" + (info != null));
         this.onResult.invoke(info != null && info.isValid() ? info : null);
      }

      UserDetailCallback(Function1 onResult) {
         super();
         this.onResult = onResult;
      }
   }

   /**
    * Supplier for the callbackManager lazy; each invoke creates a fresh CallbackManager, but the
    * lazy calls it at most once per instance.
    */
   static final class CallbackManagerFactory extends Lambda implements Function0 {
      public static final CallbackManagerFactory INSTANCE = new CallbackManagerFactory();

      public final CallbackManager invoke() {
         return CallbackManager.Factory.create();
      }

      CallbackManagerFactory() {
         super(0);
      }
   }

   public static final class FacebookSignInCompanion {
      private FacebookSignInCompanion() {
      }

      public FacebookSignInCompanion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
