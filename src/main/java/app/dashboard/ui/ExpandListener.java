package app.dashboard.ui;

import android.view.View;

import finder.map.MapPinItemBubble;

/**
 * Interface across which a class capable of handling expansion and collapsing events related to a
 * {@link RecyclerView} may be notified of such changes.
 */
public interface ExpandListener {
    /**
     * Indicate the animation which should be triggered when the host RecyclerView is expanded or collapsed.
     * 
     * @param view
     *            host view
     * @param valueFrom
     *            expand state before this update
     * @param flatPosition
     *            parent's position
     * @param name
     *            parent's id
     */
    void onExpandAnimate(final View view, final boolean valueFrom, final int flatPosition, final String name);

    /**
     * Indicate that a group has been expanded/collapsed
     * 
     * @param newExpandedState
     *            new state of the group
     * @param position
     *            the position in the list of the group that changed
     */
    void onGroupExpandChanged(final boolean newExpandedState,
                              final int position,
                              final MapPinItemBubble item);
}
