/*
 * Uploads one key/value sampling record and hands the parsed SamplingConfig, or error details, to
 * an UploadCallback. upload checks its arguments and whether EventCore is ready, then runs an
 * UploadTask on one shared single-thread executor. The task encodes the payload, builds the URL
 * from the config tag and makes a blocking Retrofit call. The Retrofit client and service are
 * built lazily from EventCore's config source and then reused. Results reach the callback through
 * AsyncTask's onPostExecute.
 */
package app.ads;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.gardavio.android.sampling.http.SamplingDataService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SamplingUploader{

    private static Retrofit retrofit;
    private static SamplingDataService samplingService;
    private static ExecutorService executor;

    public static final String ERROR_SAMPLING_DISABLED = StringDecryptor.decryptString("");
    public static final String ERROR_INVALID_ARGS = StringDecryptor.decryptString("");
    public static final String ERROR_UPLOAD_FAILED = StringDecryptor.decryptString("");
    public static final String ERROR_NO_CONFIG = StringDecryptor.decryptString("");
    public static final String ERROR_EMPTY_RESPONSE = StringDecryptor.decryptString("");
    private static final String TAG = SamplingUploader.class.getSimpleName();

    private static ExecutorService getExecutor(){
        if (executor == null){
            // A single thread runs the uploads one after another, in the order upload was called.
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }
    private static Retrofit getRetrofit(){
        if (retrofit == null){
            NamedSource config = EventCore.getInstance().getConfigSource();
            // With no config or an empty name there is no base URL. The method returns null
            // without caching, so a later call can still build the client.
            if (config == null || TextUtils.isEmpty(config.getName())){
                return null;
            }
            // The config name becomes the base URL, and it is kept even if the config changes
            // later.
            retrofit = new Retrofit.Builder().baseUrl(config.getName())
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
    private static SamplingDataService getSamplingService(){
        if (samplingService == null){
            Retrofit retrofit = getRetrofit();
            if (retrofit != null){
                // Built once from the Retrofit client; stays null while no client can be made.
                samplingService = retrofit.create(SamplingDataService.class);
            }
        }
        return samplingService;
    }
    public static void upload(final String key, final String value, final UploadCallback callback){
        // Any null argument drops the request without calling the callback.
        if (key == null || value == null || callback == null){
            return;
        }
       if (!EventCore.getInstance().isReady()){
           // This failure reaches the callback right away on the calling thread, with both codes
           // 0.
           callback.onFailure(ERROR_SAMPLING_DISABLED, 0, 0);
           return;
       }
       new UploadTask(key, value, callback).executeOnExecutor(getExecutor());
    }

    static class UploadTask extends AsyncTask<Object, Object, Object>{

        private String eventKey;
        private String eventValue;
        private UploadCallback callback;

        private String errorMessage;
        private int responseCode = 0;
        private int businessCode = 0;

        /**
         * Set only on the success path, from the response's parsed data.
         */
        SamplingConfig result;

        public UploadTask(String key, String value, UploadCallback callback) {
            this.eventKey = key;
            this.eventValue = value;
            this.callback = callback;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return sendSamplingData(params);
        }
        protected Boolean sendSamplingData(Object... params) {
            NamedSource config = EventCore.getInstance().getConfigSource();
            // Without a tag the URL cannot be built, so the task fails before any network work.
            if (config == null || TextUtils.isEmpty(config.getTag())){
                errorMessage = StringDecryptor.decryptString("");
                return false;
            }
            // The endpoint is a format string filled with the config tag, and it is passed per
            // call alongside the base URL.
            String url = String.format(StringDecryptor.decryptString(""), config.getTag());
            JsonPayload data = null;
            Call<SamplingResponse> call = null;
            try {
                // Any error while encoding is caught, and the null check below turns it into a
                // failure.
                data = JsonPayload.encode(eventKey, eventValue);
            }catch (Throwable t){
            }
            if (data == null){
                errorMessage = StringDecryptor.decryptString("");
                return false;
            }
            try {
                SamplingDataService service = getSamplingService();
                if (service == null){
                    errorMessage = StringDecryptor.decryptString("");
                    return false;
                }
                // Failures while creating the service or the call leave call null, which is
                // reported just below.
                call = service.postSamplingData(url, data);
            }catch (Throwable e){
            }
            if (call == null){
                errorMessage = StringDecryptor.decryptString("");
                return false;
            }
            try {
                // execute blocks, which is acceptable here because this runs on the executor
                // thread.
                Response<SamplingResponse> response = call.execute();
                if (response != null){
                    // The HTTP status message is kept even on success; a later failure step may
                    // leave it as the reported message.
                    errorMessage = response.message();
                    responseCode = response.code();
                    if (response.isSuccessful()){
                        SamplingResponse result = response.body();
                        if (result != null){
                            businessCode = result.errorCode;
                            // Success needs both an HTTP 2xx and a business code of 0. For
                            // example, HTTP 200 with errorCode 3 is reported as a failure with
                            // responseCode 200 and businessCode 3.
                            if (businessCode == 0){
                                this.result = result.parseData();
                                return true;
                            }
                        }
                    }
                }
            }catch (Throwable t){
                // On an exception the message comes from the throwable, and the codes keep
                // whatever was set before it.
                errorMessage = t.getMessage();
            }
            return false;
        }
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // doInBackground always returns a Boolean here, so the cast holds.
            if ((Boolean)o){
                callback.onSuccess(result);
            }else{
                callback.onFailure(errorMessage, responseCode, businessCode);
            }
        }
    }

}
