/*
 * Holds a GraphRequest.Callback, built once in the constructor, that turns the Graph "/me"
 * response into a PlatformUserInfo and passes it to a UserInfoCallback. getGraphCallback hands
 * that callback to the GraphRequest. A response without a JSON body, or one whose required fields
 * fail to parse, is reported as null info.
 */
package app.ads;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import health.steptracker.pedometer.free.login.model.bean.PlatformUserInfo;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoRequest {
   private final UserInfoCallback callback;
   private final GraphRequest.Callback graphCallback;

   public final GraphRequest.Callback getGraphCallback() {
      return this.graphCallback;
   }

   private final PlatformUserInfo parseUserInfo(JSONObject user) throws JSONException {
      // picture.data.url and name are required; if either is missing a JSONException is thrown,
      // which the callback catches, leaving info null.
      String image = user.getJSONObject("picture").getJSONObject("data").getString("url");
      String name = user.getString("name");
      // id is optional and defaults to an empty string.
      String id = "";
      if (user.has("id")) {
         id = user.getString("id");
         Intrinsics.checkNotNullExpressionValue(id, "user.getString(\"id\")");
      }

      String email = null;
      // email is optional; when present it is also reported to LoginTracker as a Facebook user
      // statistic.
      if (user.has("email")) {
         email = user.getString("email");
         LoginTracker.trackUserStatistic$default(LoginTracker.INSTANCE, (EventTracker9)null, SocialPlatform.FACEBOOK.getPlatformName(), email, 1, (Object)null);
      }

      String platformName = SocialPlatform.FACEBOOK.getPlatformName();
      // Reads the token from the SDK's current session, which a successful login has just set;
      // checkNotNullExpressionValue throws if it is null.
      AccessToken token = AccessToken.getCurrentAccessToken();
      Intrinsics.checkNotNullExpressionValue(token, "AccessToken.getCurrentAccessToken()");
      String accessToken = token.getToken();
      return new PlatformUserInfo(platformName, id, accessToken, name, image, email);
   }

   public UserInfoRequest(UserInfoCallback mGetUserResponse) {
      super();
      Intrinsics.checkNotNullParameter(mGetUserResponse, "mGetUserResponse");
      this.callback = mGetUserResponse;
      this.graphCallback = new GraphRequest.Callback() {
         public final void onCompleted(GraphResponse response) {
            PlatformUserInfo info = (PlatformUserInfo)null;
            try {
               Intrinsics.checkNotNullExpressionValue(response, "response");
               // A response with no JSON body is reported as null at once.
               if (response.getJSONObject() == null) {
                  UserInfoRequest.getCallback(UserInfoRequest.this).onUserInfo(info);
                  return;
               }

               JSONObject object = response.getJSONObject();
               if (object == null) {
                  return;
               }

               info = UserInfoRequest.parseUserInfo(UserInfoRequest.this, object);
            } catch (JSONException e) {
               e.printStackTrace();
            }

            UserInfoRequest.getCallback(UserInfoRequest.this).onUserInfo(info);
         }
      };
   }

   /**
    * Static bridges that let the anonymous callback reach the private callback field and the
    * parser.
    */
   public static final UserInfoCallback getCallback(UserInfoRequest request) {
      return request.callback;
   }

   public static final PlatformUserInfo parseUserInfo(UserInfoRequest request, JSONObject user) throws JSONException {
      return request.parseUserInfo(user);
   }

   public interface UserInfoCallback {
      void onUserInfo(PlatformUserInfo info);
   }
}
