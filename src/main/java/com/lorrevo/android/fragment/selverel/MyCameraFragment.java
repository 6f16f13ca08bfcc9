package com.lorrevo.android.fragment.selverel;

import com.lorrevo.selverel.fragment.CameraFragment;

/**
 * Plain subclass, not a SelverelHost, so it holds no containerId.
 */
public class MyCameraFragment extends CameraFragment {
}
