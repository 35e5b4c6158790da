/*
 * RecyclerView adapter that shows one row per StepData record: a circular progress ring toward the
 * step target, the step count, a formatted date, calories, distance and active time.
 * onCreateViewHolder inflates the row, and StepRecordViewHolder looks up its views once.
 * onBindViewHolder delegates to bindHolder, which reads the record through getRecordAt. The record
 * list may be null and can be replaced through setStepRecords.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import health.steptracker.pedometer.free.widget.CircleProgressBar;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class StepRecordAdapter extends RecyclerView.Adapter {
   private List<StepData> stepRecords;
   private SimpleDateFormat monthDayFormat;
   /**
    * Parses the record's stored day key with fixed US symbols, so digits parse the same in any
    * default locale; monthDayFormat then renders the date in the default locale.
    */
   private SimpleDateFormat dateKeyFormat;
   private Context context;

   public final List<StepData> getStepRecords() {
      return this.stepRecords;
   }

   /**
    * Only swaps the reference; rows change only after the adapter is notified.
    */
   public final void setStepRecords(List<StepData> stepRecords) {
      this.stepRecords = stepRecords;
   }

   public StepRecordAdapter(Context mContext, List<StepData> stepRecords) {
      super();
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      this.context = mContext;
      this.stepRecords = stepRecords;
      this.monthDayFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
      this.dateKeyFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
   }

   public StepRecordAdapter.StepRecordViewHolder createHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(this.context).inflate(R.layout.es, parent, false);
      View holder = view;
      Intrinsics.checkNotNullExpressionValue(holder, "view");
      return new StepRecordAdapter.StepRecordViewHolder(holder);
   }

   public void bindHolder(StepRecordAdapter.StepRecordViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      StepData record = this.getRecordAt(position);
      // A position with no record leaves the recycled row showing whatever it last held.
      if(record != null) {
         int progress = 100;
         holder.getProgressBar().setVisibility(View.VISIBLE);
         holder.getProgressBar().setColor("#00bc67", "#00bc67");
         holder.getProgressBar().setShowText(false);
         // A zero target or a met target counts as 100. Otherwise the share is truncated, so 4500
         // of 6000 steps gives 450000 / 6000 = 75.
         if(record.getTargetSteps() != 0 && record.getStep() < record.getTargetSteps()) {
            progress = (int)((float)(record.getStep() * 100) / ((float)record.getTargetSteps() * 1.0F));
         }

         holder.getProgressBar().setProgress(progress);
         holder.getStepsText().setText(String.valueOf(record.getStep()));
         // Only a full ring switches the step count to the same colour as the ring.
         if(progress >= 100) {
            holder.getStepsText().setTextColor(Color.parseColor("#00bc67"));
         } else {
            holder.getStepsText().setTextColor(Color.parseColor("#1a1a1a"));
         }

         TextView dateText = holder.getDateText();
         String today = record.getToday();
         // The raw day key is shown first, so a failed parse below still leaves readable text.
         dateText.setText(today);

         try {
            // On success, the yyyyMMdd key is replaced by its month abbreviation and two-digit
            // day. Any parse error is printed and the raw key stays.
            String yearDate = this.monthDayFormat.format(this.dateKeyFormat.parse(record.getToday()));
            Intrinsics.checkNotNullExpressionValue(yearDate, "yearFormat.format(dateFormat.parse(today))");
            TextView formattedDateText = holder.getDateText();
            formattedDateText.setText(yearDate);
         } catch (Exception e) {
            e.printStackTrace();
         }

         // Calories are truncated, not rounded, so 152.9 is passed on as 152.
         holder.getCaloriesText().setText(TextFormats.formatInteger((int)record.getCalories()));
         // Distance is divided by 1000 before formatFloorTwo, so 2345 becomes 2.345.
         holder.getDistanceText().setText(TextFormats.formatFloorTwo(record.getDistance() / 1000.0F));
         // Active time is widened to long before it is multiplied by 1000, so 90 becomes 90000 and
         // large values do not overflow int.
         holder.getActiveTimeText().setText(TextFormats.formatMillis((long)record.getActiveTime() * 1000L));
      }

   }

   @Override
   public int getItemCount() {
      return this.stepRecords == null?0:this.stepRecords.size();
   }

   /**
    * Returns null for a null list, a negative position or a position past the end, instead of
    * throwing.
    */
   private StepData getRecordAt(int position) {
      StepData result = null;
      if(this.stepRecords != null && position >= 0) {
         if(this.stepRecords.size() > position) {
            result = this.stepRecords.get(position);
         }
      }

      return result;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only creates StepRecordViewHolder.
      this.bindHolder((StepRecordAdapter.StepRecordViewHolder)holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createHolder(parent, viewType);
   }

   public static final class StepRecordViewHolder extends RecyclerView.ViewHolder {
      private CircleProgressBar progressBar;
      private TextView dateText;
      private TextView stepsText;
      private TextView caloriesText;
      private TextView distanceText;
      private TextView activeTimeText;

      /**
       * Looks up all six views once per holder; each lookup fails immediately if the layout lacks
       * that id.
       */
      public StepRecordViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(R.id.c4);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.bar_step_progress)");
         this.progressBar = (CircleProgressBar)view;
         view = itemView.findViewById(R.id.a2h);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_step_date)");
         this.dateText = (TextView)view;
         view = itemView.findViewById(R.id.a2l);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_step_steps)");
         this.stepsText = (TextView)view;
         view = itemView.findViewById(R.id.a2c);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_step_calories)");
         this.caloriesText = (TextView)view;
         view = itemView.findViewById(R.id.a2i);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_step_distance)");
         this.distanceText = (TextView)view;
         view = itemView.findViewById(R.id.a2b);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_step_active_time)");
         this.activeTimeText = (TextView)view;
      }

      public final CircleProgressBar getProgressBar() {
         return this.progressBar;
      }

      public final TextView getDateText() {
         return this.dateText;
      }

      public final TextView getStepsText() {
         return this.stepsText;
      }

      public final TextView getCaloriesText() {
         return this.caloriesText;
      }

      public final TextView getDistanceText() {
         return this.distanceText;
      }

      public final TextView getActiveTimeText() {
         return this.activeTimeText;
      }
   }
}
