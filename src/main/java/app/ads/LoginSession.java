/*
 * Keeps login state in a key-value store named "login": a logged-in flag, the auth token, the
 * user's TrdUserInfo, the install date, the first login time and the last user's id. onLogin and
 * onLogout write the flag and the token together, copy the token into AppHolder and post SIGN_IN
 * or SIGN_OUT on the EventBus. onLogout also removes the stored user info. isLoggedIn needs both
 * the flag and stored user info.
 */
package app.ads;

import android.os.Parcelable;
import android.text.TextUtils;

import health.steptracker.pedometer.free.login.model.bean.TrdUserInfo;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSession {
   public static final LoginSession INSTANCE = new LoginSession();
   private static final KeyValueStore4 prefs;

   public final void setLoggedIn(boolean has) {
      prefs.putBoolean("has_logged", has);
   }

   public final boolean isLoggedIn() {
      // A true flag with no stored user info, as after onLogout or when saveUserInfo was never
      // called, still counts as logged out.
      return prefs.getBoolean("has_logged", false) && this.getUserInfo() != null;
   }

   private final void saveToken(String token) {
      prefs.putString("token", token);
   }

   public final String getToken() {
      String token = AppHolder.INSTANCE.getToken();
      // The in-memory token in AppHolder takes priority; the stored one is only a fallback, and
      // the result is null if neither exists.
      return token == null ? prefs.getString("token", (String)null) : token;
   }

   public final void saveUserInfo(TrdUserInfo info) {
      // A null info leaves any previously stored user info in place.
      if (info != null) {
         prefs.putParcelable("user_info", (Parcelable)info);
      }

   }

   public final TrdUserInfo getUserInfo() {
      return prefs.getParcelable("user_info", TrdUserInfo.class);
   }

   public final void onLogin(String token) {
      Intrinsics.checkNotNullParameter(token, "token");
      this.setLoggedIn(true);
      this.saveToken(token);
      AppHolder.INSTANCE.setToken(token);
      EventBus.INSTANCE.post(ComMsgEvent.SIGN_IN);
   }

   public final void onLogout(String token) {
      Intrinsics.checkNotNullParameter(token, "token");
      this.setLoggedIn(false);
      // Logout still stores and publishes the token it is given, replacing the previous token
      // rather than clearing it.
      this.saveToken(token);
      prefs.remove("user_info");
      AppHolder.INSTANCE.setToken(token);
      EventBus.INSTANCE.post(ComMsgEvent.SIGN_OUT);
   }

   public final void recordInstallDate() {
      // Only the first call writes, so later calls keep the original date for isInstallDateMatched
      // to compare against.
      if (!prefs.contains("USER_INSTALL_DATE")) {
         prefs.putString("USER_INSTALL_DATE", AppInfo.getInstallDate());
      }

   }

   public final void setFirstLoginTime(long time) {
      prefs.putLong("first_login_time", time);
   }

   // True when no install date was stored yet or the stored one equals the current install date
   public final boolean isInstallDateMatched() {
      return prefs.contains("USER_INSTALL_DATE")
              ? TextUtils.equals(prefs.getString("USER_INSTALL_DATE", ""), AppInfo.getInstallDate())
              : true;
   }

   /**
    * With no current user info nothing is written, and the previous last_user_id stays.
    */
   public final void saveLastUser() {
      if (this.getUserInfo() != null) {
         StringBuilder builder = (new StringBuilder()).append("TrdLoginHandler:save last user:");
         TrdUserInfo info = this.getUserInfo();
         Logger.log(builder.append(info != null ? info.getUserId() : null).toString());
         TrdUserInfo current = this.getUserInfo();
         prefs.putString("last_user_id", current != null ? current.getUserId() : null);
      }

   }

   public final boolean isSameAsLastUser() {
      String lastUserId = prefs.getString("last_user_id", "");
      StringBuilder builder = (new StringBuilder()).append("TrdLoginHandler:last user:").append(lastUserId).append(";current user:");
      TrdUserInfo info = this.getUserInfo();
      Logger.log(builder.append(info != null ? info.getUserId() : null).toString());
      // An empty last id, meaning none was saved, counts as the same user. A saved "42" compared
      // with no current user (null) returns false.
      if (!TextUtils.isEmpty(lastUserId)) {
         TrdUserInfo current = this.getUserInfo();
         if (!TextUtils.equals(lastUserId, current != null ? current.getUserId() : null)) {
            return false;
         }
      }

      return true;
   }

   private LoginSession() {
   }

   static {
      prefs = KeyValueStore4.Companion.create("login");
   }
}
