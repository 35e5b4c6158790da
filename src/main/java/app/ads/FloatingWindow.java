/*
 * Shows a set of FloatingItem views in an overlay window above other apps, plus a small colored
 * handle square that controls them. show() and hide() post their work to a main-thread Handler, so
 * view building and WindowManager calls run on the UI thread in the order requested. show() builds
 * a vertical container when none exists, adds each item's view to it and attaches it to the
 * WindowManager, then adds the handle once. A click on the handle reaches every item through
 * FloatingWindowClickListener, and a long click toggles the container between visible and gone.
 * setItems must be called before show or any handle click, because those paths throw
 * NullPointerException on a null item list.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TypeCastException;

public final class FloatingWindow {
   private final WindowManager windowManager;
   private final WindowConfig.Options config;
   private final Context context;
   /**
    * Null until setItems; show and both handle listeners throw NullPointerException if they run
    * before it is set.
    */
   private List<? extends FloatingItem<?>> items;
   /**
    * Built by show when null and reset to null by hide, so the next show builds a fresh container.
    */
   private ViewGroup container;
   /**
    * Set in windowConfigTigger and cleared in hide; show checks it so the handle is added only
    * once.
    */
   private View handleView;
   /**
    * Bound to the main looper, so every posted show and hide body runs on the UI thread whatever
    * thread calls them.
    */
   private Handler handler;

   // overlay window type suitable for the running Android version
   private final int windowType() {
      // Picks one of three window type codes by SDK level, newest first; both layout-param
      // builders use it, so the container and the handle get the same type.
      int type;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         type = 2038;
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
         type = 2003;
      } else {
         type = 2005;
      }

      return type;
   }

   /**
    * Resolves the WindowManager once from the context's system service; a null service throws
    * TypeCastException here instead of failing later in show.
    */
   public FloatingWindow(Context context, WindowConfig.Options config) {
      Intrinsics.checkParameterIsNotNull(context, StringDecryptor.decryptString(""));
      Intrinsics.checkParameterIsNotNull(config, StringDecryptor.decryptString(""));
      this.context = context;
      this.config = config;
      Object service = this.context.getSystemService(StringDecryptor.decryptString(""));
      if (service == null) {
         throw new TypeCastException(StringDecryptor.decryptString(""));
      } else {
         this.windowManager = (WindowManager)service;
         this.handler = new Handler(Looper.getMainLooper());
      }
   }

   /**
    * The static accessors below expose private state to the anonymous runnables and listeners in
    * this class and to FloatingWindowClickListener, which reads the items through getItems.
    */
   public static final WindowManager getWindowManager(FloatingWindow window) {
      return window.windowManager;
   }

   public static final WindowConfig.Options getConfig(FloatingWindow window) {
      return window.config;
   }

   public static final Context getContext(FloatingWindow window) {
      return window.context;
   }

   public static final void initTrigger(FloatingWindow window) {
      window.windowConfigTigger();
   }

   public static final List<? extends FloatingItem<?>> getItems(FloatingWindow window) {
      return window.items;
   }

   public static final ViewGroup getContainer(FloatingWindow window) {
      return window.container;
   }

   /**
    * Delegates to the one-argument overload, so the given value becomes the container window's
    * width.
    */
   public static final WindowManager.LayoutParams layoutParamsFor(FloatingWindow window, int width) {
      return window.defaultLayoutParams(width);
   }

   public static final void setHandleView(FloatingWindow window, View view) {
      window.handleView = view;
   }

   public static final void setContainer(FloatingWindow window, ViewGroup container) {
      window.container = container;
   }

   public static final ViewGroup newContainer(FloatingWindow window) {
      return window.newContainer();
   }

   public static final View getHandleView(FloatingWindow window) {
      return window.handleView;
   }

   /**
    * show reads this list when its posted runnable runs, and the handle listeners read it on every
    * click, so a new list reaches those paths without further calls.
    */
   public final void setItems(List<? extends FloatingItem<?>> items) {
      Intrinsics.checkParameterIsNotNull(items, StringDecryptor.decryptString(""));
      this.items = items;
   }

   @SuppressWarnings("unchecked")
   public final List<FloatingItem<?>> getItems() {
      return (List<FloatingItem<?>>)(List)this.items;
   }

   public final void show() {
      // Posting defers the work, so show returns before any view exists; a hide posted after it
      // runs after it.
      this.handler.post(new Runnable() {
         @Override
         public final void run() {
            // A second show keeps the current container and does not build another.
            if (FloatingWindow.getContainer(FloatingWindow.this) == null) {
               FloatingWindow.setContainer(FloatingWindow.this, FloatingWindow.newContainer(FloatingWindow.this));
            }

            List<? extends FloatingItem<?>> items = FloatingWindow.getItems(FloatingWindow.this);
            if (items == null) {
               Intrinsics.throwNpe();
            }

            for (FloatingItem<?> item : items) {
               View view = item.createView(FloatingWindow.getContainer(FloatingWindow.this));
               // Only views without a parent are added, so a view that already sits in the
               // container is not added a second time.
               if ((view != null ? view.getParent() : null) == null) {
                  ViewGroup group = FloatingWindow.getContainer(FloatingWindow.this);
                  if (group != null) {
                     group.addView(view);
                  }
               }

               // The window width is the configured offset converted from dp to pixels; for
               // example, 100 dp at density 2.0 gives 200.5, which is cast to 200 px.
               int width = FloatingWindow.this.dpToPx(FloatingWindow.getContext(FloatingWindow.this), FloatingWindow.getConfig(FloatingWindow.this).getOffsetDp());
               WindowManager.LayoutParams params = FloatingWindow.layoutParamsFor(FloatingWindow.this, width);
               // The container is attached on the first item, after which it has a parent; with an
               // empty item list it is never attached, but the handle below is still added.
               if (FloatingWindow.getContainer(FloatingWindow.this).getParent() == null) {
                  FloatingWindow.getWindowManager(FloatingWindow.this).addView((View)FloatingWindow.getContainer(FloatingWindow.this), (ViewGroup.LayoutParams)params);
               }
            }

            // the handle is added once: a window shown again keeps it, and hide() removes it
            if (FloatingWindow.getHandleView(FloatingWindow.this) == null) {
               FloatingWindow.initTrigger(FloatingWindow.this);
            }
         }
      });
   }

   /**
    * Removes the container and the handle from the WindowManager and nulls both, so a later show
    * starts with a new container and a new handle.
    */
   public final void hide() {
      this.handler.post(new Runnable() {
         @Override
         public final void run() {
            if (FloatingWindow.getContainer(FloatingWindow.this) != null) {
               FloatingWindow.getWindowManager(FloatingWindow.this).removeView((View)FloatingWindow.getContainer(FloatingWindow.this));
               FloatingWindow.setContainer(FloatingWindow.this, (ViewGroup)null);
            }

            if (FloatingWindow.getHandleView(FloatingWindow.this) != null) {
               FloatingWindow.getWindowManager(FloatingWindow.this).removeView(FloatingWindow.getHandleView(FloatingWindow.this));
               FloatingWindow.setHandleView(FloatingWindow.this, (View)null);
            }
         }
      });
   }

   /**
    * Builds the handle as a plain View in the configured background color, adds it as its own
    * overlay window, then attaches click and long-click listeners.
    */
   private final void windowConfigTigger() {
      this.handleView = new View(this.context);
      View view = this.handleView;
      if (view == null) {
         Intrinsics.throwNpe();
      }

      view.setBackgroundColor(this.config.getBackgroundColor());
      // One size in pixels serves as both width and height, so the handle is square.
      int size = this.dpToPx(this.context, 18.0F);
      this.windowManager.addView(this.handleView, (ViewGroup.LayoutParams)this.defaultLayoutParams(size, size));
      view = this.handleView;
      if (view == null) {
         Intrinsics.throwNpe();
      }

      // A click goes to FloatingWindowClickListener, which reports the view and then calls onClick
      // on every item.
      view.setOnClickListener((View.OnClickListener)(new FloatingWindowClickListener(this)));
      view = this.handleView;
      if (view == null) {
         Intrinsics.throwNpe();
      }

      // a long click toggles the container and notifies the items
      view.setOnLongClickListener(new View.OnLongClickListener() {
         @Override
         public final boolean onLongClick(View clicked) {
            if (FloatingWindow.getContainer(FloatingWindow.this) != null) {
               ViewGroup group = FloatingWindow.getContainer(FloatingWindow.this);
               if (group == null) {
                  Intrinsics.throwNpe();
               }

               // Only GONE counts as hidden; VISIBLE or INVISIBLE both switch to GONE and call
               // hide on each item.
               if (group.getVisibility() == View.GONE) {
                  ViewGroup shown = FloatingWindow.getContainer(FloatingWindow.this);
                  if (shown == null) {
                     Intrinsics.throwNpe();
                  }

                  shown.setVisibility(View.VISIBLE);
                  List<? extends FloatingItem<?>> items = FloatingWindow.getItems(FloatingWindow.this);
                  if (items == null) {
                     Intrinsics.throwNpe();
                  }

                  for (FloatingItem<?> item : items) {
                     item.show();
                  }
               } else {
                  ViewGroup hidden = FloatingWindow.getContainer(FloatingWindow.this);
                  if (hidden == null) {
                     Intrinsics.throwNpe();
                  }

                  hidden.setVisibility(View.GONE);
                  List<? extends FloatingItem<?>> items = FloatingWindow.getItems(FloatingWindow.this);
                  if (items == null) {
                     Intrinsics.throwNpe();
                  }

                  for (FloatingItem<?> item : items) {
                     item.hide();
                  }
               }
            }

            // Returning true consumes the long click, even when no container exists, so no plain
            // click follows it.
            return true;
         }
      });
   }

   private final ViewGroup newContainer() {
      LinearLayout layout = new LinearLayout(this.context);
      layout.setOrientation(LinearLayout.VERTICAL);
      // A zero color is treated as unset and leaves the layout's default background.
      if (this.config.getBackgroundColor() != 0) {
         layout.setBackgroundColor(this.config.getBackgroundColor());
      }

      return (ViewGroup)layout;
   }

   /**
    * Container params: the width comes from the argument, both flags 8 and 16 are set, and the
    * gravity is its own; the handle overload below differs by taking an explicit height, setting
    * only flag 8 and using another gravity.
    */
   private final WindowManager.LayoutParams defaultLayoutParams(int offset) {
      WindowManager.LayoutParams params = new WindowManager.LayoutParams();
      params.width = offset;
      params.height = -2;
      params.type = this.windowType();
      params.flags = 8 | 16;
      params.format = -3;
      params.gravity = 8388661;
      return params;
   }

   private final WindowManager.LayoutParams defaultLayoutParams(int width, int height) {
      WindowManager.LayoutParams params = new WindowManager.LayoutParams();
      params.width = width;
      params.height = height;
      params.type = this.windowType();
      params.format = -3;
      params.flags = 8;
      params.gravity = 8388691;
      return params;
   }

   /**
    * Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example, 18
    * dp at density 2.625 gives 47.25 + 0.5 = 47.75, which is cast to 47.
    */
   public final int dpToPx(Context context, float dp) {
      Intrinsics.checkParameterIsNotNull(context, StringDecryptor.decryptString(""));
      Resources resources = context.getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, StringDecryptor.decryptString(""));
      return (int)(dp * resources.getDisplayMetrics().density + 0.5F);
   }
}
