// Stand-in for EfficientAdapter (com.lzx.library): the small Kotlin DSL the app calls to fill a
// RecyclerView — setup { dataSource(list); adapter { addItem(layout) { isForViewType {…};
// bindViewHolder { data, position, holder -> … } } } } — plus submitList and setText.
package com.lzx.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** One item type: its layout, which data it takes, and how a row is bound. */
open class ViewHolderCreator<T> {
    /** The row being bound just now. */
    internal var itemView: View? = null
}

class ViewHolderDsl<T>(internal val resourceId: Int) : ViewHolderCreator<T>() {
    private var viewType: (T?, Int) -> Boolean = { data, _ -> data != null }
    private var binder: ((T?, Int, ViewHolderCreator<T>) -> Unit)? = null

    fun isForViewType(viewType: (data: T?, position: Int) -> Boolean) {
        this.viewType = viewType
    }

    fun bindViewHolder(holder: (data: T?, position: Int, holder: ViewHolderCreator<T>) -> Unit) {
        binder = holder
    }

    /** A view of the row being bound (null, unchecked, when the row has no such id, as in Java). */
    @Suppress("UNCHECKED_CAST")
    fun <V : View> findViewById(viewId: Int): V = itemView!!.findViewById<V>(viewId) as V

    internal fun takes(data: T?, position: Int) = viewType(data, position)

    internal fun bind(row: View, data: T?, position: Int) {
        itemView = row
        binder?.invoke(data, position, this)
    }
}

open class EfficientAdapter<T> : RecyclerView.Adapter<EfficientAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    internal val creators = mutableListOf<ViewHolderDsl<T>>()
    internal var items: List<T> = emptyList()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val index = creators.indexOfFirst { it.takes(items[position], position) }
        check(index >= 0) { "no item type takes ${items[position]} at $position" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(creators[viewType].resourceId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        creators[holder.itemViewType].bind(holder.itemView, items[position], position)
    }
}

fun <T> EfficientAdapter<T>.addItem(resourceId: Int, init: ViewHolderDsl<T>.() -> Unit) {
    creators.add(ViewHolderDsl<T>(resourceId).apply(init))
}

class RecycleSetup<T> internal constructor(private val recyclerView: RecyclerView) {
    private var items: List<T> = emptyList()
    private var adapter: EfficientAdapter<T>? = null

    val context: Context get() = recyclerView.context

    /** The list shown; kept (not copied), so the caller may change it and submit it again. */
    fun dataSource(items: List<T>) {
        this.items = items
        adapter?.let { it.items = items; it.notifyDataSetChanged() }
    }

    fun adapter(init: EfficientAdapter<T>.() -> Unit) {
        val made = EfficientAdapter<T>()
        made.init()
        made.items = items
        adapter = made
        recyclerView.adapter = made
    }
}

fun <T> RecyclerView.setup(block: RecycleSetup<T>.() -> Unit): RecycleSetup<T> {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    return RecycleSetup<T>(this).apply(block)
}

/** Shows [items] in the EfficientAdapter that setup attached. */
@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.submitList(items: MutableList<T>) {
    val shown = adapter as EfficientAdapter<T>
    shown.items = items
    shown.notifyDataSetChanged()
}

fun <T> ViewHolderCreator<T>.setText(viewId: Int, text: String?) {
    itemView!!.findViewById<TextView>(viewId)!!.text = text
}
