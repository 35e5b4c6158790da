/*
 * Zero-argument function that creates a new StepReportHelper; StepReportHelper passes it to
 * LazyKt.lazy so that its shared instance is built on first access.
 */
package app.ads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda<StepReportHelper> implements Function0<StepReportHelper> {
   public static final InstanceFactory INSTANCE = new InstanceFactory();

   InstanceFactory() {
      super(0);
   }

   @Override
   public final StepReportHelper invoke() {
      return new StepReportHelper();
   }
}
