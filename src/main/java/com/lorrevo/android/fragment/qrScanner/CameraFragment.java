/*
 * Shows a live camera preview, takes a picture from the capture button or loads one from the
 * gallery, uploads it for image search, and opens a product list for the keyword the search
 * returns. The preview's SurfaceHolder callback starts the camera through restartPreview, which
 * releases any held camera, opens cameraId, sets the display rotation and starts the preview;
 * onStop releases the camera and onResume reopens it. The captureReady flag lets only one picture
 * be pending at a time, and onPictureTaken sets it again after it restarts the preview. Three
 * event-bus subscribers carry the rest: the upload outcome starts a keyword product query, the
 * product result opens ProductListFragment from the stored upload event, and flash events switch
 * the torch for tab 0.
 */
package com.lorrevo.android.fragment.qrScanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.UploadImageForSearchingEvent;
import com.lorrevo.android.rest.updateEvent.CameraFlashLightEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductListResultEvent;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.BitmapUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.ToastUtils;
import com.lorrevo.android.view.CameraPreview;
import com.lorrevo.android.view.ImageParameters;
import com.lorrevo.vn.android.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraFragment extends
        BaseFragment implements SurfaceHolder.Callback, Camera.PictureCallback {
    public static final String TAG = CameraFragment.class.getSimpleName();

    /**
     * Surface the preview draws to, set in surfaceCreated and read by startCameraPreview; until
     * that callback runs it is null.
     */
    private SurfaceHolder holder;
    /**
     * Index passed to Camera.open and Camera.getCameraInfo: 0 on a fresh start, otherwise restored
     * from the saved state.
     */
    private int cameraId;
    private String flashMode;
    /**
     * Holds the preview size, the square cover size and the orientation values; it is parcelled
     * across recreation, so the layout measurement in onViewCreated runs only on a fresh start.
     */
    private ImageParameters imageParameters;
    private CameraPreview preview;
    private OrientationTracker orientationListener;
    /**
     * True only while a preview runs and no picture is pending: startCameraPreview and
     * onPictureTaken set it, and takePictureIfReady and stopCameraPreview clear it.
     */
    private boolean captureReady = false;
    /**
     * Null whenever no camera is held: before the first open, after onStop, or when Camera.open
     * failed.
     */
    public Camera camera;
    /**
     * Passed to ProductListFragment as urlPattern, while tempFileName goes in as urlTemplate.
     */
    public String cacheFolderName = AnalyticsTracker.searchContentType;
    public String tempFileName = AnalyticsTracker.searchPageName;
    public int containerId;
    /**
     * Set only by a successful upload event; onProductListEvent reads its keyword and bitmap when
     * it builds the list screen.
     */
    UploadImageForSearchingEvent uploadEvent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A fresh start takes the default camera and empty parameters; a recreation reads back the
        // three keys written in onSaveInstanceState, so the key strings in both methods must
        // match.
        if (savedInstanceState == null) {
            cameraId = getDefaultCameraId();
            imageParameters = new ImageParameters();
        } else {
            cameraId = savedInstanceState.getInt("camera_id");
            flashMode = savedInstanceState.getString("flash_mode");
            imageParameters = savedInstanceState.getParcelable("image_info");
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup v, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_layout, v, false);
        ButterKnife.bind(this, view);
        initViews();

        return view;
    }

    public void initViews() {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here because both onViewCreated and onResume call enable on it, and this
        // callback comes before them with the context the sensor listener needs.
        orientationListener = new OrientationTracker(context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putInt("camera_id", cameraId);
        outState.putString("flash_mode", flashMode);

        outState.putParcelable("image_info", imageParameters);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View v, Bundle savedState) {
        super.onViewCreated(v, savedState);

        orientationListener.enable();

        CameraPreview preview = v.findViewById(R.id.camera_preview_view);
        SurfaceHolder holder = preview.getHolder();
        // Registers this fragment so that surfaceCreated opens the camera once the surface exists.
        holder.addCallback(this);
        this.preview = preview;


        // Recomputed from the current configuration each time the view is made, even when the rest
        // of imageParameters was restored.
        imageParameters.mIsPortrait =
                (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);


        preview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    handleTouchFocus(event);
                }

                // Consuming every event keeps touches from reaching views beneath; only
                // ACTION_DOWN starts a focus.
                return true;
            }
        });



        // Only a fresh start measures the preview, because a restored imageParameters already
        // holds the sizes.
        if (savedState == null) {
            final ViewTreeObserver observer = preview.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    imageParameters.mPreviewWidth = preview.getWidth();
                    imageParameters.mPreviewHeight = preview.getHeight();
                    LogUtil.logDebug("mPreviewHeight", "mPreviewHeight:" + preview.getWidth() + ", " + preview.getHeight());

                    // The cover is square: one computed value goes into both width and height.
                    int coverPictureWidth = imageParameters.calculateCoverWidthHeight();
                    imageParameters.mCoverWidth = imageParameters.mCoverHeight = coverPictureWidth;



                    // The listener removes itself after the first layout so the sizes are taken
                    // once; removeOnGlobalLayoutListener exists only from Jelly Bean on, and older
                    // releases use the older method name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        preview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    else
                        preview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        }


        ImageView captureButton = v.findViewById(R.id.capture_image_button);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                takePictureIfReady();
            }
        });
    }

    private void setCaptureReady(boolean ready) {
        this.captureReady = ready;
    }

    /**
     * Clearing the flag first means a second tap before onPictureTaken does nothing. Only the last
     * callback is passed, so onPictureTaken receives the JPEG bytes.
     */
    private void takePictureIfReady() {
        if (captureReady) {
            setCaptureReady(false);
            // Copies the sensor orientation at the moment of capture.
            orientationListener.commitOrientation();
            camera.takePicture(null, null, null, this);


        }
    }


    private void handleTouchFocus(MotionEvent event) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            // When the camera reports metering areas, focus is aimed at a square around the touch.
            // Otherwise a plain autofocus runs, and the exception it throws on cameras without
            // autofocus is caught and logged.
            if (parameters.getMaxNumMeteringAreas() > 0) {
                LogUtil.logDebug(TAG, "fancy !");

                Rect rect = calculateFocusRect(event.getX(), event.getY());

                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
                meteringAreas.add(new Camera.Area(rect, 800));
                parameters.setFocusAreas(meteringAreas);
                // The parameters are written back before autoFocus so the new mode and area apply
                // to this focus.
                camera.setParameters(parameters);

                camera.autoFocus(autoFocusCallback);
            } else {
                try {
                    camera.autoFocus(autoFocusCallback);
                } catch (Exception e) {
                    LogUtil.logDebug("focustag", "THIS PHONE DOES NOT SUPPORT AUTOFOCUS!!");
                }


            }
        }
    }

    /**
     * Maps a touch in view pixels to the camera's -1000..1000 area coordinates and builds a
     * 1280-wide square from the clamped corner. Example on a preview 1080 wide: x = 540 gives 0,
     * clamped to -640, so the square spans -640..640; x = 0 gives -1000, clamped to -360, spanning
     * -360..920; x = 1080 gives 1000, clamped to -280, spanning -280..1000.
     */
    private Rect calculateFocusRect(float x, float y) {

        final int FOCUS_AREA_SIZE = 1280;

        int left = clampFocusCoordinate(Float.valueOf((x / preview.getWidth()) * 2000 - 1000).intValue(), FOCUS_AREA_SIZE);
        int top = clampFocusCoordinate(Float.valueOf((y / preview.getHeight()) * 2000 - 1000).intValue(), FOCUS_AREA_SIZE);

        return new Rect(left, top, left + FOCUS_AREA_SIZE, top + FOCUS_AREA_SIZE);
    }

    /**
     * For |coordinate| + size/2 <= 1000, returns coordinate - size/2. With size 1280 that covers
     * coordinates -360..360. Larger values give -280 or -360 by sign.
     */
    private int clampFocusCoordinate(int coordinate, int focusAreaSize) {
        final int touchCoordinateInCameraReper = coordinate;
        int result = 0;
        if (Math.abs(touchCoordinateInCameraReper) + focusAreaSize / 2 > 1000) {
            if (touchCoordinateInCameraReper > 0) {
                result = 1000 - focusAreaSize;
            } else {
                result = -1000 + focusAreaSize / 2;
            }
        } else {
            result = touchCoordinateInCameraReper - focusAreaSize / 2;
        }
        return result;
    }

    /**
     * Adds the device orientation to the sensor mount angle for the back camera and subtracts it
     * for the front one. Example: a back sensor at 90 with the device at 270 gives 360, which the
     * last step turns into 0; a front sensor at 270 with the device at 90 gives 180.
     */
    private int getCaptureRotation() {
        // Store the current camera info
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, camInfo);

        // Last device orientation, rounded to a multiple of 90 degrees
        int rotation = orientationListener.getOrientation();

        // Reverse device orientation for front-facing cameras
        boolean reverse = (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
        if (reverse) {
            rotation = camInfo.orientation - rotation;
        } else {
            rotation = camInfo.orientation + rotation;
        }

        // Ensure consistent result over 360
        rotation = (rotation + 360) % 360;

        return rotation;
    }


    /**
     * Rotates and compresses the JPEG, saves it as temp.jpg, reads the saved file back, and hands
     * the file and bitmap to the activity before sending the upload. The preview is restarted
     * because the camera stops it for a capture, and captureReady is set again so the next tap
     * works. The upload outcome is read by onEvent when an UploadImageForSearchingEvent is posted.
     */
    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {

        Bitmap imageData = rotatePictureData(getCaptureRotation(), bytes);
        Uri myLocalUri = BitmapUtils.saveBitmap(getActivity(), "temp.jpg", imageData, true);
        File myFile = new File(BitmapUtils.getPathFromUri(getActivity(), myLocalUri));
        Bitmap imageBitmap = BitmapFactory.decodeFile(myFile.getAbsolutePath());
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.uploadImageForSearching(myFile, imageBitmap);
        camera.startPreview();
        setCaptureReady(true);
        showLoading();
        // The request carries the rotated, compressed bitmap, not the one read back from the file.
        WebServiceModel.getInstance(getActivity()).requestUploadImageForSearching("image", BitmapUtils.buildMultipartMap(getActivity(), myFile, "image"), myFile, imageData);
        LogUtil.logWithTag("show image path", "path : " + myLocalUri);
    }


    // Rotates the decoded picture by the given degrees and compresses it
    private Bitmap rotatePictureData(int rotation, byte[] data) {

        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(getActivity(), data);

        // Rotate the bitmap
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap oldBitmap = bitmap;
            // createBitmap with the rotation matrix makes a new bitmap, so the unrotated one is
            // recycled to free its memory at once.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            oldBitmap.recycle();
        }
        bitmap = BitmapUtils.compressBitmap(bitmap, 30, Bitmap.CompressFormat.PNG);

        return bitmap;
    }

    /**
     * Keeps the latest sensor angle, rounded to a quarter turn, in rawOrientation and copies it to
     * orientation on commit; both stay 0 until the first known reading.
     */
    private static class OrientationTracker extends OrientationEventListener {

        private int rawOrientation;
        private int orientation;

        public OrientationTracker(Context context) {
            super(context, SensorManager.SENSOR_DELAY_NORMAL);
        }

        /**
         * Buckets are centred on each quarter turn: 350 or 30 give 0, 100 gives 90, 200 gives 180,
         * 300 gives 270.
         */
        private int roundOrientation(int orientation) {
            if (orientation > 315 || orientation <= 45) {
                return 0;
            }
            if (orientation > 45 && orientation <= 135) {
                return 90;
            }
            if (orientation > 135 && orientation <= 225) {
                return 180;
            }
            if (orientation > 225 && orientation <= 315) {
                return 270;
            } else {
                throw new RuntimeException("The physics as we know them are no more. Watch out for anomalies.");
            }
        }

        public void commitOrientation() {
            orientation = rawOrientation;
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Readings taken while the device lies flat are ignored, so the last known angle is
            // kept.
            if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                rawOrientation = roundOrientation(orientation);
            }
        }

        /**
         * Commits before returning, so callers always get the newest rounded reading.
         */
        public int getOrientation() {
            commitOrientation();
            return orientation;
        }
    }

    private int getDefaultCameraId() {
        return 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        LogUtil.logDebug(TAG, "surfaceCreated");
        restartPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Releases any held camera first, since a camera stays locked until it is released. It then
     * opens cameraId, sets the display rotation and starts the preview, in that order so that
     * setDisplayOrientation applies to the new camera.
     */
    public void restartPreview() {
        LogUtil.logDebug("onPageSelected", "onPageSelected:restartPreview1:" + cameraId);
        if (camera != null) {
            LogUtil.logDebug("onPageSelected", "onPageSelected:2");
            stopCameraPreview();

            camera.release();
            camera = null;
        }



        openCamera(cameraId);

        updateDisplayOrientation();
        startCameraPreview();
    }

    /**
     * On failure the error is only logged and camera stays null, which the later steps must
     * tolerate.
     */
    private void openCamera(int cameraId) {

        try {
            this.camera = Camera.open(cameraId);
            this.preview.setCamera(camera);
        } catch (Exception e) {

            LogUtil.logWithTag(TAG, "Can't open camera with id " + cameraId);
            e.printStackTrace();
        }




    }

    /**
     * Turns the screen rotation into degrees and combines them with the sensor mount angle,
     * mirroring the result for the front camera. Example: a back sensor at 90 with the screen at 0
     * gives 90; a front sensor at 270 with the screen at 90 gives 360 % 360 = 0, then (360 - 0) %
     * 360 = 0. Returns early when the fragment is detached, leaving the old values.
     */
    private void updateDisplayOrientation() {
        // See android.hardware.Camera.setDisplayOrientation for documentation.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (getActivity() == null)
            return;

        if(getActivity().getWindowManager() == null)
            return;

        int degrees = 0;
        int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int result;

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        imageParameters.mDisplayOrientation = result;
        // The raw screen degrees are kept apart from the camera rotation.
        imageParameters.mLayoutOrientation = degrees;

        LogUtil.logDebug("mCamera","mCamera:" + (camera == null) );
        if (camera != null) {
            camera.setDisplayOrientation(imageParameters.mDisplayOrientation);
        }
    }

    /**
     * The display must be attached before startPreview. An IOException from it, or the
     * NullPointerException when no camera was opened, is logged, and capture and focus are then
     * not enabled.
     */
    private void startCameraPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            setCaptureReady(true);
            setFocusReady(true);
        } catch (IOException e) {
            LogUtil.logWithTag(TAG, "Can't start camera preview due to IOException " + e);
            e.printStackTrace();
        } catch (NullPointerException e) {
            LogUtil.logWithTag(TAG, "Can't start camera preview due to NullPointerException " + e);
            e.printStackTrace();
        }
    }

    /**
     * Tells the preview view whether touch focus may run; it does nothing before the preview view
     * is found.
     */
    private void setFocusReady(boolean ready) {
        if (preview != null) {
            preview.setIsFocusReady(ready);
        }
    }

    /**
     * Expects a non-null camera, which its callers check first. Both flags are cleared before the
     * preview stops so no capture or focus starts on it, and then the camera is detached from the
     * view.
     */
    public void stopCameraPreview() {
        setCaptureReady(false);
        setFocusReady(false);
        camera.stopPreview();
        preview.setCamera(null);
    }

    /**
     * Request code 11 is the one onActivityResult matches.
     */
    @OnClick(R.id.btnGallery)
    public void btnGalleryClick() {
        // Create intent to Open Image applications like Gallery, Google Photos
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Start the Intent
        startActivityForResult(galleryIntent, 11);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop disabled the listener and released the camera, so both come back here; the camera
        // is reopened only when none is held.
        orientationListener.enable();
        if (camera == null) {

            restartPreview();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored. A picked image is saved as a square and passed to the
        // activity. It comes back before the screen resumes, so it is uploaded for searching 2 s
        // later, once the pager has resumed this page alone (at 1.5 s): as a taken picture, sent
        // on a settled screen, only this page gets the answer.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 11:
                    if (data != null) {

                        Uri originalUri = data.getData();
                        Bitmap bitmap = BitmapUtils.loadBitmapFromUri(getActivity(), originalUri);


                        Uri myLocalUri = BitmapUtils.saveSquareBitmap(getActivity(), "temp.jpg", bitmap);
                        File myFile = new File(BitmapUtils.getPathFromUri(getActivity(), myLocalUri));
                        Bitmap imageBitmap = BitmapFactory.decodeFile(myFile.getAbsolutePath());
                        BaseActivity baseActivity = (BaseActivity) getActivity();
                        baseActivity.uploadImageForSearching(myFile, imageBitmap);
                        showLoading();
                        // The lambda captures myFile and imageBitmap, the square version read back
                        // from disk, which is what gets uploaded.
                        new Handler().postDelayed(() -> WebServiceModel.getInstance(getActivity()).requestUploadImageForSearching("image", BitmapUtils.buildMultipartMap(getActivity(), myFile, "image"), myFile, imageBitmap), 2000);

                    }else{
                        // A result with no data shows the cancel text as a toast.
                        ToastUtils.showToast(getActivity(), getString(R.string.button_cancel_upper));
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }

        }
    }

    /**
     * Hides the loading indicator shown before the upload. On success it asks for products by the
     * returned keyword and keeps the event for the list screen; otherwise the event message is
     * shown as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadImageForSearchingEvent event) {
        hideLoading();


        if (event.getSuccess()){
            LogUtil.logDebug("UploadImageForSearchingEvent","UploadImageForSearchingEvent:"+event.getUploadImageForSearchingResponse().getData().getKeyword()+", "+event.getBitmap().getByteCount());
            WebServiceModel.getInstance(getActivity()).getProductByKeyword(event.getUploadImageForSearchingResponse().getData().getKeyword());
            uploadEvent = event;
            LogUtil.logWithTag("test ","1234");
        } else {
            ToastUtils.showToast(getActivity(), event.getMessage());
        }
    }

    // listener when event bus is triggered to update the product list
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListEvent(ProductListResultEvent event) {
        hideLoading();
        onStop();
        onResume();
        if (event.getSuccess()) {
            if (event.getResultResponse().getResults().size() > 0) {
                ProductListFragment productListFragment = new ProductListFragment();
                productListFragment.urlTemplate = tempFileName;
                productListFragment.urlPattern = cacheFolderName;
                productListFragment.containerId = containerId;
                productListFragment.listType = 6;
                productListFragment.searchKeyword = uploadEvent.getUploadImageForSearchingResponse().getData().getKeyword();
                productListFragment.searchImage = uploadEvent.getBitmap();
                placeFragmentWithBackStack(productListFragment, containerId);
            }else{
                showErrorDialog(event.getErrorType(), event.getErrorCode(), "", getString(R.string.search_alertMessage_productSearchImageNotFound), getString(R.string.button_dismiss_upper));
            }
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraFlashLightEvent(CameraFlashLightEvent event) {
        // Only tab 0 drives this camera; events from other tabs are ignored.
        if(event.getSelectedTab() != 0){
            return;
        }

        if (event.isTurnOn()) {
            if (camera == null || camera == null) {
                return;
            }
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            try {
                camera.setParameters(p);
            } catch (RuntimeException e) {
                // A camera with no flash or torch mode rejects it.
                return;
            }
            camera.startPreview();
        } else {
            if (camera != null && camera != null) {
                Camera.Parameters p = camera.getParameters();
                p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                try {
                    camera.setParameters(p);
                } catch (RuntimeException e) {
                    // A camera with no flash rejects this too.
                }
            }
        }
    }


    @Override
    public void onStop() {
        // The sensor listener is stopped together with the camera, and onResume enables it
        // again.
        orientationListener.disable();

        // camera is set back to null so onResume knows it must reopen it.
        if (camera != null) {
            stopCameraPreview();

            camera.release();
            camera = null;
        }
        super.onStop();
    }

    /**
     * Only logs the focus outcome; nothing waits on it.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera focusedCamera) {
            if (success) {
                LogUtil.logDebug("tap_to_focus", "success!");
            } else {
                LogUtil.logDebug("tap_to_focus", "fail!");
            }
        }
    };
}
