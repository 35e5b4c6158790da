/*
 * Connects OkHttp's asynchronous Callback to an ApiCallback that may be null. Network failures go
 * to postError. Every HTTP response goes to postFailure with its status code, plus the body text
 * when the code is 200 and a body is present.
 */
package app.ads;

import com.google.gson.JsonParseException;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseCallback implements Callback {
    /**
     * May be null, in which case both handlers only check their arguments.
     */
    final ApiCallback callback;

    ResponseCallback(ApiCallback callback) { this.callback = callback; }

    @Override public void onFailure(Call call, IOException ex) {
        Intrinsics.checkNotNullParameter(call, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(ex, StringDecryptor.decryptString(""));
        ApiCallback cb = callback;
        if (cb != null) cb.postError(ex);
    }

    @Override public void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(response, StringDecryptor.decryptString(""));
        if (callback != null) {
            int code = response.code();
            String json = null;
            if (code == 200 && response.body() != null) {
                ResponseBody body = response.body();
                // string() reads the whole body and closes it, so this branch needs no explicit
                // close.
                if (body != null) json = body.string();
                // A JsonParseException thrown while postFailure handles the text is passed to
                // postError instead of escaping to OkHttp.
                try {
                    callback.postFailure(code, json);
                } catch (JsonParseException e) {
                    callback.postError(e);
                }
            } else {
                // Non-200 bodies are closed unread to free the connection, and only the code is
                // reported.
                if (response.body() != null) response.body().close();
                callback.postFailure(code, null);
            }
        }
    }
}
