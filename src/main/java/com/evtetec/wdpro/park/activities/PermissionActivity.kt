/*
 * Shows a one-page prompt asking for camera access and hands the outcome back to the launching
 * screen as an activity result. onCreate fills the page list, binds page 0 into the layout, rounds
 * and animates the card in, and hides the toolbar background and dismiss navigation. The primary
 * button requests the camera permission under request code 1000. onRequestPermissionsResult checks
 * that same code; on a grant it locks the screen into a completed state, stores the permission
 * arrays in the result intent and closes.
 */
package com.evtetec.wdpro.park.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.park.tutorial.TutorialPage
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.views.DebouncedClickListener
import com.evtetec.wdpro.support.views.HyperionButton
import com.evtetec.wdpro.commons.permissions.Permissions as PermissionType
import common.app.core.resources.R
import common.app.core.ui.activities.BaseActivity
import common.app.core.ui.permissions.PermissionResultDispatcher
import common.app.core.ui.util.DensityUtils
import common.view.kit.res.ResourceDimens

class PermissionActivity : BaseActivity() {
    /**
     * Filled by loadPermissions. It must run before bindPermission reads this list, or the
     * lateinit access throws.
     */
    private lateinit var permissionList: MutableList<TutorialPage>

    /**
     * Copies one page's title, description and button text into the views and wires both click
     * handlers. position must be a valid index, and loadPermissions adds exactly one page, so only
     * 0 works.
     */
    private fun bindPermission(position: Int) {
        val permission = permissionList[position]
        findViewById<TextView>(R.id.permission_title).text = permission.title
        findViewById<TextView>(R.id.permission_body).text = permission.description
        findViewById<HyperionButton>(R.id.permission_primary_btn).text = permission.buttonText

        findViewById<HyperionButton>(R.id.permission_primary_btn)
            .setOnClickListener(object : DebouncedClickListener(1000) {
                override fun onDebouncedClick(v: View?) {
                    // Request code 1000 must match the check in onRequestPermissionsResult, or a
                    // grant is ignored.
                    PermissionResultDispatcher.requestPermission(
                        this@PermissionActivity,
                        1000,
                        null,
                        PermissionType.CAMERA
                    )
                }
            })

        // setResult is not called on this path, so closing before a grant sends back no permission
        // extras.
        findViewById<TextView>(R.id.txt_close).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * clipToOutline makes the card draw inside the outline from RoundedOutlineProvider rather than
     * inside its plain bounds.
     */
    private fun applyRoundedOutline(cardView: CardView, cornerRadius: Float) {
        cardView.outlineProvider = RoundedOutlineProvider(cornerRadius)
        cardView.clipToOutline = true
    }

    private fun loadPermissions() {
        // The list is recreated on each call, so calling this again replaces the page instead of
        // adding a duplicate.
        permissionList = mutableListOf()

        // Builds the only page. bindPermission reads its title, description and buttonText.
        val locationPermission = TutorialPage(
            "Camera",
            "Unlock the Magic",
            "Enable the Camera to link tickets, passes, and other media with your device.",
            "Enable Camera",
            null,
            ImageDefinition(
                type = ImageType.STATIC,
                resourceId = R.drawable.ic_permission_location
            )
        )
        permissionList.add(locationPermission)
    }

    /**
     * Stores the raw arrays under PERMISSIONS and GRANT_RESULTS so the launcher can see what was
     * granted. It is called only after a grant, right before closing.
     */
    private fun setPermissionResult(permissions: Array<String>, results: IntArray) {
        val intent = Intent()
        intent.putExtra("PERMISSIONS", permissions)
        intent.putExtra("GRANT_RESULTS", results)
        setResult(RESULT_OK, intent)
    }

    /**
     * The same Animation instance runs on both the card and the image so they move in step. Both
     * are then made visible.
     */
    private fun showPermissionPanel() {
        val animation: Animation =
            AnimationUtils.loadAnimation(this, R.anim.animation_bottom_up)
        findViewById<CardView>(R.id.card_view_permission)
            .startAnimation(animation)
        findViewById<ImageView>(R.id.img_permission)
            .startAnimation(animation)
        findViewById<CardView>(R.id.card_view_permission).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.img_permission).visibility = View.VISIBLE
    }

    override fun overlapToolbar() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_general_permissions)
        loadPermissions()
        bindPermission(0)

        val cornerRadius = ResourceDimens.getDimension(R.dimen.general_permissions_corner_radius)

        applyRoundedOutline(
            findViewById<CardView>(R.id.card_view_permission),
            cornerRadius
        )

        // Looks up the same card again. CardView takes this elevation value in pixels.
        val cardView = findViewById<CardView>(R.id.card_view_permission)
        cardView.cardElevation = 5f

        showPermissionPanel()

        val taltaTo = getTaltaTo()
        taltaTo?.setNavigationIconColor(ContextCompat.getColor(this, R.color.white))

        hideToolbarBackground()
        hideDismissNavigation()

        getTaltaTo()?.visibility = View.GONE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is checked, which fits the single CAMERA request. A denial, or the
        // empty array Android returns when the request is interrupted, leaves the screen open with
        // the button active so the user can retry.
        if (requestCode == 1000 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Disabling and unhooking close keeps the user from backing out while the completed
            // state shows.
            findViewById<TextView>(R.id.txt_close).setEnabled(false)
            findViewById<TextView>(R.id.txt_close).setOnClickListener(null)
            findViewById<TextView>(R.id.txt_close).setTextColor(resources.getColor(R.color.vq_hyperion_blue_300, theme))
            findViewById<HyperionButton>(R.id.permission_primary_btn).text =
                getString(R.string.location_permission_completed)
            findViewById<HyperionButton>(R.id.permission_primary_btn)
                .isEnabled = false
            findViewById<HyperionButton>(R.id.permission_primary_btn)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkmark_white, 0, 0, 0)
            findViewById<HyperionButton>(R.id.permission_primary_btn).compoundDrawablePadding =
                DensityUtils.toPx(10f, findViewById<HyperionButton>(R.id.permission_primary_btn).context)
            // The content description matches the new label, so screen readers announce the
            // completed state.
            findViewById<HyperionButton>(R.id.permission_primary_btn)
                .contentDescription = getString(R.string.location_permission_completed)

            // The result must be set before onBackPressed ends the activity; a result set after
            // finishing does not reach the caller.
            setPermissionResult(permissions, grantResults)
            onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, PermissionActivity::class.java)
        }
    }
}
