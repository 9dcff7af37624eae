/*
 * Maps a single enum entry to the relative path string for collectible configs.
 */
package com.evtetec.hkdlcore.domain.entity

enum class CollectibleConfigsPath(val path: String) {
    COLLECTIBLE_CONFIGS(path = "/collectible/configs")
}
