package com.solraren.android.analytics.internal.features.clientmode.ui.settings

import androidx.core.content.FileProvider
import fileprovider.FileProviderAuthorities

/**
 * A [FileProvider] declared with its own authority
 */
internal class DebugLogProvider : FileProvider(FileProviderAuthorities.authority)
