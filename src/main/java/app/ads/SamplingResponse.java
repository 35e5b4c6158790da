/*
 * Gson model of the sampling upload response. data is text that parseData passes through
 * Codec.encode, parses into a SamplingConfig and caches.
 */
package app.ads;
import com.google.gson.annotations.SerializedName;

public class SamplingResponse {
    /**
     * Non-zero values are treated as a failure by SamplingUploader even when the HTTP call
     * succeeds.
     */
    @SerializedName(value = "error_code")
    public int errorCode;
    @SerializedName(value = "data")
    public String data;
    @SerializedName(value = "msg")
    public String message;
    private SamplingConfig cachedData;

    public SamplingConfig parseData(){
        // The parsed config is kept after the first successful parse. A null result is parsed
        // again on the next call.
        if (cachedData == null){
            cachedData = ServiceHolder.getInstance().fromJson(Codec.encode(data), SamplingConfig.class);
        }
        return cachedData;
    }

}
