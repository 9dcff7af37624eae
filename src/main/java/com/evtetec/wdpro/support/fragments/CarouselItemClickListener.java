/*
 * Reacts to taps on carousel items by scheduling a snap that centers the tapped item.
 */
package com.evtetec.wdpro.support.fragments;

import android.view.View;

import com.evtetec.wdpro.support.views.RecyclerItemClickListener;

class CarouselItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

	final CarouselFragment fragment;

	CarouselItemClickListener(CarouselFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(View view, int pos) {

		// Skips the first and last items and the item already centered; post defers the snap to
		// the view's message queue.
		if (pos != 0 && pos != fragment.carouselItems.size() - 1) {
			int centerPos = fragment.findSelectedFacilityTypePos(fragment.carouselView);

			if (centerPos != pos) {
				fragment.carouselView.post(new CarouselSnapRunnable(this, view));
			}
		}
	}

}
