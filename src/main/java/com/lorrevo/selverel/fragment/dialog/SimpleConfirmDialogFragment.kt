/*
 * Shows a confirmation dialog with an icon, an optional title and message, and up to two buttons.
 * The caller creates the fragment and calls the setters before it is shown. onViewCreated reads
 * those fields once, hides empty texts and shows only the buttons that have both a label and an
 * action. The fields are kept only in memory, not in arguments, so a fragment recreated from saved
 * state dismisses itself. The dialog can't be cancelled, and a click only runs the action, so the
 * dialog stays open unless the action closes it.
 */
package com.lorrevo.selverel.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.material.button.MaterialButton
import com.lorrevo.selverel.fragment.base.BaseDialogFragment

import com.lorrevo.vn.android.R.color as ColorIds
import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds

class SimpleConfirmDialogFragment : BaseDialogFragment() {
    /**
     * Stays 0 unless setIconResId is called, and is passed unchanged to setImageResource.
     */
    private var iconResId: Int = 0
    private var title: String? = null
    private var message: String? = null
    private var positiveText: String? = null
    /**
     * The action receives this fragment, so it can call dismiss on it.
     */
    private var positiveAction: ((dialog: DialogFragment) -> Unit)? = null
    private var negativeText: String? = null
    private var negativeAction: ((dialog: DialogFragment) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A null bundle means a first creation, when the setters have filled the fields. A
        // recreated fragment has lost the fields and the actions, so it closes and returns no
        // view.
        if (savedInstanceState == null) {
            // Back presses and touches outside the dialog don't close it.
            isCancelable = false
            return inflater.inflate(LayoutIds.fragment_simple_confirm_dialog, container)
        } else {
            dismiss()
            return null
        }
    }

    // The window feature is asked for before the fragment library sets the content (it does so
    // before onViewCreated).
    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog =
        super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window's own background is replaced with a transparent color, so only the inflated
        // layout is drawn.
        dialog?.window?.setBackgroundDrawableResource(ColorIds.transparent)

        // The properties are copied into vals so that the null checks below smart-cast them and
        // the click lambdas can call the actions without !!.
        val nonNullTitle = title
        val nonNullMessage = message
        val nonNullPositiveText = positiveText
        val nonNullPositiveAction = positiveAction
        val nonNullNegativeText = negativeText
        val nonNullNegativeAction = negativeAction

        val imageView = requireView().findViewById<ImageView>(IdResources.iconImageView)!!
        imageView.setImageResource(iconResId)

        val titleTextView = requireView().findViewById<TextView>(IdResources.titleTextView)!!
        // Both null and "" hide the title, and the same rule applies to the message.
        if (nonNullTitle.isNullOrEmpty()) {
            titleTextView.visibility = View.GONE
        } else {
            titleTextView.text = nonNullTitle
        }

        val tvMessage = requireView().findViewById<TextView>(IdResources.messageTextView)!!
        if (nonNullMessage.isNullOrEmpty()) {
            tvMessage.visibility = View.GONE
        } else {
            tvMessage.text = nonNullMessage
        }

        // A button is made visible only when its text is non-empty and its action is set;
        // otherwise it keeps the visibility given by the layout.
        if (!nonNullPositiveText.isNullOrEmpty() && nonNullPositiveAction != null) {
            val btnPositive = requireView().findViewById<MaterialButton>(IdResources.positiveButton)!!
            btnPositive.text = nonNullPositiveText
            btnPositive.setOnClickListener { nonNullPositiveAction.invoke(this) }
            btnPositive.visibility = View.VISIBLE
        }

        if (!nonNullNegativeText.isNullOrEmpty() && nonNullNegativeAction != null) {
            val btnNegative = requireView().findViewById<MaterialButton>(IdResources.negativeButton)!!
            btnNegative.text = nonNullNegativeText
            btnNegative.setOnClickListener { nonNullNegativeAction.invoke(this) }
            btnNegative.visibility = View.VISIBLE
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The setters affect the dialog only when they are called before onViewCreated, because the
     * values are read just once there.
     */
    fun setIconResId(iconResId: Int) {
        this.iconResId = iconResId
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setPositiveText(positiveText: String?) {
        this.positiveText = positiveText
    }

    fun setPositiveAction(action: ((dialog: DialogFragment) -> Unit)?) {
        this.positiveAction = action
    }

    fun setNegativeText(negativeText: String?) {
        this.negativeText = negativeText
    }

    fun setNegativeAction(action: ((dialog: DialogFragment) -> Unit)?) {
        this.negativeAction = action
    }

}
