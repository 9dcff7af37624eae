package auth

/** The SWID clean-up that [DisneyMagicAuth] is built with; no caller in the tree reads a member of it. */
interface SwidSanitizer
