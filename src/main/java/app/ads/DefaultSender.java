/*
 * A Reporter that hands each tag and JSON payload straight to SamplingUploader.upload.
 */
package app.ads;

public class DefaultSender implements Reporter {
   @Override
   public void report(String tag, String payloadJson, UploadCallback callback) {
      SamplingUploader.upload(tag, payloadJson, callback);
   }
}
