/*
 * Supplies the two linking tabs as LinkingTab instances through static factory methods. Each
 * private implementation reports its tab type and returns a new fragment on every createFragment
 * call, ignoring the data map.
 */
package app.di5

import androidx.fragment.app.Fragment
import linking.LinkingCameraFragment
import linking.LinkingTab
import linking.ManualEntryFragment

/**
 * Only companion members are used; the abstract class itself is never instantiated here.
 */
abstract class ViewFactory {
    companion object {
        @JvmStatic
        fun cameraViewFactory(): LinkingTab = CameraViewFactory()

        @JvmStatic
        fun manualEntryViewFactory(): LinkingTab = ManualEntryViewFactory()

        private class CameraViewFactory: LinkingTab {
            override fun createFragment(data: Map<String, String>): Fragment = LinkingCameraFragment()

            override val type: tabs.LinkingTabType
                get() = tabs.LinkingTabType.CAMERA_VIEW
        }

        private class ManualEntryViewFactory: LinkingTab {
            override fun createFragment(data: Map<String, String>): Fragment = ManualEntryFragment()

            override val type: tabs.LinkingTabType
                get() = tabs.LinkingTabType.MANUAL_ENTRY_VIEW
        }
    }
}
