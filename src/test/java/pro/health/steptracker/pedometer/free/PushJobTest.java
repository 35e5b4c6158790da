package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ads.IPushService;
import app.ads.RemoteCallback;
import app.components.PushService;

/** The push host service's binder registers the app and reports back through its callback. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    @Test
    public void binderRegistersTheAppAndReportsTheEnd() throws RemoteException {
        PushService service = Robolectric.buildService(PushService.class).create().get();
        IBinder binder = service.onBind(new Intent(RuntimeEnvironment.getApplication(), PushService.class));
        IPushService push = IPushService.PushServiceStub.asInterface(binder);
        assertNotNull(push);

        final List<String> calls = new ArrayList<>();
        push.registerCallback("key", "id", new RemoteCallback.Stub() {
            @Override
            public void notifyFirst() {
                calls.add("success");
            }

            @Override
            public void notifySecond() {
                calls.add("finish");
            }
        });
        assertEquals("[success, finish]", calls.toString());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("push_registry", 0)
                .getStringSet("subscriptions", null).contains("id"));
    }
}
