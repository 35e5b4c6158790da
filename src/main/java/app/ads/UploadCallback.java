/*
 * Receives the result of SamplingUploader.upload: the parsed config on success, or a message with
 * the HTTP status and business error codes, which are 0 when those steps were not reached.
 */
package app.ads;

public interface UploadCallback {
    void onSuccess(SamplingConfig config);
    void onFailure(final String message, final int responseCode, final int businessCode);
}
