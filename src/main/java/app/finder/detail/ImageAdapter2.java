/*
 * Binds the hero image row of a finder detail screen. A glyph placeholder is set first. The item's
 * detail image is then loaded with Picasso into the animated view's static image. On success, if
 * the item is a FacilityItemWrapper with an animation URL and its activity is alive, the animation
 * loads, or video stops when the image item reports a pause. With no image URL, any pending load
 * is cancelled and the localized no-image text is shown, as it is after a load error.
 */
package app.finder.detail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.support.views.AnimatedImageView;
import com.google.common.base.Strings;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.dashboard.res.ColorResources;
import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;
import app.facility.list.FacilityItem;
import app.facility.list.FacilityItemWrapper;
import app.facility.map2.FacilityConfig;
import app.finder.detail2.ImageItem;
import app.glue.GlueTextLocalizer;
import app.media.ViewUtils;

import javax.inject.Inject;

public class ImageAdapter2 implements ViewHolderDelegate<ImageAdapter2.ImageViewHolder, ImageItem> {
	private final Context context;
	private final FacilityConfig facilityConfig;
	private final GlueTextLocalizer glueTextUtil;

	@Inject
	public ImageAdapter2(Context context,
						 FacilityConfig facilityConfig,
						 GlueTextLocalizer glueTextUtil) {
		this.context = context;
		this.facilityConfig = facilityConfig;
		this.glueTextUtil = glueTextUtil;
	}

	@Override
	public void onBindViewHolder(final ImageViewHolder holder, ImageItem imageItem) {
		final FacilityItem finderItem = imageItem.getFinderItem();

		// The glyph and its colour are set on every bind, so the placeholder is in place before
		// any image arrives, or when none does.
		holder.placeHolderIconTextView.setText(finderItem.getIconGlyph(context));
		holder.placeHolderIconTextView.setTextColor(ContextCompat.getColor(context,
				ColorResources.finder_icon_default));

		// Resolved once and declared final so the anonymous Picasso callback can capture it.
		final String noImageUrl = glueTextUtil.getText(
				context.getResources().getString(StringResources.cb_finder_no_image_available));

		if (!Strings.isNullOrEmpty(finderItem.getDetailImageUrl())) {
			Picasso.get().load(finderItem.getDetailImageUrl())
					.into(holder.facilityAnimatedImageView.getStaticImageView(), new Callback() {
						@Override
						public void onSuccess() {
							// Picasso calls this asynchronously, so the activity may already be
							// finishing or destroyed. The check here skips animation in that case.
							if (ImageAdapter2.this.canAnimateImage(holder, finderItem)) {
								String animationUrl = ((FacilityItemWrapper) finderItem)
										.getDetailHeroAnimationUrl();
								if (animationUrl != null) {
									// The pause flag is read when the callback runs, not at bind
									// time, so a pause that happens during loading stops video
									// instead of starting it.
									if (imageItem.isPauseCalled()) {
										holder.facilityAnimatedImageView.stopVideo();
									} else {
										holder.facilityAnimatedImageView.loadUrl(animationUrl,
												new AnimatedImageView.AnimationOptions());
									}
								}
							}
						}

						@Override
						public void onError(Exception e) {
							holder.placeHolderTextView.setText(noImageUrl);
						}
					});
		} else {
			// Cancels any earlier request still targeting this recycled view, so it cannot later
			// fill the view with another item's image.
			Picasso.get().cancelRequest(holder.facilityAnimatedImageView.getStaticImageView());
			holder.placeHolderTextView.setText(noImageUrl);
		}
	}

	/**
	 * Animation needs both the wrapper type, which carries the animation URL, and a live hosting
	 * activity.
	 */
	private boolean canAnimateImage(ImageViewHolder holder, FacilityItem finderItem) {
		return finderItem instanceof FacilityItemWrapper && isActivityAlive(holder.facilityAnimatedImageView
				.getContext());
	}

	/**
	 * Alive means the activity that ViewUtils resolves from the view's context is neither
	 * finishing nor destroyed.
	 */
	private boolean isActivityAlive(Context context) {
		Activity activity = ViewUtils.getAppCompatActivity(context);
		return !activity.isFinishing() && !activity.isDestroyed();
	}

	@Override
	public ImageViewHolder onCreateViewHolder(ViewGroup parent) {
		return new ImageViewHolder(parent);
	}

	public class ImageViewHolder extends RecyclerView.ViewHolder {
		public final TextView placeHolderIconTextView;
		public final TextView placeHolderTextView;
		public final TextView detailResortHeaderTextView;
		public final AnimatedImageView facilityAnimatedImageView;

		/**
		 * View references are looked up once here, so binding does not search the view tree again.
		 */
		public ImageViewHolder(ViewGroup viewGroup) {
			super(LayoutInflater.from(
					viewGroup.getContext()).inflate(LayoutIds.finderitem_row_image, viewGroup, false)
			);
			placeHolderIconTextView = itemView.findViewById(ViewIds.finder_detail_image_placeholder_icon);
			placeHolderTextView = itemView.findViewById(ViewIds.finder_detail_image_placeholder_text);
			facilityAnimatedImageView = itemView.findViewById(ViewIds.finder_detail_image);
			detailResortHeaderTextView = itemView.findViewById(ViewIds.finder_detail_resort_header);
		}
	}
}
