/*
 * RecyclerView adapter for home banners built from a list of OperationActBean. onCreateViewHolder
 * and onBindViewHolder forward to createBannerViewHolder and bindBanner, so every row is a
 * BannerViewHolder with one text and one rounded image. Binding loads the banner image with Glide
 * and shows a collected/total text only for the fragments act type. It also attaches a
 * BannerClickListener, which gets this adapter to reach its context. The list can be null, and
 * setItems only replaces the reference, so the caller must request a refresh.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import health.steptracker.pedometer.free.widget.RoundCornerImgView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class HomeOperationActAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * May be null; getItemCount and getItemAt treat null as an empty list.
     */
    private List<OperationActBean> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from createBannerViewHolder, the only holder type
        // this adapter creates.
        this.bindBanner((HomeOperationActAdapter.BannerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) this.createBannerViewHolder(parent, viewType);
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setItems(List<OperationActBean> collection) {
        this.items = collection;
    }

    public final List<OperationActBean> getItems() {
        return this.items;
    }

    public HomeOperationActAdapter(Context mContext, List<OperationActBean> items) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.items = items;
    }

    public HomeOperationActAdapter.BannerViewHolder createBannerViewHolder(ViewGroup viewGroup, int index) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.di, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new HomeOperationActAdapter.BannerViewHolder(view);
    }

    /**
     * Does nothing for a position outside the list. A fragments act falls back to the placeholder
     * drawable when bannerUrl is empty and shows the collected/total text. Other acts hide the
     * text and load bannerUrl as is. Each bind sets a new click listener, replacing the one left
     * from the view's previous item.
     */
    public void bindBanner(HomeOperationActAdapter.BannerViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        OperationActBean operation = this.getItemAt(position);
        if (operation != null) {
            if (TextUtils.equals(operation.getActName(), OperaActType.OPERA_ACT_TYPE_FRAGMENTS.getNames())) {
                if (!TextUtils.isEmpty(operation.getBannerUrl())) {
                    Glide.with(this.context).load(operation.getBannerUrl()).fitCenter().placeholder(R.drawable.os).into((ImageView) viewHolder.getBannerImage());
                } else {
                    Glide.with(this.context).load(R.drawable.os).fitCenter().placeholder(R.drawable.os).into((ImageView) viewHolder.getBannerImage());
                }

                viewHolder.getInfoText().setVisibility(View.VISIBLE);
                // The string resource is formatted with collectedCount first, then totalCount.
                viewHolder.getInfoText().setText(this.context.getString(R.string.pw, new Object[]{operation.getCollectedCount(), operation.getTotalCount()}));
            } else {
                viewHolder.getInfoText().setVisibility(View.GONE);
                Glide.with(this.context).load(operation.getBannerUrl()).fitCenter().placeholder(R.drawable.os).into((ImageView) viewHolder.getBannerImage());
            }

            ((View) viewHolder.getBannerImage()).setOnClickListener((View.OnClickListener) (new BannerClickListener(operation, this, viewHolder)));
        }
    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getItemCount() {
        int count;
        if (this.items == null) {
            count = 0;
        } else {
            if (this.items == null) {
                Intrinsics.throwNpe();
            }

            count = this.items.size();
        }

        return count;
    }

    /**
     * Returns null instead of throwing for a null list, a negative position, or a position at or
     * past the size. For a list of 3, positions 0 to 2 return items and position 3 returns null.
     */
    private final OperationActBean getItemAt(int position) {
        OperationActBean operation = null;
        if (this.items != null && position >= 0) {
            if (this.items == null) {
                Intrinsics.throwNpe();
            }

            if (position < this.items.size()) {
                List<OperationActBean> operations = this.items;
                if (operations == null) {
                    Intrinsics.throwNpe();
                }

                operation = operations.get(position);
            }
        }

        return operation;
    }

    public static final class BannerViewHolder
            extends RecyclerView.ViewHolder {
        private final TextView infoText;
        private final RoundCornerImgView bannerImage;

        public final TextView getInfoText() {
            return this.infoText;
        }

        public final RoundCornerImgView getBannerImage() {
            return this.bannerImage;
        }

        /**
         * Looks up the info text and banner image by id. A layout missing either view fails at the
         * not-null check while the holder is created.
         */
        public BannerViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.a1f);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_operation_info)");
            this.infoText = (TextView) view;
            view = itemView.findViewById(R.id.k6);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.imgv_operation_banner)");
            this.bannerImage = (RoundCornerImgView) view;
        }

    }
}
