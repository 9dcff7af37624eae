/*
 * Marks a bubble as either a get-direction action or a custom one.
 */
package app.facility.map2

enum class BubbleType { GET_DIRECTION, CUSTOM }
