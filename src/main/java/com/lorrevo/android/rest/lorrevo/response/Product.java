/*
 * Holds one product's details as a plain data object whose getters mostly return fields as they
 * are, while some substitute defaults: getCode() stores "" for an empty code and
 * getNumberOfReviews() answers "0". getStock() and getBaseOptions() create and keep an empty
 * value; getImages() and getPriceRange() return a new empty one without keeping it. The four image
 * URL getters fill their cache fields lazily through initImages(), which scans images by imageType
 * and format and falls back to the first image or to imgurl. Price helpers pick formatted strings
 * from price, igcOldPrice and igcMarkDownPrice, and the static setBasePriceMarkDownPriceStyle()
 * writes such a pair into two TextViews. The nested types are inner, non-static classes, so each
 * instance needs an enclosing Product, and Swatch also needs an enclosing Options.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;

import java.util.ArrayList;

/**
 * Inherits ErrorCode's members in addition to its own. Fields are package-private; code outside
 * this package reads them through getters, and only some of them have setters.
 */
public class Product extends ErrorCode {
    /**
     * getCode() replaces a null or empty value with "" and writes it back, so after that call this
     * field is not null. getCode(boolean) passes a non-empty value to CommonUtils.
     */
    String code;
    String creationTime;
    String isWatching;
    String name;
    String description;
    String descriptionHtml;
    String baseCode;
    String baseProduct;
    String variantCode;
    String defaultVariantCode;
    /**
     * Returned unchanged by getVariantOptions(), so callers may receive null.
     */
    ArrayList<Options> variantOptions;
    String url;
    String summary;
    /**
     * getPrice(Boolean), the PDP and PLP price getters and setPrice() all use this field, and each
     * of those getters checks it for null before calling getFormattedValue().
     */
    Price price;
    ArrayList<String> keywords;
    CodeTypeClass stockLevelStatus;
    SupportedDeliveryMethods supportedDeliveryMethods;
    /**
     * initImages(), getImageTypePrimary() and getImageTypeGallery() read these entries.
     * getImages() substitutes a new empty list when this is null but does not store that list.
     */
    ArrayList<Image> images;
    Stock stock;
    /**
     * Separate from igcNewProduct, which has its own getter; the two flags are not kept in step
     * here.
     */
    boolean newProduct;
    ArrayList categories;
    ArrayList reviews;
    String purchasable;
    String numberOfReviews;
    String averageRatingBaseProduct;
    String numberOfReviewsBaseProduct;
    boolean adultsOnly;
    String classifications;
    String manufacturer;
    String configurable;
    ArrayList<String> colorGroupVariants;
    String quantity;
    ArrayList<String> categoriesHierarchy;
    ArrayList<String> categoriesHierarchySortCodes;
    /**
     * These two lists start empty, unlike the other list fields, so their getters return an empty
     * list rather than null unless the field is replaced.
     */
    ArrayList<String> categoriesName = new ArrayList<String>();
    ArrayList<String> categoriesCodes = new ArrayList<String>();
    String categoryCodePath;
    String categoryNamePath;
    /**
     * Read through getPriceRange(), which returns a new PriceRange with null min and max when this
     * is null.
     */
    PriceRange priceRange;
    ArrayList<PromotionTags> promotionTags;

    /**
     * Fallback source for imageUrl, which initImages() uses only when images is null or empty.
     */
    String imgurl;

    String eanNumber;
    String variantType;
    String volumePricesFlag;
    String volumePrices;
    Price totalPrice;

    String igcVariantType;
    String igcBrandCode;
    String igcBrandName;

    String igcSupplierName;
    int igcLoyaltyPoints;
    /**
     * getPrice(Boolean) compares its value with price's value, and the PDP and PLP original-price
     * getters return it when the mark-down and price pair is incomplete.
     */
    Price igcOldPrice;

    /**
     * When set, this is the value shown by getPDPPrice() and getPLPPrice(), and it supplies sp in
     * the fallback path of getPrice(Boolean).
     */
    Price igcMarkDownPrice;
    Price igcMarkDownMemPrice;
    CodeTypeClass igcExclusiveBrand;
    BrandData brandData;
    String firstCategoryNameList;

    String igcProductType;
    ArrayList igcPromotionsData;

    String promotionTagDescription;
    String promotionTagIconUrl;
    String addToCartDisabledMessage;
    ArrayList iwaPromotionsData;
    ArrayList iwaIMemeberPromotionTag;
    ArrayList iwaNonIMemberPromotiontag;
    ArrayList iwaPromotionColor;
    String iwaShippingFee;
    boolean iwaIsConsignment;
    boolean iwaStorePickupAllowed;

    String iwaGrossWeight;
    String iwaPackingWeight;
    Price iwaMarkDownEliteMemPrice;
    int iwaManualRanking;
    int maxOrderQuality;
    /**
     * Both start at 0 until their setters assign a value.
     */
    long promoEndDate = 0;
    long promoStartDate = 0;
    String addToCartDisabled;
    String spf;
    String potentialPromotions;
    boolean freeGift;
    boolean isSDD;
    boolean zoomDisabled;
    String returnReason;
    /**
     * False until setSelected(true) is called.
     */
    boolean isSelected = false;
    boolean isPureFreeGift;
    ArrayList iwaBreadcrumbs;
    ArrayList applicableProductDatas;
    ArrayList igcPromoBundleData;
    String igcInformativeText1;
    String igcInformativeText2;
    String igcInformativeText3;
    String igcWeight;
    String igcheight;
    String igcwidth;
    String igcdepth;
    /**
     * Starts null and getIwaMultiBuyPromotionDataList() returns it unchanged, so callers must
     * handle null until setIwaMultiBuyPromotionDataList() assigns a list.
     */
    ArrayList<MultiBuyPromotionDataList> iwaMultiBuyPromotionDataList = null;
    String igcDefaultSku;
    String igcDepartmentCode;
    ArrayList redemptionProductDatas;
    String igcGeneralPromotionText;
    boolean igcGeneralPromotion;
    boolean sample;
    boolean igcNewProduct;
    String iwaBrandNamePrimaryLang;
    ArrayList<String> iwaCategoriesNamePrimaryLang;
    String iwaXBorderDeliveryRegion;
    String iwaBestSellerQty;
    ArrayList<String> igcPromotionTag;
    String iwaProductNamePrimaryLang;
    String iwaProductCapacity;
    String giveaway;
    String redemptionPromotionDesc;
    /**
     * Must be true before getPrice(Boolean) will use the igcOldPrice and price pair; when false,
     * that method goes straight to its mark-down fallback.
     */
    boolean tprPriceFlag;
    String shippingInformation;
    String storageInformation;

    String igcUses;
    String igcIngredients;
    String igcWarnings;
    String igcPharmacy;
    String igcTipsAdviceHtml;
    String allergenFreeIndicator;
    String concerns;
    String testedonAnimalsIndicator;
    String parabenFreeIndicator;
    String naturalIndicator;
    String oilFreeIndicator;
    String healthPermitNo;
    String skinType;
    String productSize;
    String availableForPickup;
    String futureStocks;
    String sellQuantity;
    String variantMatrix;
    String promotionsFirstTag;
    String igcShortDescription;
    String igcRecyclingInfo;
    String multidimensional;

    String variantSize;
    String colorDescription;
    /**
     * getBaseOptions() replaces null with a new list and stores it, so items a caller adds to the
     * returned list stay on this product.
     */
    ArrayList<BaseOptions> baseOptions;
    String gtmProductCode;
    String gtmProductName;
    String gtmBrandName;
    String gtmCategoryPath;
    String gtmBaseProductName;
    String gtmBaseProductCode;
    String gtmVariantName;

    public boolean isAdultsOnly() {
        return adultsOnly;
    }

    public void setAdultsOnly(boolean adultsOnly) {
        this.adultsOnly = adultsOnly;
    }

    /**
     * Per-variant stock reached through Options.getStock(). Unlike Stock, its getters return
     * fields unchanged, so getStockLevelStatus() here can return null.
     */
    public class StockLevel {
        String stockThreshold;
        int stockLevel;
        CodeTypeClass stockLevelStatus;

        public String getStockThreshold() {
            return stockThreshold;
        }

        public int getStockLevel() {
            return stockLevel;
        }

        public CodeTypeClass getStockLevelStatus() {
            return stockLevelStatus;
        }
    }

    /**
     * Swatch image data in which every attribute, including width and galleryIndex, is kept as a
     * String.
     */
    public class SwatchClass {
        String url;
        String altText;
        String format;
        String galleryIndex;
        String imageType;
        String width;

        public String getUrl() {
            return url;
        }

        public String getAltText() {
            return altText;
        }

        public String getFormat() {
            return format;
        }

        public String getGalleryIndex() {
            return galleryIndex;
        }

        public String getImageType() {
            return imageType;
        }

        public String getWidth() {
            return width;
        }
    }

    /**
     * Only getTag() substitutes a default value; the other getters can return null.
     */
    public class PromotionTags {
        ArrayList images;
        String link;
        String tag;
        String tagDescription;
        String tagCode;
        String iwaPromotionDisplayType;

        public ArrayList getImages() {
            return images;
        }

        public String getLink() {
            return link;
        }

        /**
         * Returns "" for a null or empty tag so callers can compare or concatenate without a null
         * check. The field itself is left unchanged.
         */
        public String getTag() {
            if (TextUtils.isEmpty(tag)) {
                return "";
            }
            return tag;
        }

        public String getTagDescription() {
            return tagDescription;
        }

        public String getTagCode() {
            return tagCode;
        }

        public String getIwaPromotionDisplayType() {
            return iwaPromotionDisplayType;
        }
    }

    /**
     * Both bounds are Strings. A PriceRange created by getPriceRange() leaves both null, since
     * this class has no setters.
     */
    public class PriceRange {
        String maxPrice;
        String minPrice;

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getMinPrice() {
            return minPrice;
        }
    }

    public String getFirstCategoryNameList() {
        return firstCategoryNameList;
    }

    /**
     * Getters return the fields unchanged, so any brand attribute may be null.
     */
    public class BrandData {
        String brandTypeIcon;
        String code;
        String name;
        String brandTypeName;
        String smallLogoUrl;
        String brandTypeText;

        public String getBrandTypeIcon() {
            return brandTypeIcon;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getBrandTypeName() {
            return brandTypeName;
        }

        public String getSmallLogoUrl() {
            return smallLogoUrl;
        }

        public String getBrandTypeText() {
            return brandTypeText;
        }
    }

    /**
     * Sets only the code. Every other field keeps its declared default.
     */
    public Product(String code) {
        this.code = code;
    }

    public String getCreationTime() {
        return creationTime;
    }

    /**
     * initImages(), getFormatUrl() and the image-type filters all match imageType and format here
     * ignoring case.
     */
    public class Image {
        String url;
        String format;
        String imageType;

        public String getUrl() {
            return url;
        }

        public String getFormat() {
            return format;
        }

        public String getImageType() {
            return imageType;
        }
    }

    public ArrayList getReviews() {
        return reviews;
    }

    /**
     * Each getter creates its list on first access and keeps it, so getFormatUrl() can add URLs
     * without null checks.
     */
    public class FormatUrl {

        ArrayList<String> productFormatList;

        ArrayList<String> zoomFormatList;

        public ArrayList<String> getProductFormatList() {
            if (productFormatList == null)
                productFormatList = new ArrayList<>();
            return productFormatList;
        }

        public ArrayList<String> getZoomFormatList() {
            if (zoomFormatList == null)
                zoomFormatList = new ArrayList<>();
            return zoomFormatList;
        }
    }

    /**
     * Splits the given list, not the images field, into product-format and zoom-format URLs,
     * keeping list order. Other formats, including null, are dropped because
     * "product".equalsIgnoreCase(null) is false. The argument must not be null, since size() is
     * called on it. Example: formats [PRODUCT, zoom, thumbnail] put the first URL in the product
     * list and the second in the zoom list, and the third is dropped.
     */
    public FormatUrl getFormatUrl(ArrayList<Image> images) {
        FormatUrl formatUrl = new FormatUrl();
        for (int i = 0; i < images.size(); i++) {
            // Writes one debug line per image before classifying it.
            LogUtil.logDebug("getFormat", "getFormat:" + images.get(i).getFormat());
            if ("product".equalsIgnoreCase(images.get(i).getFormat())) {
                formatUrl.getProductFormatList().add(images.get(i).getUrl());
            } else if ("zoom".equalsIgnoreCase(images.get(i).getFormat())) {
                formatUrl.getZoomFormatList().add(images.get(i).getUrl());
            }
        }
        return formatUrl;
    }

    /**
     * Collects images whose imageType equals PRIMARY, ignoring case, and keeps their order. When
     * images is null, getImages() supplies an empty list, so the result is empty. Each entry's
     * imageType must be non-null, because equalsIgnoreCase is called on it.
     */
    public ArrayList<Image> getImageTypePrimary() {
        ArrayList<Image> imageList = new ArrayList<>();
        for (int i = 0; i < getImages().size(); i++) {
            if (getImages().get(i).getImageType().equalsIgnoreCase("PRIMARY")) {
                imageList.add(getImages().get(i));
            }
        }
        return imageList;
    }

    /**
     * Same filter as getImageTypePrimary(), but it matches GALLERY.
     */
    public ArrayList<Image> getImageTypeGallery() {
        ArrayList<Image> imageList = new ArrayList<>();
        for (int i = 0; i < getImages().size(); i++) {
            if (getImages().get(i).getImageType().equalsIgnoreCase("GALLERY")) {
                imageList.add(getImages().get(i));
            }
        }
        return imageList;
    }

    public ArrayList<String> getCategoriesCodes() {
        return categoriesCodes;
    }

    /**
     * Leaves fields at their declared defaults: null, zero or false, except the two pre-built
     * category lists.
     */
    public Product() {

    }

    public void setVariantCode(String variantCode) {
        this.variantCode = variantCode;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public ArrayList<String> getCategoriesHierarchySortCodes() {
        return categoriesHierarchySortCodes;
    }

    public ArrayList<String> getCategoriesName() {
        return categoriesName;
    }

    public String getCategoryCodePath() {
        return categoryCodePath;
    }

    public String getCategoryNamePath() {
        return categoryNamePath;
    }

    /**
     * The substitute is not stored, so each call with a null field yields a new, empty PriceRange.
     */
    public PriceRange getPriceRange() {
        if (priceRange == null) {
            return new PriceRange();
        }
        return priceRange;
    }

    public ArrayList<PromotionTags> getPromotionTags() {
        return promotionTags;
    }

    public String getSkinType() {
        return skinType;
    }

    public String getProductSize() {
        return productSize;
    }

    public String getAvailableForPickup() {
        return availableForPickup;
    }

    public String getFutureStocks() {
        return futureStocks;
    }

    public String getSellQuantity() {
        return sellQuantity;
    }

    public ArrayList<String> getIwaCategoriesNamePrimaryLang() {
        return iwaCategoriesNamePrimaryLang;
    }

    public boolean isTprPriceFlag() {
        return tprPriceFlag;
    }

    public String getShippingInformation() {
        return shippingInformation;
    }

    public String getStorageInformation() {
        return storageInformation;
    }

    public String getIgcUses() {
        return igcUses;
    }

    public String getIgcIngredients() {
        return igcIngredients;
    }

    public String getIgcWarnings() {
        return igcWarnings;
    }

    public String getIgcPharmacy() {
        return igcPharmacy;
    }

    public String getIgcTipsAdviceHtml() {
        return igcTipsAdviceHtml;
    }

    public String getIgcBrandCode() {
        return igcBrandCode;
    }

    public String getIwaBrandNamePrimaryLang() {
        return iwaBrandNamePrimaryLang;
    }

    //getter
    public String getAddToCartDisabled() {
        return addToCartDisabled;
    }

    public String getAddToCartDisabledMessage() {
        return addToCartDisabledMessage;
    }

    public String getAllergenFreeIndicator() {
        return allergenFreeIndicator;
    }

    /**
     * averageRating is a float declared further down in the class and is 0 when nothing assigns
     * it.
     */
    public float getAverageRating() {
        return averageRating;
    }

    public String getAverageRatingBaseProduct() {
        return averageRatingBaseProduct;
    }

    public String getBaseCode() {
        return baseCode;
    }

    public String getBaseProduct() {
        return baseProduct;
    }

    public String getBestSeller() {
        return bestSeller;
    }

    public BrandData getBrandData() {
        return brandData;
    }

    public ArrayList getCategories() {
        return categories;
    }

    public ArrayList<String> getCategoriesHierarchy() {
        return categoriesHierarchy;
    }

    public String getClassifications() {
        return classifications;
    }

    /**
     * This getter changes state: a null or empty code is overwritten with "", which
     * getCode(boolean) then sees as empty and routes back here.
     */
    public String getCode() {
        if (TextUtils.isEmpty(code)) {
            code = "";
        }
        return code;
    }

    /**
     * Shorthand for getCode(true).
     */
    public String getCodeWithBP() {
        return getCode(true);
    }

    public String getConcerns() {
        return concerns;
    }

    public String getConfigurable() {
        return configurable;
    }

    public String getDefaultVariantCode() {
        return defaultVariantCode;
    }

    public String getDescription() {
        return description;
    }

    public String getEanNumber() {
        return eanNumber;
    }

    public String getGtmBaseProductCode() {
        return gtmBaseProductCode;
    }

    public String getGiveaway() {
        return giveaway;
    }

    public String getHealthPermitNo() {
        return healthPermitNo;
    }

    public String getIgcDefaultSku() {
        return igcDefaultSku;
    }

    public String getIgcDepartmentCode() {
        return igcDepartmentCode;
    }

    public CodeTypeClass getIgcExclusiveBrand() {
        return igcExclusiveBrand;
    }

    public String getIgcGeneralPromotionText() {
        return igcGeneralPromotionText;
    }

    public int getIgcLoyaltyPoints() {
        return igcLoyaltyPoints;
    }

    public Price getIgcOldPrice() {
        return igcOldPrice;
    }

    public String getIgcProductType() {
        return igcProductType;
    }

    public ArrayList<String> getIgcPromotionTag() {
        return igcPromotionTag;
    }

    public String getIgcRecyclingInfo() {
        return igcRecyclingInfo;
    }

    public String getIgcShortDescription() {
        return igcShortDescription;
    }

    public String getIgcSupplierName() {
        return igcSupplierName;
    }

    public String getIgcVariantType() {
        return igcVariantType;
    }

    public String getIgcheight() {
        return igcheight;
    }

    public String getIgcwidth() {
        return igcwidth;
    }

    /**
     * The four image URL getters share one pattern: a null cache triggers initImages(), which may
     * fill all four at once. imageUrl and imageGalleryUrl get a first-image fallback when images
     * is non-empty, but the zoom URLs do not. So when no zoom image exists, the zoom getters
     * rescan the list on every call and return null.
     */
    public String getImageGalleryUrl() {
        if (imageGalleryUrl == null) {
            initImages();
        }
        return imageGalleryUrl;
    }

    public String getImageGalleryZoomUrl() {
        if (imageGalleryZoomUrl == null) {
            initImages();
        }
        return imageGalleryZoomUrl;
    }

    public String getImageUrl() {
        if (imageUrl == null) {
            initImages();
        }
        return imageUrl;
    }

    public String getImageZoomUrl() {
        if (imageZoomUrl == null) {
            initImages();
        }
        return imageZoomUrl;
    }

    /**
     * Returns a new empty list when images is null. That list is not stored, so anything a caller
     * adds to it is lost.
     */
    public ArrayList<Image> getImages() {
        if (images == null) {
            return new ArrayList<>();
        }
        return images;
    }

    public int getIntensity() {
        return intensity;
    }

    public String getIsWatching() {
        return isWatching;
    }

    public String getIwaBestSellerQty() {
        return iwaBestSellerQty;
    }

    public int getIwaManualRanking() {
        return iwaManualRanking;
    }

    public String getIwaPackingWeight() {
        return iwaPackingWeight;
    }

    public ArrayList<MultiBuyPromotionDataList> getIwaMultiBuyPromotionDataList() {
        return iwaMultiBuyPromotionDataList;
    }

    public String getIwaProductCapacity() {
        return iwaProductCapacity;
    }

    public ArrayList getRedemptionProductDatas() {
        return redemptionProductDatas;
    }

    public ArrayList getDefaultVariantPromotionTag() {
        return defaultVariantPromotionTag;
    }

    public String getRedemptionPromotionDesc() {
        return redemptionPromotionDesc;
    }

    public long getPromoEndDate() {
        return promoEndDate;
    }

    public long getPromoStartDate() {
        return promoStartDate;
    }

    public void setPromoStartDate(long promoStartDate) {
        this.promoStartDate = promoStartDate;
    }

    public void setPromoEndDate(long promoEndDate) {
        this.promoEndDate = promoEndDate;
    }

    /**
     * Product-level stock, which getStock() creates on demand.
     */
    public class Stock {
        CodeTypeClass stockLevelStatus;
        int stockLevel;

        public int getStockLevel() {
            return stockLevel;
        }

        /**
         * Creates and keeps an empty CodeTypeClass when none is set, so callers get "" for code
         * and type instead of null.
         */
        public CodeTypeClass getStockLevelStatus() {
            if (stockLevelStatus == null) {
                stockLevelStatus = new CodeTypeClass();
            }
            return stockLevelStatus;
        }
    }

    public ArrayList getIwaIMemeberPromotionTag() {
        return iwaIMemeberPromotionTag;
    }

    public ArrayList getIgcPromoBundleData() {
        return igcPromoBundleData;
    }

    public ArrayList getIwaBreadcrumbs() {
        return iwaBreadcrumbs;
    }

    public ArrayList getApplicableProductDatas() {
        return applicableProductDatas;
    }

    public String getIgcInformativeText1() {
        return igcInformativeText1;
    }

    public String getIgcInformativeText2() {
        return igcInformativeText2;
    }

    public String getIgcInformativeText3() {
        return igcInformativeText3;
    }

    public String getIgcWeight() {
        return igcWeight;
    }

    public String getIgcdepth() {
        return igcdepth;
    }

    public int getMaxOrderQuality() {
        return maxOrderQuality;
    }

    public String getVariantMatrix() {
        return variantMatrix;
    }

    public int getVariantsNumber() {
        return variantsNumber;
    }

    public String getPromotionsFirstTag() {
        return promotionsFirstTag;
    }

    public String getParabenFreeIndicator() {
        return parabenFreeIndicator;
    }

    public String getNaturalIndicator() {
        return naturalIndicator;
    }

    public String getOilFreeIndicator() {
        return oilFreeIndicator;
    }

    public String getMultidimensional() {
        return multidimensional;
    }

    public String getVolumePrices() {
        return volumePrices;
    }

    public String getVolumePricesFlag() {
        return volumePricesFlag;
    }

    public Price getTotalPrice() {
        return totalPrice;
    }

    public String getPotentialPromotions() {
        return potentialPromotions;
    }

    public ArrayList getIgcPromotionsData() {
        return igcPromotionsData;
    }

    public ArrayList<String> getKeywords() {
        return keywords;
    }

    public ArrayList getIwaPromotionColor() {
        return iwaPromotionColor;
    }

    public String getIwaShippingFee() {
        return iwaShippingFee;
    }

    public Price getIgcMarkDownPrice() {
        return igcMarkDownPrice;
    }

    public String getIwaXBorderDeliveryRegion() {
        return iwaXBorderDeliveryRegion;
    }

    public Price getIgcMarkDownMemPrice() {
        return igcMarkDownMemPrice;
    }

    /**
     * Reads iwaSellQuantity, a field separate from the sellQuantity that getSellQuantity()
     * returns.
     */
    public String getIwaSellQuantity() {
        return iwaSellQuantity;
    }

    public ArrayList getIwaNonIMemberPromotiontag() {
        return iwaNonIMemberPromotiontag;
    }

    public Price getIwaMarkDownEliteMemPrice() {
        return iwaMarkDownEliteMemPrice;
    }

    public String getIwaGrossWeight() {
        return iwaGrossWeight;
    }

    public ArrayList getIwaPromotionsData() {
        return iwaPromotionsData;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public boolean isSample() {
        return sample;
    }

    public boolean isIgcNewProduct() {
        return igcNewProduct;
    }

    public boolean isIgcGeneralPromotion() {
        return igcGeneralPromotion;
    }

    public boolean isNewProduct() {
        return newProduct;
    }

    public boolean isFreeGift() {
        return freeGift;
    }

    public String getVariantType() {
        return variantType;
    }

    public boolean isSDD() {
        return isSDD;
    }

    public boolean isZoomDisabled() {
        return zoomDisabled;
    }

    float averageRating;
    int intensity;
    int variantsNumber;
    /**
     * Separate from Stock.stockLevel: setStockLevel() and getStockLevel() read and write only this
     * field.
     */
    int stockLevel;
    String bestSeller;
    String productReferences;
    String iwaSellQuantity;
    ArrayList defaultVariantPromotionTag;
    ArrayList productOptions;
    Price updatePrice;

    /**
     * Caches filled by initImages(). Each getter triggers the scan again while its field is still
     * null.
     */
    String imageUrl;
    String imageZoomUrl;
    String imageGalleryUrl;
    String imageGalleryZoomUrl;

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Updates only the product-level stockLevel. The Stock object from getStock() keeps its own
     * value.
     */
    public void setStockLevel(int stockLevel) {
        this.stockLevel = stockLevel;
    }

    /**
     * Returns originalPrice when isSpecialPrice is true and sp otherwise; a null Boolean throws
     * when it is unboxed. The first branch applies only when tprPriceFlag is set and igcOldPrice's
     * value exceeds price's. For example, an old price of 120 and a price of 90 give sp = the
     * formatted 90 and originalPrice = the formatted 120. Otherwise sp comes from igcMarkDownPrice
     * and originalPrice from price, and each stays null when its source is null.
     */
    public String getPrice(Boolean isSpecialPrice) {
        String sp = null;
        String originalPrice = null;

        if (igcOldPrice != null && price != null && igcOldPrice.getValue() > price.getValue() && tprPriceFlag) {
            sp = price.getFormattedValue();
            originalPrice = igcOldPrice.getFormattedValue();
        }
        // The fallback also runs when the first branch matched but both formatted values were
        // null.
        if (sp == null && originalPrice == null) {
            if (igcMarkDownPrice != null) {
                sp = igcMarkDownPrice.getFormattedValue();
            }
            if (price != null) {
                originalPrice = price.getFormattedValue();
            }
        }
        return isSpecialPrice ? originalPrice : sp;
    }

    public boolean isPureFreeGift() {
        return isPureFreeGift;
    }


    /**
     * Swatches are plain Strings here, unlike the Swatch objects held by Options.
     */
    public class IgcVariantOptionQualifiers {
        String smallSwatch;
        String bigSwatch;
        String colorGroup;
        String variantSize;
        String colorDescription;
        String colorHexCode;
        String colorCode;

        public String getColorCode() {
            return colorCode;
        }

        public String getColorHexCode() {
            return colorHexCode;
        }

        public String getColorDescription() {
            return colorDescription;
        }

        public String getColorGroup() {
            return colorGroup;
        }

        public String getBigSwatch() {
            return bigSwatch;
        }

        public String getSmallSwatch() {
            return smallSwatch;
        }

        public String getVariantSize() {
            return variantSize;
        }
    }

    /**
     * Scans every image and assigns a URL for each matching imageType and format pair; the loop
     * does not stop early, so the last match wins. Example: [GALLERY/product A, PRIMARY/zoom B]
     * sets imageZoomUrl to B and imageGalleryUrl to A, then imageUrl falls back to A, and
     * imageGalleryZoomUrl stays null. Fields are only ever assigned, never cleared, so a call
     * after images changes keeps any earlier value that no new match replaces.
     */
    public void initImages() {

        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // Each entry's imageType must be non-null, because equalsIgnoreCase is called on
                // it. format may be null, since the string literal is the receiver.
                if (images.get(i).getImageType().equalsIgnoreCase("PRIMARY") && "product".equalsIgnoreCase(images.get(i).getFormat())) {
                    imageUrl = images.get(i).getUrl();
                }
                if (images.get(i).getImageType().equalsIgnoreCase("PRIMARY") && "zoom".equalsIgnoreCase(images.get(i).getFormat())) {
                    imageZoomUrl = images.get(i).getUrl();
                }
                if (images.get(i).getImageType().equalsIgnoreCase("GALLERY") && "product".equalsIgnoreCase(images.get(i).getFormat())) {
                    imageGalleryUrl = images.get(i).getUrl();
                }
                if (images.get(i).getImageType().equalsIgnoreCase("GALLERY") && "zoom".equalsIgnoreCase(images.get(i).getFormat())) {
                    imageGalleryZoomUrl = images.get(i).getUrl();
                }

            }

            // fall back to the first image when no matching type was found
            if (imageUrl == null) {
                imageUrl = images.get(0).getUrl();
            }
            // The two zoom URLs have no such fallback and stay null when no image matches them.
            if (imageGalleryUrl == null) {
                imageGalleryUrl = images.get(0).getUrl();
            }

        } else {
            // With no images, only imageUrl can be filled, from imgurl. The other three caches
            // stay null, so their getters rerun this method on every call.
            if (imgurl != null)
                imageUrl = imgurl;
        }
    }

    /**
     * Both fields start as "", so a new instance, such as the one Stock creates, reads as empty
     * strings rather than null.
     */
    public class CodeTypeClass {
        String code = "";
        String type = "";

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * getDeliveryModes() returns the list unchanged, which may be null.
     */
    public class SupportedDeliveryMethods {
        ArrayList<DeliveryMode> deliveryModes;

        public ArrayList<DeliveryMode> getDeliveryModes() {
            return deliveryModes;
        }
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getCategories().
     */
    public void setCategories(ArrayList categories) {
        this.categories = categories;
    }

    public String getTestedonAnimalsIndicator() {
        return testedonAnimalsIndicator;
    }

    /**
     * One variant option. Its stock, qualifiers and prices are returned unchanged, so each may be
     * null.
     */
    public class Options {
        String url;
        String code;
        String variantType;
        String colorGroup;
        String colorDescription;
        String colorCode;
        String colorHexCode;
        Swatch smallSwatch;
        Swatch bigSwatch;
        ArrayList<OptionQualifiers> variantOptionQualifiers;
        StockLevel stock;
        IgcVariantOptionQualifiers igcVariantOptionQualifiers;
        Price priceData;
        String igcContentSizeUnit;
        String igcContentSize;
        String igcContentUnit;
        Price igcMarkDownPrice;
        Price igcMarkDownMemPrice;

        public Swatch getBigSwatch() {
            return bigSwatch;
        }

        public String getCode() {
            return code;
        }

        public String getColorCode() {
            return colorCode;
        }

        public String getColorDescription() {
            return colorDescription;
        }

        public String getColorGroup() {
            return colorGroup;
        }

        public String getColorHexCode() {
            return colorHexCode;
        }

        public String getIgcContentSize() {
            return igcContentSize;
        }

        public String getIgcContentSizeUnit() {
            return igcContentSizeUnit;
        }

        public String getIgcContentUnit() {
            return igcContentUnit;
        }

        public Price getIgcMarkDownMemPrice() {
            return igcMarkDownMemPrice;
        }

        public Price getIgcMarkDownPrice() {
            return igcMarkDownPrice;
        }

        public IgcVariantOptionQualifiers getIgcVariantOptionQualifiers() {
            return igcVariantOptionQualifiers;
        }

        public Price getPriceData() {
            return priceData;
        }

        public Swatch getSmallSwatch() {
            return smallSwatch;
        }

        public StockLevel getStock() {
            return stock;
        }

        public String getUrl() {
            return url;
        }

        public ArrayList<OptionQualifiers> getVariantOptionQualifiers() {
            return variantOptionQualifiers;
        }

        public String getVariantType() {
            return variantType;
        }

        /**
         * An inner class of Options, so creating one needs an Options instance, which in turn
         * needs a Product.
         */
        public class Swatch {
            String url;
            String format;
            String altText;
            String imageType;
            String galleryIndex;
            String width;


            public String getAltText() {
                return altText;
            }

            public String getFormat() {
                return format;
            }

            public String getGalleryIndex() {
                return galleryIndex;
            }

            public String getImageType() {
                return imageType;
            }

            public String getUrl() {
                return url;
            }

            public String getWidth() {
                return width;
            }
        }
    }

    /**
     * Qualifier entry held in Options.variantOptionQualifiers.
     */
    public class OptionQualifiers {
        String qualifier;
        String image;
        String name;
        String value;


        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getQualifier() {
            return qualifier;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Multi-buy offer for one product code and quantity. Unlike most types here, it has setters,
     * so entries can be built or adjusted after they are created.
     */
    public class MultiBuyPromotionDataList {
        String productCode;
        int quantity;
        MultiBuyPriceItem basePrice;
        MultiBuyPriceItem avgDiscountedPrice;
        MultiBuyPriceItem totalDiscountedPrice;
        MultiBuyPriceItem totalRewardAmount;
        String discountPercentage;


        public MultiBuyPriceItem getAvgDiscountedPrice() {
            return avgDiscountedPrice;
        }

        public MultiBuyPriceItem getBasePrice() {
            return basePrice;
        }

        public String getDiscountPercentage() {
            return discountPercentage;
        }

        public String getProductCode() {
            return productCode;
        }

        public int getQuantity() {
            return quantity;
        }

        public MultiBuyPriceItem getTotalDiscountedPrice() {
            return totalDiscountedPrice;
        }

        public MultiBuyPriceItem getTotalRewardAmount() {
            return totalRewardAmount;
        }

        public void setAvgDiscountedPrice(MultiBuyPriceItem avgDiscountedPrice) {
            this.avgDiscountedPrice = avgDiscountedPrice;
        }

        public void setBasePrice(MultiBuyPriceItem basePrice) {
            this.basePrice = basePrice;
        }

        public void setDiscountPercentage(String discountPercentage) {
            this.discountPercentage = discountPercentage;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setTotalDiscountedPrice(MultiBuyPriceItem totalDiscountedPrice) {
            this.totalDiscountedPrice = totalDiscountedPrice;
        }

        public void setTotalRewardAmount(MultiBuyPriceItem totalRewardAmount) {
            this.totalRewardAmount = totalRewardAmount;
        }
    }

    /**
     * Holds a numeric value and a preformatted string side by side. setValue() does not update
     * formattedValue, and nothing here keeps the two in step.
     */
    public class MultiBuyPriceItem {
        String currencyIso;
        String formattedValue;
        String priceType;
        double value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public String getPriceType() {
            return priceType;
        }

        public double getValue() {
            return value;
        }

        public void setCurrencyIso(String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * Groups a variant type with its options and the option currently selected.
     */
    public class BaseOptions {
        ArrayList<Options> options;
        Options selected;
        String variantType;

        public ArrayList<Options> getOptions() {
            return options;
        }

        public Options getSelected() {
            return selected;
        }

        public String getVariantType() {
            return variantType;
        }
    }


    /**
     * Returns the product-level field written by setStockLevel(), not getStock().getStockLevel().
     */
    public int getStockLevel() {
        return stockLevel;
    }

    public String getGtmProductCode() {
        return gtmProductCode;
    }

    public String getGtmProductName() {
        return gtmProductName;
    }

    public String getGtmBrandName() {
        return gtmBrandName;
    }

    public String getGtmCategoryPath() {
        return gtmCategoryPath;
    }

    public String getGtmBaseProductName() {
        return gtmBaseProductName;
    }

    public String getGtmVariantName() {
        return gtmVariantName;
    }

    /**
     * Goes through getStock() and Stock.getStockLevelStatus(), and each of them creates and stores
     * a missing object, so the result is never null. Its code and type are "" until they are
     * populated.
     */
    public CodeTypeClass getStockLevelStatus() {
        return getStock().getStockLevelStatus();
    }

    public Price getPrice() {
        return price;
    }

    public String getPurchasable() {
        return purchasable;
    }

    /**
     * Returns "0" for a null or empty count without storing it.
     */
    public String getNumberOfReviews() {
        if (TextUtils.isEmpty(numberOfReviews)) {
            return "0";
        }
        return numberOfReviews;
    }

    public String getNumberOfReviewsBaseProduct() {
        return numberOfReviewsBaseProduct;
    }

    public String getSpf() {
        return spf;
    }

    /**
     * Creates and stores a list on first access, so repeated calls return the same instance.
     */
    public ArrayList<BaseOptions> getBaseOptions() {
        if (baseOptions == null) {
            baseOptions = new ArrayList<>();
        }
        return baseOptions;
    }

    public boolean isIwaStorePickupAllowed() {
        return iwaStorePickupAllowed;
    }

    public boolean isIwaIsConsignment() {
        return iwaIsConsignment;
    }

    // shows the mark-down price and, if present, the struck-through base price
    public static void setBasePriceMarkDownPriceStyle(TextView basePriceView, TextView priceView, String markDownPrice, String basePrice) {
        if (TextUtils.isEmpty(markDownPrice)) {
            priceView.setText(basePrice);
            basePriceView.setVisibility(View.GONE);
        } else {
            priceView.setText(markDownPrice);
            basePriceView.setText(basePrice);
            basePriceView.setPaintFlags(basePriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            basePriceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty code goes through getCode(), which stores and returns "". Otherwise the raw code
     * goes to CommonUtils.getCodeWithBP or CommonUtils.getCodeWithoutBP, depending on the flag,
     * and the result is whatever that helper returns.
     */
    public String getCode(boolean withBaseProduct) {
        if (TextUtils.isEmpty(code)) {
            return getCode();
        }
        if (withBaseProduct) {
            return CommonUtils.getCodeWithBP(code);
        }
        return CommonUtils.getCodeWithoutBP(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getColorDescription() {
        return colorDescription;
    }

    public ArrayList<String> getColorGroupVariants() {
        return colorGroupVariants;
    }

    /**
     * Returns "" for a null or empty brand name and leaves the field unchanged.
     */
    public String getIgcBrandName() {
        if (TextUtils.isEmpty(igcBrandName)) {
            return "";
        }
        return igcBrandName;
    }

    public String getIwaProductNamePrimaryLang() {
        return iwaProductNamePrimaryLang;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns price when both igcMarkDownPrice and price are set, else igcOldPrice when set, else
     * "". If a mark-down exists but price is null, the igcOldPrice branch is tried next.
     */
    public String getPDPOriginalPrice() {
        if (igcMarkDownPrice != null && price != null) {
            return price.getFormattedValue();
        }
        if (igcOldPrice != null) {
            return igcOldPrice.getFormattedValue();
        }
        return "";
    }

    /**
     * Returns igcMarkDownPrice when it is set. Failing that, the last two checks together return
     * price whenever price is non-null, with or without igcOldPrice, and "" when price is null.
     * Example: no mark-down, an old price of 120 and a price of 90 give the formatted 90.
     */
    public String getPDPPrice() {
        if (igcMarkDownPrice != null) {
            return igcMarkDownPrice.getFormattedValue();
        }
        if (igcOldPrice != null && price != null) {
            return price.getFormattedValue();
        }
        if (igcMarkDownPrice == null && igcOldPrice == null && price != null) {
            return price.getFormattedValue();
        }
        return "";
    }

    /**
     * Uses the same selection as getPDPOriginalPrice().
     */
    public String getPLPOriginalPrice() {
        if (igcMarkDownPrice != null && price != null) {
            return price.getFormattedValue();
        }
        if (igcOldPrice != null) {
            return igcOldPrice.getFormattedValue();
        }
        return "";
    }

    /**
     * Uses the same selection as getPDPPrice(): the mark-down price first, then price, then "".
     */
    public String getPLPPrice() {
        if (igcMarkDownPrice != null) {
            return igcMarkDownPrice.getFormattedValue();
        }
        if (igcOldPrice != null && price != null) {
            return price.getFormattedValue();
        }
        if (igcMarkDownPrice == null && igcOldPrice == null && price != null) {
            return price.getFormattedValue();
        }
        return "";
    }

    public ArrayList getProductOptions() {
        return productOptions;
    }

    public String getProductReferences() {
        return productReferences;
    }

    public String getPromotionTagDescription() {
        return promotionTagDescription;
    }

    public String getPromotionTagIconUrl() {
        return promotionTagIconUrl;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Creates and stores an empty Stock when none is set, so later calls and getStockLevelStatus()
     * share that one instance.
     */
    public Stock getStock() {
        if (stock == null) {
            stock = new Stock();
        }
        return stock;
    }

    public String getSummary() {
        return summary;
    }

    public SupportedDeliveryMethods getSupportedDeliveryMethods() {
        return supportedDeliveryMethods;
    }

    public Price getUpdatePrice() {
        return updatePrice;
    }

    public String getUrl() {
        return url;
    }

    public String getVariantCode() {
        return variantCode;
    }

    public ArrayList<Options> getVariantOptions() {
        return variantOptions;
    }

    public String getVariantSize() {
        return variantSize;
    }

    /**
     * Stores the caller's list by reference; it is shared with the caller, not copied.
     */
    public void setIwaMultiBuyPromotionDataList(ArrayList<MultiBuyPromotionDataList> iwaMultiBuyPromotionDataList) {
        this.iwaMultiBuyPromotionDataList = iwaMultiBuyPromotionDataList;
    }

    public void setSDD(boolean isSDD) {
        this.isSDD = isSDD;
    }
}
