/*
 * Makes each facility row plain, non-interactive content. The parent binds the row first, then
 * this class hides the image area and makes the row non-clickable but focusable for accessibility.
 * Every constructor dependency goes straight to the parent unchanged.
 */
package app.facility.ui

import android.content.Context
import android.view.View

import app.facet.status.FacilityLocationRule
import app.facet.status.FacilityStatusRule
import app.facility.map2.FacilityConfig
import app.facility4.LiveConfigurations
import app.glue.GlueTextLocalizer

import javax.inject.Inject

class FacilityAdapter
  @Inject
  constructor(
      context: Context,
      facilityLocationRule: FacilityLocationRule,
      facilityStatusRule: FacilityStatusRule,
      facilityConfig: FacilityConfig,
      liveConfigurations: LiveConfigurations,
      glueTextUtil: GlueTextLocalizer) :
      FacilityAdapter2(
          context,
          facilityLocationRule,
          facilityStatusRule,
          facilityConfig,
          liveConfigurations,
          glueTextUtil) {
    // Supplies an empty string in place of the parent's accessibility suffix.
    override fun getAccessibilitySuffix(): String = ""

    override fun onBindViewHolder(viewHolder: FacilityViewHolder, position: Int) {
      // The parent binds first, so the settings below win over any visibility or click state it
      // applied.
      super.onBindViewHolder(viewHolder, position)
      viewHolder.imageContainer.setVisibility(View.GONE)
      // The row is not clickable but stays focusable and important for accessibility, so screen
      // readers can still reach and read it.
      viewHolder.itemView.setClickable(false)
      viewHolder.itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
      viewHolder.itemView.setFocusable(true)
    }
  }
