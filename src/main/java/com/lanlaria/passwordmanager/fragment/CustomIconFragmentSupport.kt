package com.lanlaria.passwordmanager.fragment

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.items.IconAdapter
import app.tasks.ResultHandler
import app.vault.model2.CustomIcon
import com.lanlaria.passwordmanager.R
import handlers.DropboxClient

/** The repository's DAO (ResultHandler.target) under the name CustomIconFragment reads. */
val ResultHandler.dao: Any?
    get() = target

/**
 * The custom-icon list adapter for this fragment. A row's click and long press are handled by the
 * adapter's row listeners (ActionClickListener / ActionLongClickListener kind 0) through the
 * fragment and its icons_list RecyclerView: in edit mode they open showOptionMenu(icon, view,
 * context), which is what [onIconClick] describes; outside edit mode a click picks the icon.
 */
@Suppress("UNUSED_PARAMETER")
fun CustomIconFragment.IconAdapter(onIconClick: (CustomIcon, ImageView) -> Unit): IconAdapter =
    IconAdapter(DropboxClient(this, binding.root.findViewById<RecyclerView>(R.id.icons_list)))

/** Shows [icons] (the CustomIcon rows a LiveData delivered, a List) in place of the current list. */
fun IconAdapter.submitList(icons: Any?) {
    // A non-List argument throws ClassCastException, while null is stored as is.
    // notifyDataSetChanged then redraws every row, because no diff is made.
    items = icons as List<*>?
    notifyDataSetChanged()
}
