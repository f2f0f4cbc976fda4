/*
 * Shows the user's custom icons in a grid, newest first, and lets a premium user add an icon,
 * replace an icon's image, or delete an icon. An icon image comes from the camera or from the
 * content picker, and each image is saved as a PNG under filesDir/icons. The request flows from
 * menu click, to permission check, to intent launch, to result handler, to image processing, to a
 * view-model add or update, and a Room LiveData query then refreshes the list. selectedCustomIcon
 * is shared across these steps: null means add a new icon, and non-null means replace that icon's
 * image.
 */
package com.lanlaria.passwordmanager.fragment

import databinding.CustomIconBinding

import app.ui.MessageDialogFragment

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import dao.CustomIconDaoImpl

import tasks.QueryCallable

import androidx.core.content.ContextCompat

import androidx.appcompat.app.AlertDialog

import androidx.lifecycle.ViewModelProvider

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.items.IconAdapter
import app.vault.model2.CustomIcon
import app.vault.model2.SecurityEvent
import app.viewmodel.BillingViewModel
import app.viewmodel.CategoryViewModel
import app.viewmodel.CustomIconViewModel

import com.lanlaria.passwordmanager.R

import com.google.firebase.analytics.FirebaseAnalytics

import converters.ColumnIndex

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher

import kotlinx.coroutines.launch

import analytics.AnalyticsProvider

import androidx.appcompat.widget.PopupMenu

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.UUID

/**
 * Only one icon at a time can be the target of a change or delete, because the selection lives in
 * a single field rather than being passed through the permission and activity-result round trips.
 */
@Keep
class CustomIconFragment : Fragment()
{
	/**
	 * Set only by the BillingViewModel observer, where a null emission counts as false, so premium
	 * actions show the subscribe dialog until the first true value arrives.
	 */
	@JvmField var isPremiumUser: Boolean = false
	@JvmField var isEditMode = true
	private lateinit var securityViewModel: CategoryViewModel
	lateinit var firebaseAnalytics: FirebaseAnalytics
	/**
	 * Set when an icon's popup opens and reset to null by the toolbar add actions. The process
	 * methods read it to choose between adding and updating, and clear it after an update.
	 */
	@JvmField var selectedCustomIcon: CustomIcon? = null
	lateinit var binding: CustomIconBinding
	lateinit var customIconViewModel: CustomIconViewModel
	lateinit var progressBar: ProgressBar
	lateinit var mAdapter: IconAdapter
	private var recyclerView: RecyclerView? = null

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)

		// When no "edit_mode" argument is supplied, or there are no arguments at all, edit mode
		// stays true.
		arguments?.let {
			this.isEditMode = it.getBoolean("edit_mode", true)
		}

		this.firebaseAnalytics = AnalyticsProvider.getInstance()
	}

	/**
	 * The menu resource inflated here supplies the toolbar items handled in onOptionsItemSelected.
	 * It shows up only once onResume has called setHasOptionsMenu.
	 */
	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
	{
		inflater.inflate(2131623936, menu)
		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View
	{
		val view = inflater.inflate(R.layout.fragment_custom_icon, container, false)
		// Every required child view has to be present before the binding is created
		var missingId = 2131296562
		val iconsContainer = ViewBindings.findChildViewById<View>(view, 2131296562) as FrameLayout?
		if (iconsContainer != null)
		{
			missingId = 2131296713
			if ((ViewBindings.findChildViewById<View>(view, 2131296713) as TextView?) != null)
			{
				missingId = 2131296714
				val iconsLayout = ViewBindings.findChildViewById<View>(view, 2131296714) as LinearLayout?
				if (iconsLayout != null)
				{
					missingId = R.id.LoadData
					if ((ViewBindings.findChildViewById<View>(view, R.id.LoadData) as ProgressBar?) != null)
					{
						if ((ViewBindings.findChildViewById<View>(view, R.id.icons_list) as RecyclerView?) != null)
						{
							// The binding is built only after every lookup above succeeded. Any
							// absent view falls through to the exception at the end, named by the
							// last missingId assigned.
							binding = CustomIconBinding(view as ConstraintLayout, iconsContainer, iconsLayout)
							securityViewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
							val fragmentLayout = binding.root
							// The BillingViewModel is scoped to this fragment, and its observer is
							// tied to the view lifecycle, so it stops when the view is destroyed.
							ViewModelProvider(this)[BillingViewModel::class.java].billingEvents.observe(viewLifecycleOwner) { isPremium ->
								isPremiumUser = isPremium == true
							}
							recyclerView = fragmentLayout.findViewById(R.id.icons_list)
							progressBar = fragmentLayout.findViewById(R.id.LoadData)!!
							// 0 is View.VISIBLE, so the spinner shows until the icon query first
							// delivers a list.
							progressBar.setVisibility(0)
							context
							recyclerView!!.setLayoutManager(GridLayoutManager(context, 1))
							recyclerView?.let { iconsList ->
								iconsList.context
								iconsList.setLayoutManager(GridLayoutManager(iconsList.context, 1))
								// Each grid item passes its icon and image view back, so the popup
								// anchors on the tapped image and records which icon to act on.
								mAdapter = IconAdapter { customIcon, iconView ->
									showOptionMenu(customIcon, iconView, iconsList.context)
								}
								iconsList.setAdapter(mAdapter)
							}
							customIconViewModel = ViewModelProvider(this)[CustomIconViewModel::class.java]
							val customIconDao = customIconViewModel.repository.dao as CustomIconDaoImpl
							// createLiveData re-runs this query whenever Room sees a write to the
							// CustomIcon table. That means every add, update or delete made
							// through the view model reappears in the grid without a manual
							// refresh.
							val query = RoomSQLiteQuery.acquire("SELECT * FROM CustomIcon ORDER BY modifiedOn desc", 0)
							(customIconDao.database as RoomDatabase).invalidationTracker
								.createLiveData(arrayOf("CustomIcon"), false, QueryCallable(customIconDao, query, 19, false))
								.observe(viewLifecycleOwner) { icons ->
									progressBar.setVisibility(View.GONE)
									mAdapter.submitList(icons)
								}
							return fragmentLayout
						}
						missingId = R.id.icons_list
					}
				}
			}
		}
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	/**
	 * Storing the icon before showing the popup lets the change and delete handlers, which run
	 * later in other callbacks, find their target.
	 */
	fun showOptionMenu(selectedCustomIcon: CustomIcon, view: ImageView, context: Context) {
		this.selectedCustomIcon = selectedCustomIcon
		PopupMenu(context, view).also { popupMenu ->
			popupMenu.getMenuInflater().inflate(2131623940, popupMenu.menu)
			popupMenu.setOnMenuItemClickListener { menuItem ->
				onOptionMenuItemClicked(this, context, menuItem)
			}
			popupMenu.show()
		}
	}

	/**
	 * Clearing selectedCustomIcon here makes the eventual process method insert a new icon.
	 * Whatever the branch, the method returns the superclass result.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean
	{
		when (item.itemId)
		{
			R.id.change_icon_camera -> if (isPremiumUser)
			{
				firebaseAnalytics.logEvent("add_custom_icon_from_camera", null as Bundle?)
				selectedCustomIcon = null
				checkCameraPermission()
			}
			else
			{
				showSubscribeDialog()
			}

			R.id.change_icon -> if (isPremiumUser)
			{
				firebaseAnalytics.logEvent("add_custom_icon_from_library", null as Bundle?)
				selectedCustomIcon = null
				checkReadExternalStoragePermission()
			}
			else
			{
				showSubscribeDialog()
			}

		}
		return super.onOptionsItemSelected(item)
	}

	/**
	 * Writes the bitmap into a fresh file under icons/. An IOException from creating or writing
	 * the file skips the database step, and in that case the selection is not cleared.
	 */
	fun processImageFromCamera(selectedImage: Bitmap)
	{
		try
		{
			val createImageFile: File? = createImageFile()
			if (createImageFile != null)
			{
				val fOut = FileOutputStream(createImageFile)
				// PNG is lossless, so the quality argument 100 has no effect on the output.
				selectedImage.compress(Bitmap.CompressFormat.PNG, 100, fOut)
				fOut.flush()
				fOut.close()
				if (this.selectedCustomIcon == null)
				{
					customIconViewModel.addCustomIcon(CustomIcon(createImageFile.name))
				}
				else
				{
					// The old file name is captured before imageName is overwritten. It is used
					// both to delete the old file and as the second argument to updateCustomIcon.
					val imageFileName = selectedCustomIcon?.imageName

					val customIcon = File(requireContext().filesDir, "icons/" + imageFileName)
					if (customIcon.exists())
					{
						customIcon.delete()
					}
					selectedCustomIcon?.imageName = createImageFile.name
					selectedCustomIcon?.modifiedOn = ColumnIndex.fromDate(Date())
					customIconViewModel.updateCustomIcon(selectedCustomIcon!!, imageFileName!!)
					selectedCustomIcon = null
				}
			}
		}
		catch (e: IOException)
		{

		}
	}

	/**
	 * Same add-or-replace logic as processImageFromCamera, but the bitmap is decoded from the
	 * picked content Uri at reduced size first.
	 */
	fun processImageFromLibrary(selectedImage: Uri)
	{
		var imageFile: File? = null
		try
		{
			imageFile = createImageFile()
		}
		catch (e: IOException)
		{
		}

		if (imageFile != null)
		{

			var selectedImageBitmap: Bitmap? = null

			try
			{
				selectedImageBitmap = decodeUri(selectedImage)
			}
			catch (e: FileNotFoundException)
			{
				e.printStackTrace()
			}

			// The empty file that createImageFile already made on disk is removed when decoding
			// yields no bitmap, so no orphaned file is left in icons/.
			if (selectedImageBitmap == null)
			{
				imageFile.delete()
				return
			}

			try
			{
				val outputStream = FileOutputStream(imageFile)
				selectedImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
				outputStream.flush()
				outputStream.close()
				if (this.selectedCustomIcon == null)
				{
					customIconViewModel.addCustomIcon(CustomIcon(imageFile.name))
				}
				else
				{
					val imageFileName = selectedCustomIcon?.imageName

					val customIcon = File(requireContext().filesDir, "icons/" + imageFileName)
					if (customIcon.exists())
					{
						customIcon.delete()
					}
					selectedCustomIcon?.imageName = imageFile.name
					selectedCustomIcon?.modifiedOn = ColumnIndex.fromDate(Date())
					customIconViewModel.updateCustomIcon(selectedCustomIcon!!, imageFileName!!)
					selectedCustomIcon = null
				}
			}
			catch (e: IOException)
			{

				e.printStackTrace()
			}

		}
	}

	/**
	 * Request code 11 belongs to the camera and 10 to storage. In grantResults, 0 means granted
	 * and -1 means denied.
	 */
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String?>,
		grantResults: IntArray
	)
	{
		// An interrupted permission request delivers no results
		if (grantResults.isEmpty())
		{
			return
		}

		if (requestCode == 11 && grantResults.get(0) == 0)
		{
			getImageFromCamera()
		}
		else
		{
			if (requestCode == 11 && grantResults.get(0) == -1)
			{
				// Recording a denial makes the next checkCameraPermission call, when no rationale
				// is due, show the dialog that leads to app settings instead of requesting again.
				requireContext().getSharedPreferences("app_settings", 0).edit()
					.putBoolean("PERMISSION_CAMERA", false).apply()
			}
			else
			{
				if (requestCode == 10 && grantResults.get(0) == 0)
				{
					getImageFromUserLibrary()
				}
				else
				{
					if (requestCode == 10 && grantResults.get(0) == -1)
					{
						requireContext().getSharedPreferences("app_settings", 0).edit()
							.putBoolean("PERMISSION_RED_EXTERNAL_STORAGE", false).apply()
					}
				}
			}
		}
	}

	override fun onResume()
	{
		super.onResume()
		// Options-menu participation is enabled here rather than in onCreate.
		setHasOptionsMenu(true)
	}


	/**
	 * createTempFile appends its own random digits to the "icon-<uuid>" prefix, for example
	 * icon-<uuid>123456.PNG. The returned file already exists and is empty, and the directory is
	 * created on first use.
	 */
	private fun createImageFile(): File?
	{
		val imageFileName: String = "icon-" + UUID.randomUUID()
		val storageDirectory: File = File(requireContext().filesDir, "icons/")
		if (!storageDirectory.exists())
		{
			storageDirectory.mkdirs()
		}
		return File.createTempFile(imageFileName, ".PNG", storageDirectory)
	}

	private fun getImageFromCamera()
	{
		// Reaching the camera means permission is granted, so a stored denial flag is reset to
		// true. A later denial can then be recorded afresh.
		if (!requireContext().getSharedPreferences("app_settings", 0)
				.getBoolean("PERMISSION_CAMERA", true)
		)
		{
			requireContext().getSharedPreferences(
				"app_settings",
				Context.MODE_PRIVATE
			).edit().putBoolean("PERMISSION_CAMERA", true).apply()
		}
		val intent = Intent("android.media.action.IMAGE_CAPTURE")
		// The intent is launched only if some activity can handle it. Otherwise the call does
		// nothing, and the user gets no feedback.
		if (intent.resolveActivity(requireActivity().getPackageManager()) != null)
		{
			getIconFromCameraResult.launch(intent)
		}
	}


	private fun getImageFromUserLibrary()
	{
		val intent = Intent("android.intent.action.GET_CONTENT")
		intent.setType("image/*")
		if (intent.resolveActivity(requireActivity().getPackageManager()) != null)
		{
			getIconFromLibraryResult.launch(intent)
		}
	}

	private fun checkCameraPermission()
	{
		// Branch order: granted launches the camera; a pending rationale requests again; a
		// recorded denial opens the settings dialog; and the first-time default requests
		// permission.
		if (context != null && ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == 0)
		{
			getImageFromCamera()
		}
		else if (shouldShowRequestPermissionRationale("android.permission.CAMERA"))
		{
			requestPermissions(arrayOf("android.permission.CAMERA"), 11)
		}
		else if (!requireContext().getSharedPreferences("app_settings", 0)
				.getBoolean("PERMISSION_CAMERA", true)
		)
		{
			// The negative button only dismisses. The positive button opens this app's details
			// page in system settings.
			val builder = AlertDialog.Builder(requireContext())
			val title = resources.getString(R.string.permission_dialog_title)
			builder.setTitle(title)
			builder.setMessage(resources.getString(R.string.permission_dialog_rationale_camera))
			builder.setNegativeButton(resources.getString(R.string.dialog_button_cancel)) { dialog, which ->
				dismissCameraRationale(dialog, which)
			}
			builder.setPositiveButton(resources.getString(R.string.open_setting)) { dialog, which ->
				openCameraSettings(this, dialog, which)
			}
			builder.create().show()
		}
		else
		{
			requestPermissions(arrayOf("android.permission.CAMERA"), 11)
		}
	}


	/**
	 * Reads only the image bounds first, then picks a power-of-two inSampleSize that keeps both
	 * sides at least 100 pixels. Example: an 800×600 image halves to 400×300, then 200×150, and
	 * stops at scale 4 because 75 < 100, decoding to about 200×150.
	 */
	private fun decodeUri(selectedImage: Uri): Bitmap?
	{
		val o = BitmapFactory.Options()
		o.inJustDecodeBounds = true
		val stream = requireContext().getContentResolver().openInputStream(selectedImage)
		BitmapFactory.decodeStream(stream, null as Rect?, o)
		val REQUIRED_SIZE = 100
		var width_tmp = o.outWidth
		var height_tmp = o.outHeight
		var scale = 1

		// If the bounds could not be read, outWidth is -1, -1 / 2 is 0 and below 100, so the loop
		// exits at once with scale 1.
		while (true)
		{
			if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE)
			{
				val o2 = BitmapFactory.Options()
				o2.inSampleSize = scale
				val mInputStream = requireContext().contentResolver.openInputStream(selectedImage)
				return BitmapFactory.decodeStream(mInputStream, null as Rect?, o2)
			}

			width_tmp /= 2
			height_tmp /= 2
			scale *= 2
		}
	}

	private fun showSubscribeDialog(){
		// Used by every premium-gated action in this file when isPremiumUser is false.
		MessageDialogFragment(resources.getString(R.string.custom_icons)).show(
			parentFragmentManager, "subscribe")
	}

	companion object
	{
		// The settings screen is started through the camera launcher, so its return goes to
		// handleCameraResult, which acts only on resultCode -1.
		@JvmStatic
		fun openCameraSettings(fragment: CustomIconFragment, dialog: DialogInterface, i: Int)
		{
			val intent = Intent()
			intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
			fragment.getIconFromCameraResult.launch(
				intent.setData(
					Uri.fromParts(
						"package",
						fragment.requireActivity().packageName,
						null as String?
					)
				)
			)
		}

		// Cancel handler for the delete confirmation. The dialog closes without any action.
		@JvmStatic
		fun ignoreDialogChoice(dialog: DialogInterface, id: Int)
		{
		}

		// Mirrors openCameraSettings, but routes the return through the library launcher and
		// handleLibraryResult.
		@JvmStatic
		fun openStorageSettings(fragment: CustomIconFragment, dialog: DialogInterface, i: Int)
		{
			val intent = Intent()
			intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
			fragment.getIconFromLibraryResult.launch(
				intent.setData(
					Uri.fromParts(
						"package",
						fragment.requireActivity().packageName,
						null as String?
					)
				)
			)
		}

		// Runs in lifecycleScope and reads selectedCustomIcon when the coroutine starts, returning
		// early if it is null. The image file is deleted before the database row, and the
		// selection is left set afterwards.
		@JvmStatic
		fun confirmIconDeletion(fragment: CustomIconFragment, context: Context, dialog: DialogInterface, i: Int)
		{
			fragment.lifecycleScope.launch {
				val icon = fragment.selectedCustomIcon ?: return@launch
				File(context.filesDir, "icons/" + icon.imageName).delete()
				fragment.customIconViewModel.deleteCustomIcon(icon)
			}
		}

		@JvmStatic
		fun dismissStorageRationale(dialog: DialogInterface, id: Int)
		{
			dialog.dismiss()
		}

		@JvmStatic
		fun dismissCameraRationale(dialog: DialogInterface, id: Int)
		{
			dialog.dismiss()
		}

		// resultCode -1 is Activity.RESULT_OK, and a security event is saved before any image
		// work.
		@JvmStatic
		fun handleCameraResult(fragment: CustomIconFragment, result: ActivityResult)
		{
			if (result.resultCode == -1)
			{
				fragment.securityViewModel.saveCategory(SecurityEvent("add_custom_icon", ""))
				// An IMAGE_CAPTURE intent launched without an output Uri returns a small thumbnail
				// Bitmap in the "data" extra, and that thumbnail is what gets stored.
				val selectedImage = result.data?.extras?.get("data") as Bitmap
				fragment.lifecycleScope.launch {
					fragment.processImageFromCamera(selectedImage)
				}
			}
		}

		// A security event is saved on every OK result. Processing is skipped, though, when the
		// result carries no Uri.
		@JvmStatic
		fun handleLibraryResult(fragment: CustomIconFragment, result: ActivityResult)
		{
			if (result.resultCode == -1)
			{
				fragment.securityViewModel.saveCategory(SecurityEvent("add_custom_icon", ""))
				fragment.lifecycleScope.launch {
					result.data?.data?.let { fragment.processImageFromLibrary(it) }
				}
			}
		}

		// Popup handler for an individual icon. The change items keep the current selection, so
		// processing replaces that icon's image rather than adding a new one. Every id, including
		// unknown ones, returns true.
		@JvmStatic
		fun onOptionMenuItemClicked(fragment: CustomIconFragment, context: Context, item: MenuItem): Boolean = when (item.itemId)
		{
			R.id.change_icon_camera -> 
			{
				fragment.firebaseAnalytics.logEvent("change_custom_icon_from_camera", null as Bundle?)
				if (fragment.isPremiumUser)
				{
					fragment.checkCameraPermission()
				}
				else
				{
					fragment.showSubscribeDialog()
				}
				true
			}

			R.id.change_icon -> 
			{
				fragment.firebaseAnalytics.logEvent("change_custom_icon_from_library", null as Bundle?)
				if (fragment.isPremiumUser)
				{
					fragment.checkReadExternalStoragePermission()
				}
				else
				{
					fragment.showSubscribeDialog()
				}
				true
			}

			R.id.delete_icon -> 
			{
				// Both events are logged when the menu item is tapped, before the user confirms or
				// cancels the deletion.
				fragment.firebaseAnalytics.logEvent("delete_custom_icon", null as Bundle?)
				fragment.securityViewModel.saveCategory(SecurityEvent("delete_custom_icon", ""))
				val builder = AlertDialog.Builder(fragment.requireContext())
				builder.setTitle(R.string.dialog_delete_icon)
				builder.setMessage(R.string.dialog_delete)
				builder.setPositiveButton(R.string.dialog_button_yes) { dialog, which ->
					confirmIconDeletion(fragment, context, dialog, which)
				}
				builder.setNegativeButton(R.string.dialog_button_cancel) { dialog, which ->
					ignoreDialogChoice(dialog, which)
				}
				builder.show()
				true
			}

			else -> true
		}

	}

	/**
	 * Same four-way decision as checkCameraPermission, using request code 10 and its own
	 * "PERMISSION_RED_EXTERNAL_STORAGE" flag.
	 */
	private fun checkReadExternalStoragePermission()
	{
		if (context != null && ContextCompat.checkSelfPermission(
				requireContext(),
				"android.permission.READ_EXTERNAL_STORAGE"
			) == 0
		)
		{
			getImageFromUserLibrary()
		}
		else if (shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE"))
		{
			this.requestPermissions(arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 10)
		}
		else if (!requireContext().getSharedPreferences("app_settings", 0)
				.getBoolean("PERMISSION_RED_EXTERNAL_STORAGE", true)
		)
		{
			val builder = AlertDialog.Builder(requireContext())
			val title = resources.getString(R.string.permission_dialog_title)
			builder.setTitle(title)
			builder.setMessage(resources.getString(R.string.permission_dialog_rationale_all_files))
			builder.setNegativeButton(resources.getString(R.string.dialog_button_cancel)) { dialog, which ->
				dismissStorageRationale(dialog, which)
			}
			builder.setPositiveButton(resources.getString(R.string.open_setting)) { dialog, which ->
				openStorageSettings(this, dialog, which)
			}
			builder.create().show()
		}
		else
		{
			requestPermissions(
				arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
				10
			)
		}
	}

	/**
	 * Launchers are registered as property initializers, so registration happens when the fragment
	 * is constructed, before it is created, which registerForActivityResult requires.
	 */
	private val getIconFromCameraResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
		handleCameraResult(this, result)
	}

	private val getIconFromLibraryResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
		handleLibraryResult(this, result)
	}
}
