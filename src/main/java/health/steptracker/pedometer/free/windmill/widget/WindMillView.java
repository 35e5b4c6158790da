/*
 * Shows a windmill graphic that spins while attached to a window and opens a dialog when tapped.
 * initViews inflates the layout, finds the part to spin and builds the rotation, and attach and
 * detach start and clear it. A click goes through AspectManager with a prebuilt join point.
 * onClickBody then records analytics and shows the dialog, whose listener reports later events
 * with keys from generateKey.
 */
package health.steptracker.pedometer.free.windmill.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import app.ads.AnalyticsHelper;
import app.ads.AppHolder;
import app.ads.AspectManager;
import app.ads.TabIdHelper;
import app.ads.DialogLauncher;
import app.ads.JoinPoint;
import app.ads.Analytics2;
import app.ads.AppVersion;
import app.ads.JoinPointFactory;
import app.ads.WindMillEffectTask;

import pro.health.steptracker.pedometer.free.R;

public final class WindMillView
  extends FrameLayout
  implements View.OnClickListener
{
  /**
   * Built once for the class and reused by every click; it describes onClick's signature for the
   * hook.
   */
  private static final JoinPoint.StaticPart clickJoinPoint = createClickJoinPoint();
  private View rotatingView;
  private RotateAnimation rotateAnimation;
  
  private static JoinPoint.StaticPart createClickJoinPoint()
  {
    JoinPointFactory localFactory = new JoinPointFactory("WindMillView.kt", WindMillView.class);
    return localFactory.makeStaticPart("method-execution", localFactory.makeMethodSignature("1", "onClick", "health.steptracker.pedometer.free.windmill.widget.WindMillView", "android.view.View", "v", "", "void"), 0);
  }
  
  public WindMillView(Context paramContext)
  {
    this(paramContext, null);
  }
  
  public WindMillView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }
  
  public WindMillView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    initViews();
  }
  
  /**
   * Static bridge that lets WindMillDialogListener reach the private generateKey.
   */
  public static final String keyFor(WindMillView paramWindMillView, String paramString)
  {
    return paramWindMillView.generateKey(paramString);
  }
  
  private final String generateKey(String paramString)
  {
    // The key is the md5 of app id, tag and current milliseconds, so calls in different
    // milliseconds get different keys. The click's key and the later dialog events' keys are
    // therefore not shared.
    return AppVersion.INSTANCE.md5(new StringBuilder().append(AppHolder.getAppId()).append(paramString).append(System.currentTimeMillis()).toString());
  }
  
  private final void initViews()
  {
    // attachToRoot true adds the inflated layout as children of this FrameLayout, so findViewById
    // below can search it.
    LayoutInflater.from(getContext()).inflate(R.layout.et, this, true);
    this.rotatingView = findViewById(R.id.bs);
    // The view turns about its own center: one full turn
    // every 2.5 s at constant speed, repeating without end.
    this.rotateAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    this.rotateAnimation.setInterpolator(new LinearInterpolator());
    this.rotateAnimation.setDuration(2500L);
    this.rotateAnimation.setRepeatCount(Animation.INFINITE);
    setOnClickListener(this);
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Wraps this view, the clicked view and a join point into a task and hands it to
    // hookViewClick; the click's own work lives in onClickBody.
    AspectManager.getInstance().hookViewClick(new WindMillEffectTask(new Object[] { this, paramView, JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, paramView) }).linkClosureAndJoinPoint(69648));
  }
  
  // Body of the click, run through the click hook.
  public static final void onClickBody(WindMillView paramWindMillView, View paramView, JoinPoint paramJoinPoint)
  {
    // A missing tab id becomes -1, and that value goes both to analytics and to the dialog
    // launcher.
    Integer localInteger = TabIdHelper.INSTANCE.getTabId(14);
    int intValue;
    if (localInteger != null) {
      intValue = localInteger.intValue();
    } else {
      intValue = -1;
    }
    AnalyticsHelper.instance.trackWindMillClick(Integer.valueOf(intValue), paramWindMillView.generateKey("app_windmill"));
    // The same tab id is stored in the listener, so dialog events report the value used for this
    // click.
    DialogLauncher.INSTANCE.show((Context)AppHolder.getContext(), intValue, (DialogLauncher.Listener)new WindMillDialogListener(paramWindMillView, intValue), 4);
    Analytics2.INSTANCE.track("windmill");
  }
  
  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Both fields are set in initViews during construction, so these checks only matter if
    // findViewById found no view.
    if ((this.rotateAnimation != null) && (this.rotatingView != null))
    {
      View localView = this.rotatingView;
      localView.startAnimation((Animation)this.rotateAnimation);
    }
  }
  
  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    if (this.rotatingView != null)
    {
      View localView = this.rotatingView;
      // Clearing on detach stops the endless rotation while the view is off-window; the next
      // attach starts it again.
      localView.clearAnimation();
    }
  }
}
