package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

/**
 * Reply of device/add. Only the status block is read.
 */
public class DeviceIDResponse extends BaseStatus {
}
