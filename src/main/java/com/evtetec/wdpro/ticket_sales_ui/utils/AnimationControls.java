/*
 * Fades views in or out using animator resources chosen by Direction, and counts animations that
 * have started but not yet ended so callers can ask whether any is still running. Show and hide
 * each inflate a fresh animator, attach a listener that changes the view's visibility at the right
 * moment and forwards every callback to an optional caller listener, then start it. The count is
 * per instance, so only animations launched through the same AnimationControls are tracked
 * together.
 */
package com.evtetec.wdpro.ticket_sales_ui.utils;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.atomic.AtomicInteger;

public final class AnimationControls {

	public enum Direction {
		FADE_IN,
		FADE_OUT,
		FAST_FADE_IN,
		FAST_FADE_OUT
	}
	
	/**
	 * Holds an entry for every Direction, so the get calls below never hand a null resource id to
	 * the inflater.
	 */
	private static ImmutableMap<Direction, Integer> animationMap = createDirectionToResourceMap();
	/**
	 * Incremented on each start callback and decremented on each end callback, across both show
	 * and hide; isAnimationInProgress reads it, and its updates are atomic.
	 */
	private AtomicInteger animationCount = new AtomicInteger(0); 
	
	private static ImmutableMap<Direction, Integer> createDirectionToResourceMap() {
		ImmutableMap.Builder<Direction, Integer> builder = ImmutableMap.builder();
		builder.put(Direction.FADE_IN, R.anim.fade_in)
							.put(Direction.FADE_OUT, R.anim.fade_out)
							.put(Direction.FAST_FADE_IN, R.anim.fast_fade_in)
							.put(Direction.FAST_FADE_OUT, R.anim.fast_fade_out);
		return builder.build();
	}
	
	//
	// XML Object Animator;
	//
	public void showViewWithObjectAnimator(final View viewToShow, final Direction direction, Context context, final AnimatorListenerAdapter animatorListenerAdapter) {
		// Null arguments are logged and ignored rather than thrown; the direction only picks which
		// animator resource to inflate, so any of the four values is accepted.
		if (viewToShow == null || direction ==  null || context == null) {
			DLog.w("Warning: viewToShow == null || direction == null || context == null");
			return;
		}
		
		int visibility = viewToShow.getVisibility();
		// A view that is already visible is left as it is, with no animation and no callbacks to
		// the caller's listener.
		if (visibility == View.VISIBLE) {
			DLog.d("Debug: viewToShow.getVisibility() == " + viewToShow.getVisibility() + " and nothing done");
			return;
		}
		
		Animator fadeIn = AnimatorInflater.loadAnimator(context, animationMap.get(direction));
		fadeIn.setTarget(viewToShow);
		fadeIn.addListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationCancel(Animator animation) {
					notifyAnimationCancel(animation, animatorListenerAdapter);
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
					notifyAnimationRepeat(animation, animatorListenerAdapter);
				}
				
				@Override
				public void onAnimationPause(Animator animation) {
					notifyAnimationPause(animation, animatorListenerAdapter);
				}
				
		    @Override
		    public void onAnimationResume(Animator animation) {
					notifyAnimationResume(animation, animatorListenerAdapter);
				}
				@Override
				public void onAnimationStart(Animator animation) {
					// Visibility changes inside the start callback, just before the caller's own
					// start callback runs, so the caller already sees the view as visible.
					viewToShow.setVisibility(View.VISIBLE);
					notifyAnimationStart(animation, animatorListenerAdapter);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					notifyAnimationEnd(animation, animatorListenerAdapter);
				}
		});
		fadeIn.start();
	}
	
	
	public void hideViewWithObjectAnimator(final View viewToHide, final Direction direction, Context context,final AnimatorListenerAdapter animatorListenerAdapter) {
		if (viewToHide == null || direction ==  null || context == null) {
			DLog.w("Warning: viewToHide == null || direction == null || context == null");
			return;
		}
		
		int visibility = viewToHide.getVisibility();
		// Only a VISIBLE view is animated out; INVISIBLE or GONE views return at once without
		// callbacks.
		if (visibility != View.VISIBLE) {
			DLog.d("Debug: viewToHide.getVisibility() == " + viewToHide.getVisibility() + " and nothing done");
			return;
		}
		
		Animator fadeOut = AnimatorInflater.loadAnimator(context, animationMap.get(direction));
		fadeOut.setTarget(viewToHide);
		fadeOut.addListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationCancel(Animator animation) {
					notifyAnimationCancel(animation, animatorListenerAdapter);
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
					notifyAnimationRepeat(animation, animatorListenerAdapter);
				}
				
				@Override
				public void onAnimationPause(Animator animation) {
					notifyAnimationPause(animation, animatorListenerAdapter);
				}
				
		    @Override
		    public void onAnimationResume(Animator animation) {
					notifyAnimationResume(animation, animatorListenerAdapter);
				}
				
				@Override
				public void onAnimationStart(Animator animation) {
					notifyAnimationStart(animation, animatorListenerAdapter);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// GONE is set only after the fade finishes so the animation stays on screen;
					// the view then stops taking layout space before the caller's end callback
					// runs.
					viewToHide.setVisibility(View.GONE);
					notifyAnimationEnd(animation, animatorListenerAdapter);
				}
		});
		fadeOut.start();
	}
		
	/**
	 * Counts the start before forwarding, so isAnimationInProgress is already true inside the
	 * caller's onAnimationStart.
	 */
	private void notifyAnimationStart(Animator animation, AnimatorListenerAdapter animatorListenerAdapter) {
		animationCount.getAndIncrement();
		if(animatorListenerAdapter != null) {
			animatorListenerAdapter.onAnimationStart(animation);
		} 
	}

	/**
	 * Balances the start increment; for example, two overlapping fades take the count from 0 to 1
	 * to 2, and after both end it is back to 0.
	 */
	private void notifyAnimationEnd(Animator animation, AnimatorListenerAdapter animatorListenerAdapter) {
		animationCount.getAndDecrement();
		if(animatorListenerAdapter != null) {
			animatorListenerAdapter.onAnimationEnd(animation);
		} 
	}
	
	private void notifyAnimationCancel(Animator animation, AnimatorListenerAdapter animatorListenerAdapter) {
		if(animatorListenerAdapter != null) {
			animatorListenerAdapter.onAnimationCancel(animation);
		} 
	}
	
	private void notifyAnimationRepeat(Animator animation, AnimatorListenerAdapter animatorListenerAdapter) {
		if(animatorListenerAdapter != null) {
			animatorListenerAdapter.onAnimationRepeat(animation);
		}
	}
	
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void notifyAnimationPause(Animator animation, AnimatorListenerAdapter animatorListenerAdapter) {
		// onAnimationPause and onAnimationResume exist only from KitKat on, so on older releases
		// the callback is skipped; the annotation only quiets the API-level lint check.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && animatorListenerAdapter != null) {
			animatorListenerAdapter.onAnimationPause(animation);
		}
	}
	

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void notifyAnimationResume(Animator animation, AnimatorListenerAdapter animatorListenerAdapter) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && animatorListenerAdapter != null) {
			animatorListenerAdapter.onAnimationResume(animation);
		}
	}
	
	public boolean isAnimationInProgress() {
		// True while any animation started through this instance has not yet reported its end.
		return animationCount.get() != 0;
	}
}
