/*
 * Settings for the user database: its name, channels and private-database flag.
 */
package app.welderel

import app.sync.Channel

data class WeldeRelConfig(val databaseName: String, val channels: List<Channel>, val privateDatabaseEnabled: Boolean)
