/*
 * Lambda used by ActivityTracker4's lazy holder: each invoke builds a new tracker, and the lazy
 * calls it only once.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TrackerFactory extends Lambda implements Function0{

        public static final TrackerFactory INSTANCE = new TrackerFactory();

        public final ActivityTracker4 create() {
                return new ActivityTracker4();
            }

        @Override
        public Object invoke() {
                return this.create();
            }

        TrackerFactory() {
                // Arity zero matches Function0's parameterless invoke.
                super(0);
            }
}
