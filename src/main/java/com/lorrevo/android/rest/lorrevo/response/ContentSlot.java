/*
 * Models one content slot of a page layout: its name, identifier, active flag, position, an
 * optional category and a list of Components. Each component carries media, links, products,
 * brands and several banner lists for rendering. Many getters avoid returning null: some list
 * getters create and store an empty list, and media and link getters prefer an app- or
 * mobile-specific value over the general one. The copy constructor shares the nested objects
 * instead of duplicating them, so editing a copy's components also edits the source's.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

public class ContentSlot {
    /**
     * Changed only through setFirstItem; the copy constructor does not copy it, so a copy starts
     * as false.
     */
    boolean isFirstItem = false;
    String name = "";
    String uid = "";
    boolean active = false;
    String position = "";
    /**
     * Starts as an empty list, but setComponents can store null, which getComponents then
     * replaces.
     */
    ArrayList<Components> components = new ArrayList<>();
    Category category = null;
    Components multiComponent = null;

    public Category getCategory() {
        return category;
    }

    public ArrayList<Components> getComponents() {
        if(components == null)
            components = new ArrayList<Components>();
        return components;
    }

    /**
     * Creates and stores an empty Components on first access, so the result is never null.
     */
    public Components getMultiComponent() {
        if(multiComponent == null){
            multiComponent = new Components();
        }
        return multiComponent;
    }

    public String getName() {
        return name;
    }

    /**
     * Both null and "" come back as "".
     */
    public String getPosition() {
        if(TextUtils.isEmpty(position))
            return "";
        else
            return position;
    }

    public String getUid() {
        return uid;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setComponents(ArrayList<Components> components) {
        this.components = components;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public void setMultiComponent(Components multiComponent) {
        this.multiComponent = multiComponent;
    }

    public  void  setPosition(String position){
        this.position = position;
    }

    public ContentSlot() {
    }

    /**
     * Copies by reference, so components, category and multiComponent are the same objects as in
     * rhs. Reading through rhs's getters also fills rhs's own null components list and
     * multiComponent with new empty values. isFirstItem is left false.
     */
    public ContentSlot(ContentSlot rhs) {
            this.name =rhs.getName();
            this.uid = rhs.getUid();
            this.active = rhs.isActive();
            this.position = rhs.getPosition();
            this.components = rhs.getComponents();
            this.category = rhs.getCategory();
            this.multiComponent = rhs.getMultiComponent();
    }

    public class Category{
        String code;
        String name;
        String url;
        String urlForApp;
        ArrayList medias;

        public String getCode() {
            return code;
        }

        public ArrayList getMedias() {
            return medias;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlForApp() {
            return urlForApp;
        }
    }

    /**
     * Static, unlike most nested types here, so it can be created without an enclosing slot, as
     * getMultiComponent does.
     */
    public static class Components{

        String componentType;
        String icon;

        String media;
        String title;
        String text;
        String linkName;
        /**
         * Typed as Object because the payload may hold either a string or a nested banner object.
         */
        Object banner;
        ArrayList<Category> categories;
        String moreUrl;
        String rangeTitle;
        Banners rangeBanner;
        String uid;
        String name;
        Category category;
        ArrayList<Product> products;
        ArrayList<Banners> banners;

        String url;
        ViewAllLink link;

        String content;
        ViewAllLink viewAllLink;
        String description;

        ArrayList<Brands> brands;
        String descriptionText;
        String urlLink;
        String urlForApp;

        String mediaForMobile;
        String mediaForTablet;

        ArrayList<IwaBanners> iwaBanners;
        ArrayList<IwaStyleTipsBanner> iwaStyleTipsBanner;
        ArrayList<IwaSingleProductCarousel> iwaSingleProductCarousel;
        IwaSingleProductCarousel productCarousel;

        // "banner" arrives either as a plain string or as a JSON object
        public Banners getBannerObject() {
            // Any non-string value is written back to JSON and parsed as Banners, turning a
            // map-shaped value into a typed banner. Null and strings yield null. Two Gson
            // instances are created per call.
            return banner == null || banner.getClass().equals(String.class)?null:new Gson().fromJson(new Gson().toJson(banner), Banners.class);
        }

        public String getBannerString() {
            // Returns the string itself, or null when banner is null; an object-shaped banner
            // yields "" rather than null.
            return banner == null || banner.getClass().equals(String.class)?(String)banner:"";
        }

        public ArrayList<Banners> getBanners() {
            // Creating and storing the list keeps this getter non-null. Brands, categories,
            // products and the carousel list have no such fallback and may return null.
            if(banners == null){
                banners = new ArrayList<Banners>();
            }
            return banners;
        }

        public ArrayList<Brands> getBrands() {
            return brands;
        }

        public ArrayList<Category> getCategories() {
            return categories;
        }

        public Category getCategory() {
            return category;
        }

        public String getComponentType() {
            return componentType;
        }

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getDescriptionText() {
            return descriptionText;
        }

        public String getIcon() {
            return icon;
        }

        public ArrayList<IwaBanners> getIwaBanners() {

            if(iwaBanners == null){
                iwaBanners = new ArrayList<IwaBanners>();
            }


            return iwaBanners;
        }

        /**
         * May return null, unlike getIwaBanners and getIwaStyleTipsBanner.
         */
        public ArrayList<IwaSingleProductCarousel> getIwaSingleProductCarousel() {
            return iwaSingleProductCarousel;
        }

        public ArrayList<IwaStyleTipsBanner> getIwaStyleTipsBanner() {
            if(iwaStyleTipsBanner == null){
                iwaStyleTipsBanner = new ArrayList<IwaStyleTipsBanner>();
            }

            return iwaStyleTipsBanner;
        }

        public ViewAllLink getLink() {
            return link;
        }

        public String getLinkName() {
            return linkName;
        }

        public String getMedia() {

            // Prefers mobile media, then tablet, then general. The test is only for null, so an
            // empty mobile value still wins. Banners and the Iwa types instead skip an empty
            // mobile value and never consult the tablet value.
            if(mediaForMobile != null)
                return mediaForMobile;
            else if(mediaForTablet != null)
                return mediaForTablet;
            else
                return media;
        }

        public String getMediaForMobile() {
            return mediaForMobile;
        }

        public String getMediaForTablet() {
            return mediaForTablet;
        }

        public String getMoreUrl() {
            return moreUrl;
        }

        public String getName() {
            return name;
        }

        public IwaSingleProductCarousel getProductCarousel() {
            return productCarousel;
        }

        public ArrayList<Product> getProducts() {
            return products;
        }

        public Banners getRangeBanner() {
            // Stores an empty Banners on first access so callers can read its fields without a
            // null check; those fields are then null.
            if(rangeBanner == null){
                rangeBanner = new Banners();
            }
            return rangeBanner;
        }

        public String getRangeTitle() {
            return rangeTitle;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }

        public String getUrl() {

            // A non-empty app URL wins; otherwise url is returned with null or empty turned into
            // "". For urlForApp "" and url null, the result is "".
            if(!TextUtils.isEmpty(getUrlForApp()))
                return getUrlForApp();
            else if(TextUtils.isEmpty(url))
                return "";
            else
                return url;
        }

        public String getUrlForApp() {
            return urlForApp;
        }

        public String getUrlLink() {
            return urlLink;
        }

        public ViewAllLink getViewAllLink() {
            return viewAllLink;
        }

        public void setComponentType(String componentType) {
            this.componentType = componentType;
        }
    }

    /**
     * Banner data used by Components' banner list, its rangeBanner and the object form parsed from
     * banner.
     */
    public static class Banners{
        String name;
        String componentType;
        String uid;

        String media;
        String mediaForMobile;
        String mediaForTablet;

        String urlLink;
        String urlForApp;

        public String getComponentType() {
            return componentType;
        }

        public String getMedia() {

            // Falls back to media when mobile media is null or "", and ignores mediaForTablet.
            if(!TextUtils.isEmpty(mediaForMobile))
                return mediaForMobile;
            else
                return media;
        }

        public String getMediaForMobile() {
            return mediaForMobile;
        }

        public String getMediaForTablet() {
            return mediaForTablet;
        }

        public String getName() {
            return name;
        }

        public String getUid() {
            return uid;
        }

        public String getUrlForApp() {
            return urlForApp;
        }

        public String getUrlLink() {
            // A non-empty app link wins; otherwise urlLink is returned as stored, possibly null.
            if(!TextUtils.isEmpty(getUrlForApp()))
                return getUrlForApp();
            else
                return urlLink;
        }
    }

    /**
     * Slide banner with a title, description, campaign and promotion target strings and an
     * external flag, plus the usual media and link fields.
     */
    public class IwaBanners{
        String name;
        String componentType;
        String uid;

        String media;
        String mediaForMobile;
        String mediaForTablet;

        String url;
        String urlForApp;

        boolean external;

        String description;
        String slideTitle;
        String targetCampaign;
        String targetPromotion;

        public String getComponentType() {
            return componentType;
        }

        public String getDescription() {
            return description;
        }

        public String getMedia() {

            if(!TextUtils.isEmpty(mediaForMobile))
                return mediaForMobile;
            else
                return media;
        }

        public String getMediaForMobile() {
            return mediaForMobile;
        }

        public String getMediaForTablet() {
            return mediaForTablet;
        }

        public String getName() {
            return name;
        }

        public String getSlideTitle() {
            return slideTitle;
        }

        public String getTargetCampaign() {
            return targetCampaign;
        }

        public String getTargetPromotion() {
            return targetPromotion;
        }

        public String getUid() {
            return uid;
        }

        public String getUrl() {
            // Unlike Components.getUrl, a missing url here comes back as null rather than "".
            if(!TextUtils.isEmpty(getUrlForApp()))
                return getUrlForApp();
            else
                return url;
        }

        public String getUrlForApp() {
            return urlForApp;
        }

        public boolean isExternal() {
            return external;
        }
    }

    /**
     * Banner with a title and description; it resolves media and url the same way as IwaBanners.
     */
    public class IwaStyleTipsBanner{
        String name;
        String componentType;
        String uid;

        String media;
        String mediaForMobile;
        String mediaForTablet;

        String url;
        String urlForApp;

        String description;
        String title;

        public String getComponentType() {
            return componentType;
        }

        public String getDescription() {
            return description;
        }

        public String getMedia() {

            if(!TextUtils.isEmpty(mediaForMobile))
                return mediaForMobile;
            else
                return media;
        }

        public String getMediaForMobile() {
            return mediaForMobile;
        }

        public String getMediaForTablet() {
            return mediaForTablet;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }

        public String getUrl() {
            if(!TextUtils.isEmpty(getUrlForApp()))
                return getUrlForApp();
            else
                return url;
        }

        public String getUrlForApp() {
            return urlForApp;
        }
    }

    /**
     * Brand entry with logos, brand-type display fields and an exclusive flag.
     */
    public class Brands{
        boolean exclusiveBrand;
        String code;
        String description;
        String name;
        String largeLogo;

        String smallLogo;
        String brandTypeImage;
        String brandTypeName;
        String brandTypeText;

        String brandUrl;
        String urlForApp;

        public String getBrandTypeImage() {
            return brandTypeImage;
        }

        public String getBrandTypeName() {
            return brandTypeName;
        }

        public String getBrandTypeText() {
            return brandTypeText;
        }

        public String getBrandUrl() {

            // A non-empty urlForApp wins over brandUrl, which is returned as stored, possibly
            // null.
            if(!TextUtils.isEmpty(getUrlForApp()))
                return getUrlForApp();
            else
                return brandUrl;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getLargeLogo() {
            return largeLogo;
        }

        public String getName() {
            return name;
        }

        public String getSmallLogo() {
            return smallLogo;
        }

        public String getUrlForApp() {
            return urlForApp;
        }

        public boolean isExclusiveBrand() {
            return exclusiveBrand;
        }
    }
}
