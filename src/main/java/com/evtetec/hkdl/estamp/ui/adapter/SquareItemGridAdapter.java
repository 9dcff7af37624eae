/*
 * Fills one ten-cell grid page of stamp tiles. Each cell shows either the tile's one-based number,
 * an empty-present image, or a Lottie stamp animation, depending on whether the tile is collected
 * and whether its id is empty. The page number offsets every cell into the shared tile list, so
 * cell 3 on page 2 reads tile 23. getView rebinds the three view fields for each cell before
 * calling the set* helpers that act on them. Collected tiles not marked as having shown their
 * animation play it once and report the end through AnimationInterface.
 */
package com.evtetec.hkdl.estamp.ui.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.hkdl.estamp.services.model.estamp.Tile;
import com.evtetec.hkdl.estamp.ui.R;
import com.evtetec.hkdl.estamp.ui.http.AnimationInterface;
import com.evtetec.wdpro.support.views.FlipTickerView;

import java.util.ArrayList;

public class SquareItemGridAdapter extends BaseAdapter {
   private final Context context;
   private final ArrayList<Tile> myTiles;
   private final AnimationInterface animationInterface;
   /**
    * Lottie asset names looked up by index: setTiles uses entry 1 and setTilesWithMilestone uses
    * entry 2.
    */
   private final String[] animationId = {
         "giftStamp_B.json",
         "mickeyStamp.json",
         "gift_stamp.json",
         "ripple.json",
         "star_noNumber.json",
         "ticket.json",
         "gift.json",
         "giftStamp_A.json",

         "gift_stamp.json",
         "ripple.json",
         "star_noNumber.json",
         "ticket.json",
         "gift.json",
         "giftStamp_A.json",

         "gift_stamp.json",
         "ripple.json",
         "star_noNumber.json",
         "ticket.json",
         "gift.json",
         "giftStamp_A.json",

         "gift_stamp.json",
         "ripple.json",
         "star_noNumber.json",
         "ticket.json",
         "gift.json",
         "giftStamp_A.json",
   };
   /**
    * These fields hold the views of the most recently bound cell, and the set* helpers act on
    * them. They must be assigned before any helper runs.
    */
   LottieAnimationView animationStamp;
   ImageView emptyPresentImageView;
   TextView numberView;
   /**
    * Zero-based page index that comes from the pager position.
    */
   private final int pageNumber;

   public SquareItemGridAdapter(Context context, ArrayList<Tile> myTiles,
         int pageNumber, String mySchemeId, AnimationInterface animationInterface) {
      this.context = context;
      this.myTiles = myTiles;
      this.pageNumber = pageNumber;
      this.animationInterface = animationInterface;
   }

   private int getTilesAbsoluteIndex(int position) {
      // Maps a cell position on this page to its index in the full list: position 4 on page 1
      // gives 14.
      return position + pageNumber * 10;
   }

   private void setEmptyTiles() {
      // An uncollected plain tile shows only its number; INVISIBLE keeps the animation view's
      // space in the layout.
      animationStamp.setVisibility(View.INVISIBLE);
      numberView.setVisibility(View.VISIBLE);
      emptyPresentImageView.setVisibility(View.GONE);
   }

   private void setEmptyTilesWithMilestone() {
      animationStamp.setVisibility(View.INVISIBLE);
      // An uncollected milestone tile shows the present image in place of its number.
      numberView.setVisibility(View.GONE);
      emptyPresentImageView.setVisibility(View.VISIBLE);
   }

   private void setTiles() {
      // Both progress bounds are pinned at 1f, so a collected tile shows a still final frame
      // unless getView widens the range afterwards.
      animationStamp.setMinAndMaxProgress(1f, 1f);
      animationStamp.setAnimation(animationId[1]);
   }

   private void setTilesWithMilestone() {
      animationStamp.setMinAndMaxProgress(1f, 1f);
      animationStamp.setAnimation(animationId[2]);
   }

   @Override
   public int getCount() {
      // Always ten cells, even on the last page. Cells past the end of the list skip the tile
      // branch and keep the defaults set in getView: animation view visible, number and present
      // image gone.
      return 10;
   }

   @Override
   public Object getItem(int position) {
      return null;
   }

   @Override
   public long getItemId(int position) {
      return 0;
   }

   @Override
   public View getView(final int position, View convertView,
         ViewGroup parent) {

      LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      // Cells are inflated only when no recycled view is given, and are filled on every call.
      if (convertView == null) {
         View view = new View(context);

         convertView = inflater.inflate(R.layout.square_item, null);
      }
         // The fields are reassigned on every call, so the helpers below act on this cell's views.
         // Listeners left on a recycled view are dropped first, so they cannot call onSuccess for
         // this cell.
         animationStamp = convertView.findViewById(R.id.stamp_anim);
         animationStamp.removeAllAnimatorListeners();
         animationStamp.setScale(0.4f);
         numberView = convertView.findViewById(R.id.number_textView);
         emptyPresentImageView = convertView.findViewById(R.id.empty_present_imageView);

         // The displayed number is one-based: position 0 on page 1 shows getTilesAbsoluteIndex(1)
         // = 1 + 10 = 11.
         numberView.setText(Integer.toString(getTilesAbsoluteIndex(position + 1)));

         // These defaults are reset on every call because the view may be recycled from another
         // cell.
         animationStamp.setVisibility(View.VISIBLE);
         emptyPresentImageView.setVisibility(View.GONE);
         numberView.setVisibility(View.GONE);

         int index = getTilesAbsoluteIndex(position);

         if (index < myTiles.size()) {
            Tile tile = myTiles.get(index);
            if (tile.isCollected()) {
               // An empty id picks the plain look and any other id picks the milestone look; a
               // null id would throw a NullPointerException here.
               if (tile.getId().isEmpty()) {
                  setTiles();
               } else {
                  setTilesWithMilestone();
               }
            } else {
               if (tile.getId().isEmpty()) {
                  setEmptyTiles();
               } else {
                  setEmptyTilesWithMilestone();
               }
            }

            // This runs after the collected branch pinned progress at 1f, and widens the range
            // back to 0f–1f so the full animation plays once. The flag is only read here, and this
            // adapter never sets it.
            if (!tile.getHasShowedStampAnimation() && tile.isCollected()) {
               animationStamp.setMinAndMaxProgress(0f, 1f);
               animationStamp.setRepeatCount(0);
               animationStamp.playAnimation();
               animationStamp.addAnimatorListener(new Animator.AnimatorListener() {
                  @Override
                  public void onAnimationStart(Animator animation) {
                     String tag = FlipTickerView.TAG;
                  }

                  @Override
                  public void onAnimationEnd(Animator animation) {
                     String tag = FlipTickerView.TAG;
                     // Only the end event notifies the caller, passing an empty string; the other
                     // three callbacks do nothing.
                     animationInterface.onSuccess("");
                  }

                  @Override
                  public void onAnimationCancel(Animator animation) {
                     String tag = FlipTickerView.TAG;
                  }

                  @Override
                  public void onAnimationRepeat(Animator animation) {
                     String tag = FlipTickerView.TAG;
                  }
               });

               String tag = FlipTickerView.TAG;
               String msg = "getView: animationStamp.playAnimation(); " + position;
            }
         }
      return convertView;
   }
}
