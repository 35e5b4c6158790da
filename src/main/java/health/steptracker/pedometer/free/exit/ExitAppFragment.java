/*
 * Builds an exit screen whose background image is loaded through Glide, and keeps an id-keyed
 * cache of views tied to the fragment's view lifecycle. onCreateView inflates the layout and
 * starts the image load. findCachedView fills the cache lazily from getView(), and onDestroyView
 * empties it so a recreated view never gets views from the old hierarchy. Instances come from
 * Companion.createInstance, which attaches an empty arguments Bundle.
 */
package health.steptracker.pedometer.free.exit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;


import health.steptracker.pedometer.free.common.base.WBaseFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExitAppFragment extends WBaseFragment {
  public static final Factory Companion = new Factory(null);
  private HashMap viewCache;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.ca, root, false);
    // The fragment's root view is only attached after this method returns, so search the inflated layout.
    ImageView imgvExitBG = (ImageView) view.findViewById(R.id.imgv_exit_bg);
    if (imgvExitBG != null) {
      // The same drawable serves as both the placeholder and the source. skipMemoryCache(true)
      // keeps the decoded bitmap out of Glide's memory cache, so each new view decodes it again.
      Glide
          .with(this.getHostContext())
          .load(Integer.valueOf(R.drawable.e2))
          .asBitmap()
          .fitCenter()
          .skipMemoryCache(true)
          .placeholder(R.drawable.e2)
          .into((ImageView) imgvExitBG);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
  }

  @Override
  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  @Override
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    // A stored null counts as a miss, so an id missing from the layout is looked up again on each
    // call.
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      // Before onCreateView returns, or after the view is destroyed, there is no root and nothing
      // is cached.
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  public static final class Factory {
    private Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final ExitAppFragment createInstance() {
      ExitAppFragment fragment = new ExitAppFragment();
      fragment.setArguments(new Bundle());
      return fragment;
    }
  }
}
