/*
 * Shows a list screen whose content comes from a view model class passed in the launching intent.
 * onCreate binds the header views and resolves that class through the injected factory. On first
 * creation only, it places a FinderListFragment for the same class in the fragment container. It
 * then mirrors the view model's listTitle into the title text, and the back button just finishes
 * the activity.
 */
package com.evtetec.wdpro.facilityui.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.support.activities.ScreenTypeActivity
import app.dashboard.res.LayoutIds
import app.dashboard.res.ViewIds
import app.facility.map2.FinderListFragment
import app.facility5.SearchResultsViewModel
import javax.inject.Inject

class FlexibleListActivity : ScreenTypeActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var backButton: TextView
    private lateinit var titleText: TextView
    private lateinit var finderViewModel: SearchResultsViewModel

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_flexible_list)
        backButton = findViewById<TextView>(ViewIds.back_button)!!
        titleText = findViewById<TextView>(ViewIds.titleText)!!

        // The launching intent must carry this extra, and its value must be a Class. A missing
        // value or one of another type fails this cast.
        val viewModelClass = intent.getSerializableExtra("viewModelParamKey") as Class<SearchResultsViewModel>
        finderViewModel = ViewModelProviders.of(this, viewModelFactory).get(viewModelClass)
        // On restore the fragment manager brings back the existing list fragment, so navigating
        // again would add a second one.
        if (savedInstanceState == null) {
            navigator.to(FinderListFragment.newInstance(viewModelClass))
                    .clearHistory()
                    .withContainer(ViewIds.fragment_container)
                    .navigate()
        }

        backButton.setOnClickListener{onBackButtonClick(this, it)}

        finderViewModel.listTitle.observe(this, Observer { titleText.text = it })
    }

    private fun onBackButtonClick(activity: FlexibleListActivity, v: View) {
        activity.finish()
    }
}
