package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;

import app.components.PushService;
import com.nip.opa.response.PushEvent;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushPullEngineTest {
  // ConfigRegistry keeps the first context it is given (one per process on a device); later tests get a new app.
  @After
  public void forgetThisTestsApp() throws Exception {
    for (String name : new String[] {"context", "alarmReceiver"}) {
      Field field = ConfigRegistry.class.getDeclaredField(name);
      field.setAccessible(true);
      field.set(ConfigRegistry.getInstance(), null);
    }
  }

  // The push host service starts the pull engine; events the push server sends (the pull handler's message 3001,
  // their JSON) are held by PushEventManager and reach the app side through the binder's getPushEvents, once.
  @Test
  public void pulledEventsReachTheAppSideThroughTheBinder() throws Exception {
    PushService service = Robolectric.buildService(PushService.class).create().get();
    IPushService push = IPushService.PushServiceStub.asInterface(
        service.onBind(new Intent(RuntimeEnvironment.getApplication(), PushService.class)));

    Handler handler = PushDispatcher2.getInstance().getHandler();
    handler.sendMessage(handler.obtainMessage(3001,
        "[{\"key\":\"k1\",\"token\":\"t1\",\"pid\":\"p1\",\"version\":1},"
            + "{\"key\":\"k2\",\"token\":\"t1\",\"pid\":\"p2\",\"version\":1}]"));
    shadowOf(handler.getLooper()).idle();

    List<PushEvent> events = push.getPushEvents();
    // one event per token (group) shows
    assertEquals(1, events.size());
    assertEquals("k1", events.get(0).getKey());
    assertEquals(0, push.getPushEvents().size());
  }
}
