package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;

import app.ads.AdErrorCode;
import app.ads.StatusRegistry;
import org.junit.Test;

/** Ad layer rules that compile so far: the per-position load status the mediation reads before showing. */
public class AdLayerTest {
    @Test
    public void positionStatusFallsBackToNoneAndConfigStatusKeepsItsValue() {
        StatusRegistry registry = StatusRegistry.INSTANCE;
        int position = 9001;
        registry.remove(position);
        // a position nothing has reported on reads as N, the state in which a ready ad may be shown
        assertEquals(AdErrorCode.N, registry.getStatus(position));

        registry.setConfigStatus(position, 42);
        assertEquals(AdErrorCode.CFG, registry.getStatus(position));
        assertEquals(42, registry.getValue(position));

        registry.setStatus(position, AdErrorCode.NF);
        assertEquals(AdErrorCode.NF, registry.getStatus(position));

        registry.remove(position);
        assertEquals(AdErrorCode.N, registry.getStatus(position));
        assertEquals(0, registry.getValue(position));
    }
}
