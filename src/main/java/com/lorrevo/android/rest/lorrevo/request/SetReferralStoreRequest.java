package com.lorrevo.android.rest.lorrevo.request;

/**
 * The type Set referral store request.
 */
public class SetReferralStoreRequest {

    private IwaReferralStoreFormBean IwaReferralStoreForm;

    /**
     * Instantiates a new Set referral store request.
     *
     * @param storeName the store name
     * @param storeID   the store id
     * @param deviceID  the device id
     */
    public SetReferralStoreRequest(String storeName, String storeID, String deviceID) {
        // The constructor always creates the bean, so the getter returns non-null unless
        // setIwaReferralStoreForm(null) is called later.
        IwaReferralStoreForm = new IwaReferralStoreFormBean(storeName, storeID, deviceID);
    }

    /**
     * Gets iwa referral store form.
     *
     * @return the iwa referral store form
     */
    public IwaReferralStoreFormBean getIwaReferralStoreForm() {
        return IwaReferralStoreForm;
    }

    /**
     * Sets iwa referral store form.
     *
     * @param IwaReferralStoreForm the iwa referral store form
     */
    public void setIwaReferralStoreForm(IwaReferralStoreFormBean IwaReferralStoreForm) {
        // Replaces the whole bean. The earlier instance is no longer referenced by this request.
        this.IwaReferralStoreForm = IwaReferralStoreForm;
    }

    /**
     * The type Iwa referral store form bean.
     */
    public static class IwaReferralStoreFormBean {
        private String storeName;
        private String storeID;
        private String deviceID;

        /**
         * Instantiates a new Iwa referral store form bean.
         *
         * @param storeName the store name
         * @param storeID   the store id
         * @param deviceID  the device id
         */
        public IwaReferralStoreFormBean(String storeName, String storeID, String deviceID) {
            // The three arguments are positional Strings in the order storeName, storeID,
            // deviceID. Swapping them compiles and sends wrong values.
            this.storeName = storeName;
            this.storeID = storeID;
            this.deviceID = deviceID;
        }

        /**
         * Gets device id.
         *
         * @return the device id
         */
        public String getDeviceID() {
            return deviceID;
        }

        /**
         * Gets store id.
         *
         * @return the store id
         */
        public String getStoreID() {
            return storeID;
        }

        /**
         * Gets store name.
         *
         * @return the store name
         */
        public String getStoreName() {
            return storeName;
        }

        /**
         * Sets device id.
         *
         * @param deviceID the device id
         */
        public void setDeviceID(String deviceID) {
            this.deviceID = deviceID;
        }

        /**
         * Sets store id.
         *
         * @param storeID the store id
         */
        public void setStoreID(String storeID) {
            this.storeID = storeID;
        }

        /**
         * Sets store name.
         *
         * @param storeName the store name
         */
        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
