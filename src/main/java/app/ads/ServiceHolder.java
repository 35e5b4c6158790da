package app.ads;

public class ServiceHolder {

    private static JsonDecoder instance;

    public static JsonDecoder getInstance(){
        if (instance == null){
            instance = new JsonDecoder();
        }
        return instance;
    }
}
