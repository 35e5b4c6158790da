package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.components.StepTrackerService;
import com.gardavio.android.armada.compat.ArmadaViewCompat;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The AdChoices icon of a native ad: its tap goes through the click aspect to its own closure and opens the link.
 * With it, the package's other view helpers: the floating window StepTrackerService shows, the handler animator,
 * a native ad container's padding and an ad view's skin.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChoicesClickTest {

  @Test
  public void aTapOnTheAdChoicesIconOpensItsLink() {
    Application app = RuntimeEnvironment.getApplication();
    View icon = new View(app);
    icon.setOnClickListener(new AdChoicesClickListener("https://example.org/adchoices", app));
    icon.performClick();
    assertEquals("https://example.org/adchoices", shadowOf(app).getNextStartedActivity().getDataString());
  }

  /** The window asks for its manager under a hidden (empty) name: this context gives that name the window manager. */
  private static FloatingWindow floatingWindow() {
    Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
      @Override public Object getSystemService(String name) {
        return super.getSystemService(name.isEmpty() ? Context.WINDOW_SERVICE : name);
      }
    };
    return new FloatingWindow(context, new WindowConfig.Options(120f, 0));
  }

  @Test
  public void aFloatingWindowWithTwoItemsShowsBothInItsOneContainer() {
    FloatingWindow window = floatingWindow();
    window.setItems(Arrays.asList(new TextItem(), new TextItem()));
    // the service's onCreate stops at Logger2's hidden key: attach to it as its binder's client does
    new StepTrackerService().attachSource(window);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, FloatingWindow.getContainer(window).getChildCount());
    window.hide();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void aFloatingWindowShownAgainKeepsOneHandleThatHideRemoves() {
    FloatingWindow window = floatingWindow();
    window.setItems(Arrays.asList(new TextItem()));
    window.show();
    shadowOf(Looper.getMainLooper()).idle();
    View firstHandle = FloatingWindow.getHandleView(window);
    window.show();
    window.hide();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(firstHandle.isAttachedToWindow());
  }

  private static final class TextItem extends FloatingItem<Void> {
    @Override protected View onCreateView(ViewGroup parent) {
      return new TextView(parent.getContext());
    }
  }

  @Test
  public void theHandlerAnimatorEndsOnItsEndValue() {
    HandlerAnimatorImpl animator = new HandlerAnimatorImpl();
    animator.setIntValues(0, 100);
    animator.setDuration(15); // it ticks every 10 ms, so its last tick comes 5 ms after the end
    animator.start();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    assertEquals(false, animator.isRunning());
    assertEquals(100, animator.getIntValue());
  }

  @Test
  public void aNativeAdsContainerKeepsItsTopAndBottomPadding() {
    View container = new View(RuntimeEnvironment.getApplication());
    container.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 50));
    container.setPadding(4, 6, 4, 8);
    EmbeddedAd ad = (EmbeddedAd) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {EmbeddedAd.class}, (proxy, method, args) -> null);
    new PaddingMarginApplier().applyDefault(container, ad);
    assertEquals(6, container.getPaddingTop());
    assertEquals(8, container.getPaddingBottom());
  }

  @Test
  public void anAdViewBuiltInCodeTakesItsSkinBeforeItIsPlaced() {
    Application app = RuntimeEnvironment.getApplication();
    AdLayoutManager engine = (AdLayoutManager) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AdLayoutManager.class}, (proxy, method, args) -> new PlainAdView(app));
    ArmadaViewCompat view = new ArmadaViewCompat(app);
    view.setRootViewCached(true, engine);
    assertEquals(1, view.getChildCount());
  }
}
