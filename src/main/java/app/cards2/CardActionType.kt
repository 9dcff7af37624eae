/*
 * Declares twenty-nine card action constants with no fields or methods. Their declaration order
 * sets each ordinal and the natural ordering, so inserting or moving an entry shifts both.
 */
package app.cards2

enum class CardActionType {
    CANCEL_WALKUP,
    CHANGE_RECOMMENDATION,
    EXPERIENCE_DETAILS,
    GET_DIRECTIONS,
    MODIFY_PARTY,
    REDEEM,
    REMOVE,
    REMOVE_REMINDER,
    RESERVATION_DETAILS,
    VIEW_MENU,
    VIEW_PARTY,
    VIEW_VIRTUAL_QUEUES,
    UPDATE_CHECK_IN,
    START_CHECK_IN,
    DIGITAL_KEY,
    EDIT_MUST_DOS,
    CHANGE_GUESTS,
    MARK_RECOMMENDATION_COMPLETE,
    MODIFY_PLAN,
    REMOVE_GENIE_REMINDER,
    PHOTO_PASS_LENSES,
    AUDIO_TALES,
    MODIFY,
    PARTY_SECTION,
    REMOVE_FROM_MY_DAY,
    PHOTO_PASS_PHOTOS,
    SHOW_PARTY,
    AUGMENTED_REALITY,
    PHOTO_ACCESS,
}
