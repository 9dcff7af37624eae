/*
 * Provides a CardView that returns itself both as the view to rotate and as its content view, so
 * callers get the card unless a subclass overrides these.
 */
package com.evtetec.wdpro.support.views.flipcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

public  class BaseCard extends CardView {

	public BaseCard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public View getRotationView() { return this; }

	public View getView(){
	  return this;
  }

}
