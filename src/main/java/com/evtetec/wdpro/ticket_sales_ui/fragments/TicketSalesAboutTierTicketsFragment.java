package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.AboutElement;
import com.evtetec.wdpro.ticket_sales_ui.R;

import java.io.Serializable;
import java.util.List;

/**
 * Displays the about tier tickets information in a list.
 */
public class TicketSalesAboutTierTicketsFragment extends SalesBaseFragment {

	/**
	 * Creates a fragment that displays the about tier tickets information
	 */
	public static final TicketSalesAboutTierTicketsFragment newInstance(List<AboutElement> aboutElementList) {
		TicketSalesAboutTierTicketsFragment fragment = new TicketSalesAboutTierTicketsFragment();
		Bundle args = new Bundle();
		// The list is cast to Serializable, so callers must pass a serializable List
		// implementation or this throws ClassCastException. The key must match the one read in
		// onCreateView.
		args.putSerializable("about_tier_tickets_args", (Serializable) aboutElementList);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getTitle() {
		return R.string.ticket_sales_about_tier_tickets_fragment_title;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ticket_sales_fragment_about_tier_tickets, container, false);
		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.about_tier_tickets_recycler_view);

		// use this setting to improve performance if you know that changes
		// in content do not change the layout size of the RecyclerView
		recyclerView.setHasFixedSize(true);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(linearLayoutManager);

		// The list is read back from the arguments, which survive fragment re-creation. It is read
		// under the same key used in newInstance.
		AboutTierTicketsAdapter adapter = new AboutTierTicketsAdapter((List<AboutElement>) getArguments()
				.getSerializable("about_tier_tickets_args"));
		recyclerView.setAdapter(adapter);
		return view;
	}

	@Override
	public String getAnalyticsPageName() {
		return null;
	}
}
