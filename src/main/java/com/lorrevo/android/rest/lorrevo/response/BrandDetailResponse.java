/*
 * Holds one brand's detail record on top of the ErrorCode base. Each field has a plain getter and
 * setter with no logic or validation between them. Values come back exactly as stored, so a null
 * stays null. Only code, description, name and the two logo objects are typed; the rest are
 * declared as Object, which leaves their shape to whoever stores them. The two nested logo classes
 * carry the same six fields, and url is their only String.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class BrandDetailResponse extends ErrorCode {

    private String code;
    private String description;
    private String name;
    /**
     * Declared as Object, like query, rotatingBanners, url and imageData below, so a reader gets
     * back whatever type was stored and must check it with instanceof before casting.
     */
    private Object nameStroke;
    private Object query;
    private Object rotatingBanners;
    private Object url;
    /**
     * Null until setLargeLogo is called, because getLargeLogo creates no default; a caller
     * chaining getLargeLogo().getUrl() needs a null check first.
     */
    private LargeLogoBean largeLogo;
    private SmallLogoBean smallLogo;
    private Object imageData;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Object getImageData() {
        return imageData;
    }

    public LargeLogoBean getLargeLogo() {
        return largeLogo;
    }

    public String getName() {
        return name;
    }

    public Object getNameStroke() {
        return nameStroke;
    }

    public Object getQuery() {
        return query;
    }

    public Object getRotatingBanners() {
        return rotatingBanners;
    }

    public SmallLogoBean getSmallLogo() {
        return smallLogo;
    }

    public Object getUrl() {
        return url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageData(Object imageData) {
        this.imageData = imageData;
    }

    public void setLargeLogo(LargeLogoBean largeLogo) {
        this.largeLogo = largeLogo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameStroke(Object nameStroke) {
        this.nameStroke = nameStroke;
    }

    public void setQuery(Object query) {
        this.query = query;
    }

    public void setRotatingBanners(Object rotatingBanners) {
        this.rotatingBanners = rotatingBanners;
    }

    public void setSmallLogo(SmallLogoBean smallLogo) {
        this.smallLogo = smallLogo;
    }

    /**
     * Takes Object, unlike the logo beans' setUrl which take String, so the brand's own url may
     * hold a non-string value.
     */
    public void setUrl(Object url) {
        this.url = url;
    }

    /**
     * Static nested, so it can be built without a BrandDetailResponse instance; its url is a
     * String while the other five fields stay Object.
     */
    public static class LargeLogoBean {

        private Object altText;
        private Object format;
        private Object galleryIndex;
        private Object imageType;
        private String url;
        private Object width;

        public Object getAltText() {
            return altText;
        }

        public Object getFormat() {
            return format;
        }

        public Object getGalleryIndex() {
            return galleryIndex;
        }

        public Object getImageType() {
            return imageType;
        }

        public String getUrl() {
            return url;
        }

        public Object getWidth() {
            return width;
        }

        public void setAltText(Object altText) {
            this.altText = altText;
        }

        public void setFormat(Object format) {
            this.format = format;
        }

        public void setGalleryIndex(Object galleryIndex) {
            this.galleryIndex = galleryIndex;
        }

        public void setImageType(Object imageType) {
            this.imageType = imageType;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(Object width) {
            this.width = width;
        }
    }

    /**
     * Same fields as LargeLogoBean but a separate type, so a SmallLogoBean cannot be passed where
     * a LargeLogoBean is expected and the two logo setters do not accept each other's type.
     */
    public static class SmallLogoBean {

        private Object altText;
        private Object format;
        private Object galleryIndex;
        private Object imageType;
        private String url;
        private Object width;

        public Object getAltText() {
            return altText;
        }

        public Object getFormat() {
            return format;
        }

        public Object getGalleryIndex() {
            return galleryIndex;
        }

        public Object getImageType() {
            return imageType;
        }

        public String getUrl() {
            return url;
        }

        public Object getWidth() {
            return width;
        }

        public void setAltText(Object altText) {
            this.altText = altText;
        }

        public void setFormat(Object format) {
            this.format = format;
        }

        public void setGalleryIndex(Object galleryIndex) {
            this.galleryIndex = galleryIndex;
        }

        public void setImageType(Object imageType) {
            this.imageType = imageType;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(Object width) {
            this.width = width;
        }
    }
}
