package com.lorrevo.android.rest.updateEvent;

/**
 * 更新语言
 */

public class LanguageUpdateEvent {
}
