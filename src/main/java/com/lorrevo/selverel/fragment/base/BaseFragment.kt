/*
 * Base fragment that gives screens the shared services (API client, data store, thread pool, main
 * handler, database, a fragment-scoped view model) and a context localized with Selverel.locale.
 * Its main logic turns an error body into an error dialog: numeric codes pick fixed connection or
 * server messages, and other text is split on commas and looked up. The layout inflater is
 * localized too, so views follow the app's chosen locale.
 */
package com.lorrevo.selverel.fragment.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.makeup.viewmodel.SelverelArViewModel

import com.lorrevo.selverel.database.SelverelDatabase
import com.lorrevo.selverel.fragment.dialog.ErrorDialogFragment

import e.k.a.api.ApiClient

import app.dialogs.DataStore
import app.dialogs.ThreadUtils
import sdk.makeup.core.util.createLocalizedInflater
import sdk.makeup.core.util.wrapContextWithLocale
import app.resources2.Selverel
import app.resources2.StringResources

import java.util.concurrent.ExecutorService

abstract class BaseFragment : Fragment() {

    /* PROTECTED */

    @JvmField
    protected var loadingView: View? = null

    /* PRIVATE */

    private fun showErrorDialog(
        titleId: Int,
        messageId: Int
    ) {
        val locale = localeContext()

        // Resolved through localeContext so that titles and messages follow the app's locale.
        val title = locale.getString(titleId)
        val message = locale.getString(messageId)

        showErrorDialog(title, message)
    }

    private fun showErrorDialog(title: String?, message: String?) {
        val dialog = ErrorDialogFragment.newInstance(title, message)
        val canonicalName = dialog::class.java.canonicalName
        val fragmentManager = childFragmentManager
        // A dialog already shown under the same tag is removed first. commitNow finishes the
        // removal before showNow, so only one error dialog is shown under that tag at a time.
        fragmentManager.findFragmentByTag(canonicalName)?.let { existing ->
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(existing)
            transaction.commitNow()
        }
        dialog.showNow(fragmentManager, canonicalName)
    }

    /* PROTECTED */

    protected fun handleError(
        errorBody: String?,
        defaultMessage: String?
    ) {
        // Null or empty body: the dialog has no title and shows only the default message.
        if (errorBody.isNullOrEmpty()) {
            showErrorDialog(null, defaultMessage)
            return
        }

        // Non-numeric text gives null and falls to the else branch. A number outside -1 and
        // 401..599, such as 200, also goes there and is looked up as text.
        when (errorBody.toIntOrNull()) {
            -1 -> showErrorDialog(StringResources.g_e_connect_title, StringResources.g_e_connect)

            in 401..599 -> showErrorDialog(
                StringResources.g_e_server_title,
                StringResources.g_e_server
            )

            else -> {
                // With body "a,b" and no message found for either part, errorMessage stays null
                // and defaultMessage is shown without a title.
                val split = Regex(",").split(errorBody)
                var errorMessage: String? = null

                // if there are multiple error messages, pick the last one
                split.forEach {
                    val msg = Selverel.getErrorMessage(it)
                    if (!msg.isNullOrEmpty()) {
                        errorMessage = msg
                    }
                }

                showErrorDialog(null, errorMessage ?: defaultMessage)
            }
        }
    }

    /* PUBLIC */

    fun apiClient(): ApiClient {
        return ApiClient.getInstance()
    }

    fun dataStore(): DataStore {
        return DataStore.getInstance()
    }

    fun executorService(): ExecutorService {
        return ThreadUtils.executorService
    }

    fun mainHandler(): Handler {
        return ThreadUtils.mainHandler
    }

    /**
     * Returns the same pool as executorService().
     */
    fun executor(): ExecutorService = executorService()

    /**
     * The try-on state of this screen (products, current look), kept across configuration changes.
     */
    open fun viewModel(): SelverelArViewModel = ViewModelProviders.of(this).get(SelverelArViewModel::class.java)

    /**
     * The context dialogs are built with: localized like [localeContext].
     */
    fun baseContext(): Context = localeContext()

    fun database(): SelverelDatabase {
        // requireContext throws if the fragment is not attached; localeContext has the same
        // precondition.
        return SelverelDatabase.getDatabase(requireContext())
    }

    /**
     * Get the context that has been localized with [Selverel.getLocale]
     */
    fun localeContext(): Context {
        val locale = Selverel.locale
        return requireContext().wrapContextWithLocale(locale)
    }

    fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    /* PUBLIC OVERRIDE */

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // The inflater passed to onCreateView, and so used for this fragment's views, is the
        // localized one.
        return super.onGetLayoutInflater(savedInstanceState).createLocalizedInflater()
    }

    companion object

}
