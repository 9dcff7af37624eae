/*
 * Acts as a function object; each invocation returns Logger("JsonConfig").
 */
package com.solraren.android.core.features.config.model

import logging.Logger

internal object JsonConfigLoggerProvider : () -> Logger {

    override fun invoke(): Logger = Logger("JsonConfig")
}
