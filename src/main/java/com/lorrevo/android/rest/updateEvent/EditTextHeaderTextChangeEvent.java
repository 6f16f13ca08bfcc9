package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

/**
 * The text of a form field changed, so the form checks itself again.
 */
public class EditTextHeaderTextChangeEvent extends BaseEvent {
}
