/*
 * Turns single taps on RecyclerView children into item-click callbacks that carry the tapped child
 * view and its adapter position. Each touch passes through onInterceptTouchEvent, which finds the
 * child under the touch point, lets a GestureDetector decide whether the event completes a single
 * tap, and then asks a ClickDebouncer whether a click is allowed now. The listener never claims
 * the touch stream, so scrolling and the children's own touch handling carry on.
 */
package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.di2.IntegerResources;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  private final OnItemClickListener itemClickListener;
  private final GestureDetector gestureDetector;

  private ClickDebouncer debounceClick;

  public RecyclerItemClickListener(Context context, OnItemClickListener itemClickListener) {
    // The default debounce interval is read from an integer resource.
    this(context, itemClickListener, context.getResources().getInteger(IntegerResources.recycler_item_click_interval));
  }

  public RecyclerItemClickListener(Context context, OnItemClickListener itemClickListener, long debounceIntervalMillis) {
    this(new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes the detector's onTouchEvent report true for the up event that ends
        // a single tap, which is what gates the click below.
        return true;
      }
    }), itemClickListener);

    // Set only after the delegating this() call, since that call must be the constructor's first
    // statement.
    debounceClick = new ClickDebouncer(debounceIntervalMillis);
  }

  RecyclerItemClickListener(GestureDetector gestureDetector, OnItemClickListener itemClickListener) {
    this.gestureDetector = gestureDetector;
    this.itemClickListener = itemClickListener;
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
    if (childView != null && itemClickListener != null && gestureDetector.onTouchEvent(motionEvent)) {

      // If multiple requests to interact with the same item, the first one is handled
      if (!debounceClick.isClickAllowed(recyclerView)) {
        return false;
      }

      int childAdapterPosition = recyclerView.getChildAdapterPosition(childView);
      // RecyclerView.NO_POSITION (-1) comes back when the child has no adapter position, and such
      // taps are dropped.
      if (childAdapterPosition >= 0) {
        itemClickListener.onItemClick(childView, childAdapterPosition);
      }
    }
    // False keeps RecyclerView from intercepting, so the gesture still reaches scrolling and the
    // child views.
    return false;
  }

  @Override
  public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    // empty
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    // empty
  }
}
