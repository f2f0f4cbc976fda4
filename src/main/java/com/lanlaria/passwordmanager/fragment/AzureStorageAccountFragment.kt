/*
 * Lets the user link or unlink an Azure storage account as a sync target for SyncFragment.
 * onCreateView opens the plain and encrypted preference stores, and counts the account as
 * connected when AZURE_account_info is stored. When the login activity returns RESULT_OK, the
 * fragment is marked connected, the menu and UI are refreshed, and a sync runs. Disconnecting
 * deletes the stored account keys from both stores.
 */
package com.lanlaria.passwordmanager.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import app.cloud.SyncProvider
import app.ui.MessageDialogFragment
import app.viewmodel.BillingViewModel

import crypto.CryptoUtils

import com.lanlaria.passwordmanager.AzureStorageAccountLoginActivity
import com.lanlaria.passwordmanager.R

@Keep
class AzureStorageAccountFragment : SyncFragment() {

    /**
     * Tracks whether AZURE_account_info is stored. It is set in onCreateView and after a
     * successful login, and cleared on disconnect.
     */
    private var isConnected = false
    private lateinit var mContext: Context
    private lateinit var mMenu: Menu
    private lateinit var prefs: SharedPreferences
    private lateinit var encryptedPref: SharedPreferences

    /**
     * Set only from BillingViewModel events, so it stays false until an event with the value true
     * arrives.
     */
    @JvmField
    var isPremiumUser = false

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires.
     * Only RESULT_OK changes state, so a cancelled login leaves everything as it was.
     */
    private val getContent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                isConnected = true
                setMenuButtons()
                updateUI()
                sync()
            }
        }

    private fun setMenuButtons() {
        // mMenu must already be set by onCreateOptionsMenu, or this lateinit read throws. Item 0
        // is visible only while an account-info string is stored.
        val item = mMenu.getItem(0)
        item.isVisible = prefs.getString("AZURE_account_info", null) != null
    }

    override val provider: SyncProvider
        get() = SyncProvider.AZURE

    override fun isConnected(): Boolean {
        return isConnected
    }

    override fun connectToProvider() {
        if (!isPremiumUser) {
            MessageDialogFragment("Microsoft Azure").show(parentFragmentManager, "subscribe")
        } else {
            val intent = Intent(mContext, AzureStorageAccountLoginActivity::class.java)
            getContent.launch(intent)
        }
    }

    override fun disconnectFromProvider() {
        // Both stores are edited with apply, so the removals are committed asynchronously.
        prefs.edit().remove("AZURE_account_info").apply()
        encryptedPref.edit()
            .remove("AZURE_STORAGE_ACCOUNT_NAME")
            .remove("AZURE_STORAGE_ACCOUNT_KEY")
            .remove("AZURE_STORAGE_ACCOUNT_TYPE")
            .remove("AZURE_STORAGE_ACCOUNT_CONTAINER_NAME")
            .remove("AZURE_STORAGE_ACCOUNT_FOLDER_PATH")
            .apply()
        isConnected = false
        setMenuButtons()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.azure_storage_account_menu, menu)
        mMenu = menu
        setMenuButtons()
        super.onCreateOptionsMenu(mMenu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val billingViewModel = ViewModelProvider(this).get(
            BillingViewModel::class.java
        )
        // Any value other than true, including null, leaves the user non-premium.
        billingViewModel.billingEvents.observe(requireActivity()) { isPremium: Any? ->
            isPremiumUser = isPremium == true
        }
        mContext = requireContext()
        // Opens the same file that PreferenceManager.getDefaultSharedPreferences uses.
        prefs = mContext.getSharedPreferences(
            mContext.packageName + "_preferences",
            Context.MODE_PRIVATE
        )
        encryptedPref = CryptoUtils.getEncryptedPreferences(mContext)
        if (prefs.getString("AZURE_account_info", null) != null) {
            isConnected = true
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The connect item opens the login activity straight away, and getContent handles its
        // result.
        if (item.itemId == R.id.menu_connect) {
            val intent = Intent(mContext, AzureStorageAccountLoginActivity::class.java)
            getContent.launch(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Requesting the options menu here leads to onCreateOptionsMenu, which is where mMenu
        // first gets a value.
        setHasOptionsMenu(true)
    }
}
