/*
 * Draws a 45dp-high top bar as one row: an optional back icon, a centered bold title that takes
 * the leftover width, and an optional action icon. Each icon appears only when both its drawable
 * and its click callback are given. Colors are passed as resource ids and resolved with
 * colorResource. A null tint falls back to the current content color, and a null title color falls
 * back to a fixed slate color.
 */
package com.evtetec.hkdlcore.views.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evtetec.hkdlcore.R

/**
 * The caller's modifier comes first in the chain, so fillMaxWidth and the 45dp height are applied
 * after whatever the caller supplies.
 */
@Composable
fun NavigationBar(
	modifier: Modifier,
	title: String,
	@ColorRes titleColor: Int? = null,
	@DrawableRes backIcon: Int? = R.drawable.ic_back,
	@ColorRes backTint: Int? = com.evtetec.wdpro.ma.support.R.color.hyperion_blue_700,
	onBackClick: (() -> Unit)? = null,
	@DrawableRes actionIcon: Int? = null,
	@ColorRes actionTint: Int? = com.evtetec.wdpro.ma.support.R.color.hyperion_blue_700,
	onActionClick: (() -> Unit)? = null
) {
	Box(
		modifier = modifier
			.fillMaxWidth()
			.height(45.dp)
	) {
		// The 16dp horizontal padding insets both icons from the bar's edges.
		Row(
			modifier = Modifier
				.fillMaxSize()
				.padding(horizontal = 16.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			// The back button is shown only when backIcon and onBackClick are both non-null
			if (backIcon != null && onBackClick != null) {
				// The tint is resolved only when an id is given; otherwise the Icon below uses
				// LocalContentColor.current.
				val backTintColor = backTint?.let { colorResource(id = it) }
				// Passing a remembered interaction source with a null indication keeps the box
				// tappable but draws no ripple or press highlight.
				Box(
					modifier = Modifier
						.size(24.dp)
						.clickable(
							interactionSource = remember { MutableInteractionSource() },
							indication = null,
							onClick = onBackClick
						)
				) {
					Icon(
						modifier = Modifier.fillMaxSize(),
						painter = painterResource(id = backIcon),
						contentDescription = "Back",
						tint = backTintColor ?: LocalContentColor.current
					)
				}
			}
			val titleTintColor = titleColor?.let { colorResource(id = it) }
			// weight(1f) gives the title all width not used by the 24dp icon slots, and
			// TextAlign.Center centers the text within that span.
			Text(
				modifier = Modifier
					.weight(1f),
				text = title,
				color = titleTintColor ?: colorResource(id = R.color.hyperion_slate_900),
				fontSize = 16.sp,
				fontWeight = FontWeight.Bold,
				fontFamily = FontFamily(Font(R.font.inspiretwdc_black)),
				textAlign = TextAlign.Center,
				lineHeight = 24.sp
			)
			// The action button is shown only when actionIcon and onActionClick are both non-null
			if (actionIcon != null && onActionClick != null) {
				val actionTintColor = actionTint?.let { colorResource(id = it) }
				Box(
					modifier = Modifier
						.size(24.dp)
						.clickable(
							interactionSource = remember { MutableInteractionSource() },
							indication = null,
							onClick = onActionClick
						)
				) {
					Icon(
						modifier = Modifier.fillMaxSize(),
						painter = painterResource(id = actionIcon),
						contentDescription = null,
						tint = actionTintColor ?: LocalContentColor.current
					)
				}
			} else {
				// Keeps a 24dp slot on the right when there is no action, so the title's span
				// stays the same as when an action icon is shown.
				Spacer(modifier = Modifier.size(24.dp))
			}
		}
	}
}

/**
 * The preview passes both drawables and empty callbacks, so both icons render; actionTint is left
 * at its default.
 */
@Preview
@Composable
fun PreviewNavigationBar() {
	NavigationBar(
		modifier = Modifier
			.fillMaxWidth()
			.background(color = colorResource(id = R.color.color_EE5b6c)),
		title = "Test",
		titleColor = R.color.color_00233C,
		backIcon = R.drawable.ic_back,
		backTint = R.color.color_00233C,
		onBackClick = {},
		actionIcon = R.drawable.ic_back,
		onActionClick = {}
	)
}
