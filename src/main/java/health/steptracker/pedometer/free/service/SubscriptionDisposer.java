package health.steptracker.pedometer.free.service;

import app.ads.BooleanRef;
import app.common.lib.core.Consumer;
import app.common.lib.core.Disposable;

/**
 * Disposes the subscription stored in the shared reference when an item arrives.
 */
final class SubscriptionDisposer<T> implements Consumer<Object> {
  final BooleanRef.ObjectRef subscriptionRef;

  @Override
  public final void accept(Object it) {
   Disposable subscribe2 = (Disposable) subscriptionRef.element;

   // Does nothing if the reference is not set yet or is already disposed.
   if (subscribe2 != null && !subscribe2.isDisposed()) {
     subscribe2.dispose();
    }
   }

   SubscriptionDisposer(BooleanRef.ObjectRef subscriptionRef) {
    this.subscriptionRef = subscriptionRef;
 }
}
