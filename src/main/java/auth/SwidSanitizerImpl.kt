package auth

/** The [SwidSanitizer] that LocationRegionsAuthAdditionsModule provides. */
class SwidSanitizerImpl : SwidSanitizer
