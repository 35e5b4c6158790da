/*
 * Serves as a zero-argument Kotlin lambda that creates an empty MutableLiveData for NavViewModel's
 * lazy navData. Each invoke returns a new instance, so every view model gets its own.
 */
package app.ads;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NavDataInitializer extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final NavDataInitializer INSTANCE = new NavDataInitializer();

    NavDataInitializer() {
        super(0);
    }

    @Override
    public final MutableLiveData<String> invoke() {
        return new MutableLiveData<>();
    }
}
