/*
 * Holds an OkHttp request and response. It reads the response body as UTF-8 text without consuming
 * it. A missing response, a missing body or a read error each yield an empty string.
 */
package app.ads;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseHolder {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    Request request;
    Response response;

    public String getBody() {
        try {
            return readBody(response);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    private String readBody(Response okResponse) throws IOException {
        if (okResponse == null) return "";
        ResponseBody okBody = okResponse.body();
        if (okBody == null) return "";

        okio.BufferedSource source = okBody.source();
        // Blocks until the whole body is buffered or the stream ends.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        // Reading from a clone leaves the original buffer intact, so the body can still be read
        // afterwards.
        return source.buffer().clone().readString(UTF8);
    }

    public long getContentLength() {
        if (response == null || response.body() == null) return 0;
        // OkHttp reports -1 here when the length is unknown.
        return response.body().contentLength();
    }
}
