/*
 * Builds a Compose maintenance screen from a MaintenanceState, with a close toolbar on top and
 * centered content below. MaintenanceView places CloseToolBar above MaintenanceContentView in a
 * Column and passes the caller's close callback to the toolbar. CloseToolBar hosts a classic
 * Android HKDLToolbar through AndroidView. The content shows an image, a title and a description,
 * and leaves out any of them that is null.
 */
package com.evtetec.hkdlcore.views.maintenance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.views.components.HKDLToolbar
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlcore.views.maintenance.entity.MaintenanceState

/**
 * The factory lambda runs when the Android view is created, and no update block is given, so title
 * and close are read only at that point.
 */
@Composable
public fun CloseToolBar(modifier: Modifier, title: String, close: () -> Unit): Unit {
  AndroidView(factory = { context ->
      val hKDLToolbar: HKDLToolbar = HKDLToolbar(context)
      hKDLToolbar.setNavbarType(NavbarType.Close(title, {
          // Calls the close parameter captured when the view was created.
          close()
        }))
      hKDLToolbar
    }, modifier = modifier)
}

/**
 * The Box centers the Column, and spacedBy puts 16dp only between the children that are shown.
 * With a single non-null field there is no gap at all.
 */
@Composable
public fun MaintenanceContentView(modifier: Modifier, state: MaintenanceState): Unit {
  Box(modifier = modifier, contentAlignment = Alignment.Center) {
    Column(
      modifier = Modifier
        .wrapContentHeight()
        .align(Alignment.Center)
        .padding(horizontal = 16.dp, vertical = 24.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
      // sizeIn caps the image at 240dp by 240dp, so a smaller drawable keeps its own size.
      state.imageResourceId?.let { id ->
        Image(
          painter = painterResource(id),
          contentDescription = null,
          modifier = Modifier
            .sizeIn(maxWidth = 240.dp, maxHeight = 240.dp)
            .align(Alignment.CenterHorizontally)
        )
      }
      // The title is capped at 311dp wide. In a 375dp-wide screen, the 16dp side padding leaves
      // 343dp, so the capped title has 16dp free on each side.
      state.title?.let { title ->
        Text(
          text = title,
          modifier = Modifier
            .widthIn(max = 311.dp)
            .align(Alignment.CenterHorizontally),
          color = colorResource(R.color.hyperion_color_slate_900),
          fontSize = 24.sp,
          fontStyle = FontStyle.Normal,
          fontWeight = FontWeight.Bold,
          fontFamily = FontFamily(Font(R.font.twdc_font_heavy)),
          textAlign = TextAlign.Center,
          lineHeight = 36.sp
        )
      }
      // The description has no width cap and can span the whole padded column width.
      state.desc?.let { desc ->
        Text(
          text = desc,
          modifier = Modifier.align(Alignment.CenterHorizontally),
          color = colorResource(R.color.hyperion_color_slate_900),
          fontSize = 16.sp,
          fontStyle = FontStyle.Normal,
          fontWeight = FontWeight.Normal,
          fontFamily = FontFamily(Font(R.font.twdc_font_roman)),
          textAlign = TextAlign.Center,
          lineHeight = 24.sp
        )
      }
    }
  }
}

/**
 * Previews the content in a white 375dp by 812dp box with sample text and the maintenance
 * drawable.
 */
@Preview
@Composable
public fun MaintenanceContentViewPreview(): Unit {
  Box(
    modifier = Modifier
      .background(Color.White)
      .width(375.dp)
      .height(812.dp)
  ) {
    Column(modifier = Modifier.fillMaxSize()) {
      MaintenanceContentView(Modifier.fillMaxSize(), MaintenanceState(title = "We’re a Little Busy Renovating!", desc = "Hoo-hoo-hoo-hoo!\n\nWe’re currently making improvements to our site,\nand will be back online shortly.\n\nPlease check back again with us soon for exciting updates.", imageResourceId = Integer.valueOf(R.drawable.maintenance)))
    }
  }
}

/**
 * A null navigationTitle becomes an empty toolbar title.
 */
@Composable
public fun MaintenanceView(modifier: Modifier, state: MaintenanceState, navigationTitle: String?, close: () -> Unit): Unit {
  Column(modifier = modifier) {
    CloseToolBar(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
      title = navigationTitle ?: "",
      close = { close() }
    )
    // The content is laid out after the toolbar, so its centering applies to the space below the
    // toolbar.
    MaintenanceContentView(Modifier.fillMaxSize(), state)
  }
}
