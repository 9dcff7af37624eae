package app.dashboard3

/**
 * Three labels, exposed as first, second and third.
 */
interface ReloadLabels {
    val firstLabel: String
    val secondLabel: String
    val thirdLabel: String
}
