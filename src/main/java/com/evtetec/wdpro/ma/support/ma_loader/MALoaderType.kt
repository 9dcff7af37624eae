/*
 * Enumerates the three loader kinds: classic, Lottie and MA asset.
 */
package com.evtetec.wdpro.ma.support.ma_loader

enum class MALoaderType {
  CLASSIC,
  LOTTIE,
  MA_ASSET
}
