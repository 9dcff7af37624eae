/*
 * Keeps a list of cleaners, each pairing weakly held views with a delegate; cleanAll walks every
 * cleaner and hands each view that is still reachable to that cleaner's delegate.
 */
package app.media;

import android.view.View;

import com.google.common.collect.Lists;

import java.lang.ref.WeakReference;
import java.util.List;

public class ViewCleanerRegistry {

    private List<ViewReferenceCleaner> viewCleaners = Lists.newArrayList();

    public interface CleanerDelegate<T extends View> {
        void cleanView(T view);
    }

    public static class ViewReferenceCleaner<T extends View> {
        List<WeakReference<T>> viewsReferences;
        CleanerDelegate<T> cleanerDelegate;

        public void cleanViews() {
            for (WeakReference<T> viewReference : viewsReferences) {
                // A view whose weak reference has been cleared is skipped instead of being passed
                // to the delegate.
                if (viewReference.get() != null) {
                    cleanerDelegate.cleanView(viewReference.get());
                }
            }
        }
    }

    public void cleanAll() {
        for (ViewReferenceCleaner viewCleaner : viewCleaners) {
            viewCleaner.cleanViews();
        }
    }

    public List<ViewReferenceCleaner> getViewCleaners() {
        return viewCleaners;
    }

}
