/*
 * Singleton ViewModel factory that returns a new SignInViewModel on every create call, whatever
 * class is requested; the cast to T is unchecked.
 */
package app.ads;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class SignViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public static final SignViewModelFactory INSTANCE = new SignViewModelFactory();

    private SignViewModelFactory() {
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new SignInViewModel();
    }
}
