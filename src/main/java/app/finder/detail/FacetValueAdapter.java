/*
 * Binds a facet row for the category given at construction. The header is the item's label for
 * that category, and the value is the item's selected facet values for the same category, joined
 * with commas.
 */
package app.finder.detail;

import android.content.Context;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.google.common.collect.Iterables;

import app.facility.list.FilterFacet;
import app.facility.ui.FinderUtils;
import app.finder.detail2.FinderFacetItem;

import javax.inject.Inject;

public class FacetValueAdapter extends FacetAdapter {

	@Inject
	public FacetValueAdapter(Context context, FilterFacet.FacetCategoryType categoryType) {
		super(context, categoryType);
	}

	@Override
	public void onBindViewHolder(FacetViewHolder holder, FinderFacetItem item) {
		holder.header.setText(item.getFacetLabel(categoryType));
		// Iterables.transform returns a lazy view, so getValue runs on each facet only while the
		// joiner walks the view.
		Iterable<String> iterable = Iterables.transform(item.getSelectedFacets(categoryType), FacilityFacet::getValue);
		holder.value.setText(FinderUtils.joinIterableWithComma(iterable));
	}
}
