/*
 * Stacks a full-width, content-height toolbar above a web view that fills the column's width and
 * remaining height, both anchored to the top start, and hands the given url to the web view.
 */
package com.evtetec.hkdlreservation.view.web

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.hkdlreservation.view.common.ToolBarWidget
import com.evtetec.hkdlreservation.view.common.WebView

@Composable
internal fun WebViewContent(url: String?) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        ToolBarWidget(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            , "")
        WebView(modifier =
        Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
            url = url ?: ""
        )
    }
}
