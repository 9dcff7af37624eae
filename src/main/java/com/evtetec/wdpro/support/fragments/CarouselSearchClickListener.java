/*
 * Forwards a click on the view it is attached to straight to the fragment listener's
 * onSearchClicked callback.
 */
package com.evtetec.wdpro.support.fragments;

import android.view.View;

class CarouselSearchClickListener implements View.OnClickListener {

	final CarouselFragment fragment;

	CarouselSearchClickListener(CarouselFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mListener.onSearchClicked();
	}

}
