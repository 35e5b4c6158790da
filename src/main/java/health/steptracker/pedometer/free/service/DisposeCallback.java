/*
 * Consumer that, when a value arrives, disposes the subscription held in a shared Ref.ObjectRef,
 * so a one-shot Observable ends its own subscription after its first value.
 */
package health.steptracker.pedometer.free.service;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Ref;

final class DisposeCallback<T> implements Consumer {

  final Ref.ObjectRef subscriptionRef;

  public final void disposeSubscription(Boolean it) {

    Disposable subscribe2 = (Disposable) subscriptionRef.element;

    // The caller fills the ref only after subscribe returns, so a value delivered first finds it
    // null.
    if (subscribe2 != null && !subscribe2.isDisposed()) {
      subscribe2.dispose();
    }
  }

  @Override
  public void accept(Object value) {
    // A non-Boolean value fails this cast.
    this.disposeSubscription((Boolean)value);
  }

  DisposeCallback(Ref.ObjectRef subscriptionRef) {
    this.subscriptionRef = subscriptionRef;

  }
}
