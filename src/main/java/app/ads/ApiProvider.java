package app.ads;

import com.nip.i.Api;

/**
 * Gives the push server's API to PushMessageHandler's pulls. The server's address is not in the code (the push
 * SDK held it), so there is no API to give: getPrimaryApi throws and the pull is skipped.
 */
final class ApiProvider {
    private static final ApiProvider INSTANCE = new ApiProvider();

    private ApiProvider() {
    }

    static ApiProvider getInstance() {
        return INSTANCE;
    }

    Api getPrimaryApi() {
        throw new IllegalStateException("no push server address");
    }
}
