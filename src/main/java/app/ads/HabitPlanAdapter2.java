/*
 * Lists a user's habit plans in a RecyclerView, each row showing an icon and a weekly target line.
 * bindHolder takes the HabitPlanItem for the row, raises its weekly count to at least 1, and
 * matches its plan item name against the names of the PlanItem constants in a fixed order. The
 * match picks the icon, loaded with Glide, and how the text is built. The text is either a number
 * scaled from the weekly count and put into a format string, the count put in directly, or a label
 * joined to a plural count by formatCountLabel. For the walking plans it is the step goal times
 * the count. The list is set from outside through setItems.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.Intrinsics;

public final class HabitPlanAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Used to inflate rows, to resolve strings and plurals, and as the owner of each Glide request.
    */
   private Context context;
   private List<HabitPlanItem> items;

   public HabitPlanAdapter2(Context mContext) {
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      this.context = mContext;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHolder((HabitPlanAdapter2.HabitViewHolder)holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createHolder(parent, viewType);
   }

   /**
    * Stored by reference. The RecyclerView only redraws after the caller notifies it.
    */
   public final void setItems(List<HabitPlanItem> items) {
      this.items = items;
   }

   /**
    * Ignores viewType, so every row is a HabitViewHolder and the cast in onBindViewHolder holds.
    */
   public HabitPlanAdapter2.HabitViewHolder createHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(this.context).inflate(R.layout.ff, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      return new HabitPlanAdapter2.HabitViewHolder(view);
   }

   public void bindHolder(HabitPlanAdapter2.HabitViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      HabitPlanItem item = this.getItem(position);
      // When there is no item for the position, the row's views are not changed.
      if (item != null) {
         boolean matched;
         // The clamp writes back into the item itself, so a count of 0 or below becomes 1 in the
         // shared list and every later read sees 1. Every displayed target is therefore at least
         // the one-count value, such as 10 for meditation.
         if (item.getWeekFinishCount() < 1) {
            item.setWeekFinishCount(1);
         }

         // Names are compared with Intrinsics.areEqual, which does not throw when either side is
         // null. The three walking plans are tested first. If any of them matches, control skips
         // every other branch and falls through to the step-goal code at the end.
         String planItemName = item.getPlanItemName();
         String planName = PlanItem.PLAN_ITEM_WALK_2000_STEPS.getNames();
         if (Intrinsics.areEqual((Object)planItemName, (Object)planName)) {
            matched = true;
         } else {
            matched = false;
         }

         // Each test below runs only when every earlier one failed, so the first matching constant
         // decides the row.
         if (!matched) {
            String walk3000Name = PlanItem.PLAN_ITEM_WALK_3000_STEPS.getNames();
            if (Intrinsics.areEqual((Object)planItemName, (Object)walk3000Name)) {
               matched = true;
            } else {
               matched = false;
            }

            if (!matched) {
               String walk5000Name = PlanItem.PLAN_ITEM_WALK_5000_STEPS.getNames();
               if (Intrinsics.areEqual((Object)planItemName, (Object)walk5000Name)) {
                  matched = true;
               } else {
                  matched = false;
               }

               if (!matched) {
                  String meditateName = PlanItem.PLAN_ITEM_MEDITATE_10_MINS.getNames();
                  boolean meditateMatched;
                  if (Intrinsics.areEqual((Object)planItemName, (Object)meditateName)) {
                     meditateMatched = true;
                  } else {
                     meditateMatched = false;
                  }

                  // Meditation multiplies the count by 10, so a count of 3 puts 30 into the wt
                  // format string.
                  if (meditateMatched) {
                     Glide.with(this.context).load(R.drawable.q4).centerCrop().into(holder.getIconView());
                     TextView nameView = holder.getNameView();
                     Context context = this.context;
                     // position is reused to hold the weekly count. The row position is no longer
                     // needed once the item has been fetched.
                     position = item.getWeekFinishCount();
                     nameView.setText(context.getString(R.string.wt, new Object[]{position * 10}));
                     return;
                  }

                  String exercise30Name = PlanItem.PLAN_ITEM_EXERCISE_30_MINS.getNames();
                  if (Intrinsics.areEqual((Object)planItemName, (Object)exercise30Name)) {
                     matched = true;
                  } else {
                     matched = false;
                  }

                  // The 30-minute exercise plan multiplies by 30, so a count of 2 puts 60 into wp.
                  // It shares its icon with the 10-minute plan.
                  if (matched) {
                     Glide.with(this.context).load(R.drawable.q1).centerCrop().into(holder.getIconView());
                     TextView nameView = holder.getNameView();
                     Context context = this.context;
                     position = item.getWeekFinishCount();
                     nameView.setText(context.getString(R.string.wp, new Object[]{position * 30}));
                     return;
                  }

                  String exercise10Name = PlanItem.PLAN_ITEM_EXERCISE_10_MINS.getNames();
                  if (Intrinsics.areEqual((Object)planItemName, (Object)exercise10Name)) {
                     matched = true;
                  } else {
                     matched = false;
                  }

                  // The 10-minute exercise plan multiplies by 10, so a count of 2 puts 20 into wq.
                  if (matched) {
                     Glide.with(this.context).load(R.drawable.q1).centerCrop().into(holder.getIconView());
                     TextView nameView = holder.getNameView();
                     Context context = this.context;
                     position = item.getWeekFinishCount();
                     nameView.setText(context.getString(R.string.wq, new Object[]{position * 10}));
                     return;
                  }

                  String lowCarbName = PlanItem.PLAN_ITEM_LOW_CARB_DIET.getNames();
                  if (Intrinsics.areEqual((Object)planItemName, (Object)lowCarbName)) {
                     matched = true;
                  } else {
                     matched = false;
                  }

                  // Low-carb rows take their label from wr and their count wording from
                  // formatCountLabel. The icon is the same one used for the low-salt plan.
                  if (matched) {
                     Glide.with(this.context).load(R.drawable.pz).centerCrop().into(holder.getIconView());
                     TextView nameView = holder.getNameView();
                     Context context = this.context;
                     nameView.setText(this.formatCountLabel(context.getString(R.string.wr), item.getWeekFinishCount()));
                     return;
                  }

                  String drinkWaterName = PlanItem.PLAN_ITEM_DRINK_WATER.getNames();
                  if (Intrinsics.areEqual((Object)planItemName, (Object)drinkWaterName)) {
                     matched = true;
                  } else {
                     matched = false;
                  }

                  // Drinking water passes the count unscaled into the wo format string, so a count
                  // of 4 shows 4.
                  if (matched) {
                     Glide.with(this.context).load(R.drawable.q0).centerCrop().into(holder.getIconView());
                     TextView nameView = holder.getNameView();
                     Context context = this.context;
                     nameView.setText(context.getString(R.string.wo, new Object[]{item.getWeekFinishCount()}));
                     return;
                  }

                  String noSodaName = PlanItem.PLAN_ITEM_NO_SODA.getNames();
                  if (Intrinsics.areEqual((Object)planItemName, (Object)noSodaName)) {
                     matched = true;
                  } else {
                     matched = false;
                  }

                  // No soda, no sugar and no alcohol load the same icon and differ only in their
                  // label strings.
                  if (matched) {
                     Glide.with(this.context).load(R.drawable.q5).centerCrop().into(holder.getIconView());
                     holder.getNameView().setText(this.formatCountLabel(this.context.getString(R.string.wv), item.getWeekFinishCount()));
                  } else {
                     // From here, each remaining plan pairs its own label string with
                     // formatCountLabel. Only the icons vary between weigh-in, sleep, breathing
                     // and vitamins, and low salt reuses the low-carb icon.
                     planName = PlanItem.PLAN_ITEM_NO_SUGAR.getNames();
                     if (Intrinsics.areEqual((Object)planItemName, (Object)planName)) {
                        matched = true;
                     } else {
                        matched = false;
                     }

                     if (matched) {
                        Glide.with(this.context).load(R.drawable.q5).centerCrop().into(holder.getIconView());
                        holder.getNameView().setText(this.formatCountLabel(this.context.getString(R.string.ww), item.getWeekFinishCount()));
                     } else {
                        planName = PlanItem.PLAN_ITEM_WEIGH_IN.getNames();
                        if (Intrinsics.areEqual((Object)planItemName, (Object)planName)) {
                           matched = true;
                        } else {
                           matched = false;
                        }

                        if (matched) {
                           Glide.with(this.context).load(R.drawable.qa).centerCrop().into(holder.getIconView());
                           holder.getNameView().setText(this.formatCountLabel(this.context.getString(R.string.x0), item.getWeekFinishCount()));
                        } else {
                           planName = PlanItem.PLAN_ITEM_SLEEP_EARLY.getNames();
                           if (Intrinsics.areEqual((Object)planItemName, (Object)planName)) {
                              matched = true;
                           } else {
                              matched = false;
                           }

                           if (matched) {
                              Glide.with(this.context).load(R.drawable.q7).centerCrop().into(holder.getIconView());
                              holder.getNameView().setText(this.formatCountLabel(this.context.getString(R.string.wx), item.getWeekFinishCount()));
                           } else {
                              planName = PlanItem.PLAN_ITEM_NO_ALCOHOL.getNames();
                              if (Intrinsics.areEqual((Object)planItemName, (Object)planName)) {
                                 matched = true;
                              } else {
                                 matched = false;
                              }

                              if (matched) {
                                 Glide.with(this.context).load(R.drawable.q5).centerCrop().into(holder.getIconView());
                                 holder.getNameView().setText(this.formatCountLabel(this.context.getString(R.string.wu), item.getWeekFinishCount()));
                              } else {
                                 planName = PlanItem.PLAN_ITEM_DEEP_BREATHE.getNames();
                                 if (Intrinsics.areEqual((Object)planItemName, (Object)planName)) {
                                    matched = true;
                                 } else {
                                    matched = false;
                                 }

                                 if (matched) {
                                    Glide.with(this.context).load(R.drawable.pu).centerCrop().into(holder.getIconView());
                                    holder.getNameView().setText(this.formatCountLabel(this.context.getString(R.string.wn), item.getWeekFinishCount()));
                                 } else {
                                    planName = PlanItem.PLAN_ITEM_TAKE_VITAMINS.getNames();
                                    if (Intrinsics.areEqual((Object)planItemName, (Object)planName)) {
                                       matched = true;
                                    } else {
                                       matched = false;
                                    }

                                    if (matched) {
                                       Glide.with(this.context).load(R.drawable.q9).centerCrop().into(holder.getIconView());
                                       holder.getNameView().setText(this.formatCountLabel(this.context.getString(R.string.wy), item.getWeekFinishCount()));
                                    } else {
                                       planName = PlanItem.PLAN_ITEM_LOW_SALT_DIET.getNames();
                                       if (Intrinsics.areEqual((Object)planItemName, (Object)planName)) {
                                          matched = true;
                                       } else {
                                          matched = false;
                                       }

                                       if (matched) {
                                          Glide.with(this.context).load(R.drawable.pz).centerCrop().into(holder.getIconView());
                                          holder.getNameView().setText(this.formatCountLabel(this.context.getString(R.string.ws), item.getWeekFinishCount()));
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }

                  // A name that matches no constant arrives here with the icon and text untouched,
                  // so a recycled row keeps whatever an earlier item showed.
                  return;
               }
            }
         }

         // Any of the walking plans: show the total step target for the week
         Glide.with(this.context).load(R.drawable.q8).centerCrop().into(holder.getIconView());
         TextView nameView = holder.getNameView();
         Context context = this.context;
         // The step goal is multiplied by the count before formatting. A goal of 3000 and a count
         // of 5 gives 15000, which TextFormats.formatInteger formats before it goes into the wz
         // string.
         nameView.setText(context.getString(R.string.wz, new Object[]{TextFormats.formatInteger(item.getMaxProgress() * item.getWeekFinishCount())}));
      }

   }

   /**
    * Joins the label, one space, and the quantity string from R.plurals.c, selected by count and
    * formatted with count. For label L and count 2, the result is L, a space, then the plural form
    * for 2 with 2 filled in.
    */
   private final String formatCountLabel(String label, int count) {
      StringBuilder builder = new StringBuilder();
      builder.append(label);
      builder.append(" ");
      builder.append(this.context.getResources().getQuantityString(R.plurals.c, count, new Object[]{count}));
      return builder.toString();
   }

   @Override
   public int getItemCount() {
      // Reports 0 rows until setItems gives a non-null list.
      List list = this.items;
      return list != null ? list.size() : 0;
   }

   /**
    * Bounds-checked lookup that returns null for no list, a negative position, or a position at or
    * past the size.
    */
   private final HabitPlanItem getItem(int position) {
      List list = this.items;
      HabitPlanItem item;
      if (list != null && position >= 0 && list != null && position < list.size()) {
         list = this.items;
         if (list == null) {
            Intrinsics.throwNpe();
         }

         item = (HabitPlanItem)list.get(position);
      } else {
         item = null;
      }

      return item;
   }

   public static final class HabitViewHolder extends RecyclerView.ViewHolder {
      private final ImageView iconView;
      private final TextView nameView;

      /**
       * Both views are found once when the holder is made. A layout missing either id makes
       * checkExpressionValueIsNotNull throw IllegalStateException.
       */
      public HabitViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(R.id.a01);
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_habits_name)");
         this.nameView = (TextView)view;
         view = itemView.findViewById(R.id.jt);
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.imgv_habits_icon)");
         this.iconView = (ImageView)view;
      }

      public final ImageView getIconView() {
         return this.iconView;
      }

      public final TextView getNameView() {
         return this.nameView;
      }
   }
}
