/*
 * Shows a fixed background layout inside the recommender flow. onCreateView inflates the layout,
 * and onViewCreated casts the application context to RecommenderComponentProvider and reads its
 * contract. That cast throws ClassCastException if the application does not implement the
 * provider.
 */
package recommender.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentBackgroundBinding
import app.detailmap.RecommenderComponentProvider
import app.resources2.LayoutResources
import app.ui.utils.fragmentViewBinding
import recommender2.RecommenderFragment

class BackgroundFragment : RecommenderFragment() {

    companion object;

    private val binding: FragmentBackgroundBinding by fragmentViewBinding(FragmentBackgroundBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and attaching it here as well would add it twice.
        return inflater.inflate(LayoutResources.fragment_background, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireContext().applicationContext as RecommenderComponentProvider).let { app ->
            app.contract
        }

    }
}
