/*
 * Keeps the carousel's selection in step with scrolling: while scrolling it shows the centered
 * item's icon, and once scrolling stops it snaps, marks the centered item selected in the adapter
 * and reports it to the fragment's listener.
 */
package com.evtetec.wdpro.support.fragments;

import android.support.v7.widget.RecyclerView;

class CarouselScrollListener extends RecyclerView.OnScrollListener {

	final CarouselFragment fragment;

	CarouselScrollListener(CarouselFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

		switch (newState) {
			// Scroll settled
			case 0:
				fragment.snapToGrid(null);
				final int pos = fragment.findSelectedFacilityTypePos(recyclerView);

				// lastPOS keeps the listener from firing again when scrolling settles on the item
				// that is already selected.
				if (pos != fragment.lastPOS) {
					CarouselFragment.FacilityTypeAdapter adapter = (CarouselFragment.FacilityTypeAdapter) recyclerView
							.getAdapter();
					adapter.setSelectedPos(pos);
					adapter.notifyDataSetChanged();

					fragment.mListener.onCarouselItemSelected(fragment.carouselItems.get(pos));

					fragment.lastPOS = pos;
				}

				break;
			default:
				break;
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

		final int pos = fragment.findSelectedFacilityTypePos(recyclerView);

		// An icon value of 0 is not a valid resource id, so the image is cleared instead.
		if (fragment.carouselItems.get(pos).getIcon() != 0) {
			fragment.carouselImage.setImageDrawable(fragment.getResources().getDrawable(fragment.carouselItems.get(pos).getIcon()));
		} else {
			fragment.carouselImage.setImageDrawable(null);
		}
	}

}
