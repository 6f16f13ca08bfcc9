/*
 * Two-page pager with the camera fragment at page 0 and the scanner fragment at page 1, which also
 * listens for its own page changes. On selection it records currentPage and, 500 ms later on the
 * handler, pauses one fragment and resumes the other. Leaving page 0 stops the preview and
 * releases the camera, and returning restarts the preview when no camera is held.
 * updateChildFragments repeats that switch from currentPage, while only onPageSelected updates the
 * title view. All paths act on the two fragment fields, which instantiateItem swaps for instances
 * the pager restored.
 */
package com.lorrevo.android.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.qrScanner.CameraFragment;
import com.lorrevo.android.fragment.qrScanner.ScannerFragment;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

public class CameraScannerPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener
{
    BaseActivity activity;
    /**
     * Kept in step by onPageSelected, and updateChildFragments reads it to choose which fragment
     * to resume.
     */
    public int currentPage = 0;
    CameraFragment cameraFragment;
    ScannerFragment scannerFragment;
    android.os.Handler handler;
    TextView titleView;
    public CameraScannerPagerAdapter(FragmentManager fm, BaseActivity baseActivity, int containerId, TextView titleView) {
        super(fm);
        this.activity = baseActivity;
        // Both fragments are made once and returned by getItem on every call. When the pager
        // restores its pages from saved state, instantiateItem takes up the restored instances.
        cameraFragment = new CameraFragment();
        scannerFragment = new ScannerFragment();

        cameraFragment.containerId = containerId;
        scannerFragment.containerId = containerId;
        // Created without a Looper argument, so it binds to the constructing thread's Looper. The
        // constructor must run on a thread that has one, and the delayed runnables run on that
        // thread.
        handler = new android.os.Handler();
        // The scanner starts inactive, and only a switch to page 1 sets isActive to true.
        scannerFragment.isActive = false;
        this.titleView = titleView;
    }
    public void updateChildFragments () {
        LogUtil.logDebug("onPageSelected","updateAdapterChildFragment3:"+currentPage);
        // Both fragments are paused at once, and only the one for currentPage is resumed after the
        // delay.
        scannerFragment.onPause();
        cameraFragment.onPause();

        if(currentPage == 0){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scannerFragment.onPause();
                    cameraFragment.onResume();
                    LogUtil.logDebug("onPageSelected","updateAdapterChildFragment1:"+currentPage);
                    // Here the preview is restarted after onResume, whereas onPageSelected
                    // restarts it before onResume.
                    if(cameraFragment.camera==null) {
                        cameraFragment.restartPreview();
                    }
                }
            },500);
        }else{
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cameraFragment.onPause();
                    LogUtil.logDebug("onPageSelected","updateAdapterChildFragment2:"+currentPage);
                    // Nulling camera after release is what lets the page-0 path see that
                    // restartPreview is needed.
                    if(cameraFragment.camera!=null){
                        cameraFragment.stopCameraPreview();
                        cameraFragment.camera.release();
                        cameraFragment.camera = null;
                    }
                    scannerFragment.isActive = true;
                    scannerFragment.onResume();
                }
            },500);
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (position==0) {
            return cameraFragment;
        } else {
            return scannerFragment;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Copies the settings from the constructor-built fragment onto a restored instance and
        // then keeps the restored one. This way, later page switches act on the fragment that is
        // actually shown.
        if (position == 0 && item instanceof CameraFragment && item != cameraFragment) {
            ((CameraFragment) item).containerId = cameraFragment.containerId;
            cameraFragment = (CameraFragment) item;
        } else if (position == 1 && item instanceof ScannerFragment && item != scannerFragment) {
            ((ScannerFragment) item).containerId = scannerFragment.containerId;
            ((ScannerFragment) item).isActive = scannerFragment.isActive;
            scannerFragment = (ScannerFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((position==0) ? activity.getString(R.string.camera_tabButton_camera) : activity.getString(R.string.camera_tabButton_scan));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.logDebug("onPageSelected", "onPageSelected:"+position);
        currentPage = position;
        if(position == 0){
            // Earlier posted runnables are not removed, so after quick successive page changes
            // each one still runs, in posting order.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scannerFragment.onPause();
                    if(cameraFragment.camera==null) {
                        LogUtil.logDebug("onPageSelected", "onPageSelected:restartPreview");
                        cameraFragment.restartPreview();
                    }
                    cameraFragment.onResume();
                    titleView.setText(activity.getString(R.string.camera_title));
                }
            },500);
        }else{
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cameraFragment.onPause();
                    if(cameraFragment.camera!=null){
                        cameraFragment.stopCameraPreview();
                        cameraFragment.camera.release();
                        cameraFragment.camera = null;
                    }
                    scannerFragment.isActive = true;
                    scannerFragment.enableProductSearch();
                    scannerFragment.onResume();
                    titleView.setText(activity.getString(R.string.product_search_QRscan));
                }
            },500);

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
