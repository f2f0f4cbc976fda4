package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ClickHandler
import app.util2.AppUtils
import app.vault.model2.Tag
import app.viewmodel.InsertTagAction
import app.viewmodel.TagViewModel
import app.viewmodel.TouchTagAction
import com.google.gson.Gson
import com.lanlaria.passwordmanager.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Add or edit dialog of a tag: its icon and a name field. Tapping the icon opens IconsActivity
 * (ClickHandler kind 4) and the icon picked there replaces the tag's. Save stores the tag: a new
 * one is inserted, an edited one (isEdit) is updated; a blank name saves nothing.
 * DrawerMenuListener calls it SaveTagDialogFragment and TagMenuListener TagEditDialogFragment.
 */
class IconPickerDialog() : DialogFragment() {

    lateinit var tagItem: Tag
    private var isEdit = false
    private var title = ""

    constructor(tagItem: Tag, isEdit: Boolean, title: String) : this() {
        this.tagItem = tagItem
        this.isEdit = isEdit
        this.title = title
    }

    lateinit var iconLauncher: ActivityResultLauncher<Intent>
    private var iconView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a rotation or a restore the tag, the mode and the title come from the saved state.
        savedInstanceState?.let {
            tagItem = Gson().fromJson(it.getString("tag"), Tag::class.java)
            isEdit = it.getBoolean("is_edit")
            title = it.getString("title", "")
        }
        // IconsActivity answers RESULT_OK with the picked icon's extras (icon_path is what a tag stores).
        iconLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val path = result.data?.getStringExtra("icon_path")
            if (result.resultCode == Activity.RESULT_OK && path != null) {
                tagItem.icon = path
                iconView?.let { AppUtils.loadIcon(it, requireContext(), path) }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val density = resources.displayMetrics.density
        val icon = ImageView(context)
        AppUtils.loadIcon(icon, context, tagItem.icon)
        icon.setOnClickListener(ClickHandler(this, 4))
        iconView = icon
        val nameInput = EditText(context)
        nameInput.inputType = InputType.TYPE_CLASS_TEXT
        nameInput.setHint(R.string.hint_name)
        nameInput.setText(tagItem.name)
        AppUtils.moveCursorToEnd(nameInput)
        val layout = LinearLayout(context)
        val padding = (16 * density).toInt()
        layout.setPadding(padding, padding, padding, 0)
        layout.addView(icon, LinearLayout.LayoutParams((48 * density).toInt(), (48 * density).toInt()))
        layout.addView(nameInput, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setView(layout)
            .setPositiveButton(R.string.save) { _, _ -> save(nameInput.text.toString().trim()) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("tag", Gson().toJson(tagItem))
        outState.putBoolean("is_edit", isEdit)
        outState.putString("title", title)
    }

    private fun save(name: String) {
        if (name.isEmpty()) return
        tagItem.name = name
        val viewModel = ViewModelProvider(requireActivity()).get(TagViewModel::class.java)
        val action = if (isEdit) TouchTagAction(null, tagItem, viewModel) else InsertTagAction(null, tagItem, viewModel)
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(block = action as suspend CoroutineScope.() -> Unit)
    }
}
