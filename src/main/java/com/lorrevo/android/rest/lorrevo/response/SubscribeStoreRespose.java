package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

/**
 * Reply of a store subscription; only its error code and message are read.
 */
public class SubscribeStoreRespose extends ErrorCode {
}
