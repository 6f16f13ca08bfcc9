/*
 * Carries a boolean flag and a form whose MiniEntry list starts empty, so entries can be added
 * once a form is set.
 */
package com.lorrevo.android.rest.lorrevo.response;

import java.util.ArrayList;

public class CartPostBody {

    public boolean clpe;

    /**
     * Starts null; a form must be set before anything is added to its entries.
     */
    public IwaWsCartUpdateForm iwaWsCartUpdateForm;

    public IwaWsCartUpdateForm getIwaWsCartUpdateForm() {
        return iwaWsCartUpdateForm;
    }

    public void setIwaWsCartUpdateForm(IwaWsCartUpdateForm iwaWsCartUpdateForm) {
        this.iwaWsCartUpdateForm = iwaWsCartUpdateForm;
    }

    public static class IwaWsCartUpdateForm {

        public ArrayList<MiniEntry> entries = new ArrayList<>();
    }

}
