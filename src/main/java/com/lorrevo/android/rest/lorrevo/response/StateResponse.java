/*
 * Carries a state's description, ISO code, state code and zone; the fields are public, so they can
 * be written directly as well as read through the plain getters.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class StateResponse extends ErrorCode {
	public String description;
	public String isoCode;
	public String stateCode;
	public String zone;

	public String getDescription() {
		return description;
	}

	public String getIsoCode() {
		return isoCode;
	}

	public String getStateCode() {
		return stateCode;
	}

	public String getZone() {
		return zone;
	}
}
