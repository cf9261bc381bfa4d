/*
 * Holds the two agreement page addresses as compile-time constants, which Kotlin and Java callers
 * read inline.
 */
package common

/**
 * The agreement pages the app opens (the same addresses as the first-run consent screen).
 * base.PolicyUrls named them userUrl / policyUrl; its caller now reads these.
 */
object PolicyUrls {
    const val userAgreement = "http://api.company.example/agreement/app/user"
    const val privacyPolicy = "http://api.company.example/agreement/app/privacy"
}
