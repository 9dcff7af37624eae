/*
 * Shows themed AlertDialogs with one or two buttons, built from the caller's texts and click
 * listeners. Both helpers follow the same steps: a title or message left empty is simply not set,
 * the buttons are added, and the dialog is shown at once. Because the dialog is shown immediately,
 * the context must be one that can host a dialog and the call must run on the UI thread.
 */
package com.evtetec.commerce.hkdlcommercelib.utilities

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import com.evtetec.commerce.hkdlcommercelib.R

class DialogUtils {

    companion object {

        fun showSimpleDialog(context: Context,
                           title: String = "",
                           message: String = "",
                           buttonText: String,
                           callback: DialogInterface.OnClickListener){
            // Every dialog uses TWDCAlertDialogTheme, so the one-button and two-button dialogs
            // look alike.
            val alertBox = AlertDialog.Builder(context, R.style.TWDCAlertDialogTheme)
            if (title.isNotEmpty()) alertBox.setTitle(title)
            if (message.isNotEmpty()) alertBox.setMessage(message)
            alertBox.setPositiveButton(buttonText, callback)
            alertBox.show()
        }

        fun showTwoOptionDialog(context: Context,
                             title: String = "",
                             message: String = "",
                             positiveBtnText: String,
                             positiveBtnCallback: DialogInterface.OnClickListener,
                             negativeButtonText: String,
                             negativeBtnCallback: DialogInterface.OnClickListener){
            val alertBox = AlertDialog.Builder(context,  R.style.TWDCAlertDialogTheme)

            if (title.isNotEmpty()) alertBox.setTitle(title)
            if (message.isNotEmpty()) alertBox.setMessage(message)
            alertBox.setPositiveButton(positiveBtnText, positiveBtnCallback)
            // Each listener receives the dialog and the id of the clicked button, so one listener
            // can serve both buttons.
            alertBox.setNegativeButton(negativeButtonText, negativeBtnCallback)

            alertBox.show()
        }
    }
}
