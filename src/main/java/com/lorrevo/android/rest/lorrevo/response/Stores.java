/*
 * Models one store record: address, brand list, coordinates kept as text, contact details,
 * store-type flags and an opening schedule whose name string is parsed on demand into display
 * text. getTimeString and getDateString run the same parse, which fills two cached fields, so
 * whichever runs first caches both once a date/time pair is found. Most getters return fields
 * untouched and may return null, but getName turns null or empty into "". The inner classes are
 * non-static, so each instance belongs to an enclosing Stores object.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class Stores extends ErrorCode {

    /**
     * Features and Time declare no members, so an instance carries no data of its own.
     */
    public class Features {
    }

    public class Time {
    }

    /**
     * Brand entry for the store. It also extends ErrorCode, so it inherits whatever that type
     * declares.
     */
    public class BrandData extends ErrorCode {
        String categoryID;
        String code;
        BrandTypeImageBean brandTypeImage;
        String description;
        String name;

        public BrandTypeImageBean getBrandTypeImage() {
            return brandTypeImage;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        /**
         * Wraps the brand image URL. As a non-static inner class, it needs an enclosing BrandData
         * instance to be created.
         */
        public class BrandTypeImageBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    public class OpeningScheduleData {
        String code;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * The list is a raw ArrayList, so its element type is unchecked and callers must cast each
         * element.
         */
        public ArrayList getSpecialDayOpeningList() {
            return specialDayOpeningList;
        }

        public ArrayList<WeekDayOpeningList> getWeekDayOpeningList() {
            return weekDayOpeningList;
        }

        String name;
        ArrayList specialDayOpeningList;
        ArrayList<WeekDayOpeningList> weekDayOpeningList;
    }

    /**
     * Gson reads this field from the JSON key addressClass and also accepts address or addressData
     * when reading; writing uses addressClass.
     */
    @SerializedName(value = "addressClass", alternate = {"address", "addressData"})
    Address addressData;
    ArrayList<BrandData> brandData;
    String brandlogo;
    /**
     * Public and also settable. As an int it is 0 until assigned, so a store with no computed
     * distance looks the same as one at distance 0.
     */
    public int calculatedDistance;
    String code;
    String country;
    String districtID;
    String fax;
    Features features;
    String id;
    ArrayList<String> igcMasterBrandSet;
    boolean igcPayCollect;
    String langCode;
    /**
     * Coordinates are strings, so callers must parse them into numbers and handle null or
     * malformed text.
     */
    String latitude;
    String longitude;
    String maplink;
    String name;
    boolean okstore;
    OpeningScheduleData openingScheduleData;
    boolean pharmacy;
    String regionID;
    String remarks;
    ArrayList<String> storeIconUrls;
    ArrayList<String> storeImages;
    String storeNumber;
    String storeType;
    String suppeortBabyAdvisor;
    String supportChimedpractitioner;
    String supportNutrition;
    String supportPharmacy;
    String tel;
    boolean familyMartStore;
    boolean hiLifeStore;
    boolean watsonStore;


    public Address getAddressData() {
        return addressData;
    }

    public ArrayList<BrandData> getBrandData() {
        return brandData;
    }

    public String getBrandlogo() {
        return brandlogo;
    }

    public int getCalculatedDistance() {
        return calculatedDistance;
    }

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getDistrictID() {
        return districtID;
    }

    public String getFax() {
        return fax;
    }

    public Features getFeatures() {
        return features;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMaplink() {
        return maplink;
    }

    public String getName() {
        // TextUtils.isEmpty covers both null and "", so callers get "" in either case rather than
        // null.
        if (TextUtils.isEmpty(name)) {
            return "";
        } else {
            return name;
        }
    }

    public String getRegionID() {
        return regionID;
    }

    public String getRemarks() {
        return remarks;
    }

    public ArrayList<String> getStoreIconUrls() {
        return storeIconUrls;
    }

    public ArrayList<String> getStoreImages() {
        return storeImages;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getSuppeortBabyAdvisor() {
        return suppeortBabyAdvisor;
    }

    public String getSupportChimedpractitioner() {
        return supportChimedpractitioner;
    }

    public String getSupportNutrition() {
        return supportNutrition;
    }

    public String getSupportPharmacy() {
        return supportPharmacy;
    }

    public String getTel() {
        return tel;
    }

    public boolean isFamilyMartStore(){
        return familyMartStore;
    }

    public boolean isHiLifeStore(){
        return hiLifeStore;
    }

    public boolean isWatsonStore(){
        return watsonStore;
    }

    /**
     * Caches for the parsed schedule. Both stay null until a parse yields at least one date/time
     * pair.
     */
    private String timeString;
    private String dateString;

    // The schedule name holds alternating "date^time" pairs separated by '^'
    public String getTimeString() {
        // Parses only while timeString is null. setOpeningScheduleData does not clear the caches,
        // so a schedule replaced after the first successful parse is not reflected.
        if (timeString==null) {
            OpeningScheduleData openingScheduleData = getOpeningScheduleData();
            // A missing schedule or name becomes an empty string. That yields no pairs and leaves
            // both caches null, so this method returns null and parses again on the next call.
            String openingHours = openingScheduleData != null && openingScheduleData.getName() != null ? getOpeningScheduleData().getName() : "";
            // The ^vi^ and ^en^ markers are deleted first. The text is then cut at the first
            // remaining single-letter marker such as ^x^, and only the part before it is split on
            // '^'.
            openingHours = openingHours.replace("^vi^", "").replace("^en^", "");
            String[] split = openingHours.split("\\^[a-zA-Z]\\^")[0].split("\\^");

            String dateString = "";
            String timeString = "";
            // Steps two at a time and stops before the last element, so an odd trailing piece is
            // dropped. Example: "Mon-Fri^09:00-21:00^Sat^10:00-18:00" gives dates "Mon-Fri\nSat"
            // and times "09:00-21:00\n10:00-18:00" once the final newline is trimmed below.
            for (int i = 0; i < split.length - 1; i += 2) {
                dateString += split[i] + "\n";
                timeString += split[i + 1] + "\n";
            }
            // Each piece was followed by a newline, so removing one character drops only the
            // trailing separator. Both strings grow together in the loop, so either both caches
            // are set or neither is.
            if (dateString.length() > 0) this.dateString = dateString.substring(0, dateString.length() - 1);
            if (timeString.length() > 0) this.timeString = timeString.substring(0, timeString.length() - 1);
        }
        return this.timeString;
    }

    public String getDateString() {
        // Same parse as getTimeString, but gated on dateString instead; keep the two copies in
        // step when changing the schedule format.
        if (this.dateString==null) {
            OpeningScheduleData openingScheduleData = getOpeningScheduleData();
            String openingHours = openingScheduleData != null && openingScheduleData.getName() != null ? getOpeningScheduleData().getName() : "";
            openingHours = openingHours.replace("^vi^", "").replace("^en^", "");
            String[] split = openingHours.split("\\^[a-zA-Z]\\^")[0].split("\\^");

            String dateString = "";
            String timeString = "";
            for (int i = 0; i < split.length - 1; i += 2) {
                dateString += split[i] + "\n";
                timeString += split[i + 1] + "\n";
            }
            if (dateString.length() > 0) this.dateString = dateString.substring(0, dateString.length() - 1);
            if (timeString.length() > 0) this.timeString = timeString.substring(0, timeString.length() - 1);
        }
        return this.dateString;
    }

    public OpeningScheduleData getOpeningScheduleData() {
        return openingScheduleData;
    }

    public boolean isIgcPayCollect() {
        return igcPayCollect;
    }

    public boolean isOkstore() {
        return okstore;
    }

    public boolean isPharmacy() {
        return pharmacy;
    }

    /**
     * These setters replace fields directly, and none of them resets the cached date and time
     * strings.
     */
    public void setAddressData(Address addressData) {
        this.addressData = addressData;
    }

    public void setCalculatedDistance(int calculatedDistance) {
        this.calculatedDistance = calculatedDistance;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistrictID(String districtID) {
        this.districtID = districtID;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMaplink(String maplink) {
        this.maplink = maplink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpeningScheduleData(OpeningScheduleData openingScheduleData) {
        this.openingScheduleData = openingScheduleData;
    }


    public void setPharmacy(boolean pharmacy) {
        this.pharmacy = pharmacy;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStoreIconUrls(ArrayList<String> storeIconUrls) {
        this.storeIconUrls = storeIconUrls;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public void setSuppeortBabyAdvisor(String suppeortBabyAdvisor) {
        this.suppeortBabyAdvisor = suppeortBabyAdvisor;
    }

    public void setSupportChimedpractitioner(String supportChimedpractitioner) {
        this.supportChimedpractitioner = supportChimedpractitioner;
    }

    public void setSupportNutrition(String supportNutrition) {
        this.supportNutrition = supportNutrition;
    }

    public void setSupportPharmacy(String supportPharmacy) {
        this.supportPharmacy = supportPharmacy;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setBrandlogo(String brandlogo) {
        this.brandlogo = brandlogo;
    }
}
