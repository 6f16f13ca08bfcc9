package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

/**
 * Store List数据加载完成
 */

public class StoreListDataReadyEvent extends BaseEvent {
}
