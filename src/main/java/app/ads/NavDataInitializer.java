package app.ads;

import androidx.lifecycle.MutableLiveData;

final class NavDataInitializer extends LambdaBase implements Func0<MutableLiveData<String>> {
    public static final NavDataInitializer INSTANCE = new NavDataInitializer();

    NavDataInitializer() {
        super(0);
    }

    @Override
    public final MutableLiveData<String> invoke() {
        return new MutableLiveData<>();
    }
}
