/*
 * Builds confirmation dialogs from an icon, Context strings and button callbacks, and shows them
 * through the caller's FragmentManager. Each public method is @JvmStatic, so Java callers can call
 * it on the class. Every method passes its values to one private helper, which fills a new
 * SimpleConfirmDialogFragment and shows it. Each button callback gets the dialog and dismisses it.
 * Some callbacks also post an object to EventBusHolder.instance or call
 * IntentUtils.openAppSettings with the given fragment.
 */
package app.dialogs

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorrevo.selverel.R
import selverel.event.LookItemSelectedEvent
import selverel.event.MakeupResetEvent
import e.k.a.j.response.Banner
import e.k.a.j.response.Look
import e.k.a.j.response.Pagination
import com.lorrevo.selverel.fragment.dialog.SimpleConfirmDialogFragment
import com.lorrevo.selverel.item.LookItem

object ConfirmDialogs {

    @JvmStatic
    fun showWishlistDialog(context: Context, fragmentManager: FragmentManager) {
        // Arguments are positional here, so their order must match the helper's parameter order:
        // title, message, positive text and action, then negative text and action. The confirm
        // button dismisses the dialog and then posts a new Pagination instance. The cancel button
        // only dismisses.
        showSimpleConfirmDialog(
            fragmentManager,
            R.drawable.ic_dialog_login,
            context.getString(R.string.dialog_wishlist_title),
            context.getString(R.string.dialog_wishlist_content),
            context.getString(R.string.dialog_wishlist_btn),
            { dialog ->
                dialog.dismiss()
                EventBusHolder.instance.post(Pagination())
            },
            context.getString(R.string.dialog_wishlist_cancel),
            { dialog -> dialog.dismiss() })
    }

    @JvmStatic
    fun showCameraPermissionDialog(context: Context, fragmentManager: FragmentManager, fragment: Fragment) {
        // The settings button passes the fragment and request code 12 to
        // IntentUtils.openAppSettings before it dismisses the dialog. The confirm button dismisses
        // the dialog and posts a MakeupResetEvent.
        showSimpleConfirmDialog(
            fragmentManager,
            R.drawable.ic_dialog_leave,
            context.getString(R.string.permission_camera_title),
            context.getString(R.string.permission_camera_content),
            context.getString(R.string.permission_setting),
            { dialog ->
                IntentUtils.openAppSettings(fragment, 12)
                dialog.dismiss()
            },
            context.getString(R.string.permission_confirm),
            { dialog ->
                dialog.dismiss()
                EventBusHolder.instance.post(MakeupResetEvent())
            })
    }

    @JvmStatic
    fun showMaxLookDialog(context: Context, fragmentManager: FragmentManager) {
        // This dialog sets only a positive button, so negativeText and negativeAction stay null.
        // Its positive button gets the dialog_maxlook_cancel string. Clicking it dismisses the
        // dialog and posts a new Banner.
        showSimpleConfirmDialog(
            fragmentManager,
            R.drawable.ic_dialog_max_save,
            title = context.getString(R.string.dialog_maxlook_title),
            message = context.getString(R.string.dialog_maxlook_content),
            positiveText = context.getString(R.string.dialog_maxlook_cancel),
            positiveAction = { dialog ->
                dialog.dismiss()
                EventBusHolder.instance.post(Banner())
            })
    }

    @JvmStatic
    fun showWarningImageDialog(context: Context, fragmentManager: FragmentManager) {
        // This dialog has a single button that only dismisses. No event is posted.
        showSimpleConfirmDialog(
            fragmentManager,
            R.drawable.ic_dialog_leave,
            title = context.getString(R.string.warning_Image_title),
            message = context.getString(R.string.warning_Image_content),
            positiveText = context.getString(R.string.warning_Image_confirm),
            positiveAction = { dialog ->
                dialog.dismiss()
            })
    }

    @JvmStatic
    fun showNoMakeupDialog(context: Context, fragmentManager: FragmentManager) {
        // This dialog also has one dismiss-only button. No event is posted.
        showSimpleConfirmDialog(
            fragmentManager,
            R.drawable.ic_dialog_leave,
            title = context.getString(R.string.dialog_no_makeup_title),
            message = context.getString(R.string.dialog_no_makeup_content),
            positiveText = context.getString(R.string.dialog_no_makeup_btn),
            positiveAction = { dialog -> dialog.dismiss() })
    }

    @JvmStatic
    fun showDeleteLookDialog(context: Context, fragmentManager: FragmentManager, lookItem: LookItem) {
        // The message is left out, so it stays null. Because of that gap, every later argument
        // must be named. The delete button dismisses the dialog and then posts a
        // LookItemSelectedEvent wrapping the lookItem passed to this method.
        showSimpleConfirmDialog(
            fragmentManager,
            R.drawable.ic_dialog_delete,
            title = context.getString(R.string.delete_alert),
            positiveText = context.getString(R.string.delete_ok),
            positiveAction = { dialogFragment ->
                dialogFragment.dismiss()
                EventBusHolder.instance.post(LookItemSelectedEvent(lookItem))
            },
            negativeText = context.getString(R.string.delete_cancel),
            negativeAction = { dialog ->
                dialog.dismiss()
            })
    }

    @JvmStatic
    fun showLeavePickerDialog(context: Context, fragmentManager: FragmentManager) {
        // The confirm button dismisses the dialog and posts a new Look instance. The cancel button
        // only dismisses.
        showSimpleConfirmDialog(
            fragmentManager,
            R.drawable.ic_dialog_leave,
            context.getString(R.string.dialog_leave_picker_title),
            context.getString(R.string.dialog_leave_picker_content),
            context.getString(R.string.leave_confirm),
            { dialog ->
                dialog.dismiss()
                EventBusHolder.instance.post(Look())
            },
            context.getString(R.string.leave_cancel),
            { dialog -> dialog.dismiss() })
    }

    @JvmStatic
    fun showAlbumPermissionDialog(context: Context, fragmentManager: FragmentManager, fragment: Fragment) {
        // This dialog matches the camera one except in two ways. It passes request code 13 to
        // openAppSettings, and its confirm button posts nothing.
        showSimpleConfirmDialog(
            fragmentManager,
            R.drawable.ic_dialog_leave,
            context.getString(R.string.permission_album_title),
            context.getString(R.string.permission_album_content),
            context.getString(R.string.permission_setting),
            { dialog ->
                IntentUtils.openAppSettings(fragment, 13)
                dialog.dismiss()
            },
            context.getString(R.string.permission_confirm),
            { dialog -> dialog.dismiss() })
    }

    /**
     * Every parameter after iconResId defaults to null, and each null is passed unchanged to the
     * fragment's setter.
     */
    @JvmStatic
    private fun showSimpleConfirmDialog(
        fragmentManager: FragmentManager,
        iconResId: Int,
        title: String? = null,
        message: String? = null,
        positiveText: String? = null,
        positiveAction: ((DialogFragment) -> Unit)? = null,
        negativeText: String? = null,
        negativeAction: ((DialogFragment) -> Unit)? = null
    ) {
        // Inside apply, all setters run on the new fragment before it is returned and shown on the
        // next line.
        val fragment = SimpleConfirmDialogFragment().apply {
            setIconResId(iconResId)
            setTitle(title)
            setMessage(message)
            setPositiveText(positiveText)
            setPositiveAction(positiveAction)
            setNegativeText(negativeText)
            setNegativeAction(negativeAction)
        }
        // Every dialog shown through here uses the same tag, the canonical name of
        // SimpleConfirmDialogFragment.
        fragment.show(fragmentManager, SimpleConfirmDialogFragment::class.java.canonicalName)
    }
}
