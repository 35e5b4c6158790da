package app.ads;

import java.util.ArrayList;
import java.util.List;

/** Sends a dropped ad's error code to its error tracker addresses, off the calling thread. */
class ErrorReporter {
    private final List<String> urls;
    private ErrorType type;

    ErrorReporter(List<String> urls) {
        this.urls = urls == null ? new ArrayList<String>() : new ArrayList<>(urls);
    }

    ErrorReporter withType(ErrorType type) {
        this.type = type;
        return this;
    }

    void send() {
        final String code = type == null ? "" : String.valueOf(type.code);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String url : urls) {
                    try {
                        HttpUtil.requestText(url.replace("[ERRORCODE]", code), null);
                    } catch (Exception e) {
                        Logger5.printStackTrace(e);
                    }
                }
            }
        }).start();
    }
}
