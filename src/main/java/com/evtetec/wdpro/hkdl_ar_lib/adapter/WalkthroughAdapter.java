/*
 * Builds the pages of a swipeable walkthrough for a ViewPager. The page count comes from the title
 * array, and each position indexes the same slot in the icon, background, title and description
 * arrays. Each page's inflated view is both added to the container and returned as the page's key
 * object, which is why isViewFromObject compares by identity and destroyItem removes that same
 * object. Every page has a close button that finishes the host activity. The last page uses its
 * own layout whose start button hands off to the activity's pre-launch check.
 */
package com.evtetec.wdpro.hkdl_ar_lib.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.evtetec.wdpro.hkdl_ar_lib.R;
import com.evtetec.wdpro.hkdl_ar_lib.activities.ARMainActivity;

public class WalkthroughAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;

    private static final String TAG = "WalkthroughAdapter";
    /**
     * Icon, background, title and description arrays are read in parallel by position, so each
     * must hold at least getCount() entries or instantiateItem throws for the later pages.
     */
    public int[] lst_images = {
            R.drawable.page1_icon,
            R.drawable.page2_icon,
            R.drawable.page3_icon,
            R.drawable.page4_icon,
    };

    public int[] lst_backgrounds = {
            R.drawable.page1,
            R.drawable.page2,
            R.drawable.page3,
            R.drawable.page4,
    };

    public int[] lst_title = {
            R.string.AR_Walkthrough_FirstPageTitle,
            R.string.AR_Walkthrough_SecondPageTitle,
            R.string.AR_Walkthrough_ThirdPageTitle,
            R.string.AR_Walkthrough_FourthPageTitle
    };

    public int[] lst_description = {
            R.string.AR_Walkthrough_FirstPageBody,
            R.string.AR_Walkthrough_SecondPageBody,
            R.string.AR_Walkthrough_ThirdPageBody,
            R.string.AR_Walkthrough_FourthPageBody
    };

    public WalkthroughAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The title array alone fixes the number of pages (four here).
        return lst_title.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the page view itself, so identity comparison is enough; the cast
        // assumes each page layout's root is a ConstraintLayout.
        return view == ((ConstraintLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageButton close_Button;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v;

        // Only the final position, getCount() - 1 (index 3 with four titles), gets the layout that
        // carries the start button.
        if (position != getCount() - 1) {
            v = inflater.inflate(R.layout.walkthrough_viewpages, container, false);
            close_Button = v.findViewById(R.id.close_Button);
            close_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ARMainActivity) view.getContext()).finish();
                }
            });
        }else {
            v = inflater.inflate(R.layout.walkthrough_last_viewpage, container, false);
            close_Button = v.findViewById(R.id.close_Button);
            close_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ARMainActivity) view.getContext()).finish();
                }
            });
            final Button btu_start = v.findViewById(R.id.btu_start);
            btu_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ARMainActivity) v.getContext()).preLaunchCheck();
                    // Disabling the button after the first tap keeps repeated taps from starting
                    // the pre-launch check more than once.
                    btu_start.setClickable(false);
                }
            });
        }

        ImageView backdrop = v.findViewById(R.id.backdrop);
        ImageView slideTitleImage = v.findViewById(R.id.icon);
        final TextView txttitle = v.findViewById(R.id.txttitle);
        final TextView description = v.findViewById(R.id.txtdescription);

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // Height is only known after layout, so the line limit is set on the first global layout
        // pass: for example 100 px height / 30 px line height = 3 lines, rounded down by integer
        // division. The listener then removes itself so it runs once.
        txttitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int textViewHeight = txttitle.getHeight();
                int lineHeight = txttitle.getLineHeight();
                int linesToShow = textViewHeight / lineHeight;
                txttitle.setMaxLines(linesToShow);
                txttitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        description.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int textViewHeight = description.getHeight();
                int lineHeight = description.getLineHeight();
                int linesToShow = textViewHeight / lineHeight;
                description.setMaxLines(linesToShow);
                description.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // Despite the name, the value is three quarters of the screen width, e.g. 1080 px gives
        // 810.0, truncated to 810 by intValue().
        Double dialogHeight = metrics.widthPixels * 0.75;
        backdrop.setImageResource(lst_backgrounds[position]);
        slideTitleImage.setImageResource(lst_images[position]);

        // Setting the same minimum and maximum pins the icon to that width.
        slideTitleImage.setMinimumWidth(dialogHeight.intValue());
        slideTitleImage.setMaxWidth(dialogHeight.intValue());

        txttitle.setText(lst_title[position]);
        description.setText(lst_description[position]);

        // The view must be attached to the container here, because the pager expects
        // instantiateItem to do it.
        container.addView(v);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ConstraintLayout) object);
    }
}
