/*
 * Maps call-to-action ids to hyphenated identifiers, and turns a deep-link list of identifiers to
 * hide into the set of ids and identifiers to match against. Lookups by action id go through a
 * lazily built map and ignore case, while formatCTAsIdentifier compares identifiers exactly.
 * JOIN_WALKUP and EXPEDITED_ACCESS_PLUS reuse another entry's identifier, so one identifier can
 * stand for several actions.
 */
package app.map4

enum class CtaAction(val actionId: String, val formattedIdentifier: String) {
    FIND_ON_MAP("findonmap", "find-on-map"),
    ORDER_FOOD("orderfood", "order-food"),
    RENLATIX("renlatix", "renlatix"),
    VIEW_MENU("viewmenu", "view-menu"),
    VIEW_PHOTOS("viewphotos", "view-photos"),
    CALL_TO_BOOK("calltobook", "call-to-book"),
    BOOK_RESERVATION("bookreservation", "book-reservation"),
    RESERVE_DINING("reservedining", "reserve-dining"),
    WALKUP("walkup", "walkup"),
    NEXT_BUS("nextbus", "next-bus"),
    MEMORY_MAKER("memorymaker", "memory-maker"),
    PLAY_APP("playapp", "play-app"),
    VIEW_HUB("viewhub", "view-hub"),
    AR_CAMERA("arcamera", "ar-camera"),
    BUY_TICKETS("buytickets", "buy-tickets"),
    ADD_TO_MY_PLANS("addtomyplans", "add-to-my-plans"),
    LINK_YOUR_PHOTOS("linkyourphotos", "link-your-photos"),
    EXTENDED_HOURS("extendedhours", "extended-hours"),
    APP_MONETIZATION("appmonetization", "app-monetization"),
    GET_DIRECTIONS("getdirections", "get-directions"),
    SHOP_DISNEY("shopdisney", "shop-disney"),
    /**
     * The action id's wording differs from the identifier, so formatIdentifier("fastpassplus")
     * gives "renlatix-plus".
     */
    RENLATIX_PLUS("fastpassplus", "renlatix-plus"),
    CAR_LOCATOR("carlocator", "car-locator"),
    FIND_A_TABLE("findatable", "find-a-table"),
    BUY_MERCHANDISE_ONLINE("buymerchandiseonline", "buy-merchandise-online"),
    STAND_BY_PASS("standbypass", "stand-by-pass"),
    BUY_DISNEY_PREMIER("buydisneypremier", "buy-disney-premier"),
    QUEUE_STATUS("queuestatus", "queue-status"),
    BUY_DISNEY_PREMIER_PACKAGE("buydisneypremierpackage", "buy-disney-premier-package"),
    VIRTUAL_QUEUE("virtualqueue", "virtual-queue"),
    EXPEDITED_ACCESS("expeditedaccess", "expedited-access"),
    /**
     * Shares "walkup" with WALKUP, so hiding "walkup" hides both actions.
     */
    JOIN_WALKUP("joinwalkup", "walkup"),
    /**
     * Shares "expedited-access" with EXPEDITED_ACCESS, so both are hidden together.
     */
    EXPEDITED_ACCESS_PLUS("expeditedaccessplus", "expedited-access");

    companion object {
        /**
         * Keys are the action ids, all written in lowercase, which is why the lookups lowercase
         * their input first.
         */
        private val map: Map<String, CtaAction> by lazy {
            values().associateBy { it.actionId }
        }

        @JvmStatic
        val allFormattedIdentifiers: Set<String> by lazy {
            // Because of the shared identifiers, this set holds fewer entries than there are
            // constants.
            values().map { it.formattedIdentifier }.toSet()
        }

        @JvmStatic
        fun fromActionId(actionId: String): CtaAction? {
            return map[actionId.lowercase()]
        }

        @JvmStatic
        fun formatIdentifier(id: String): String {
            // Unknown ids come back unchanged, with their original case kept.
            return map[id.lowercase()]?.formattedIdentifier ?: id
        }

        const val ALL_CTAS = "all-ctas"

        @JvmStatic
        fun shouldHideAll(allCtas: Set<String>): Boolean {
            return allCtas.contains(ALL_CTAS)
        }

        @JvmStatic
        fun formatCTAsIdentifier(hideCtasDeeplinkList: List<String>?): Set<String> {
            // A null list gives an empty set. The output follows enum declaration order, not input
            // order, and strings matching no identifier are dropped. For example, ["walkup", "x"]
            // gives {"walkup", "joinwalkup"}.
            return hideCtasDeeplinkList?.let { list ->
                val uncheckedSet = list.toSet()
                val checkedSet = linkedSetOf<String>()

                for (action in values()) {
                    if (uncheckedSet.contains(action.formattedIdentifier)) {
                        checkedSet.add(action.formattedIdentifier)
                        checkedSet.add(action.actionId)
                    }
                }

                // The all-ctas marker is kept and placed last, so shouldHideAll still finds it in
                // the result.
                if (uncheckedSet.contains(ALL_CTAS)) {
                    checkedSet.add(ALL_CTAS)
                }

                checkedSet
            } ?: emptySet()
        }
    }
}
