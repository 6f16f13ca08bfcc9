/*
 * Holds a landing page's content slots, category, brand and page flags, and turns the raw slots
 * into display order for a landing type. getSortedContentSlots first flattens contentSlots into a
 * cached list, splitting slots of non-multi-component positions into one slot per component, then
 * sortingContentSlots orders that list by the position names kept for home, category, brand or
 * promotion pages. hasCmsProductComponent reads the ProductListingTab slot's carousels into
 * cmsProductComponentId, and setCmsProductComponent swaps an updated carousel back into that slot
 * by uid. hasYouMayAlsoLikeData decides whether a placeholder ProductListingTab slot is appended.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.google.gson.Gson;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.utils.LogUtil;

import java.util.ArrayList;

public class DynamicLandingComponentResponse extends ErrorCode {

    String label;
    String uid;
    String name;
    ArrayList<ContentSlot> contentSlots;
    /**
     * Cache filled on the first getSortedContentSlots call and reused afterwards, so later changes
     * to contentSlots are not reflected; the ordering step still runs on every call, so the type
     * argument always takes effect.
     */
    ArrayList<ContentSlot> sortedContentSlots;
    ArrayList<CodeNameClass> cmsProductComponentId;
    String title;
    Category category;
    Brand brand;
    boolean defaultPage;

    /**
     * Display order of positions for a home page; sortingContentSlots compares each entry with
     * slot positions ignoring case, and a slot whose position is absent from the array is left out
     * of the sorted result.
     */
    public static String[] sort_home = {"", "PromotionText", "UniqueSellingPointForAPP",
            "MainBanner", "QuickLink", "PromotionBanner1", "ProductListingTab", "PromotionBanner2",
            "BannerCarousel", "ProductTitleBanner", "SubUniqueSellingPoint", "PopupReminder"};

    /**
     * The category, brand and promotion orders work the same way; for example with sort_brand,
     * slots at BrandVideo come before slots at BlogLink.
     */
    public static String[] sort_category = {"TitleBanner", "MainBanner", "BlogLink", "Blog",
            "Banner", "TopBrandBanner", "TopBrands", "ProductCarouselAndBanner"};

    public static String[] sort_brand = {"MainBanner", "RangeBanner", "BrandStoryBanner",
            "BrandVideo", "BlogLink", "BlogPost", "LongBanner", "ProductCarousel"};

    public static String[] sort_promotion = {"TitleBanner", "MainBanner", "ShopAllLink", "Movie",
            "BrandBanner", "BannerTile", "BannerAndProductCarousel", "ProductCarousel"};

    /**
     * Landing types accepted by getSortedContentSlots, matched ignoring case; any other type
     * selects an empty order.
     */
    public static final String TYPE_LANDING_HOME = "home_landing",
    TYPE_LANDING_CATEGORY = "category_landing",
    TYPE_LANDING_BRAND = "brand_landing",
    TYPE_LANDING_PROMOTION = "promotion_landing";
    /**
     * Starts false; when set true and no slot sits at ProductListingTab, sortingContentSlots
     * appends a placeholder product listing slot at the end.
     */
    boolean hasYouMayAlsoLikeData = false;

    public boolean isDefaultPage() {
        return defaultPage;
    }

    /**
     * Component type strings; within this class only ProductListingTab is read, as the component
     * type of the placeholder slot.
     */
    public static final String CMSLink = "CMSLinkComponent";
    public static final String ProductCarouselAndBanner = "IwaSingleProductCarouselComponent";
    public static final String MainBanner = "IwaAdvancedRotatingImagesComponent";
    public static final String Banner = "IwaBrandPromotionBannerComponent";
    public static final String RangeBanner = "IwaRangeBannerComponent";
    public static final String ProductListingTab = "IwaAdvancedProductCarouselComponent";
    public static final String BannerCarousel = "IwaBannerCarouselComponent";
    public static final String BannerAndProductCarousel = "IwaBannerAndProductCarouselComponent";

    public static final String UniqueSellingPoint = "IwaUniqueSellingPointComponent";
    public static final String QuickLink = "IwaHomepageQuickLinkComponent";
    public static final String PromotionBanner = "IwaHomepagePromotionBannerComponent";

    public static final String SubUniqueSellingPoint = "IwaSubUniqueSellingPointComponent";

    public static final String SubCategories = "IwaSubCategoriesComponent";
    public static final String Blog = "IwaBlogComponent";
    public static final String TopBrands = "IwaTopBrandsComponent";

    public static final String BrandVideo = "IwaVideoComponent";

    public static final String PopupReminder = "CMSParagraphComponent";

    public static final String BMI_BMR = "IwaBmiBmrComponent";

    public static final String TitleBanner = "SimpleBannerComponent";



    public Brand getBrand() {
        return brand;
    }

    public Category getCategory() {
        return category;
    }

    /**
     * Creates and keeps an empty list when none exists, so it never returns null;
     * hasCmsProductComponent and setCmsProductComponent replace this list with new ones.
     */
    public ArrayList<CodeNameClass> getCmsProductComponentId() {
        if (cmsProductComponentId == null)
            cmsProductComponentId = new ArrayList<>();
        return cmsProductComponentId;
    }

    public ArrayList<ContentSlot> getContentSlots() {
        return contentSlots;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds the flattened cache once: a slot whose position is a multi-component type and has at
     * least one component is kept whole, and any other slot is replaced by new slots built with
     * new ContentSlot(original), each given just one of its components. For example, a MainBanner
     * slot with three components yields three slots of one component each, while a QuickLink slot
     * with three stays one. A slot with no components yields nothing. The cached list is then
     * ordered by sortingContentSlots for the given type.
     */
    public ArrayList<ContentSlot> getSortedContentSlots(String type) {
        if (sortedContentSlots == null) {
            sortedContentSlots = new ArrayList<>();
            if (contentSlots != null)
                LogUtil.logDebug("contentSlots", "contentSlots.get(i).getComponents():" + contentSlots.size());
            for (int i = 0; contentSlots != null && i < contentSlots.size(); i++) {
                LogUtil.logDebug("contentSlots", "contentSlots.get(i).getComponents():" + contentSlots.get(i).getComponents().size());
                LogUtil.logDebug("contentSlots", "getPosition:" + contentSlots.get(i).getPosition());
                LogUtil.logDebug("contentSlots", "isMultiComponentType:" + isMultiComponentType(contentSlots.get(i).getPosition()));
                if (isMultiComponentType(contentSlots.get(i).getPosition()) && contentSlots.get(i).getComponents().size() > 0) {
                    // The flag is set on the original slot object, which the cache holds itself
                    // rather than a new slot, so the mark is also visible through contentSlots.
                    if (contentSlots.get(i).getPosition().equalsIgnoreCase("TopBrandBanner"))
                        contentSlots.get(i).setFirstItem(true);
                    LogUtil.logDebug("contentSlots", "getPosition22222:" + contentSlots.get(i).getPosition());
                    sortedContentSlots.add(contentSlots.get(i));
                } else {
                    // split the slot into one slot per component
                    ArrayList<ArrayList<ContentSlot.Components>> sortedComponents = new ArrayList<>();
                    // Wrap each component in its own one-element list so each new slot below gets
                    // exactly one component.
                    for (int j = 0; j < contentSlots.get(i).getComponents().size(); j++) {
                        ArrayList<ContentSlot.Components> tmp = new ArrayList<>();
                        tmp.add(contentSlots.get(i).getComponents().get(j));
                        sortedComponents.add(tmp);
                    }

                    for (int k = 0; k < sortedComponents.size(); k++) {
                        ContentSlot contentSlot = new ContentSlot(contentSlots.get(i));
                        contentSlot.setComponents(sortedComponents.get(k));
                        sortedContentSlots.add(contentSlot);
                    }
                }
            }
        }

        return sortingContentSlots(sortedContentSlots, type);
    }

    /**
     * Case-insensitive match against a fixed list of positions whose components stay together in
     * one slot; for instance "quicklink" gives true and "MainBanner" gives false. The argument
     * must not be null, since equalsIgnoreCase is called on it.
     */
    public boolean isMultiComponentType(String contentSlot) {
        String[] multiComponentType = new String[]{"ProductTitleBanner", "BannerTile",
                "UniqueSellingPointForAPP", "SubUniqueSellingPoint", "QuickLink", "Blog",
                "BlogPost", "Banner", "TopBrandBanner"};
        for (String type : multiComponentType) {
            if (contentSlot.equalsIgnoreCase(type))
                return true;
        }
        return false;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Scans contentSlots in order and stops at the first slot positioned at ProductListingTab,
     * rebuilding cmsProductComponentId from the uid and title of each carousel in that slot's
     * first component. Returns true only if the list then holds at least one entry; with no such
     * slot the list is left as it was. Requires contentSlots to be non-null and the matched slot
     * to have a first component.
     */
    public boolean hasCmsProductComponent() {
        for (int i = 0; i < contentSlots.size(); i++) {
            if (contentSlots.get(i).getPosition().equalsIgnoreCase("ProductListingTab")) {
                cmsProductComponentId = new ArrayList<>();
                ArrayList<IwaSingleProductCarousel> tmp = contentSlots.get(i).getComponents().get(0).getIwaSingleProductCarousel();
                for (int j = 0; j < tmp.size(); j++) {
                    CodeNameClass ce = new CodeNameClass(tmp.get(j).getUid(), tmp.get(j).getTitle());
                    cmsProductComponentId.add(ce);
                }
                break;
            }
        }
        if (cmsProductComponentId != null && cmsProductComponentId.size() > 0) {
            LogUtil.log("cmsProducts:" + new Gson().toJson(cmsProductComponentId));

            return true;
        }
        return false;
    }

    /**
     * In the first ProductListingTab slot's first component, replaces every carousel whose uid
     * equals the item's uid ignoring case with the item itself. It also resets
     * cmsProductComponentId to an empty list, so hasCmsProductComponent must run again before
     * getCmsProductComponentId returns carousel ids.
     */
    public void setCmsProductComponent(IwaSingleProductCarousel item) {
        for (int i = 0; i < contentSlots.size(); i++) {
            if (contentSlots.get(i).getPosition().equalsIgnoreCase("ProductListingTab")) {
                cmsProductComponentId = new ArrayList<>();
                ArrayList<IwaSingleProductCarousel> tmp = contentSlots.get(i).getComponents().get(0).getIwaSingleProductCarousel();
                for (int j = 0; j < tmp.size(); j++) {
                    if (tmp.get(j).getUid().equalsIgnoreCase(item.getUid())) {
                        tmp.set(j, item);
                    }
                }
                break;
            }
        }

    }

    public void setHasYouMayAlsoLikeData(boolean hasYouMayAlsoLikeData) {
        this.hasYouMayAlsoLikeData = hasYouMayAlsoLikeData;
    }

    /**
     * Picks the order array for the type, then for each name appends every slot at that position,
     * keeping their relative order, with tmp marking slots already placed. Only slots whose
     * position appears in the chosen array are returned. For a home page with slots at QuickLink,
     * MainBanner and Footer, the result is MainBanner then QuickLink, because MainBanner comes
     * earlier in sort_home. An unknown type gives an empty order, so only the placeholder can
     * appear.
     */
    public ArrayList<ContentSlot> sortingContentSlots(ArrayList<ContentSlot> sortedContentSlots, String type) {
        ArrayList<ContentSlot> sortedArray = new ArrayList<>();
        String[] sort = new String[]{};
        boolean[] tmp = new boolean[sortedContentSlots.size()];
        ArrayList<ContentSlot> others = new ArrayList<>();
        boolean productListingTab = false;

        if (type.equalsIgnoreCase(TYPE_LANDING_HOME)) {
            sort = sort_home;

        } else if (type.equalsIgnoreCase(TYPE_LANDING_CATEGORY)) {
            sort = sort_category;
        } else if (type.equalsIgnoreCase(TYPE_LANDING_BRAND)) {
            sort = sort_brand;

        } else if (type.equalsIgnoreCase(TYPE_LANDING_PROMOTION))
            sort = sort_promotion;
        for (int j = 0; j < sort.length; j++) {
            for (int i = 0; i < sortedContentSlots.size(); i++) {
                if (sortedContentSlots.get(i).getPosition().equalsIgnoreCase(sort[j])) {
                    sortedArray.add(sortedContentSlots.get(i));
                    tmp[i] = true;
                }
                // productListingTab is only detected inside this loop, so with an empty order it
                // stays false even when such a slot exists.
                if (sortedContentSlots.get(i).getPosition().equalsIgnoreCase("ProductListingTab")) {
                    productListingTab = true;
                }
            }
        }

        for (int j = 0; j < sortedContentSlots.size(); j++) {
            if (!tmp[j])
                others.add(sortedContentSlots.get(j));
        }

        // append a placeholder product listing slot when none exists
        if (!productListingTab && hasYouMayAlsoLikeData) {
            // The placeholder goes last, after every ordered slot, with one component whose type
            // is the ProductListingTab component type string.
            ContentSlot productListingContentSlot = new ContentSlot();
            productListingContentSlot.setPosition("ProductListingTab");
            ContentSlot.Components component = new ContentSlot.Components();
            component.setComponentType(ProductListingTab);
            ArrayList<ContentSlot.Components> components = new ArrayList<>();
            components.add(component);
            productListingContentSlot.setComponents(components);
            sortedArray.add(productListingContentSlot);
        }
        return sortedArray;
    }

    /**
     * Inner, non-static class, so each instance needs an enclosing
     * DynamicLandingComponentResponse.
     */
    public class Category {
        public String code;
        public ArrayList<Object> medias;
        public String name;
        public String url;

        public String getCode() {
            return code;
        }

        public ArrayList<Object> getMedias() {
            // When medias is null a new empty list is returned on each call and not stored, so
            // items added to it are lost.
            if (medias == null)
                return new ArrayList<>();
            return medias;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Holds the page's brand details; every getter returns its field as stored, possibly null.
     */
    public class Brand {
        public String brandTypeImage;
        public String brandTypeName;
        public String brandTypeText;
        public String brandUrl;
        public String code;
        public String description;
        public String exclusiveBrand;
        public String largeLogo;
        public String name;
        public String smallLogo;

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
            return brandUrl;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getExclusiveBrand() {
            return exclusiveBrand;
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
    }
}
