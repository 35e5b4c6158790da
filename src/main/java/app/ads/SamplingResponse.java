package app.ads;

public class SamplingResponse {
    @len(value = "error_code")
    public int errorCode;
    @len(value = "data")
    public String data;
    @len(value = "msg")
    public String message;
    private SamplingConfig cachedData;

    public SamplingConfig parseData(){
        if (cachedData == null){
            cachedData = ServiceHolder.getInstance().fromJson(Codec.encode(data), SamplingConfig.class);
        }
        return cachedData;
    }

}
