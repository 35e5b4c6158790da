/*
 * Fills one achievement row from a layout resource, picking its title text, type text and icon
 * from fixed tables keyed by an achievement's type string and numeric target. Three public bind
 * methods share these child views and differ in the data they read. bindGained uses only the
 * target and getTotalAchieveNum. bindStatistic branches on the type first, then on the target and
 * getGainedCount. bindGainedCompact hides the type text and progress bar and always shows the
 * gained icon. Every child is reached through findViewCached, so each id is resolved against the
 * inflated hierarchy at most once per row. A bind only overwrites what its matching case touches,
 * so values from an earlier bind on the same row can remain.
 */
package health.steptracker.pedometer.free.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewKt;


import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean;
import health.steptracker.pedometer.free.mine.model.bean.AchieveStatisticBean;

import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;

/**
 * The view of achieve ui
 */
public final class AchieveItemView extends RelativeLayout {

  /**
   * Two-argument constructor, the one the framework calls when this view is inflated from XML. It
   * passes 0 as defStyle, so no default style attribute is applied.
   */
  public AchieveItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AchieveItemView(Context context,
      AttributeSet attrs,
      int defStyle) {
    // Super must run first so this is a working RelativeLayout before children are inflated into
    // it. inflateLayout then runs before setupViews, because any setup step needs the inflated
    // children to exist.
    super(context, attrs, defStyle);

    inflateLayout(context);
    setupViews();
  }

  /**
   * Inflates the row layout into this view. The row has no content of its own until this runs, so
   * every findViewCached lookup depends on it having been called from the constructor.
   */
  private void inflateLayout(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Because a non-null root is passed, the layout's children are attached directly to this
    // RelativeLayout. That is why the bind methods can find ids such as tv_achieve_title with
    // findViewById on this view.
    inflater.inflate(R.layout.i3, this);
  }

  /**
   * Hook that runs right after inflation and is empty here. Any one-time setup of the inflated
   * children belongs here and not in the bind methods, which can run many times on the same row.
   */
  private void setupViews() {
    // nothing by default
  }

  /**
   * Bind achieve gained contents
   */
  public final void bindGained(AchieveGainedBean bean) {

    // A null bean leaves every child exactly as the last bind left it. The caller gets no error
    // and no reset.
    if(bean == null) {
      return ;
    }
    // The count label's visibility depends on the total achieved count. setVisible(false) from
    // core-ktx sets the view to GONE, not INVISIBLE, so the row's layout closes the gap. For
    // example, a total of 0 hides the label and a total of 2 shows it.
    TextView tvNum = (TextView) findViewCached(R.id.tv_achieve_num);
    if(tvNum != null) {
      ViewKt.setVisible((View) tvNum, bean.getTotalAchieveNum() > 0);
    }

    // One holder for the icon view, reused by whichever case matches. It stays null when no case
    // matches, and is never read after the switch.
    ImageView imgv = null;
    // Only the target picks the content here; the bean's type string is never consulted. A target
    // outside 1000, 2000 and 5000, such as 3000, matches no case, so the title, type text and icon
    // keep their previous values while the count and progress below still update.
    switch (bean.getAchieveTarget()) {
      // Target 1000 uses the same title, type and icon resources as target 1000 in the "steps"
      // branches of the other two bind methods.
      case 1000:
        TextView tv_achieve_title = (TextView) findViewCached(R.id.tv_achieve_title);
        if(tv_achieve_title != null) {
          tv_achieve_title.setText(getContext().getString(R.string.a7));
        }
        TextView tv_achieve_type = (TextView) findViewCached(R.id.tv_achieve_type);
        if(tv_achieve_type != null) {
          tv_achieve_type.setText(getContext().getString(R.string.a6));
        }

        // The icon has two variants per target, chosen by whether the total achieved count is
        // above zero. For example, a total of 1 picks lh and a total of 0 picks lg. The icon view
        // is looked up in both branches so a layout without it just skips the image.
        if(bean.getTotalAchieveNum()> 0) {
          imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
          if(imgv != null)
          imgv.setImageResource(R.drawable.lh);
        }else {
          imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
          if(imgv != null)
          imgv.setImageResource(R.drawable.lg);
        }
        break;
      // Target 2000 uses the same title, type and icon resources as the "steps" 2000 cases below.
      // The first icon is shown when the total count is positive, the second otherwise.
      case 2000:
        TextView tv_achieve_titl = (TextView) findViewCached(R.id.tv_achieve_title);
        if(tv_achieve_titl != null) {
          tv_achieve_titl.setText(getContext().getString(R.string.ac));
        }
        TextView tv_achieve_typ = (TextView) findViewCached(R.id.tv_achieve_type);
        if(tv_achieve_typ != null) {
          tv_achieve_typ.setText(getContext().getString(R.string.ab));
        }

        if(bean.getTotalAchieveNum()> 0) {
          imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
          if(imgv != null)
          imgv.setImageResource(R.drawable.ll);
        }else {
          imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
          if(imgv != null)
          imgv.setImageResource(R.drawable.lk);
        }
        break;

      // Target 5000 follows the same rule: ls is the icon while nothing is achieved, and lt once
      // the total count is at least 1.
      case 5000:
        TextView tv_achieve_titl_ = (TextView) findViewCached(R.id.tv_achieve_title);
        if(tv_achieve_titl_ != null) {
          tv_achieve_titl_.setText(getContext().getString(R.string.am));
        }
        TextView tv_achieve_typ_ = (TextView) findViewCached(R.id.tv_achieve_type);
        if(tv_achieve_typ_ != null) {
          tv_achieve_typ_.setText(getContext().getString(R.string.al));
        }

        if(bean.getTotalAchieveNum()> 0) {
          imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
          if(imgv != null)
          imgv.setImageResource(R.drawable.lt);
        }else {
          imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
          if(imgv != null)
          imgv.setImageResource(R.drawable.ls);
        }
        break;
    }

    // The count label text is set whether or not a case matched, by formatting string bb with the
    // total count as its argument. It is written even when the label was hidden above, so its text
    // is already current if a later bind makes it visible.
    TextView tv_achieve_num = (TextView) findViewCached(R.id.tv_achieve_num);
    if(tv_achieve_num != null) {
      tv_achieve_num.setText(getContext().getString(R.string.bb,bean.getTotalAchieveNum()));
    }

    // The bar's maximum is fixed at 100, so getCurProgress is read on a 0–100 scale. ProgressBar
    // clamps values outside that range; for example 130 shows as full and -5 shows as empty.
    ProgressBar progressBar = (ProgressBar) findViewCached(R.id.pb_achieve_progress);
    if(progressBar != null) {
      progressBar.setMax(100);
    }

    // The progress is set after the maximum, so it is clamped against 100 and not against whatever
    // maximum the bar had before.
    ProgressBar progressBar_ = (ProgressBar) findViewCached(R.id.pb_achieve_progress);
    if(progressBar_ != null) {
      progressBar_.setProgress(bean.getCurProgress());
    }

  }

  /**
   * Statics achieve data here and show contents
   */
  public final void bindStatistic(AchieveStatisticBean bean) {

    // As in bindGained, a null bean returns early and leaves the row showing whatever it had
    // before.
    if(bean == null) {
      return ;
    }

    // The type string chooses which target table applies, and only "combo", "distance" and "steps"
    // have one. A null type, or any other string, skips straight to the shared count and progress
    // updates at the end.
    String achieveType = bean.getAchieveType();
    if(achieveType != null) {
      switch (achieveType) {
        case "combo": {

          // Combo rows never show the count label. The lookup result is used without a null check,
          // so this branch requires tv_achieve_num to exist in the inflated layout. The label
          // stays GONE until a "steps" bind or bindGained makes it visible again.
          TextView tv_achieve_num = (TextView) findViewCached(R.id.tv_achieve_num);
          tv_achieve_num.setVisibility(GONE);
          // Combo targets are 3, 5, 7, 14, 21, 30, 50, 100 and 365. Any other value leaves the
          // previous title, type text and icon in place.
          switch (bean.getAchieveTarget()){
            // Target 3 uses title ay and type text az.
            case 3: {
              TextView tv_achieve_tit = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit != null) {
                tv_achieve_tit.setText(getContext().getString(R.string.ay));
              }
              TextView tv_achieve_typ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ != null) {
                tv_achieve_typ.setText(getContext().getString(R.string.az));
              }

              ImageView imgv = null;
              // Unlike bindGained, these branches choose the icon from getGainedCount. A gained
              // count of 0 selects the second drawable of each pair (m4 here), and any positive
              // count selects the first (m5).
              if(bean.getGainedCount()> 0) {
                imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv != null) {
                  imgv.setImageResource(R.drawable.m5);
                }

              }else {
                imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv != null) {
                  imgv.setImageResource(R.drawable.m4);
                }
              }
              break;
            }
            // Target 5 uses title b2, type b3, icon m9 once gained and m8 before.
            case 5: {
              TextView tv_achieve_titl_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl_ != null) {
                tv_achieve_titl_.setText(getContext().getString(R.string.b2));
              }
              TextView tv_achieve_typ_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ_ != null) {
                tv_achieve_typ_.setText(getContext().getString(R.string.b3));
              }

              ImageView imgv_ = null;
              if(bean.getGainedCount()> 0) {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.m9);
                }

              }else {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.m8);
                }
              }
              break;
            }
            // Target 7 uses title b4, type b5, icon ma once gained and m_ before.
            case 7: {
              TextView tv_achieve_titl = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl != null) {
                tv_achieve_titl.setText(getContext().getString(R.string.b4));
              }
              TextView tv_achieve_typ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ != null) {
                tv_achieve_typ.setText(getContext().getString(R.string.b5));
              }

              ImageView imgv = null;
              if(bean.getGainedCount()> 0) {
                imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv != null) {
                  imgv.setImageResource(R.drawable.ma);
                }

              }else {
                imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv != null) {
                  imgv.setImageResource(R.drawable.m_);
                }
              }

              break;
            }
            // Target 14 uses title aq, type ar, icon lx once gained and lw before.
            case 14: {
              TextView tv_achieve_tit_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit_ != null) {
                tv_achieve_tit_.setText(getContext().getString(R.string.aq));
              }
              TextView tv_achieve_typ_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ_ != null) {
                tv_achieve_typ_.setText(getContext().getString(R.string.ar));
              }

              ImageView imgv_ = null;
              if(bean.getGainedCount()> 0) {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.lx);
                }

              }else {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.lw);
                }
              }
              break;
            }

            // Target 21 uses title as, type at, icon lz once gained and ly before.
            case 21: {
              TextView tv_achieve_ti = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_ti != null) {
                tv_achieve_ti.setText(getContext().getString(R.string.as));
              }
              TextView tv_achieve_t = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_t != null) {
                tv_achieve_t.setText(getContext().getString(R.string.at));
              }

              ImageView imgv_ = null;
              if(bean.getGainedCount()> 0) {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.lz);
                }

              }else {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.ly);
                }
              }
              break;
            }
            // Target 30 uses title au, type av, icon m1 once gained and m0 before.
            case 30: {
              TextView tv_achieve_t_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_t_ != null) {
                tv_achieve_t_.setText(getContext().getString(R.string.au));
              }
              TextView tv_achieve_t___ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_t___ != null) {
                tv_achieve_t___.setText(getContext().getString(R.string.av));
              }

              ImageView imgv_ = null;
              if(bean.getGainedCount()> 0) {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.m1);
                }

              }else {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.m0);
                }
              }

              break;
            }

            // Target 50 uses title b0, type b1, icon m7 once gained and m6 before.
            case 50: {
              TextView tv_achieve_tit__ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit__ != null) {
                tv_achieve_tit__.setText(getContext().getString(R.string.b0));
              }
              TextView tv_achieve_typ_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ_ != null) {
                tv_achieve_typ_.setText(getContext().getString(R.string.b1));
              }

              ImageView imgv_ = null;
              if(bean.getGainedCount()> 0) {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.m7);
                }

              }else {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.m6);
                }
              }

              break;
            }

            // Target 100 uses title ao, type ap, icon lv once gained and lu before.
            case 100: {
              TextView tv_achieve_tit_3 = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit_3 != null) {
                tv_achieve_tit_3.setText(getContext().getString(R.string.ao));
              }
              TextView tv_achieve_typ_3 = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ_3 != null) {
                tv_achieve_typ_3.setText(getContext().getString(R.string.ap));
              }

              ImageView imgv_3 = null;
              if(bean.getGainedCount()> 0) {
                imgv_3 = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_3 != null) {
                  imgv_3.setImageResource(R.drawable.lv);
                }

              }else {
                imgv_3 = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_3 != null) {
                  imgv_3.setImageResource(R.drawable.lu);
                }
              }
              break;
            }

            // Target 365 uses title aw, type ax, icon m3 once gained and m2 before.
            case 365: {
              TextView tv_achieve_tit__2 = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit__2 != null) {
                tv_achieve_tit__2.setText(getContext().getString(R.string.aw));
              }
              TextView tv_achieve_typ__2 = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ__2 != null) {
                tv_achieve_typ__2.setText(getContext().getString(R.string.ax));
              }

              ImageView imgv__2 = null;
              if(bean.getGainedCount()> 0) {
                imgv__2 = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv__2 != null) {
                  imgv__2.setImageResource(R.drawable.m3);
                }

              }else {
                imgv__2 = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv__2 != null){
                  imgv__2.setImageResource(R.drawable.m2);
                }
              }

              break;
            }
          }
          // Ends the "combo" branch so control does not fall through into "distance". The count
          // and progress updates after the outer switch still run.
          break;
        }
        // Distance rows also hide the count label unconditionally, and they too dereference the
        // lookup without a null check.
        case "distance": {
          TextView tv_achieve_num_ = (TextView) findViewCached(R.id.tv_achieve_num);
          tv_achieve_num_.setVisibility(GONE);
          // Distance targets are 42000, 8848, 100000, 305000, 500000, 700000, 1000000, 2019000 and
          // 40076000. Only an exact match changes the title, type text and icon.
          switch (bean.getAchieveTarget()){

            // Target 42000 uses title bt, type bu, icon me once gained and md before.
            case 42000: {
              TextView tv_achieve_title = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_title != null) {
                tv_achieve_title.setText(getContext().getString(R.string.bt));
              }
              TextView tv_achieve_tyep = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_tyep != null) {
                tv_achieve_tyep.setText(getContext().getString(R.string.bu));
              }

              ImageView imgv = null;
              if(bean.getGainedCount()> 0) {
                imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv != null){
                  imgv.setImageResource(R.drawable.me);
                }

              }else {
                imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv != null) {
                  imgv.setImageResource(R.drawable.md);
                }
              }
              break;
            }

            // Target 8848 uses title br, type bs, icon mc once gained and mb before.
            case 8848: {
              TextView tv_achieve_titl = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl != null) {
                tv_achieve_titl.setText(getContext().getString(R.string.br));
              }
              TextView tv_achieve_tye = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_tye != null) {
                tv_achieve_tye.setText(getContext().getString(R.string.bs));
              }

              ImageView imgv_ = null;
              if(bean.getGainedCount()> 0) {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.mc);
                }

              }else {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.mb);
                }
              }
              break;
            }

            // Target 100000 uses title bv, type bw, icon mg once gained and mf before.
            case 100000: {
              TextView tv_achieve_titl___ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl___ != null) {
                tv_achieve_titl___.setText(getContext().getString(R.string.bv));
              }
              TextView tv_achieve_typ___ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ___ != null) {
                tv_achieve_typ___.setText(getContext().getString(R.string.bw));
              }

              ImageView imgv_ = null;
              if(bean.getGainedCount()> 0) {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.mg);
                }

              }else {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.mf);
                }
              }
              break;
            }

            // Target 305000 uses title bx, type by, icon mi once gained and mh before.
            case 305000: {
              TextView tv_achieve_titl___3 = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl___3 != null) {
                tv_achieve_titl___3.setText(getContext().getString(R.string.bx));
              }
              TextView tv_achieve_typ___3 = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ___3 != null) {
                tv_achieve_typ___3.setText(getContext().getString(R.string.by));
              }

              ImageView imgv_3 = null;
              if(bean.getGainedCount()> 0) {
                imgv_3 = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_3 != null) {
                  imgv_3.setImageResource(R.drawable.mi);
                }

              }else {
                imgv_3 = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_3 != null) {
                  imgv_3.setImageResource(R.drawable.mh);
                }
              }
              break;
            }
            // Target 500000 uses title bz, type c0, icon mk once gained and mj before.
            case 500000: {
              TextView tv_achieve_tit = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit != null) {
                tv_achieve_tit.setText(getContext().getString(R.string.bz));
              }
              TextView tv_achieve_ty = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_ty != null) {
                tv_achieve_ty.setText(getContext().getString(R.string.c0));
              }

              ImageView imgv = null;
              if(bean.getGainedCount()> 0) {
                imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv != null) {
                  imgv.setImageResource(R.drawable.mk);
                }

              }else {
                imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv != null) {
                  imgv.setImageResource(R.drawable.mj);
                }
              }
              break;
            }

            // Target 700000 uses title c1, type c2, icon mm once gained and ml before.
            case 700000: {
              TextView tv_achieve_t = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_t != null) {
                tv_achieve_t.setText(getContext().getString(R.string.c1));
              }
              TextView tv_achieve_tp = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_tp != null) {
                tv_achieve_tp.setText(getContext().getString(R.string.c2));
              }

              ImageView imgv_ = null;
              if(bean.getGainedCount()> 0) {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.mm);
                }

              }else {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.ml);
                }
              }
              break;
            }

            // Target 1000000 uses title c3, type c4, icon mo once gained and mn before.
            case 1000000: {
              TextView tv_achieve_t_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_t_ != null) {
                tv_achieve_t_.setText(getContext().getString(R.string.c3));
              }
              TextView tv_achieve_tp_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_tp_ != null) {
                tv_achieve_tp_.setText(getContext().getString(R.string.c4));
              }

              ImageView imgv_ = null;
              if(bean.getGainedCount()> 0) {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.mo);
                }

              }else {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.mn);
                }
              }
              break;
            }
            // Target 2019000 uses title c5, type c6, icon mq once gained and mp before.
            case 2019000: {
              TextView tv_achieve_tit_2 = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit_2 != null) {
                tv_achieve_tit_2.setText(getContext().getString(R.string.c5));
              }
              TextView tv_achieve_ty_2 = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_ty_2 != null) {
                tv_achieve_ty_2.setText(getContext().getString(R.string.c6));
              }

              ImageView imgv_2 = null;
              if(bean.getGainedCount()> 0) {
                imgv_2 = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_2 != null) {
                  imgv_2.setImageResource(R.drawable.mq);
                }

              }else {
                imgv_2 = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_2 != null) {
                  imgv_2.setImageResource(R.drawable.mp);
                }
              }
              break;
            }
            // Target 40076000 is the largest distance target and still fits in an int. It uses
            // title c7, type c8, icon ms once gained and mr before.
            case 40076000: {
              TextView tv_achieve_tit_2_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit_2_ != null) {
                tv_achieve_tit_2_.setText(getContext().getString(R.string.c7));
              }
              TextView tv_achieve_tit_2____ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_tit_2____ != null) {
                tv_achieve_tit_2____.setText(getContext().getString(R.string.c8));
              }

              ImageView imgv_2_ = null;
              if(bean.getGainedCount()> 0) {
                imgv_2_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_2_ != null) {
                  imgv_2_.setImageResource(R.drawable.ms);
                }

              }else {
                imgv_2_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_2_ != null) {
                  imgv_2_.setImageResource(R.drawable.mr);
                }
              }
              break;
            }
          }
          break;
        }

        // Steps is the only statistic type that can show the count label. It becomes VISIBLE when
        // the gained count is positive and GONE when it is 0, which also undoes a GONE left by an
        // earlier combo or distance bind on this row.
        case "steps": {
          TextView tv_achieve_num = (TextView) findViewCached(R.id.tv_achieve_num);
          if(tv_achieve_num != null) {
            ViewKt.setVisible((View) tv_achieve_num, bean.getGainedCount() > 0);
          }
          // Steps targets are 1000, 2000, 5000, 10000, 20000, 30000, 40000 and 50000. The case
          // order here does not matter because each case ends with a break.
          switch (bean.getAchieveTarget()){

            // Target 10000 uses title bd, type be, icon lf once gained and le before.
            case 10000: {
              TextView tv_achieve_title = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_title != null) {
                tv_achieve_title.setText(getContext().getString(R.string.bd));
              }
              TextView tv_achieve_type = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_type != null) {
                tv_achieve_type.setText(getContext().getString(R.string.be));
              }

              ImageView imgv = null;
              if(bean.getGainedCount()> 0) {
                imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv != null) {
                  imgv.setImageResource(R.drawable.lf);
                }

              }else {
                imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv != null) {
                  imgv.setImageResource(R.drawable.le);
                }
              }
              break;
            }
            // Target 2000 reuses the resources of bindGained's 2000 case (ac, ab, ll and lk), but
            // chooses the icon by gained count rather than by total count.
            case 2000: {

              TextView tv_achieve_titl = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl != null) {
                tv_achieve_titl.setText(getContext().getString(R.string.ac));
              }
              TextView tv_achieve_typ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ != null) {
                tv_achieve_typ.setText(getContext().getString(R.string.ab));
              }

              ImageView imgv_ = null;
              if(bean.getGainedCount()> 0) {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.ll);
                }

              }else {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.lk);
                }
              }
              break;
            }

            // Target 1000 mirrors bindGained's 1000 case with resources a7, a6, lh and lg,
            // choosing the icon by gained count.
            case 1000: {
              TextView tv_achieve_titl_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl_ != null) {
                tv_achieve_titl_.setText(getContext().getString(R.string.a7));
              }
              TextView tv_achieve_typ_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ_ != null) {
                tv_achieve_typ_.setText(getContext().getString(R.string.a6));
              }

              ImageView imgv__ = null;
              if(bean.getGainedCount()> 0) {
                imgv__ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv__ != null) {
                  imgv__.setImageResource(R.drawable.lh);
                }

              }else {
                imgv__ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv__ != null) {
                  imgv__.setImageResource(R.drawable.lg);
                }
              }
              break;
            }

            // Target 5000 mirrors bindGained's 5000 case with resources am, al, lt and ls.
            case 5000: {
              TextView tv_achieve_tit = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit != null) {
                tv_achieve_tit.setText(getContext().getString(R.string.am));
              }
              TextView tv_achieve_ty = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_ty != null) {
                tv_achieve_ty.setText(getContext().getString(R.string.al));
              }

              ImageView imgv = null;
              if(bean.getGainedCount()> 0) {
                imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv != null) {
                  imgv.setImageResource(R.drawable.lt);
                }

              }else {
                imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv != null) {
                  imgv.setImageResource(R.drawable.ls);
                }
              }
              break;
            }

            // Target 20000 uses title bf, type bg, icon lj once gained and li before.
            case 20000: {
              TextView tv_achieve_t = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_t != null) {
                tv_achieve_t.setText(getContext().getString(R.string.bf));
              }
              TextView tv_achieve_tp = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_tp != null) {
                tv_achieve_tp.setText(getContext().getString(R.string.bg));
              }

              ImageView imgv_2 = null;
              if(bean.getGainedCount()> 0) {
                imgv_2 = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_2 != null) {
                  imgv_2.setImageResource(R.drawable.lj);
                }

              }else {
                imgv_2 = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_2 != null) {
                  imgv_2.setImageResource(R.drawable.li);
                }
              }
              break;
            }

            // Target 30000 uses title bh, type bi, icon ln once gained and lm before.
            case 30000: {
              TextView tv_achieve_t_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_t_ != null) {
                tv_achieve_t_.setText(getContext().getString(R.string.bh));
              }
              TextView tv_achieve_tp_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_tp_ != null) {
                tv_achieve_tp_.setText(getContext().getString(R.string.bi));
              }

              ImageView imgv__3 = null;
              if(bean.getGainedCount()> 0) {
                imgv__3 = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv__3 != null) {
                  imgv__3.setImageResource(R.drawable.ln);
                }

              }else {
                imgv__3 = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv__3 != null) {
                  imgv__3.setImageResource(R.drawable.lm);
                }
              }
              break;
            }
            // Target 40000 uses title bj, type bk, icon lp once gained and lo before.
            case 40000: {
              TextView tv_achieve_tit_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit_ != null) {
                tv_achieve_tit_.setText(getContext().getString(R.string.bj));
              }
              TextView tv_achieve_typ___ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ___ != null) {
                tv_achieve_typ___.setText(getContext().getString(R.string.bk));
              }

              ImageView imgv_ = null;
              if(bean.getGainedCount()> 0) {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null){
                  imgv_.setImageResource(R.drawable.lp);
                }

              }else {
                imgv_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_ != null) {
                  imgv_.setImageResource(R.drawable.lo);
                }
              }
              break;
            }

            // Target 50000 uses title bl, type bm, icon lr once gained and lq before.
            case 50000: {
              TextView tv_achieve_title_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_title_ != null) {
                tv_achieve_title_.setText(getContext().getString(R.string.bl));
              }
              TextView tv_achieve_type_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_type_ != null) {
                tv_achieve_type_.setText(getContext().getString(R.string.bm));
              }

              ImageView imgv_2_ = null;
              if(bean.getGainedCount()> 0) {
                imgv_2_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_2_ != null) {
                  imgv_2_.setImageResource(R.drawable.lr);
                }

              }else {
                imgv_2_ = (ImageView) findViewCached(R.id.imgv_achieve_icon);
                if(imgv_2_ != null) {
                  imgv_2_.setImageResource(R.drawable.lq);
                }
              }
              break;
            }
          }
          break;
        }
      }
    }

    // Runs for every non-null bean, even when no type or target matched. The label reads string bb
    // formatted with the gained count, so a gained count of 4 is passed as the format argument 4.
    TextView tv_achieve_num = (TextView) findViewCached(R.id.tv_achieve_num);
    if(tv_achieve_num != null) {
      tv_achieve_num.setText(getContext().getString(R.string.bb,bean.getGainedCount()));
    }

    // As in bindGained, the maximum of 100 is set before the progress so that getCurProgress is
    // clamped into 0–100.
    ProgressBar progressBar = (ProgressBar) findViewCached(R.id.pb_achieve_progress);
    if(progressBar != null) {
      progressBar.setMax(100);
    }
    ProgressBar progressBar_ = (ProgressBar) findViewCached(R.id.pb_achieve_progress);
    if(progressBar_ != null) {
      progressBar_.setProgress(bean.getCurProgress());
    }
  }

  /**
   * Bind achieve gained contents without type text and progress bar
   */
  public final void bindGainedCompact(AchieveGainedBean bean) {

    // Null beans are ignored before any view is touched, so in that case even the type text stays
    // visible.
    if(bean == null) {
      return ;
    }

    ImageView imgv = null;
    // The type text is hidden for every non-null bean, whatever its type. No other method in this
    // class sets it back to VISIBLE, so a row bound this way keeps it hidden through later
    // bindGained or bindStatistic calls. The lookup result is used without a null check.
    TextView tv_achieve_type = (TextView) this.findViewCached(R.id.tv_achieve_type);
    tv_achieve_type.setVisibility(GONE);

    // Unlike bindGained, the compact form branches on the type string and uses the same target
    // tables as bindStatistic. A null or unknown type skips to the count text and the hidden
    // progress bar.
    String achieveType = bean.getAchieveType();
    if(achieveType != null) {
      switch (achieveType) {

        // Compact distance rows hide the count label just as bindStatistic does.
        case "distance": {
          TextView tv_achieve_num = (TextView) findViewCached(R.id.tv_achieve_num);
          tv_achieve_num.setVisibility(GONE);
          // Each compact case sets the title and the type text, although the type text stays
          // hidden. Each sets a single icon with no count check.
          switch (bean.getAchieveTarget()){
            // The icon me is the one bindStatistic shows for a gained 42000 target. Every compact
            // case likewise uses the gained variant, because it assumes the achievement was
            // reached.
            case 42000: {
              TextView tv_achieve_title = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_title != null) {
                tv_achieve_title.setText(getContext().getString(R.string.bt));
              }
              TextView tv_achieve_type_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_type_ != null) {
                tv_achieve_type_.setText(getContext().getString(R.string.bu));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.me);
              }
              break;
            }

            // Target 8848 uses title br, type bs and the gained icon mc.
            case 8848: {
              TextView tv_achieve_titl = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl != null) {
                tv_achieve_titl.setText(getContext().getString(R.string.br));
              }
              TextView tv_achieve_typ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ != null) {
                tv_achieve_typ.setText(getContext().getString(R.string.bs));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.mc);
              }
              break;
            }


            // Target 100000 uses title bv, type bw and the gained icon mg.
            case 100000: {
              TextView tv_achieve_tit = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit != null) {
                tv_achieve_tit.setText(getContext().getString(R.string.bv));
              }
              TextView tv_achieve_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_ != null) {
                tv_achieve_.setText(getContext().getString(R.string.bw));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.mg);
              }
              break;
            }

            // Target 305000 uses title bx, type by and the gained icon mi.
            case 305000: {
              TextView tv_achieve_title_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_title_ != null) {
                tv_achieve_title_.setText(getContext().getString(R.string.bx));
              }
              TextView tv_achieve_type_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_type_ != null) {
                tv_achieve_type_.setText(getContext().getString(R.string.by));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.mi);
              }
              break;
            }
            // Target 500000 uses title bz, type c0 and the gained icon mk.
            case 500000: {
              TextView tv_achieve_titl_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl_ != null) {
                tv_achieve_titl_.setText(getContext().getString(R.string.bz));
              }
              TextView tv_achieve_ty = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_ty != null) {
                tv_achieve_ty.setText(getContext().getString(R.string.c0));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.mk);
              }
              break;
            }

            // Target 700000 uses title c1, type c2 and the gained icon mm.
            case 700000: {
              TextView tv_achieve_ti = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_ti != null) {
                tv_achieve_ti.setText(getContext().getString(R.string.c1));
              }
              TextView tv_achieve_t___ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_t___ != null) {
                tv_achieve_t___.setText(getContext().getString(R.string.c2));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.mm);
              }
              break;
            }

            // Target 1000000 uses title c3, type c4 and the gained icon mo.
            case 1000000: {
              TextView tv_achieve_t = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_t != null) {
                tv_achieve_t.setText(getContext().getString(R.string.c3));
              }
              TextView tv_achieve_t__ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_t__ != null) {
                tv_achieve_t__.setText(getContext().getString(R.string.c4));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.mo);
              }
              break;
            }
            // Target 2019000 uses title c5, type c6 and the gained icon mq.
            case 2019000: {

              TextView tv_achieve_titl__ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl__ != null) {
                tv_achieve_titl__.setText(getContext().getString(R.string.c5));
              }
              TextView tv_achieve_ty_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_ty_ != null) {
                tv_achieve_ty_.setText(getContext().getString(R.string.c6));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.mq);
              }
              break;
            }

            // Target 40076000 uses title c7, type c8 and the gained icon ms.
            case 40076000: {
              TextView tv_achieve_tit_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit_ != null) {
                tv_achieve_tit_.setText(getContext().getString(R.string.c7));
              }
              TextView tv_achieve_t_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_t_ != null) {
                tv_achieve_t_.setText(getContext().getString(R.string.c8));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.ms);
              }
              break;
            }

          }

          break;
        }

        // In compact steps rows the count label is always made visible, with no count check. A
        // total of 0 still shows, formatted by bb.
        case "steps": {
          TextView tv_achieve_num_ = (TextView) findViewCached(R.id.tv_achieve_num);
          if(tv_achieve_num_ != null) {
            ViewKt.setVisible((View) tv_achieve_num_, true);
          }
          // Compact steps targets match bindStatistic's steps set, with each icon fixed to the
          // gained drawable.
          switch (bean.getAchieveTarget()){
            // Target 1000 uses title a7, type a6 and the gained icon lh.
            case 1000: {
              TextView tv_achieve_title = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_title != null) {
                tv_achieve_title.setText(getContext().getString(R.string.a7));
              }
              TextView tv_achieve_type_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_type_ != null) {
                tv_achieve_type_.setText(getContext().getString(R.string.a6));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.lh);
              }
              break;
            }
            // Target 2000 uses title ac, type ab and the gained icon ll.
            case 2000: {
              TextView tv_achieve_titl = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl != null) {
                tv_achieve_titl.setText(getContext().getString(R.string.ac));
              }
              TextView tv_achieve_typ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ != null) {
                tv_achieve_typ.setText(getContext().getString(R.string.ab));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.ll);
              }
              break;
            }
            // Target 5000 uses title am, type al and the gained icon lt.
            case 5000: {
              TextView tv_achieve_tit = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit != null) {
                tv_achieve_tit.setText(getContext().getString(R.string.am));
              }
              TextView tv_achieve_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_ != null) {
                tv_achieve_.setText(getContext().getString(R.string.al));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.lt);
              }
              break;
            }

            // Target 10000 uses title bd, type be and the gained icon lf.
            case 10000: {
              TextView tv_achieve_titl_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl_ != null) {
                tv_achieve_titl_.setText(getContext().getString(R.string.bd));
              }
              TextView tv_achieve_typ_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ_ != null) {
                tv_achieve_typ_.setText(getContext().getString(R.string.be));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.lf);
              }
              break;
            }
            // Target 20000 uses title bf, type bg and the gained icon lj.
            case 20000: {
              TextView tv_achieve_title_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_title_ != null) {
                tv_achieve_title_.setText(getContext().getString(R.string.bf));
              }
              TextView tv_achieve_type_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_type_ != null) {
                tv_achieve_type_.setText(getContext().getString(R.string.bg));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.lj);
              }
              break;
            }

            // Target 30000 uses title bh, type bi and the gained icon ln.
            case 30000: {
              TextView tv_achieve_titl__ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl__ != null) {
                tv_achieve_titl__.setText(getContext().getString(R.string.bh));
              }
              TextView tv_achieve_ty_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_ty_ != null) {
                tv_achieve_ty_.setText(getContext().getString(R.string.bi));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.ln);
              }
              break;
            }

            // Target 40000 uses title bj, type bk and the gained icon lp.
            case 40000: {
              TextView tv_achieve_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_ != null) {
                tv_achieve_.setText(getContext().getString(R.string.bj));
              }
              TextView tv_achieve_t = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_t != null) {
                tv_achieve_t.setText(getContext().getString(R.string.bk));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.lp);
              }
              break;
            }
            // Target 50000 uses title bl, type bm and the gained icon lr.
            case 50000: {
              TextView tv_achieve_tit = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit != null) {
                tv_achieve_tit.setText(getContext().getString(R.string.bl));
              }
              TextView tv_achieve_ty = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_ty != null) {
                tv_achieve_ty.setText(getContext().getString(R.string.bm));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.lr);
              }
              break;
            }

          }
          break;
        }

        // Compact combo rows hide the count label, again without a null check on the lookup.
        case "combo": {
          TextView tv_achieve_num__ = (TextView) findViewCached(R.id.tv_achieve_num);
          tv_achieve_num__.setVisibility(GONE);
          switch (bean.getAchieveTarget()){

            // Target 3 uses title ay, type az and the gained icon m5.
            case 3: {
              TextView tv_achieve_title = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_title != null) {
                tv_achieve_title.setText(getContext().getString(R.string.ay));
              }
              TextView tv_achieve_type_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_type_ != null) {
                tv_achieve_type_.setText(getContext().getString(R.string.az));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.m5);
              }
              break;
            }
            // Target 5 uses title b2, type b3 and the gained icon m9.
            case 5: {
              TextView tv_achieve_titl = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl != null) {
                tv_achieve_titl.setText(getContext().getString(R.string.b2));
              }
              TextView tv_achieve_typ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ != null) {
                tv_achieve_typ.setText(getContext().getString(R.string.b3));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.m9);
              }
              break;
            }
            // Target 7 uses title b4, type b5 and the gained icon ma.
            case 7: {
              TextView tv_achieve_tit = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit != null) {
                tv_achieve_tit.setText(getContext().getString(R.string.b4));
              }
              TextView tv_achieve_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_ != null) {
                tv_achieve_.setText(getContext().getString(R.string.b5));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.ma);
              }
              break;
            }

            // Target 14 uses title aq, type ar and the gained icon lx.
            case 14: {
              TextView tv_achieve_ti = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_ti != null) {
                tv_achieve_ti.setText(getContext().getString(R.string.aq));
              }
              TextView tv_achieve_t = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_t != null) {
                tv_achieve_t.setText(getContext().getString(R.string.ar));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.lx);
              }
              break;
            }
            // Target 21 uses title as, type at and the gained icon lz.
            case 21: {
              TextView tv_achieve_tit_ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit_ != null) {
                tv_achieve_tit_.setText(getContext().getString(R.string.as));
              }
              TextView tv_achieve_typ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ != null) {
                tv_achieve_typ.setText(getContext().getString(R.string.at));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.lz);
              }
              break;
            }
            // Target 30 uses title au, type av and the gained icon m1.
            case 30: {
              TextView tv_achieve_titl__ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl__ != null) {
                tv_achieve_titl__.setText(getContext().getString(R.string.au));
              }
              TextView tv_achieve_ty = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_ty != null) {
                tv_achieve_ty.setText(getContext().getString(R.string.av));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.m1);
              }
              break;
            }

            // Target 50 uses title b0, type b1 and the gained icon m7.
            case 50: {
              TextView tv_achieve_titl___ = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_titl___ != null) {
                tv_achieve_titl___.setText(getContext().getString(R.string.b0));
              }
              TextView tv_achieve_ = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_ != null) {
                tv_achieve_.setText(getContext().getString(R.string.b1));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.m7);
              }
              break;
            }

            // Target 100 uses title ao, type ap and the gained icon lv.
            case 100: {
              TextView tv_achieve_tit_3 = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit_3 != null) {
                tv_achieve_tit_3.setText(getContext().getString(R.string.ao));
              }
              TextView tv_achieve_typ_3 = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ_3 != null) {
                tv_achieve_typ_3.setText(getContext().getString(R.string.ap));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.lv);
              }
              break;
            }

            // Target 365 uses title aw, type ax and the gained icon m3.
            case 365: {
              TextView tv_achieve_tit__2 = (TextView) findViewCached(R.id.tv_achieve_title);
              if(tv_achieve_tit__2 != null) {
                tv_achieve_tit__2.setText(getContext().getString(R.string.aw));
              }
              TextView tv_achieve_typ__2 = (TextView) findViewCached(R.id.tv_achieve_type);
              if(tv_achieve_typ__2 != null) {
                tv_achieve_typ__2.setText(getContext().getString(R.string.ax));
              }

              imgv = (ImageView) findViewCached(R.id.imgv_achieve_icon);
              if(imgv != null) {
                imgv.setImageResource(R.drawable.m3);
              }
              break;
            }

          }

          break;
        }
      }
    }

    // The compact count text comes from the total achieved count, as in bindGained, and not from a
    // gained count.
    TextView tv_achieve_num = (TextView) findViewCached(R.id.tv_achieve_num);
    if(tv_achieve_num != null) {
      tv_achieve_num.setText(getContext().getString(R.string.bb,bean.getTotalAchieveNum()));
    }

    // The compact form hides the progress bar instead of filling it. The bind methods only ever
    // set the bar's max and progress, never its visibility, so after a compact bind it stays GONE
    // for the life of this row.
    ProgressBar progressBar = (ProgressBar) findViewCached(R.id.pb_achieve_progress);
    if(progressBar != null) {
      progressBar.setVisibility(GONE);
    }
  }

  /**
   * Looks up a child view once and caches it by its id.
   */
  public View findViewCached(int resId) {
    // The cache is created lazily on the first lookup, because the field has no initializer.
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    // The id is autoboxed to an Integer key. A get that returns null cannot tell a missing key
    // from a stored null.
    View view = (View) viewCache.get(resId);
    // A cached null counts as a miss. An id that is absent from the layout is therefore searched
    // again on every call instead of being remembered as absent.
    if (view == null) {
      // findViewById searches this view and all of its descendants. A hit is stored and returned
      // directly afterwards, which saves a tree walk for each of the many lookups in the bind
      // methods.
      view = findViewById(resId);
      viewCache.put(resId, view);
    }
    // Callers cast the result to the type they expect. An id that resolves to some other view
    // class would throw ClassCastException at the cast.
    return view;
  }

  /**
   * Raw map from layout id to child view. It lives as long as this row and is never cleared, so it
   * assumes the inflated children are not replaced after construction.
   */
  private HashMap viewCache;
}
