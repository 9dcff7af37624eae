/*
 * Opens a scanning screen. createIntent stores a title and three texts as extras. onCreate shows a
 * ScanLinkingFragment built from the three texts and then sets the header title from the title
 * extra. The fragment is created only when savedInstanceState is null, so recreation builds no
 * second one.
 */
package com.evtetec.wdpro.support.linking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtetec.wdpro.support.activities.ScreenTypeActivity

open class CameraActivity : ScreenTypeActivity() {

    companion object {
        /**
         * This value is exposed only through getCameraActivityCode.
         */
        private val CAMERA_ACTIVITY_CODE = 999

        fun createIntent(
            cameraTitle: String,
            lookingMessage: String,
            confirmationMessage: String,
            confirmationIcon: String,
            context: Context
        ): Intent {
            // The intent always targets CameraActivity itself. Its keys must match the ones
            // onCreate reads and that ScanLinkingFragment uses for its arguments.
            val intent = Intent(context, CameraActivity::class.java)
            intent.putExtra("cameraTitleKey", cameraTitle)
            intent.putExtra("lookingMessageKey", lookingMessage)
            intent.putExtra("confirmationMessageKey", confirmationMessage)
            intent.putExtra("confirmationIconKey", confirmationIcon)
            return intent
        }

        fun getCameraActivityCode(): Int {
            return CAMERA_ACTIVITY_CODE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            navigator
                .to(ScanLinkingFragment.newInstance(
                    intent.getStringExtra("lookingMessageKey"),
                    intent.getStringExtra("confirmationMessageKey"),
                    intent.getStringExtra("confirmationIconKey")
                ))
                .noPush()
                .navigate()
        }

        // When the extra is missing, the header keeps whatever title it already had.
        val cameraTitle = intent.getStringExtra("cameraTitleKey")
        if (cameraTitle != null) {
            stackComponent.setHeaderTitle(cameraTitle)
        }
    }

    override fun useThirdLevelAnimation(): Boolean {
        return false
    }
}
