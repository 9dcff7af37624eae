/*
 * Binds the height-requirement row of a finder detail list from the item's HEIGHT facets. Only the
 * first facet is used. If its id equals the ANY_HEIGHT identifier, the row shows a "can be" header
 * and the raw text. Otherwise it shows a "must be" header, and text containing "(" is split into
 * an inches line and a centimetre line. The view holder inflates the layout once and caches its
 * three text views.
 */
package app.finder.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.facility.model.FacilityFacet;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;
import app.facility.list.FilterFacet;
import app.finder.detail2.HeightItem;
import app.glue.GlueTextLocalizer;

import java.util.List;

import javax.inject.Inject;

public class HeightFacetAdapter implements ViewHolderDelegate<HeightFacetAdapter.HeightViewHolder, HeightItem> {
	private final Context context;
	private final GlueTextLocalizer glueTextUtil;

	@Inject
	public HeightFacetAdapter(Context context, GlueTextLocalizer glueTextUtil) {
		this.context = context;
		this.glueTextUtil = glueTextUtil;
	}

	@Override
	public void onBindViewHolder(HeightViewHolder holder, HeightItem item) {
		// An empty facet list makes get(0) throw, so the item must carry at least one HEIGHT
		// facet.
		List<FacilityFacet> facets = item.getMelneTixViewModel()
				.getFacetsFor(FilterFacet.FacetCategoryType.HEIGHT);
		FacilityFacet filterFacet = facets.get(0);
		String heightText = filterFacet.getValue();
		String facetId = facets.get(0).getFacetId();

		// The centimetre line starts hidden on every bind, so a recycled holder does not keep one
		// from an earlier item. Only the parenthesised case makes it visible again.
		holder.guestsMustBeCm.setVisibility(View.GONE);

		if (item.getMelneTixViewModel().getFacetIdentifier(FilterFacet.FacetCategoryType.ANY_HEIGHT)
				.equals(facetId)) {
			holder.guestsMustBeInches.setText(heightText);
			holder.header.setText(glueTextUtil.getText(context.getString(StringResources.cb_finder_detail_guests_can_be)));
			// The description is cleared so a recycled view does not announce an earlier "must be"
			// text.
			holder.itemView.setContentDescription(null);
		} else {
			String guestsMustBeHeader = glueTextUtil.getText(
					context.getResources().getString(StringResources.cb_finder_detail_guests_must_be));
			holder.header.setText(guestsMustBeHeader);
			String contentDescription;
			if (heightText.contains("(")) {
				// Example: "48 in (122 cm)" splits into "48 in " and "122 cm)". After trimming,
				// the inches line reads "48 in" and the cm line gets "(" back, giving "(122 cm)".
				// Any later parenthesised parts are dropped.
				String heightValues[] = heightText.split("\\(");
				holder.guestsMustBeInches.setText(heightValues[0].trim());
				holder.guestsMustBeCm.setText(String.format("%s%s", "(", heightValues[1].trim()));
				holder.guestsMustBeCm.setVisibility(View.VISIBLE);
				// The description uses the unsplit height text, so it is read as one phrase after
				// the header.
				ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context).append
						(guestsMustBeHeader).append(heightText);
				contentDescription = contentDescriptionBuilder.toString();
			} else {

				holder.guestsMustBeInches.setText(heightText);
				ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context);
				contentDescription = contentDescriptionBuilder.append(guestsMustBeHeader).append(heightText).toString();
			}

			holder.itemView.setContentDescription(contentDescription);
		}

	}

	@Override
	public HeightViewHolder onCreateViewHolder(ViewGroup parent) {
		return new HeightViewHolder(parent);
	}

	public class HeightViewHolder extends RecyclerView.ViewHolder {
		TextView header;
		TextView guestsMustBeInches;
		TextView guestsMustBeCm;

		/**
		 * The layout is inflated with attachToRoot false, because the RecyclerView attaches the
		 * view itself.
		 */
		public HeightViewHolder(ViewGroup viewGroup) {
			super(LayoutInflater.from(viewGroup.getContext())
					.inflate(LayoutIds.finderitem_row_facet_height, viewGroup, false));
			header = itemView.findViewById(ViewIds.finderitem_row_height_header);
			guestsMustBeInches = itemView.findViewById(ViewIds.finderitem_row_height_inches);
			guestsMustBeCm = itemView.findViewById(ViewIds.finderitem_row_height_cm);
		}
	}
}
