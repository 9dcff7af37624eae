/*
 * Binds a three-line price row from the item's list of facility prices. The prices are scanned in
 * order until an entry with both a min and a max amount is found, shown as a range, or until an
 * adult or group entry with a price value is found. Non-empty disclaimers seen along the way
 * replace the default per-adult text. If no entry yields a price, none of the row's texts is set.
 */
package app.finder.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.facility.model.FacilityPrice;
import com.google.common.base.Strings;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;
import app.finder.detail2.PricesItem;
import app.glue.GlueTextLocalizer;

import java.util.List;

import javax.inject.Inject;

public class PriceAdapter implements ViewHolderDelegate<PriceAdapter.PriceViewHolder, PricesItem> {
	private final Context context;
	private final GlueTextLocalizer glueTextUtil;

	@Inject
	public PriceAdapter(Context context, GlueTextLocalizer glueTextUtil) {
		this.context = context;
		this.glueTextUtil = glueTextUtil;
	}

	@Override
	public void onBindViewHolder(PriceViewHolder holder, PricesItem item) {
		List<FacilityPrice> facilityPriceList = item.getMelneTixViewModel().getPrices();
		String price = "";
		// Every non-empty disclaimer met during the scan replaces the current one. The result is
		// the last one found up to and including the entry that sets the price, or across the
		// whole list when no price is found.
		String disclaimer = glueTextUtil.getText(context.getString(StringResources.cb_finder_detail_per_adult));
		for (FacilityPrice facilityPrice : facilityPriceList) {
			if (!TextUtils.isEmpty(facilityPrice.getPriceDisclaimer())) {
				disclaimer = facilityPrice.getPriceDisclaimer();
			}

			// The loop stops at the first matching entry. An earlier adult price therefore wins
			// over a later range, and a range wins only when it comes first.
			if (!Strings.isNullOrEmpty(facilityPrice.getMaxAmount()) &&
					!Strings.isNullOrEmpty(facilityPrice.getMinAmount())) {
				// If there is a price range, display that range
				String rangeSeparator = !Strings.isNullOrEmpty(glueTextUtil.getText("app.rangeSeparator")) ?
						glueTextUtil.getText("app.rangeSeparator") :
						context.getString(StringResources.default_range_separator);
				// Example: min "10" and max "20" fill the range resource as "10", the separator,
				// then "20". The localized "app.rangeSeparator" text is used as the separator when
				// it is non-empty, otherwise the resource default.
				price = context.getString(StringResources.finder_detail_price_range, facilityPrice.getMinAmount(),
						rangeSeparator,
						facilityPrice.getMaxAmount());
				break;
			} else {
				// The type comparison is exact and case-sensitive. Entries of other types, or
				// adult and group entries with an empty value, are skipped.
				if ("adult".equals(facilityPrice.getType()) || "group".equals(facilityPrice.getType())) {
					if (!Strings.isNullOrEmpty(facilityPrice.getPriceValue())) {
						// Otherwise show the first adult or group price
						price = facilityPrice.getPriceValue();
						break;
					}
				}
			}
		}

		// When no entry yields a price, header, value and disclaimer are all left unchanged.
		if (!price.isEmpty()) {
			holder.header.setText(glueTextUtil.getText(context.getResources().getString(StringResources.cb_finder_detail_price)));
			holder.value.setText(price);
			holder.subHeader.setText(disclaimer);
		}
	}

	@Override
	public PriceViewHolder onCreateViewHolder(ViewGroup parent) {
		return new PriceViewHolder(parent);
	}

	public class PriceViewHolder extends RecyclerView.ViewHolder {
		TextView header;
		TextView value;
		TextView subHeader;

		/**
		 * The three text views are looked up once at creation from the shared three-line facet
		 * layout.
		 */
		public PriceViewHolder(ViewGroup viewGroup) {
			super(LayoutInflater.from(viewGroup.getContext())
					.inflate(LayoutIds.finder_detail_module_three_line_facet, viewGroup, false));
			header = itemView.findViewById(ViewIds.finder_detail_three_line_heading);
			value = itemView.findViewById(ViewIds.finder_detail_three_line_middle);
			subHeader = itemView.findViewById(ViewIds.finder_detail_three_line_sub_heading);
		}
	}
}
