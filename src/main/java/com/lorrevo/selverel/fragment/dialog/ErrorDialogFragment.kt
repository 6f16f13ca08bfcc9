/*
 * Shows an error dialog with a title, a message and one dismiss button. newInstance puts the two
 * strings into the fragment's argument bundle under "title" and "message". onViewCreated reads
 * them back from there, sets them on the text views and makes the button call dismiss(). Because
 * the values live in the arguments, the fragment library restores them when it recreates the
 * fragment.
 */
package com.lorrevo.selverel.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.lorrevo.selverel.fragment.base.BaseDialogFragment

import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds

class ErrorDialogFragment : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The two-argument inflate attaches the view to container only when container is non-null.
        return inflater.inflate(LayoutIds.fragment_error_dialog, container)
    }

    // The window feature is asked for before the fragment library sets the content (it does so
    // before onViewCreated).
    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog =
        super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either value can be null, from a null argument to newInstance or a missing key; a
        // TextView given null text shows nothing.
        val title = arguments?.getString("title")
        val message = arguments?.getString("message")
        // The !! throws if the inflated layout has no view with this id.
        val titleTextView = view.findViewById<TextView>(IdResources.titleTextView)!!
        titleTextView.text = title
        val tvMessage = view.findViewById<TextView>(IdResources.messageTextView)!!
        tvMessage.text = message

        val btnDismiss = view.findViewById<MaterialButton>(IdResources.dismissButton)!!

        btnDismiss.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Both strings may be null; they are read back only in onViewCreated.
         */
        fun newInstance(title: String?, message: String?): ErrorDialogFragment {
            return ErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("message", message)
                }
            }
        }
    }

}
