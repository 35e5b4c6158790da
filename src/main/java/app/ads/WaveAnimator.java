/*
 * Animates a CusWaveView's fill level from 0 toward a target, driven by a TickTimer. Each tick
 * raises progress by 0.0015 and pushes it to the view. Reaching the target, 1.0 or the 0.95 cap
 * stops the timer and calls onFinish.
 */
package app.ads;

import kotlin.Unit;

import health.steptracker.pedometer.free.drinkw.view.CusWaveView;
import kotlin.jvm.functions.Function0;

public final class WaveAnimator {
   private Function0<Unit> onFinish;
   private TickTimer ticker;
   private float progress;
   private CusWaveView waveView;

   public WaveAnimator(CusWaveView waveView) {
      this.waveView = waveView;
   }

   public final Function0<Unit> getOnFinish() {
      return this.onFinish;
   }

   public final void setOnFinish(Function0<Unit> onFinish) {
      this.onFinish = onFinish;
   }

   /**
    * Resets progress to 0 and stops any earlier run first, so only the new listener drives the
    * timer.
    */
   public final void start(final float target) {
      if (this.ticker == null) {
         this.ticker = new TickTimer();
      }

      this.progress = 0.0F;
      this.stop();
      TickTimer timer = this.ticker;
      if (timer != null) {
         timer.setListener(new TickTimer.TickListener() {
            @Override
            public final void tickCounting() {
               if (WaveAnimator.this.progress >= 1.0F) {
                  WaveAnimator.this.progress = 1.0F;
                  WaveAnimator.this.stop();
                  Function0<Unit> finish = WaveAnimator.this.getOnFinish();
                  if (finish != null) {
                     finish.invoke();
                  }
               } else {
                  float current = WaveAnimator.this.progress;
                  // With a target of 0.5, progress passes 0.5 after about 334 steps, and the next
                  // tick sets it to exactly 0.5 and stops.
                  if (current >= target) {
                     WaveAnimator.this.progress = target;
                     WaveAnimator.this.stop();
                     Function0<Unit> finish = WaveAnimator.this.getOnFinish();
                     if (finish != null) {
                        finish.invoke();
                     }
                  } else {
                     WaveAnimator.this.progress = WaveAnimator.this.progress + 0.0015F;
                  }
               }

               // Caps the level at 0.95, so any target above it ends at 0.95.
               if (WaveAnimator.this.progress >= 0.95F) {
                  WaveAnimator.this.progress = 0.95F;
                  WaveAnimator.this.stop();
                  Function0<Unit> finish = WaveAnimator.this.getOnFinish();
                  if (finish != null) {
                     finish.invoke();
                  }
               }

               // The view is updated on every tick, including the last one, which stopped the
               // timer.
               CusWaveView waveView = WaveAnimator.this.waveView;
               if (waveView != null) {
                  waveView.setProgress(WaveAnimator.this.progress);
               }
            }
         });
      }

      timer = this.ticker;
      if (timer != null) {
         timer.start(0, 10);
      }
   }

   /**
    * Clears the listener and then stops the timer; both steps are skipped until start has created
    * the timer.
    */
   public final void stop() {
      TickTimer timer = this.ticker;
      if (timer != null) {
         timer.clearListener();
      }

      timer = this.ticker;
      if (timer != null) {
         timer.stop();
      }
   }
}
