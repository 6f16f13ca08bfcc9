/*
 * Holds a list of catalog responses with no default; the getter returns the stored reference,
 * which stays null until the setter runs.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CatalogResponse;

import java.util.ArrayList;

public class GetMoreCatalogEvent extends BaseEvent {

    ArrayList<CatalogResponse> responses;

    public ArrayList<CatalogResponse> getResponses() {
        return responses;
    }

    public void setResponses(ArrayList<CatalogResponse> responses) {
        this.responses = responses;
    }
}
