package app.ads;

import com.google.gson.Gson;

/**
 * Holds one lazily created Gson, shared by callers such as SamplingResponse.parseData.
 */
public class ServiceHolder {

    private static Gson instance;

    public static Gson getInstance(){
        if (instance == null){
            // Created on first use and reused afterwards.
            instance = new Gson();
        }
        return instance;
    }
}
