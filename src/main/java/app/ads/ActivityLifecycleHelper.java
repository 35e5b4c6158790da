/*
 * Lets callers observe activity lifecycle events for the whole app through a listener class whose
 * methods do nothing by default. The helper keeps an Application taken from the given context and,
 * on API 14 and up, a registry. registerListener has the registry wrap the listener in a platform
 * ActivityLifecycleCallbacks that forwards each event to the matching listener method, registers
 * that wrapper with the Application and records it. unregisterListeners walks those records to
 * unregister them. Below API 14 no registry exists, so registering returns false and unregistering
 * does nothing.
 */
package app.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ActivityLifecycleHelper
{
  /**
   * Taken from the application context, so the helper never keeps an Activity that was passed in;
   * the cast throws ClassCastException if that context is not an Application.
   */
  private final Application application;
  /**
   * Null below API 14, which is why both public methods check it before use.
   */
  private LifecycleCallbackRegistry lifecycleRegistry;

  public ActivityLifecycleHelper(Context context)
  {
    this.application = ((Application)context.getApplicationContext());
    // Application.ActivityLifecycleCallbacks exists only from API 14, so the registry is built
    // only at that level or higher.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
      this.lifecycleRegistry = new LifecycleCallbackRegistry(this.application);
  }

  public boolean registerListener(ActivityLifecycleListener listener)
  {
    // False either because no registry exists or because register found no Application; true means
    // the listener now receives events.
    return (this.lifecycleRegistry != null) && (this.lifecycleRegistry.register(listener));
  }

  public void unregisterListeners()
  {
    if (this.lifecycleRegistry != null)
      this.lifecycleRegistry.unregisterAll();
  }

  static class LifecycleCallbackRegistry
  {
    /**
     * Holds the exact wrapper objects given to the Application, because unregistering needs those
     * same instances back.
     */
    private final Set<Application.ActivityLifecycleCallbacks> callbacks;
    private final Application application;

    LifecycleCallbackRegistry(Application application)
    {
      this.callbacks = new HashSet();
      this.application = application;
    }

    @TargetApi(14)
    private boolean register(ActivityLifecycleListener listener)
    {
      // With a null Application nothing is registered and the caller gets false.
      if (this.application != null)
      {
        // A new wrapper is built on every call, so registering one listener twice adds two
        // wrappers and it receives each event twice.
        Application.ActivityLifecycleCallbacks callback = new Application.ActivityLifecycleCallbacks()
        {
          @Override
          public void onActivityCreated(Activity activity, Bundle savedInstanceState)
          {
        	// Each override passes the platform arguments unchanged to the listener method of the
        	// same name with the 2 suffix.
        	listener.onActivityCreated2(activity, savedInstanceState);
          }

          @Override
          public void onActivityDestroyed(Activity activity)
          {
        	listener.onActivityDestroyed2(activity);
          }

          @Override
          public void onActivityPaused(Activity activity)
          {
        	listener.onActivityPaused2(activity);
          }

          @Override
          public void onActivityResumed(Activity activity)
          {
        	listener.onActivityResumed2(activity);
          }

          @Override
          public void onActivitySaveInstanceState(Activity activity, Bundle outState)
          {
        	listener.onActivitySaveInstanceState2(activity, outState);
          }

          @Override
          public void onActivityStarted(Activity activity)
          {
        	listener.onActivityStarted2(activity);
          }

          @Override
          public void onActivityStopped(Activity activity)
          {
        	listener.onActivityStopped2(activity);
          }
        };
        // Registered first, then recorded so unregisterAll can find it.
        this.application.registerActivityLifecycleCallbacks(callback);
        this.callbacks.add(callback);
        return true;
      }
      return false;
    }

    @TargetApi(14)
    private void unregisterAll()
    {
      // Unregisters every wrapper recorded by register, in the set's iteration order.
      Iterator<Application.ActivityLifecycleCallbacks> iterator = this.callbacks.iterator();
      while (iterator.hasNext())
        this.application.unregisterActivityLifecycleCallbacks(iterator.next());
    }
  }

  /**
   * Abstract, yet every method has an empty body, so a subclass overrides only the events it cares
   * about.
   */
  public abstract static class ActivityLifecycleListener
  {
    public void onActivityCreated2(Activity activity, Bundle savedInstanceState)
    {
    }

    public void onActivityDestroyed2(Activity activity)
    {
    }

    public void onActivityPaused2(Activity activity)
    {
    }

    public void onActivityResumed2(Activity activity)
    {
    }

    public void onActivitySaveInstanceState2(Activity activity, Bundle outState)
    {
    }

    public void onActivityStarted2(Activity activity)
    {
    }

    public void onActivityStopped2(Activity activity)
    {
    }
  }
}
