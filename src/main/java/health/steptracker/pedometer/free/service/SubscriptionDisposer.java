/*
 * Consumer that disposes the Disposable held in a shared Ref.ObjectRef when an item arrives,
 * skipping a null or already-disposed reference.
 */
package health.steptracker.pedometer.free.service;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Ref;

final class SubscriptionDisposer<T> implements Consumer<Object> {
  final Ref.ObjectRef subscriptionRef;

  @Override
  public final void accept(Object it) {
   Disposable subscribe2 = (Disposable) subscriptionRef.element;

   // Covers an item delivered before the caller has stored the subscription, and a subscription
   // already disposed.
   if (subscribe2 != null && !subscribe2.isDisposed()) {
     subscribe2.dispose();
    }
   }

   SubscriptionDisposer(Ref.ObjectRef subscriptionRef) {
    this.subscriptionRef = subscriptionRef;
 }
}
