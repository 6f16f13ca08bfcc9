/*
 * Shows an MFEHairView demo that colours hair live from the front camera. onCreateView inflates
 * the layout, initialises the view with the US region, applies a plain red look and starts the
 * camera. startCamera either asks for the CAMERA permission or starts the front camera, and
 * onRequestPermissionsResult checks the permission again and starts the camera once it is granted.
 * The pause and resume callbacks are forwarded to the view, and two buttons swap in red or brown
 * looks with fixed intensities.
 */
package com.lorrevo.selverel.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds
import com.selverel.hairtracker.api.HairColoringLook
import com.selverel.hairtracker.api.MFEAndroidCameraParameters
import com.selverel.hairtracker.api.MFEHairColorHistogram
import com.selverel.hairtracker.api.MFEHairView
import com.lorrevo.selverel.fragment.base.BaseFragment

class HairFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every later call uses ?. and does nothing if the layout has no
     * view with that id.
     */
    private var hairView: MFEHairView? = null

    /**
     * Shared by startCamera and the permission callback, which both set isFrontCamera to true
     * right before starting.
     */
    private val cameraParameters = MFEAndroidCameraParameters()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.frag_simple_demo, container, false)

        hairView = view.findViewById(IdResources.selverel_view)

        hairView?.init(MFEHairView.Region.US)

        val look = HairColoringLook()
        // The first look sets only the swatch, with no intensity values, unlike applyLook.
        look.swatch = MFEHairColorHistogram(255, 0, 0)

        hairView?.setLook(look)

        startCamera()

        return view
    }

    fun startCamera() {
        // Throws if the fragment is not attached; it is called from onCreateView, when it is.
        val context = context!!
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // ask the user to switch on the camera permission
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE
            )
        } else {
            // Runs only when the permission is already granted; otherwise
            // onRequestPermissionsResult starts the camera.
            cameraParameters.isFrontCamera = true
            hairView?.startRunningWithCamera(context, cameraParameters)
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the hair view.
        hairView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to the hair view.
        hairView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ivBack: ImageView = requireView().findViewById(IdResources.ivBtnBack)!!
        ivBack.visibility = View.VISIBLE
        ivBack.setOnClickListener { requireActivity().onBackPressed() }

        val tvTitle: TextView = requireView().findViewById(IdResources.tvTitle)!!
        tvTitle.text = "Demo"
        tvTitle.visibility = View.VISIBLE

        // The red and brown buttons must be in the layout, or the !! throws.
        requireView().findViewById<Button>(IdResources.btnRed)!!.setOnClickListener {
            applyLook(255, 0, 0)
        }

        requireView().findViewById<Button>(IdResources.btnBrown)!!.setOnClickListener {
            applyLook(153, 102, 51)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val context = context!!
        // Checks the permission state itself and ignores requestCode and grantResults. After a
        // denial the camera stays off and nothing asks again.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraParameters.isFrontCamera = true
            hairView?.startRunningWithCamera(context, cameraParameters)
        }
    }

    private fun applyLook(r: Int, g: Int, b: Int) {
        val look = HairColoringLook()
        look.swatch = MFEHairColorHistogram(r, g, b)
        // Only the swatch changes between looks; the hair colour intensity, shine and skin
        // smoothing stay fixed.
        look.hairColorIntensity = 0.7f
        look.shineIntensity = 0.03f
        look.skinSmoothingAmount = 0.3f
        hairView?.setLook(look)
    }

    companion object {
        /**
         * Passed to requestPermissions; the result callback never compares it.
         */
        const val CAMERA_PERMISSION_REQUEST_CODE = 101
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
