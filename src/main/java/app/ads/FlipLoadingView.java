/*
 * Builds a loading placeholder from two image views stacked in a RelativeLayout and tilted in
 * opposite directions. A layout-change listener on the root passes its width to onWidthChanged,
 * which resizes both images. onBind styles the images and asks the NativeAd2 callback to load an
 * image into each. The sizes are kept in shared fields, so images laid out before the first width
 * arrives get a width and height of 0.
 */
package app.ads;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardavio.android.armada.sdk.ArmadaImgView;
import kotlin.jvm.internal.Intrinsics;

import static app.ads.StringDecoder.decryptString;

public final class FlipLoadingView implements AdViewHolder2 {


    private final Context context;

    private final NativeAd2 callback;

    private final RelativeLayout root;

    private final ArmadaImgView firstLoadingView;

    private final ArmadaImgView secondLoadingView;

    @Override
    public View getView() {
        return (View)this.root;
    }

    /** 图片宽为容器宽的0.8倍，高为图片宽的一半 */
    public final void onWidthChanged(int width) {
        // Returns early when the width is unchanged, for example when only the height of the root
        // changed.
        if (this.containerWidth == width) {
            return;
        }

        this.containerWidth = width;
        // The casts truncate the results. For example, a width of 500 gives a 400 by 200 image,
        // and a width of 333 gives 266 (from 266.4) by 133.
        this.imageWidth = (int)(0.8D * (double)this.containerWidth);
        this.imageHeight = (int)(0.5D * (double)this.imageWidth);
        this.layoutImage((ImageView)this.firstLoadingView);
        this.layoutImage((ImageView)this.secondLoadingView);
    }

    @Override
    public void onRecycle() {
    }

    @Override
    public void onBind() {
        // Equal and opposite 8-degree tilts make the two images fan out from the center.
        this.setupImage((ImageView)this.firstLoadingView, -8.0F);
        this.setupImage((ImageView)this.secondLoadingView, 8.0F);
    }

    private final void setupImage(ImageView view, float rotation) {
        this.layoutImage((ImageView)view);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setRotation(rotation);
        view.setBackgroundColor(-1);
        // The same padding on every side, plus cropToPadding on API 16 and later, keeps the
        // center-cropped picture inside a padded frame.
        int padding = this.context.getResources().getDimensionPixelSize(
                R.dimen.album_media_padding);
        view.setPadding(padding, padding, padding, padding);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setCropToPadding(true);
        }

        // Loading goes through the callback, so the NativeAd2 implementation decides what each
        // image shows.
        this.callback.loadImage((ImageView)view);
    }

    private final void layoutImage(ImageView view) {
        // The constructor adds both views to the root, and RelativeLayout supplies default layout
        // params at that point, so params exist here. Without them an exception is thrown.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            throw new MissingValueException(decryptString(""));
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
            if (layoutParams != null) {
                layoutParams.width = this.imageWidth;
                layoutParams.height = this.imageHeight;
            } else {
                layoutParams = new RelativeLayout.LayoutParams(this.imageWidth, this.imageHeight);
                view.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
            }

            layoutParams.addRule(13);
        }
    }

    @Override
    public boolean isAttached() {
        return true;
    }

    public FlipLoadingView(Context context, NativeAd2 callback) {
        super();
        Intrinsics.checkNotNullParameter(context, decryptString(""));
        Intrinsics.checkNotNullParameter(callback, decryptString(""));
        this.context = context;
        this.callback = callback;
        // Passes the new width (right minus left), so the images are resized only when that width
        // changes.
        this.root = new RelativeLayout(this.context);
        this.root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                FlipLoadingView.this.onWidthChanged(right - left);
            }
        });
        // The views are drawn in the order they are added, so the second image appears above the
        // first.
        this.firstLoadingView = new ArmadaImgView(this.context);
        this.secondLoadingView = new ArmadaImgView(this.context);
        this.root.addView((View)this.firstLoadingView);
        this.root.addView((View)this.secondLoadingView);
    }

    /**
     * Derived sizes; all three stay 0 until the first layout reports a width.
     */
    private int imageWidth;
    private int imageHeight;
    private int containerWidth;
}
