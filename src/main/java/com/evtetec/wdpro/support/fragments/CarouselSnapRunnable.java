/*
 * Deferred task posted by the item click listener; when run, it snaps the carousel to the tapped
 * item's view.
 */
package com.evtetec.wdpro.support.fragments;

import android.view.View;

class CarouselSnapRunnable implements Runnable {

	final CarouselItemClickListener listener;
	final View view;

	CarouselSnapRunnable(CarouselItemClickListener listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	@Override
	public void run() {
		listener.fragment.snapToGrid(view);
	}
}
