package com.evtetec.wdpro.valdelio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evtetec.wdpro.dlog.DLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Runs the navigations of one screen (an activity, or a fragment of it; a result goes to the
 * activity unless the entry names the fragment that started it). Every navigation is first offered to the {@link NavigationListener} (the app's
 * login gate and light boxes); what it does not take is carried out here: an intent is started, a
 * fragment is put in its container, a dialog is shown. A navigation can be parked under a key and
 * resumed later (e.g. after the user signed in).
 */
public class Navigator {

    /**
     * Sees every navigation before it runs; returning true means the listener has taken it over.
     */
    public interface NavigationListener {
        boolean onNavigate(Navigator navigator, NavigationEntry<?> navigationEntry);
    }

    private final FragmentActivity activity;

    private final NavigationListener navigationListener;

    private final Map<String, NavigationEntry<?>> pendingNavigations = new HashMap<>();

    /** Fragments shown from a no-history entry, by container: the next fragment in it takes them away. */
    private final Map<Fragment, Integer> noHistoryFragments = new WeakHashMap<>();

    public Navigator(FragmentActivity activity, NavigationListener navigationListener) {
        this.activity = activity;
        this.navigationListener = navigationListener;
    }

    public Navigator(Fragment fragment, NavigationListener navigationListener) {
        this.activity = fragment.requireActivity();
        this.navigationListener = navigationListener;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public IntentNavigationEntry.Builder to(Intent intent) {
        return new IntentNavigationEntry.Builder(this, intent);
    }

    public FragmentNavigationEntry.Builder to(Fragment fragment) {
        return new FragmentNavigationEntry.Builder(this, fragment);
    }

    /** A navigation to a deep link (or, with asWebRequest, a web page). */
    public DeepLinkNavigationEntry.Builder to(Uri uri) {
        return new DeepLinkNavigationEntry.Builder(this, uri);
    }

    public IntentNavigationEntry.Builder toIntent(Intent intent) {
        return to(intent);
    }

    public FragmentNavigationEntry.Builder toFragment(Fragment fragment) {
        return to(fragment);
    }

    public void navigateTo(NavigationEntry<?> navigationEntry) {
        navigate(navigationEntry);
    }

    public void navigate(NavigationEntry<?> navigationEntry) {
        if (navigationListener != null && navigationListener.onNavigate(this, navigationEntry)) {
            return;
        }
        if (navigationEntry instanceof IntentNavigationEntry) {
            startActivity((IntentNavigationEntry) navigationEntry);
        } else if (navigationEntry instanceof DialogFragmentNavigationEntry) {
            DialogFragmentNavigationEntry entry = (DialogFragmentNavigationEntry) navigationEntry;
            entry.getTarget().show(activity.getSupportFragmentManager(), entry.getTag());
        } else if (navigationEntry instanceof FragmentNavigationEntry) {
            showFragment((FragmentNavigationEntry) navigationEntry);
        } else if (navigationEntry instanceof DeepLinkNavigationEntry) {
            DeepLinkNavigationEntry entry = (DeepLinkNavigationEntry) navigationEntry;
            Intent intent = new Intent(Intent.ACTION_VIEW, entry.getTarget());
            if (entry.getBundle() != null) {
                intent.putExtras(entry.getBundle());
            }
            activity.startActivity(intent);
        } else {
            DLog.w("No way to navigate to %s", navigationEntry);
        }
    }

    private void startActivity(IntentNavigationEntry entry) {
        Bundle options = entry.getActivityOptions();
        if (options == null && entry.getSharedElementTransitionName() != null) {
            View view = activity.findViewById(entry.getSharedElementViewId());
            if (view != null) {
                options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view,
                        entry.getSharedElementTransitionName()).toBundle();
            }
        }
        Integer requestCode = entry.getRequestCode();
        Fragment from = entry.getFromFragment();
        if (requestCode == null) {
            activity.startActivity(entry.getTarget(), options);
        } else if (from != null) {
            from.startActivityForResult(entry.getTarget(), requestCode, options);
        } else {
            activity.startActivityForResult(entry.getTarget(), requestCode, options);
        }
        NavigationEntry.CustomAnimations animations = entry.getAnimations();
        if (animations != null) {
            activity.overridePendingTransition(animations.enter, animations.exit);
        }
    }

    private void showFragment(FragmentNavigationEntry entry) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (entry.isClearHistory()) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        int containerId = entry.getContainerId() != 0 ? entry.getContainerId() : R.id.fragment_container;
        for (Iterator<Map.Entry<Fragment, Integer>> it = noHistoryFragments.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Fragment, Integer> shown = it.next();
            if (shown.getValue() == containerId) {
                // Removed outside the back stack, so going back from the next fragment does not bring it back.
                fragmentManager.beginTransaction().remove(shown.getKey()).commit();
                it.remove();
            }
        }
        if (entry.isNoHistory()) {
            noHistoryFragments.put(entry.getTarget(), containerId);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (entry.hasTransitions()) {
            transaction.setReorderingAllowed(true);
        }
        NavigationEntry.CustomAnimations animations = entry.getAnimations();
        if (animations != null) {
            transaction.setCustomAnimations(animations.enter, animations.exit);
        }
        transaction.replace(containerId, entry.getTarget(), entry.getTag());
        if (!entry.isNoPush()) {
            transaction.addToBackStack(entry.getTag());
        }
        transaction.commit();
    }

    /** Goes back one step: the fragment back stack first, else the screen closes. */
    public void navigateOneStepBack() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            activity.finish();
        }
    }

    /** Goes back as the back key does. */
    public void navigateBack() {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /** Parks a navigation under a key, replacing one parked there before. */
    public void putPendingNavigation(String key, NavigationEntry<?> navigationEntry) {
        pendingNavigations.put(key, navigationEntry);
    }

    /** Runs the navigation parked under the key, if any, and forgets it. */
    public void resumePendingNavigation(String key) {
        NavigationEntry<?> navigationEntry = pendingNavigations.remove(key);
        if (navigationEntry != null) {
            navigate(navigationEntry);
        }
    }

    /** The navigation parked under the key, or null when none waits there. */
    public NavigationEntry<?> findByTag(String key) {
        return pendingNavigations.get(key);
    }

    /** Forgets the navigation parked under the key. */
    public void removePendingNavigation(String key) {
        pendingNavigations.remove(key);
    }
}
