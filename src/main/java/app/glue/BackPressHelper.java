package app.glue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.backpress.BackPressListener;

import java.util.List;

public final class BackPressHelper {

    /**
     * Hands the back press to every resumed fragment that listens for it.
     *
     * @param activity activity whose fragments receive the back press.
     * @return the value returned by the last resumed listening fragment, false if there is none.
     */
    public static boolean dispatchBackPress(AppCompatActivity activity) {

        boolean fragmentHandledEvent = false;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            // Every resumed listener is called even after one returns true; only the last one's
            // result is kept, and fragments that are not resumed are skipped.
            for (Fragment fragment : fragmentManager.getFragments()) {

                if (fragment instanceof BackPressListener) {
                    if (fragment.isResumed()) {
                        fragmentHandledEvent = ((BackPressListener) fragment).onBackPressed();
                    }
                }
            }
        }
        return fragmentHandledEvent;
    }
}
