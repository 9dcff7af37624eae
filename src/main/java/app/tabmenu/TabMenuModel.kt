/*
 * Tab menu entry holding its name, optional Lottie URL, selection state and animation flags, plus
 * a layout width and margins.
 */
package app.tabmenu

internal class TabMenuModel(
    val name: String, val lottieUrl: String?=null, var state: TabState=TabState.NEUTRAL, private val playEnterAnimation:Boolean=false, private val playExitAnimation: Boolean=false
) {
    var width:Int =0
    var leftMargin:Int=0
    var rightMargin:Int=0

    /**
     * Equality covers only the five constructor values; width and margins are ignored, so two tabs
     * laid out differently still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is TabMenuModel) return false
        if(name!=other.name) return false
        if(lottieUrl!=other.lottieUrl) return false
        if(state != other.state) return false
        if(playEnterAnimation != other.playEnterAnimation) return false
        if(playExitAnimation != other.playExitAnimation) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same five fields as equals using the usual multiply-by-31 scheme, with a
        // null URL and false flags adding 0.
        var result = name.hashCode()
        result =31*result +(lottieUrl?.hashCode() ?: 0)
        result = 31*result + state.hashCode()
        result = 31 * result + (if (playEnterAnimation) 1 else 0)
        result = 31 * result + (if (playExitAnimation) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TabMenuModel(name=$name, lottieUrl=$lottieUrl, state=$state, playEnterAnimation=$playEnterAnimation, playExitAnimation=$playExitAnimation)"
    }
}
