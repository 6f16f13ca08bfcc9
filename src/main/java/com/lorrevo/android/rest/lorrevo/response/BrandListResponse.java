/*
 * Wraps a brand list grouped by prefix: each BrandList pairs a prefix string with its Brands, and
 * each Brands entry points to Logo and ImageData objects for its images. Only nameStroke and
 * showBrandLanding have setters. The outer list has no setter here and is returned as stored, so
 * it may be null.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class BrandListResponse extends ErrorCode {

    private ArrayList<BrandList> brandList;

    public ArrayList<BrandList> getBrandList() {
        return brandList;
    }

    /**
     * Non-static inner class, as are Brands, Logo and ImageData, so creating one directly needs an
     * enclosing BrandListResponse instance, for example outer.new BrandList().
     */
    public class BrandList {

        private String prefix;
        private ArrayList<Brands> brands;

        public ArrayList<Brands> getBrands() {
            return brands;
        }

        public String getPrefix() {
            return prefix;
        }
    }

    public class Brands {
        String code;
        String description;
        ImageData imageData;
        Logo largeLogo;
        String name;
        String nameStroke;
        String query;
        String rotatingBanners;
        String url;
        Logo smallLogo;
        /**
         * A primitive, so it reads false until setShowBrandLanding(true) is called.
         */
        boolean showBrandLanding;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public ImageData getImageData() {
            return imageData;
        }

        public Logo getLargeLogo() {
            return largeLogo;
        }

        public String getName() {
            return name;
        }
        public void setNameStroke(String nameStroke){
            this.nameStroke = nameStroke;
        }

        public String getNameStroke() {
           // TextUtils.isEmpty is true for null and for "", so both come back as "0", while a
           // stored "2" is returned as "2". The setter still stores null as given, and only this
           // getter masks it.
           if(TextUtils.isEmpty(nameStroke)) return "0";
            return nameStroke;
        }

        public String getQuery() {
            return query;
        }

        public String getRotatingBanners() {
            return rotatingBanners;
        }

        public Logo getSmallLogo() {
            return smallLogo;
        }

        public String getUrl() {
            return url;
        }

        public boolean isShowBrandLanding() {
            return showBrandLanding;
        }
        public void setShowBrandLanding(boolean showBrandLanding){
            this.showBrandLanding = showBrandLanding;
        }
    }

    public class Logo {
        String format;
        String url;

        public String getFormat() {
            return format;
        }

        public String getUrl() {
            return url;
        }
    }

    public class ImageData {
        String altText;
        String url;

        public String getAltText() {
            return altText;
        }

        public String getUrl() {
            return url;
        }
    }
}
