/*
 * A RelativeLayout cell that shows one day of a daily sign-in strip. bind stores the position and
 * the bean, then sets backgrounds, text colors and which of three indicators is visible: the check
 * image, the "today" value or the "none" value. The choice depends on SignTypeKt.getSignType,
 * bean.isSigned(), the position and an AppConfig3 flag. A single TickTimer drives both the reward
 * count-up and the repeating check pulse, and stopTicker resets it before each reuse. signedToday
 * is read from the DAILY_SIGN_KV store at construction and written when a count-up first runs, so
 * views built later that day skip the count. The nested ClickHandler and the tick listeners reach
 * private state through the static accessors.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.DateUtil;
import app.ads.AppConfig3;
import app.ads.KeyValueStores;
import app.ads.SignTypeKt;
import app.ads.TickTimer;

import health.steptracker.pedometer.free.main.model.bean.DailySignBean;

import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class SignDayItemView extends RelativeLayout {
   /**
    * Set through setSignDayItemClickListener and cleared by release(). ClickHandler reads it
    * through getListenerOf.
    */
   private SignDayItemView.OnSignDayItemClickListener listener;
   private DailySignBean signBean;
   /**
    * Stays -1 until bind runs. The date text and the click callback both use it, and the values 3
    * and 7 select special indicator layouts in bind.
    */
   private int position;
   /**
    * Created lazily by startCountingAnimation or startCheckAnimation and reused afterwards.
    * Because one instance is shared, starting either animation replaces the other's tick listener.
    */
   private TickTimer ticker;
   /**
    * The value the count-up currently shows. It is reset to 0 before each count and raised by one
    * on every tick.
    */
   private int tickCount;
   /**
    * True once today's date is stored under DAILY_SIGN_DAY. It decides whether
    * startCountingAnimation counts or shows the check mark directly.
    */
   private boolean signedToday;
   /**
    * Maps a view id to its View, for findCachedViewById.
    */
   private HashMap viewCache;

   /**
    * These static accessors are the route by which ClickHandler and the anonymous tick listeners
    * read and change private fields and call private methods.
    */
   public static final int getPositionOf(SignDayItemView itemView) {
      return itemView.position;
   }

   public static final SignDayItemView.OnSignDayItemClickListener getListenerOf(SignDayItemView itemView) {
      return itemView.listener;
   }

   public static final void stopTickerOf(SignDayItemView itemView) {
      itemView.stopTicker();
   }

   public static final int getTickCountOf(SignDayItemView itemView) {
      return itemView.tickCount;
   }

   public static final void setTickCountOf(SignDayItemView itemView, int tickCount) {
      itemView.tickCount = tickCount;
   }

   public static final void playCheckAnimationOn(SignDayItemView itemView, View target) {
      itemView.playCheckAnimation(target);
   }

   public static final DailySignBean getSignBeanOf(SignDayItemView itemView) {
      return itemView.signBean;
   }

   public static final void playPressAnimationOn(SignDayItemView itemView, View target) {
      itemView.playPressAnimation(target);
   }

   /**
    * Creates the map on first use. A miss calls findViewById and stores the result. A null result
    * is stored too, but a null read counts as a miss, so an id that is absent from the layout is
    * looked up again on every call.
    */
   public View findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   public SignDayItemView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      // The layout must be inflated before initListeners runs, because the listener is attached to
      // a view found inside it.
      this.position = -1;
      this.inflateLayout(context);
      this.initListeners();
      boolean signed;
      // The user counts as signed for today only if the stored day string equals today's dashed
      // date.
      if(TextUtils.equals(KeyValueStores.instance.getStore("DAILY_SIGN_KV").getString("DAILY_SIGN_DAY", ""), DateUtil.INSTANCE.getTodayDateDashed())) {
         signed = true;
      } else {
         signed = false;
      }

      this.signedToday = signed;
   }

   // Default-argument constructor: bit 4 of the mask means defStyle was omitted.
   public SignDayItemView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
      this(context, attrs, (mask & 4) != 0 ? 0 : defStyle);
   }

   /**
    * Inflation from XML lands here. It reaches the three-argument constructor with defStyle 0.
    */
   public SignDayItemView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public final void setSignDayItemClickListener(SignDayItemView.OnSignDayItemClickListener listener) {
      this.listener = listener;
   }

   /**
    * After this call, clicks reach no listener and the ticker no longer has a tick listener to
    * update this view.
    */
   public final void release() {
      this.setSignDayItemClickListener((SignDayItemView.OnSignDayItemClickListener)null);
      this.stopTicker();
   }

   /**
    * When bean is null, only the stored fields and the date text change, and the backgrounds and
    * indicators keep their state from the previous bind.
    */
   public final void bind(int position, DailySignBean bean) {
      this.signBean = bean;
      this.position = position;
      TextView dateView = (TextView)this.findCachedViewById(R.id.tv_sign_date);
      if(dateView != null) {
         // The date label is the t4 string formatted with the position, so position 3 is formatted
         // with the number 3.
         dateView.setText(this.getContext().getString(R.string.t4, new Object[]{Integer.valueOf(position)}));
      }

      if(bean != null) {
         // Halts any count-up or pulse left from the previous bind before this bean's branch may
         // start a new one.
         this.stopTicker();
         // Only type 0 shows view_sign_bg, which carries
         // the click listener. Types -1 and 1 hide it, so those cells take no clicks.
         switch(SignTypeKt.getSignType(bean)) {
         // Type -1 shows the gray background with drawable g9 and a faded date color.
         case -1: {
            View bgView = this.findCachedViewById(R.id.view_sign_bg_gray);
            if(bgView != null) {
               bgView.setVisibility(View.VISIBLE);
            }

            bgView = this.findCachedViewById(R.id.view_sign_bg_gray);
            if(bgView != null) {
               bgView.setBackgroundResource(R.drawable.g9);
            }

            bgView = this.findCachedViewById(R.id.view_sign_bg);
            if(bgView != null) {
               bgView.setVisibility(View.GONE);
            }

            TextView textView = (TextView)this.findCachedViewById(R.id.tv_sign_date);
            if(textView != null) {
               textView.setTextColor(Color.parseColor("#56003e1b"));
            }
            break;
         }
         case 0: {
            View bgView = this.findCachedViewById(R.id.view_sign_bg_gray);
            if(bgView != null) {
               bgView.setVisibility(View.GONE);
            }

            bgView = this.findCachedViewById(R.id.view_sign_bg);
            if(bgView != null) {
               bgView.setVisibility(View.VISIBLE);
            }

            TextView textView = (TextView)this.findCachedViewById(R.id.tv_sign_date);
            if(textView != null) {
               textView.setTextColor(Color.parseColor("#98ffffff"));
            }
            break;
         }
         // Type 1 matches type -1 except that the gray background uses drawable gc.
         case 1: {
            View bgView = this.findCachedViewById(R.id.view_sign_bg_gray);
            if(bgView != null) {
               bgView.setVisibility(View.VISIBLE);
            }

            bgView = this.findCachedViewById(R.id.view_sign_bg_gray);
            if(bgView != null) {
               bgView.setBackgroundResource(R.drawable.gc);
            }

            bgView = this.findCachedViewById(R.id.view_sign_bg);
            if(bgView != null) {
               bgView.setVisibility(View.GONE);
            }

            TextView textView = (TextView)this.findCachedViewById(R.id.tv_sign_date);
            if(textView != null) {
               textView.setTextColor(Color.parseColor("#56003e1b"));
            }
            break;
         }
         // Any other type leaves both backgrounds and the date color as they were.
         default:
            break;
         }

         // From here on, the signed state picks the indicator. The signed branch does not look at
         // the position.
         boolean signed = bean.isSigned();
         if(signed) {
            // A signed type-0 cell first shows the "today" value in white. startCountingAnimation
            // then either counts it up or swaps it straight to the check mark.
            if(SignTypeKt.getSignType(bean) == 0) {
               ImageView checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
               if(checkedView != null) {
                  checkedView.setVisibility(View.GONE);
               }

               TextView textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_today);
               if(textView != null) {
                  textView.setVisibility(View.VISIBLE);
               }

               textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_none);
               if(textView != null) {
                  textView.setVisibility(View.GONE);
               }

               textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_today);
               if(textView != null) {
                  textView.setTextColor(Color.parseColor("#FFFFFF"));
               }

               checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
               if(checkedView != null) {
                  checkedView.setImageResource(R.drawable.te);
               }

               this.startCountingAnimation();
            } else {
               // A signed cell of any other type gets the g_ background, a light date color and
               // the te check mark, with both value texts hidden.
               View bgView = this.findCachedViewById(R.id.view_sign_bg_gray);
               if(bgView != null) {
                  bgView.setBackgroundResource(R.drawable.g_);
               }

               TextView textView = (TextView)this.findCachedViewById(R.id.tv_sign_date);
               if(textView != null) {
                  textView.setTextColor(Color.parseColor("#98ffffff"));
               }

               ImageView checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
               if(checkedView != null) {
                  checkedView.setVisibility(View.VISIBLE);
               }

               textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_today);
               if(textView != null) {
                  textView.setVisibility(View.GONE);
               }

               textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_none);
               if(textView != null) {
                  textView.setVisibility(View.GONE);
               }

               checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
               if(checkedView != null) {
                  checkedView.setImageResource(R.drawable.te);
               }
            }
         } else {
            if(signed) {
               throw new NoWhenBranchMatchedException();
            }

            // Position 7 is tested before the type switch, so an unsigned seventh cell always
            // shows the check image. It uses drawable th with a repeating pulse for type 0, and
            // drawable ti with no pulse for other types. This overrides the position-3 rule below.
            if(position == 7) {
               ImageView checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
               if(checkedView != null) {
                  checkedView.setVisibility(View.VISIBLE);
               }

               TextView textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_today);
               if(textView != null) {
                  textView.setVisibility(View.GONE);
               }

               textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_none);
               if(textView != null) {
                  textView.setVisibility(View.GONE);
               }

               if(SignTypeKt.getSignType(bean) == 0) {
                  checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
                  if(checkedView != null) {
                     checkedView.setImageResource(R.drawable.th);
                  }

                  this.startCheckAnimation();
               } else {
                  checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
                  if(checkedView != null) {
                     checkedView.setImageResource(R.drawable.ti);
                  }
               }
            } else {
               // For the remaining unsigned positions, the type selects the layout.
               switch(SignTypeKt.getSignType(bean)) {
               // Type -1 shows the reward coin count in gray in the "none" view, with drawable n9
               // to its right, on the g9 background.
               case -1: {
                  ImageView checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
                  if(checkedView != null) {
                     checkedView.setVisibility(View.GONE);
                  }

                  TextView textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_today);
                  if(textView != null) {
                     textView.setVisibility(View.GONE);
                  }

                  textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_none);
                  if(textView != null) {
                     textView.setVisibility(View.VISIBLE);
                  }

                  textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_none);
                  if(textView != null) {
                     textView.setText(String.valueOf(bean.getRewardCoins()));
                  }

                  textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_none);
                  if(textView != null) {
                     textView.setTextColor(Color.parseColor("#cecece"));
                  }

                  Context context = this.getContext();
                  Drawable drawable = context.getResources().getDrawable(R.drawable.n9);
                  // The coin icon is set only if the drawable resource resolves.
                  if(drawable != null) {
                     textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_none);
                     if(textView != null) {
                        textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, drawable, (Drawable)null);
                     }
                  }

                  View bgView = this.findCachedViewById(R.id.view_sign_bg_gray);
                  if(bgView != null) {
                     bgView.setBackgroundResource(R.drawable.g9);
                  }

                  textView = (TextView)this.findCachedViewById(R.id.tv_sign_date);
                  if(textView != null) {
                     textView.setTextColor(Color.parseColor("#828282"));
                  }
                  break;
               }
               // Type 0 at position 3, with daily-sign rewards enabled, shows the th check image
               // with a pulse. Otherwise it shows the t2 string formatted with the coin count in
               // the "today" view, so a reward of 20 is formatted with 20.
               case 0: {
                  if(AppConfig3.instance.isDailySignRewardsEnabled() && position == 3) {
                     ImageView checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
                     if(checkedView != null) {
                        checkedView.setVisibility(View.VISIBLE);
                     }

                     TextView textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_today);
                     if(textView != null) {
                        textView.setVisibility(View.GONE);
                     }

                     textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_none);
                     if(textView != null) {
                        textView.setVisibility(View.GONE);
                     }

                     checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
                     if(checkedView != null) {
                        checkedView.setImageResource(R.drawable.th);
                     }

                     this.startCheckAnimation();
                  } else {
                     ImageView checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
                     if(checkedView != null) {
                        checkedView.setVisibility(View.GONE);
                     }

                     TextView textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_today);
                     if(textView != null) {
                        textView.setVisibility(View.VISIBLE);
                     }

                     textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_none);
                     if(textView != null) {
                        textView.setVisibility(View.GONE);
                     }

                     textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_today);
                     if(textView != null) {
                        textView.setText(this.getContext().getString(R.string.t2, new Object[]{Integer.valueOf(bean.getRewardCoins())}));
                     }

                     textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_today);
                     if(textView != null) {
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                     }
                  }
                  break;
               }
               case 1: {
                  // Type 1 at position 3, with rewards enabled, shows the ti check image without a
                  // pulse. Otherwise it shows the coin count in green with drawable n8, on the gc
                  // background.
                  if(AppConfig3.instance.isDailySignRewardsEnabled() && position == 3) {
                     ImageView checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
                     if(checkedView != null) {
                        checkedView.setVisibility(View.VISIBLE);
                     }

                     TextView textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_today);
                     if(textView != null) {
                        textView.setVisibility(View.GONE);
                     }

                     textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_none);
                     if(textView != null) {
                        textView.setVisibility(View.GONE);
                     }

                     checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
                     if(checkedView != null) {
                        checkedView.setImageResource(R.drawable.ti);
                     }
                  } else {
                     ImageView checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
                     if(checkedView != null) {
                        checkedView.setVisibility(View.GONE);
                     }

                     TextView textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_today);
                     if(textView != null) {
                        textView.setVisibility(View.GONE);
                     }

                     textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_none);
                     if(textView != null) {
                        textView.setVisibility(View.VISIBLE);
                     }

                     textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_none);
                     if(textView != null) {
                        textView.setText(String.valueOf(bean.getRewardCoins()));
                     }

                     textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_none);
                     if(textView != null) {
                        textView.setTextColor(Color.parseColor("#00bc51"));
                     }

                     Context context = this.getContext();
                     Drawable drawable = context.getResources().getDrawable(R.drawable.n8);
                     if(drawable != null) {
                        textView = (TextView)this.findCachedViewById(R.id.tv_sign_value_none);
                        if(textView != null) {
                           textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, drawable, (Drawable)null);
                        }
                     }

                     View bgView = this.findCachedViewById(R.id.view_sign_bg_gray);
                     if(bgView != null) {
                        bgView.setBackgroundResource(R.drawable.gc);
                     }

                     textView = (TextView)this.findCachedViewById(R.id.tv_sign_date);
                     if(textView != null) {
                        textView.setTextColor(Color.parseColor("#56003e1b"));
                     }
                  }
                  break;
               }
               default:
                  break;
               }
            }
         }
      }

   }

   /**
    * Runs the count-up at most once per view, and only when no date was stored for today at
    * construction. In every other case it shows the te check mark at once.
    */
   private final void startCountingAnimation() {
      if(this.signedToday) {
         TextView todayView = (TextView)this.findCachedViewById(R.id.tv_sign_value_today);
         if(todayView != null) {
            todayView.setVisibility(View.GONE);
         }

         ImageView checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
         if(checkedView != null) {
            checkedView.setVisibility(View.VISIBLE);
         }

         checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
         if(checkedView != null) {
            checkedView.setImageResource(R.drawable.te);
         }

      } else {
         // The flag and the stored date are written before counting begins, so a rebind during the
         // count shows the check mark instead of restarting the count.
         this.signedToday = true;
         KeyValueStores.instance.getStore("DAILY_SIGN_KV").putString("DAILY_SIGN_DAY", DateUtil.INSTANCE.getTodayDateDashed());
         TextView todayView = (TextView)this.findCachedViewById(R.id.tv_sign_value_today);
         // The count runs only while the "today" value is visible. bind makes it visible just
         // before it calls this method.
         if(todayView != null && todayView.getVisibility() == View.VISIBLE) {
            if(this.ticker == null) {
               this.ticker = new TickTimer();
            }

            this.tickCount = 0;
            // Clears the previous tick listener before the new one is attached, so two listeners
            // never share the timer.
            this.stopTicker();
            TickTimer timer = this.ticker;
            if(timer != null) {
               // Counts the reward up tick by tick, then swaps to the check mark.
               timer.setListener(new TickTimer.TickListener() {
                  @Override
                  public final void tickCounting() {
                     SignDayItemView itemView = SignDayItemView.this;
                     SignDayItemView.setTickCountOf(itemView, SignDayItemView.getTickCountOf(itemView) + 1);
                     int count = SignDayItemView.getTickCountOf(SignDayItemView.this);
                     // The bean is read on every tick, not captured. bind() stops the ticker
                     // before replacing it with a bean, and a null bean stops it here, so the count
                     // always matches the bean it started for.
                     DailySignBean currentBean = SignDayItemView.getSignBeanOf(SignDayItemView.this);
                     Integer rewardCoins;
                     if(currentBean != null) {
                        rewardCoins = Integer.valueOf(currentBean.getRewardCoins());
                     } else {
                        rewardCoins = null;
                     }

                     if(rewardCoins == null) {
                        SignDayItemView.stopTickerOf(SignDayItemView.this);
                        return;
                     }

                     // Example with a reward of 5: ticks 1 to 5 display "1" to "5", and tick 6
                     // stops the timer and pops in the check mark. With a reward of 0, the first
                     // tick already exceeds it and shows the check mark.
                     if(count > rewardCoins.intValue()) {
                        SignDayItemView.stopTickerOf(SignDayItemView.this);
                        TextView valueView = (TextView)SignDayItemView.this.findCachedViewById(R.id.tv_sign_value_today);
                        if(valueView != null) {
                           valueView.setVisibility(View.GONE);
                        }

                        ImageView checkedView = (ImageView)SignDayItemView.this.findCachedViewById(R.id.imgv_sign_checked);
                        if(checkedView != null) {
                           checkedView.setVisibility(View.VISIBLE);
                        }

                        checkedView = (ImageView)SignDayItemView.this.findCachedViewById(R.id.imgv_sign_checked);
                        if(checkedView != null) {
                           checkedView.setImageResource(R.drawable.te);
                        }

                        // The pop-in animation starts from alpha 0 and scale 0, so the check mark
                        // appears to grow from nothing.
                        SignDayItemView.playCheckAnimationOn(SignDayItemView.this, (ImageView)SignDayItemView.this.findCachedViewById(R.id.imgv_sign_checked));
                     } else {
                        TextView valueView = (TextView)SignDayItemView.this.findCachedViewById(R.id.tv_sign_value_today);
                        if(valueView != null) {
                           valueView.setText(String.valueOf(SignDayItemView.getTickCountOf(SignDayItemView.this)));
                        }
                     }

                  }
               });
            }

            timer = this.ticker;
            if(timer != null) {
               timer.start(50, 20);
            }
         }

      }
   }

   /**
    * Does nothing unless the check image is visible. Each tick plays the press animation on the
    * check image, and the listener stays attached until stopTicker clears it, either in bind or in
    * release().
    */
   private final void startCheckAnimation() {
      ImageView checkedView = (ImageView)this.findCachedViewById(R.id.imgv_sign_checked);
      if(checkedView != null && checkedView.getVisibility() == View.VISIBLE) {
         if(this.ticker == null) {
            this.ticker = new TickTimer();
         }

         this.stopTicker();
         TickTimer timer = this.ticker;
         if(timer != null) {
            timer.setListener(new TickTimer.TickListener() {
               @Override
               public final void tickCounting() {
                  SignDayItemView itemView = SignDayItemView.this;
                  SignDayItemView.playPressAnimationOn(itemView, (View)((ImageView)itemView.findCachedViewById(R.id.imgv_sign_checked)));
               }
            });
         }

         timer = this.ticker;
         if(timer != null) {
            timer.start(0, 600);
         }

      }
   }

   /**
    * Removes the listener before stopping the timer. It does nothing if no ticker has been created
    * yet.
    */
   private final void stopTicker() {
      TickTimer timer = this.ticker;
      if(timer != null) {
         timer.clearListener();
      }

      timer = this.ticker;
      if(timer != null) {
         timer.stop();
      }

   }

   private final void inflateLayout(Context context) {
      // Inflates into this view as the root, so the layout's children become direct descendants of
      // this cell.
      LayoutInflater.from(context).inflate(R.layout.i5, (ViewGroup)this);
   }

   /**
    * Attaches a click handler to view_sign_bg only, and only once, from the constructor. bind
    * changes that view's visibility but never re-attaches the handler.
    */
   private final void initListeners() {
      View bgView = this.findCachedViewById(R.id.view_sign_bg);
      if(bgView != null) {
         bgView.setOnClickListener((View.OnClickListener)(new SignDayItemView$ClickHandler(this)));
      }

   }

   /**
    * Alpha fades from 0 to 1 over 260 ms. At the same time, separate X and Y sets scale 0 → 1.2 →
    * 0.96 → 1.08 → 1.0, which takes 260 + 40 + 80 + 80 = 460 ms in total.
    */
   private final void playCheckAnimation(View target) {
      ObjectAnimator anim1 = ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F});
      anim1.setDuration(260L);
      ObjectAnimator anim21 = ObjectAnimator.ofFloat(target, "scaleX", new float[]{0.0F, 1.2F});
      anim21.setDuration(260L);
      ObjectAnimator anim22 = ObjectAnimator.ofFloat(target, "scaleY", new float[]{0.0F, 1.2F});
      anim22.setDuration(260L);
      ObjectAnimator anim31 = ObjectAnimator.ofFloat(target, "scaleX", new float[]{1.2F, 0.96F});
      anim31.setDuration(40L);
      ObjectAnimator anim32 = ObjectAnimator.ofFloat(target, "scaleY", new float[]{1.2F, 0.96F});
      anim32.setDuration(40L);
      ObjectAnimator anim41 = ObjectAnimator.ofFloat(target, "scaleX", new float[]{0.96F, 1.08F});
      anim41.setDuration(80L);
      ObjectAnimator anim42 = ObjectAnimator.ofFloat(target, "scaleY", new float[]{0.96F, 1.08F});
      anim42.setDuration(80L);
      ObjectAnimator anim51 = ObjectAnimator.ofFloat(target, "scaleX", new float[]{1.08F, 1.0F});
      anim51.setDuration(80L);
      ObjectAnimator anim52 = ObjectAnimator.ofFloat(target, "scaleY", new float[]{1.08F, 1.0F});
      anim52.setDuration(80L);
      anim1.start();
      AnimatorSet scaleAnimatorSetX = new AnimatorSet();
      // The 260 ms scale-up, the 40 ms step and the two 80 ms steps run one after another.
      scaleAnimatorSetX.playSequentially(new Animator[]{anim21, anim31, anim41, anim51});
      scaleAnimatorSetX.start();
      AnimatorSet scaleAnimatorSetY = new AnimatorSet();
      scaleAnimatorSetY.playSequentially(new Animator[]{anim22, anim32, anim42, anim52});
      scaleAnimatorSetY.start();
   }

   /**
    * Shrinks to 0.8 scale over 200 ms and grows back over 200 ms, 400 ms in all. The X and Y sets
    * start together, so both axes stay in step.
    */
   private final void playPressAnimation(View target) {
      ObjectAnimator anim21 = ObjectAnimator.ofFloat(target, "scaleX", new float[]{1.0F, 0.8F});
      anim21.setDuration(200L);
      ObjectAnimator anim22 = ObjectAnimator.ofFloat(target, "scaleY", new float[]{1.0F, 0.8F});
      anim22.setDuration(200L);
      ObjectAnimator anim31 = ObjectAnimator.ofFloat(target, "scaleX", new float[]{0.8F, 1.0F});
      anim31.setDuration(200L);
      ObjectAnimator anim32 = ObjectAnimator.ofFloat(target, "scaleY", new float[]{0.8F, 1.0F});
      anim32.setDuration(200L);
      AnimatorSet scaleAnimatorSetX = new AnimatorSet();
      scaleAnimatorSetX.play((Animator)anim21).before((Animator)anim31);
      scaleAnimatorSetX.start();
      AnimatorSet scaleAnimatorSetY = new AnimatorSet();
      scaleAnimatorSetY.play((Animator)anim22).before((Animator)anim32);
      scaleAnimatorSetY.start();
   }

   /**
    * Called with the cell's position when the background of a bound, unsigned cell is clicked.
    */
   public interface OnSignDayItemClickListener {
      void onItemClick(int position);
   }
}
