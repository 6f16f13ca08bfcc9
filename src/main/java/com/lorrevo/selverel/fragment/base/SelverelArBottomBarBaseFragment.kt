/*
 * Base for the try-on screen's bottom bars. It shares the host fragment's SelverelArViewModel and
 * maps a state number to the right-hand button's icon and action. Button clicks post reset or
 * removal events on the event bus for other parts of the screen to handle, and the hide click also
 * clears the view model's styles. Changes to the camera state and to the action mode both reach
 * onStateChanged, which subclasses override.
 */
package com.lorrevo.selverel.fragment.base

import android.content.Context
import android.view.View
import android.widget.ImageButton

import androidx.lifecycle.ViewModelProviders

import app.makeup.viewmodel.SelverelArViewModel

import selverel.event.EyeResetEvent
import selverel.event.HairBlendResetEvent
import selverel.event.ProductRemovedEvent

import app.dialogs.EventBusHolder
import app.dialogs.Logger
import com.lorrevo.vn.android.R.drawable as DrawableRes

abstract class SelverelArBottomBarBaseFragment : BaseFragment() {

    private val tag: String = SelverelArBottomBarBaseFragment::class.java.simpleName

    /* INTERNAL */

    internal val viewModel by lazy {
        // Scoped to the parent fragment, so the bar and its host share one instance.
        // requireNotNull throws if the bar has no parent fragment, and the first lazy read must
        // happen after attachment.
        ViewModelProviders.of(
            requireNotNull(parentFragment)
        ).get(SelverelArViewModel::class.java)
    }

    // The bars read the try-on screen's state under these names too: it is the one view model above.
    override fun viewModel(): SelverelArViewModel = viewModel
    internal val modeViewModel: SelverelArViewModel get() = viewModel
    internal val productViewModel: SelverelArViewModel get() = viewModel
    internal val sharedViewModel: SelverelArViewModel get() = viewModel
    fun getSessionViewModel(): SelverelArViewModel = viewModel
    fun getActivityViewModel(): SelverelArViewModel = viewModel

    /** Called with the capture mode (SelverelArViewModel.cameraState) whenever it changes. */
    protected open fun onCameraStateChanged(state: Int?) {
        // Both change hooks forward to onStateChanged, so a subclass that overrides only
        // onStateChanged reacts to either.
        onStateChanged(state)
    }

    /** The try-on screen's context (the bar's host). */
    fun hostContext(): Context = requireParentFragment().requireContext()

    /** Called with the capture mode (SelverelArViewModel.actionMode) whenever it changes. */
    protected open fun onActionModeChanged(mode: Int?) {
        onStateChanged(mode)
    }

    /** The bar's view with this id, or null while the bar has no view. */
    open fun getCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Empty by default; getCachedView searches the view tree on every call, so this base keeps
     * nothing to clear.
     */
    open fun clearViewCache() {
    }

    fun onCameraButtonClick() {
        Logger.debug(tag, "cameraButtonClick")
        EventBusHolder.getEventBus().post(EyeResetEvent())
    }

    fun onCheckButtonClick() {
        Logger.debug(tag, "checkButtonClick")
        EventBusHolder.getEventBus().post(ProductRemovedEvent())
    }

    fun onHideButtonClick() {
        Logger.debug(tag, "hideButtonClick")
        // Styles are cleared before the event is posted, so handlers of the event read a view
        // model without styles.
        viewModel.apply { styles = null }
        EventBusHolder.getEventBus().post(HairBlendResetEvent())
    }

    /* PROTECTED */

    protected open fun onStateChanged(state: Int?) {
    }

    protected fun bindButton(
        buttonRight: ImageButton,
        state: Int?
    ) {
        // Null counts as 0. For example, null or 0 shows the camera icon that posts EyeResetEvent,
        // 1 shows the tick that posts ProductRemovedEvent, and 2 hides the button.
        when (state ?: 0) {
            0 -> buttonRight.apply {
                setImageResource(DrawableRes.ic_camera_circle)
                visibility = View.VISIBLE
                setOnClickListener { onCameraButtonClick() }
            }

            1 -> buttonRight.apply {
                setImageResource(DrawableRes.ic_confirm_tick_circle)
                visibility = View.VISIBLE
                setOnClickListener { onCheckButtonClick() }
            }

            else -> buttonRight.apply {
                visibility = View.GONE
                // The image and listener are cleared as well, so a hidden button keeps no earlier
                // action.
                setImageBitmap(null)
                setOnClickListener(null)
            }
        }
    }

    /* PUBLIC OVERRIDE */

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
