/*
 * Enumerates the link strings for this group. Most entries combine the file-private ROOT with a
 * sub-path through joinPath, while BRIVANIA uses ROOT itself.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "brivania"

/**
 * Deep links under the "brivania" root.
 */
enum class BrivaNiaDeepLink : DeepLink {

  BRIVANIA {
    override val link = ROOT
  },
  SHOWTIMES {
    override val link = joinPath(ROOT, "showtimes")
  },
  ANNUAL_PASSHOLDERS {
    override val link = joinPath(ROOT, "annualpassholders")
  },
  PASSES_BLOCKOUT{
    // Unlike its siblings, this link is not placed under ROOT.
    override val link = "passesblockout"
  },
  MAGIC_HOURS {
    override val link = joinPath(ROOT, "magichours")
  },
  SCHEDULE {
    override val link = joinPath(ROOT, "scheduleInformation")
  };

  abstract override val link: String

  companion object {
    const val PARAM_SCHEDULE = "schedule"
  }

}
