/*
 * Consumer for the saveGained stream. When the save emits, it disposes the subscription held in
 * the shared holder, if one is set and still active.
 */
package app.ads;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;

final class AchieveSaveDisposer<T> implements Consumer<Boolean> {
    final Ref.ObjectRef disposableRef;

    AchieveSaveDisposer(Ref.ObjectRef disposableRef) {
        this.disposableRef = disposableRef;
    }

    @Override
    public void accept(Boolean result) {
        disposeThis(result);
    }

    public final void disposeThis(Boolean it) {
        Disposable item = (Disposable) this.disposableRef.element;
        if (!(item == null || item.isDisposed())) {
            item.dispose();
        }
    }
}
