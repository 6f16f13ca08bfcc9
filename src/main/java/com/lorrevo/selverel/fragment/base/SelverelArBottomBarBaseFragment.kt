package com.lorrevo.selverel.fragment.base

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
        ViewModelProviders.of(
            requireNotNull(parentFragment)
        ).get(SelverelArViewModel::class.java)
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
