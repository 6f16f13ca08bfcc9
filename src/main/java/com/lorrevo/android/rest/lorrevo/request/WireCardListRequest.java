package com.lorrevo.android.rest.lorrevo.request;

import java.util.ArrayList;

/**
 * Holds a cart update form with a list of code and quantity entries.
 */
public class WireCardListRequest {


    IwaWsCartUpdateForm iwaWsCartUpdateForm;

    /**
     * Gets iwa ws cart update form.
     *
     * @return the iwa ws cart update form
     */
    public IwaWsCartUpdateForm getIwaWsCartUpdateForm() {
        // Lazy creation lets callers chain getIwaWsCartUpdateForm().addEntries(...) on a fresh
        // request.
        if (this.iwaWsCartUpdateForm == null) {
            this.iwaWsCartUpdateForm = new IwaWsCartUpdateForm();
        }
        return this.iwaWsCartUpdateForm;
    }

    /**
     * Sets iwa ws cart update form.
     *
     * @param iwaWsCartUpdateForm the iwa ws cart update form
     */
    public void setIwaWsCartUpdateForm(IwaWsCartUpdateForm iwaWsCartUpdateForm) {
        this.iwaWsCartUpdateForm = iwaWsCartUpdateForm;
    }

    public class IwaWsCartUpdateForm {
        ArrayList<Entry> entries;

        /**
         * Add entries.
         *
         * @param code the code
         * @param qty  the qty
         */
        public void addEntries(String code, String qty) {
            // The list is created on the first add. A form with no entries holds null, not an
            // empty list.
            if (entries == null) {
                entries = new ArrayList<Entry>();
            }
            Entry entry = new Entry();
            entry.setCode(code);
            entry.setQty(qty);
            // Each call appends, so the same code added twice gives two separate entries. qty is
            // not parsed or range-checked.
            entries.add(entry);
        }
    }

    /**
     * Inner class. Instances are normally made through addEntries.
     */
    public class Entry {
        String code;
        String qty;

        /**
         * Sets code.
         *
         * @param code the code
         */
        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Sets qty.
         *
         * @param qty the qty
         */
        public void setQty(String qty) {
            this.qty = qty;
        }
    }
}
