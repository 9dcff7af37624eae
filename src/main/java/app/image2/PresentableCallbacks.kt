package app.image2

import ua.Presentable
import ua.PresentableItem
import ua.PresentableObserver

/**
 * To receive callbacks when [Presentable]s are presented or dismissed.
 */
interface PresentableCallbacks : PresentableObserver<PresentableItem> {
    /**
     * The presentable on screen [model] has been presented.
     */
    fun onPresented(model: Presentable<PresentableItem>)

    /**
     * The presentable on screen [model] has been dismissed.
     */
    fun onDismissed(model: Presentable<PresentableItem>)
}
