/*
 * Initializer for GoldManager's lazy instance holder. It calls the marker constructor, which
 * delegates to the private no-argument one.
 */
package app.ads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ManagerFactory extends Lambda<GoldManager> implements Function0<GoldManager> {
    public static final ManagerFactory INSTANCE = new ManagerFactory();

    @Override
    public final GoldManager invoke() {
        return new GoldManager((DefaultConstructorMarker) null);
    }

    ManagerFactory() {
        super(0);
    }
}
