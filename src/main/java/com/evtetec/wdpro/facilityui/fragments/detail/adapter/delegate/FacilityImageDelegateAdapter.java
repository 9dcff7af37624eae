/*
 * Binds the image row at the top of a facility detail list. onBindViewHolder sets a placeholder
 * icon from the item's facility type, then asks Picasso to load the large image URL into the
 * static view of an AnimatedImageView. If that load succeeds, the item is a FacilityFinderItem and
 * its hosting activity is still alive, a looping animation URL is set on the same view. A missing
 * URL or a failed load sets the "no image available" placeholder text instead.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.models.ImageItem;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import app.media.ViewUtils;
import com.evtetec.wdpro.support.views.AnimatedImageView;
import com.google.common.base.Strings;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class FacilityImageDelegateAdapter implements DelegateAdapter<FacilityImageDelegateAdapter.FacilityImageViewHolder, ImageItem> {

    /**
     * Supplies the colour resource for the placeholder icon; the activity check uses the image
     * view's own context instead.
     */
    private final Context context;
    private final FacilityConfig facilityConfig;

    @Inject
    public FacilityImageDelegateAdapter(Context context, FacilityConfig facilityConfig) {
        this.context = context;
        this.facilityConfig = facilityConfig;
    }

    public class FacilityImageViewHolder extends RecyclerView.ViewHolder {

        public final TextView placeHolderIconTextView;
        public final TextView placeHolderTextView;
        public final AnimatedImageView facilityAnimatedImageView;
        public final TextView detailResortHeaderTextView;

        public FacilityImageViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.finderitem_row_image, parent, false));
            placeHolderIconTextView = (TextView) itemView.findViewById(R.id.finder_detail_image_placeholder_icon);
            placeHolderTextView = (TextView) itemView.findViewById(R.id.finder_detail_image_placeholder_text);
            facilityAnimatedImageView = (AnimatedImageView) itemView.findViewById(R.id.finder_detail_image);
            detailResortHeaderTextView = (TextView) itemView.findViewById(R.id.finder_detail_resort_header);
        }

    }

    @NonNull
    @Override
    public FacilityImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new FacilityImageViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final FacilityImageViewHolder holder, @NonNull ImageItem imageItem) {
        final FinderItem finderItem = imageItem.getFinderItem();
        holder.placeHolderIconTextView.setText(finderItem.getFacilityType().getFinderIcon());
        // Set on every bind so a reused holder shows the default icon colour.
        holder.placeHolderIconTextView.setTextColor(ContextCompat.getColor(context, R.color.finder_icon_default));
        if (!Strings.isNullOrEmpty(finderItem.getLargeImageUrl())) {
            Picasso.get().load(finderItem.getLargeImageUrl())
                    .into(holder.facilityAnimatedImageView.getStaticImageView(), new Callback() {
                        @Override
                        public void onSuccess() {
                            // The callback runs after the load finishes, when the row may have
                            // been reused or the screen closed. That is why the item type and the
                            // activity state are checked here, at completion, rather than before
                            // the load.
                            if (shouldLoadFinderItemAnimation(holder, finderItem)) {
                                String detailHeroAnimationUrl = ((FacilityFinderItem)finderItem).getDetailHeroAnimationUrl();
                                holder.facilityAnimatedImageView.setAnimationUrl(detailHeroAnimationUrl, new AnimatedImageView.Options().withLooping(true));
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            DLog.e(e, "Error loading image.");
                            holder.placeHolderTextView.setText(R.string.finder_no_image_available);
                        }
                    });
        } else {
            // Cancelling any pending load for this view stops an image requested for an earlier
            // item, before the holder was reused, from arriving later and covering the
            // placeholder.
            Picasso.get().cancelRequest(holder.facilityAnimatedImageView.getStaticImageView());
            holder.placeHolderTextView.setText(R.string.finder_no_image_available);
        }
    }

    /**
     * True only for a FacilityFinderItem, since the animation URL is read through a cast to that
     * type, and only while the activity behind the image view can still show it.
     */
    private boolean shouldLoadFinderItemAnimation(final FacilityImageViewHolder holder, FinderItem finderItem) {
        return finderItem instanceof FacilityFinderItem && isContextValid(holder.facilityAnimatedImageView.getContext());
    }

    /**
     * Resolves the context to its AppCompat activity and treats it as usable only while it is
     * neither finishing nor destroyed.
     */
    private boolean isContextValid(Context context) {
        final Activity activity = ViewUtils.getAppCompatActivity(context);

        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
