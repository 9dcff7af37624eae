/*
 * Pages a list of tiles ten at a time in a ViewPager. Each page inflates a grid layout and gives a
 * SquareItemGridAdapter the whole list plus its page number, and that adapter picks out its own
 * ten tiles. getCount and getLatestStampCountPosition round the same way, ten per page, so for a
 * non-empty list the returned page index lies within the pager's count. The tiles, scheme id and
 * animation callback go unchanged to each page's grid adapter.
 */
package com.evtetec.hkdl.estamp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evtetec.hkdl.estamp.services.model.estamp.Tile;
import com.evtetec.hkdl.estamp.ui.R;
import com.evtetec.hkdl.estamp.ui.http.AnimationInterface;

import java.util.ArrayList;

public class MilestoneViewPagerAdapter extends PagerAdapter {

   private final String TAG = MilestoneViewPagerAdapter.class.getSimpleName();
   private final Context context;
   /**
    * The list is held by reference, and this same instance goes to every page's grid adapter.
    */
   private final ArrayList<Tile> myTiles;
   private final String mySchemeId;
   private final AnimationInterface animationInterface;

   public MilestoneViewPagerAdapter(Context context, ArrayList<Tile> myTiles,
         String mySchemeId, AnimationInterface animationInterface) {
      this.context = context;
      this.myTiles = myTiles;
      this.mySchemeId = mySchemeId;
      this.animationInterface = animationInterface;
   }

   /**
    * Removing the object directly works because instantiateItem returns the page view itself as
    * the key.
    */
   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      ((ViewPager) container).removeView((View) object);
   }

   @Override
   public int getCount() {
      // Ten tiles per page, rounded up: 21 tiles give ceil(2.1) = 3 pages, 20 give 2, and an empty
      // list gives 0.
      int count = (int) (Math.ceil(myTiles.size() / 10.0));
      return count;
   }

   /**
    * Finds the first uncollected tile and returns its page. For tile 15, 15 / 10 = 1. An
    * empty list yields -1.
    */
   public int getLatestStampCountPosition() {
      int index = 0;

      for (int i = 0; i < myTiles.size(); i++) {
         String msg = "getLatestStampCountPosition: " + i + ", " + myTiles.get(i).isCollected();
         // An uncollected first tile returns here, because index 0 is also the value left when no
         // uncollected tile is found, and the two cases must not mix.
         if (i == 0) {
            if (!myTiles.get(i).isCollected()) {
               return 0;
            }
         }
         if (!myTiles.get(i).isCollected()) {
            index = i;
            break;
         }
      }
      String indexMsg = "getLatestStampCountPosition: " + index;

      // Index 0 here means every tile is collected, so the last page is used
      int currentPosition = 0;
      if (index == 0) {
         // With 25 tiles all collected, ceil(2.5) - 1 = 2, which is the last page.
         currentPosition = (int) Math.ceil(myTiles.size() / 10.0) - 1;
      } else {
         // Integer division maps an index to its page: index 9 goes to page 0 and index 10 to page
         // 1.
         currentPosition = index / 10;
      }
      return currentPosition;
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {

      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // The layout is inflated without a parent and then inserted at child index 0 of the pager.
      View viewLayout = inflater.inflate(R.layout.milstone_slider_layout, null);
      ((ViewPager) container).addView(viewLayout, 0);

      final SquareItemGridAdapter adapter = new SquareItemGridAdapter(context, myTiles,
            position, mySchemeId, animationInterface);
      final GridView grid = viewLayout.findViewById(R.id.grid);
      Handler handler = new Handler(Looper.getMainLooper());
      // The adapter is attached from a task posted to the main looper with a 1 ms delay, so it is
      // set after instantiateItem returns. The inner runOnUiThread runs at once because the task
      // already runs on the main thread. The context must be an Activity, or the cast throws
      // ClassCastException.
      handler.postDelayed(new Runnable() {
         @Override
         public void run() {
            ((Activity) context).runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  grid.setAdapter(adapter);
                  grid.deferNotifyDataSetChanged();
                  adapter.notifyDataSetChanged();
               }
            });
         }
      }, 1);

      grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
         }
      });
      return viewLayout;
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      // Identity comparison is enough because the key object and the page view are the same
      // instance.
      return view == object;
   }
}
