// Stand-in for the Facebook SDK's GraphRequest: "/me" answers with the local login's profile (the fields asked for);
// it takes the project's own HttpMethod, as the app passes it.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.FacebookActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

import app.ads.HttpMethod;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    /** Answers on the main looper. */
    public void executeAsync() {
        final GraphResponse response = new GraphResponse(answer());
        new Handler(Looper.getMainLooper()).post(() -> { if (callback != null) callback.onCompleted(response); });
    }

    private JSONObject answer() {
        if (accessToken == null || !"/me".equals(graphPath) || httpMethod != HttpMethod.GET
                || !accessToken.getUserId().equals(FacebookActivity.localUserId())) {
            return null;
        }
        String fields = parameters == null ? null : parameters.getString("fields");
        List<String> wanted = Arrays.asList((fields == null ? "id,name" : fields).split(","));
        try {
            JSONObject me = new JSONObject().put("id", accessToken.getUserId());
            if (wanted.contains("name")) me.put("name", FacebookActivity.LOCAL_NAME);
            if (wanted.contains("email")) me.put("email", FacebookActivity.LOCAL_EMAIL);
            if (wanted.contains("picture")) {
                me.put("picture", new JSONObject().put("data", new JSONObject().put("url", "")
                        .put("is_silhouette", true)));
            }
            return me;
        } catch (JSONException e) {
            return null;
        }
    }
}
