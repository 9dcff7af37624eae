/*
 * Extends ViewHolderDelegate with a mutable navigation listener and list size that implementers
 * must hold as properties.
 */
package app.telderia

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate

interface TeldeRiaAdapter<VH : RecyclerView.ViewHolder, T : AdapterItem> : ViewHolderDelegate<VH, T> {

    var navigationRequestListener: TeldeRiaItemListener

    var sizeList: Int
}
