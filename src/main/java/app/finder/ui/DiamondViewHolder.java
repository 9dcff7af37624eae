/*
 * Extends the facility view holder with a diamond image that rotates to show whether a group is
 * expanded, either with animation or instantly.
 */
package app.finder.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import app.dashboard.res.ViewIds;
import app.facility.ui.FacilityViewHolder;

public class DiamondViewHolder extends FacilityViewHolder
{
    public ImageView diamond;

    public DiamondViewHolder(View diamondVh)
    {
        super(diamondVh);
        diamond = (ImageView) diamondVh.findViewById(ViewIds.diamond);
    }

    public void animateDiamond(boolean isExpanded, boolean animate)
    {
        Animation rotate;
        // Expanded rotates 180 degrees about the image centre; collapsed rotates 0 to 0, which
        // with fill-after puts the image back to its unrotated pose.
        if (isExpanded)
        {
            rotate = new RotateAnimation(0.0f, 180.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        else
        {
            rotate = new RotateAnimation(0.0f, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        if (animate)
        {
            rotate.setDuration(500);
        }
        else
        {
            // A zero duration applies the end state at once, so a rebound row shows the right pose
            // without visible motion.
            rotate.setDuration(0);
        }
        // Keeps the final rotation after the animation ends; without it the image would snap back
        // to 0 degrees.
        rotate.setFillAfter(true);
        diamond.startAnimation(rotate);
    }

}
