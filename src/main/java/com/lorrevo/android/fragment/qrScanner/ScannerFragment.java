/*
 * Runs a camera barcode scanner inside a fragment: it opens the camera once a preview surface
 * exists, passes decoding to a CaptureHandler, and acts on decoded text in handleScanResult. The
 * scanner is started by onResume through initScanner and torn down by onPause through stopScanner.
 * Those two methods and the surface callbacks share hasSurface, isActive and timerActive to decide
 * when the camera may open and when the timer is paired. Decoded text is posted on the app event
 * bus as a ScannedBarcodeEvent, or, after enableProductSearch, sent as a barcode product lookup.
 * The lookup's result events restart the scanner and open the product detail or an error dialog.
 */
package com.lorrevo.android.fragment.qrScanner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.fragment.qrScanner.camera.CameraManager;
import com.lorrevo.android.fragment.qrScanner.manager.AmbientLightManager;
import com.lorrevo.android.fragment.qrScanner.manager.BeepManager;
import com.lorrevo.android.fragment.qrScanner.capture.CaptureHandler;
import com.lorrevo.android.fragment.qrScanner.capture.InactivityTimer;
import com.lorrevo.android.fragment.qrScanner.view.ViewfinderView;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.CameraFlashLightEvent;
import com.lorrevo.android.rest.updateEvent.ScannedBarcodeEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductDetailEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductListResultEvent;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScannerFragment extends BaseFragment implements SurfaceHolder.Callback {
    /**
     * Container view id into which ProductDetailFragment is placed; it is also handed to that
     * fragment.
     */
    public int containerId;
    /**
     * Read only in onCreateView, so it must be set before the view is created; 0 selects the
     * alternate hint text and every other value, including the default -1, selects the standard
     * one.
     */
    public int scanMode = -1;
    @BindView(R.id.ll_header)
    RelativeLayout ll_header;
    @BindView(R.id.flScanner)
    FrameLayout flScanner;
    @BindView(R.id.preview_view)
    SurfaceView preview_view;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHint)
    TextView tvHint;
    private CameraManager cameraManager;
    private CaptureHandler captureHandler;
    private ViewfinderView viewfinderView;
    private Result lastResult;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; initScanner uses it to choose between
     * opening the camera at once and waiting for the surface callback.
     */
    public boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private View rootView;
    private String characterSet;
    private String scannedText;
    /**
     * Cleared by stopScanner and set again by onResume; while false, initCamera returns at once,
     * so a surface created after pausing does not reopen the camera.
     */
    public boolean isActive = true;
    private Collection<com.google.zxing.BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String searchContentType = AnalyticsTracker.searchContentType, searchPageName = AnalyticsTracker.searchPageName;
    /**
     * When true, a decode starts a product lookup instead of posting the barcode event; only
     * enableProductSearch sets it.
     */
    boolean productSearchEnabled = false;
    /**
     * Keeps inactivityTimer.onResume and onPause strictly alternating even though initScanner and
     * stopScanner can run several times in a row.
     */
    boolean timerActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep-screen-on is set here and on every resume, and cleared on pause.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_scanner, container, false);
        ButterKnife.bind(this, rootView);
        //取景预览初始化
        CameraManager.init(MyApplication.getInstance(), flScanner);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(getActivity());
        beepManager = new BeepManager(getActivity());
        ambientLightManager = new AmbientLightManager(getActivity());

        if (scanMode == 0) {
            tvHint.setText(getString(R.string.scanner_msg_2));
        } else {
            tvHint.setText(getString(R.string.scanner_msg));
        }
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraFlashLightEvent(CameraFlashLightEvent cameraFlashLightEvent) {
        // Only tab 1 applies to this scanner; events for other tabs are ignored.
        if (cameraFlashLightEvent.getSelectedTab() != 1) {
            return;
        }

        // Toggles only when the requested state differs, so the event acts as a set: turnOn true
        // with the flash already on does nothing.
        if (cameraFlashLightEvent.isTurnOn() != cameraManager.isFlashOn()) {
            cameraManager.toggleFlash();
        }
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
        viewfinderView.clearDrawableCallbacks();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LogUtil.logDebug("ScannerFragment", "init");
        // stopScanner on pause closed the camera and dropped the handler, so each resume rebuilds
        // them.
        initScanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        stopScanner();
    }

    @OnClick(R.id.ll_left)
    public void onLeftBtnClick() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.ll_right)
    public void onRightBtnClick() {
        cameraManager.toggleFlash();
        cameraManager.isFlashOn();
    }

    /**
     * Informs the user only; the confirm button and cancel just close the dialog, and the camera
     * stays closed until the next initScanner.
     */
    private void showCameraErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.app_name_lorrevo));
        builder.setMessage(getString(R.string.msg_camera_framework_bug));
        builder.setPositiveButton(getString(R.string.button_confirm_upper), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        builder.show();
    }

    private void showViewfinder() {
        viewfinderView.setVisibility(View.VISIBLE);
    }

    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Returns null while the scanner is stopped or before initCamera has built the handler.
     */
    public android.os.Handler getHandler() {
        return captureHandler;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice if creation is reported again while a surface is
        // already known.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next initScanner will then register for surfaceCreated instead of opening the camera
        // directly.
        hasSurface = false;
        LogUtil.logDebug("hasSurface", "hasSurface1:" + hasSurface);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void handleScanResult(Result result, Bitmap barcode, float scaleFactor) {
        //result 解码结果
        inactivityTimer.onActivity();
        // Beep and inactivity reset happen for every decode, before either handling path runs.
        beepManager.playBeep();
        scannedText = result.getText();
        LogUtil.logDebug("ScannerFragment", "msg:" + scannedText);

        // With product search on, the text goes to a product lookup; otherwise it is only
        // broadcast as a ScannedBarcodeEvent for other subscribers.
        if (productSearchEnabled) {
            // Log the barcode search event
            Bundle eventParams = new Bundle();
            eventParams.putString("search_term", AnalyticsTracker.searchBarcodePageName);
            eventParams.putString("search_keywords", String.valueOf(scannedText));
            eventParams.putString(AnalyticsTracker.eventLabelKey, AnalyticsTracker.searchBarcodePageName);
            AnalyticsTracker.trackActivityEvent(getActivity(), "search_barcode", eventParams);

            // The loading indicator is hidden by the result handlers below, on both success and
            // failure of the list lookup.
            showLoading();
            WebServiceModel.getInstance(getActivity()).getProductListByBarCode(String.valueOf(scannedText));
        } else {
            ScannedBarcodeEvent scannedBarcodeEvent = new ScannedBarcodeEvent();
            scannedBarcodeEvent.setBarcode(scannedText);
            MyApplication myApplication = MyApplication.getInstance();
            myApplication.eventBus.post(scannedBarcodeEvent);
        }
    }

    /**
     * Returns early when inactive, without a holder, or with the camera already open; otherwise
     * opens the driver, builds a handler if none exists, and replays any pending result.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (!isActive) {
            return;
        }
        if (surfaceHolder == null) {
            return;
        }
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // initScanner nulls the handler, so a new one is built on each restart, using the
            // camera manager just opened.
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);
            }
            // With both arguments null this only replays a result saved earlier while no handler
            // existed; if none was saved, nothing is sent.
            sendDecodeSucceeded(null, null);
        } catch (IOException ioe) {
            LogUtil.logDebug("ioe", "ioe:" + ioe.toString());
            showCameraErrorDialog();
        } catch (RuntimeException e) {
            LogUtil.logDebug("RuntimeException", "RuntimeException:" + e.toString());
            showCameraErrorDialog();
        }
    }

    /**
     * With no handler, the result is stored in lastResult for later. With a handler, a non-null
     * result or the stored one is sent as decode_succeeded. Example: an earlier call (null, r)
     * with no handler stores r, and initCamera's later (null, null) then sends r once.
     */
    private void sendDecodeSucceeded(Bitmap barcode, Result rawResult) {
        if (captureHandler == null) {
            lastResult = rawResult;
        } else {
            if (rawResult != null) {
                lastResult = rawResult;
            }
            if (lastResult != null) {
                Message message = Message.obtain(captureHandler, R.id.decode_succeeded, lastResult);
                captureHandler.sendMessage(message);
            }
            // Cleared after sending so a stored result is delivered at most once.
            lastResult = null;
        }
    }

    public void enableProductSearch() {
        productSearchEnabled = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListEvent(final ProductListResultEvent productListResultEvent) {
        LogUtil.logDebug("ScannerFragment", "ProductListResultEvent :" + productListResultEvent.getSuccess());
        // This restarts the camera. stopScanner clears isActive and onResume sets it again.
        // Calling onResume directly also runs super.onResume.
        stopScanner();
        isActive = true;
        onResume();

        if (productListResultEvent.getSuccess()) {
            hideLoading();
            // A missing or empty result list shows the not-found dialog. Otherwise the first
            // result's code opens the product detail.
            if (productListResultEvent.getResultResponse() == null || productListResultEvent.getResultResponse().getResults() == null || productListResultEvent.getResultResponse().getResults().size() == 0) {
                showErrorDialog(productListResultEvent.getErrorType(), productListResultEvent.getErrorCode(), "", getString(R.string.search_alertMessage_productSearchImageNotFound), getString(R.string.button_dismiss_upper));
            } else {
                placeFragmentWithBackStack(ProductDetailFragment.newInstance(containerId, productListResultEvent.getResultResponse().getResults().get(0).getCode(), ""), containerId);
            }
        } else {
            hideLoading();
            showErrorDialog(productListResultEvent.getErrorType(), productListResultEvent.getErrorCode(), "", productListResultEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailEvent(final ProductDetailEvent productDetailEvent) {
        // Restarts the camera the same way as onProductListEvent.
        stopScanner();
        isActive = true;
        onResume();

        if (productDetailEvent.getSuccess()) {
            // On success, navigation happens only when product search is enabled.
            if (productSearchEnabled) {
                ProductDetailFragment productDetailFragment = new ProductDetailFragment();
                placeFragmentWithBackStack(productDetailFragment.newInstance(containerId, productDetailEvent.getProduct().getCode(), ""), containerId);
            }
        } else {
            hideLoading();
            showErrorDialog(productDetailEvent.getErrorType(), productDetailEvent.getErrorCode(), "", productDetailEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Fetches the shared CameraManager and the viewfinder, and opens the camera now if a surface
     * exists; otherwise it waits for surfaceCreated. It then restarts the beep, light and
     * inactivity helpers.
     */
    public void initScanner() {
        LogUtil.logDebug("ScannerFragment", "init");
        cameraManager = CameraManager.get();
        viewfinderView = (ViewfinderView) rootView.findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);
        // Forces initCamera to build a fresh handler bound to the current camera manager.
        captureHandler = null;
        showViewfinder();

        SurfaceView surfaceView = rootView.findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            LogUtil.logDebug("ScannerFragment", "init2");
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // Push-buffer type for the preview surface, set together with callback registration.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        beepManager.updatePrefs();
        ambientLightManager.start(cameraManager);
        if (!timerActive) {
            inactivityTimer.onResume();
            timerActive = true;
        }
        // Reset after the camera setup call; handlers built later from surfaceCreated receive
        // these null values.
        decodeFormats = null;
        characterSet = null;
    }

    /**
     * Marks the fragment inactive first so that a surface callback during teardown cannot reopen
     * the camera, then quits the handler before the camera driver is closed.
     */
    public void stopScanner() {
        LogUtil.logDebug("ScannerFragment", "stop");
        isActive = false;
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        if (timerActive) {
            inactivityTimer.onPause();
            timerActive = false;
        }
        ambientLightManager.stop();
        // Called even when the camera never opened, for example after an open failure.
        cameraManager.closeDriver();

        // The callback is removed only while no surface exists; with a live surface it stays
        // registered so surfaceDestroyed can still clear hasSurface.
        if (!hasSurface) {
            SurfaceView surfaceView = rootView.findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        LogUtil.logDebug("hasSurface", "hasSurface:" + hasSurface);
    }
}
