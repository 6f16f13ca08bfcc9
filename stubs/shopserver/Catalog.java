// Stand-in for the shop's servers (shop API + back office): catalogue, search, CMS pages, brands,
// stores and the back office's read-only content, all computed from shop-data.json.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import static shopserver.ShopServer.*;

class Catalog {
    private final ShopServer s;

    Catalog(ShopServer s) {
        this.s = s;
        // products
        s.route("GET", "R", "products", r -> byIdsOrKeyword(r));
        s.route("GET", "R", "products/", r -> search(r, p -> true));
        s.route("GET", "R", "products/{id}", r -> "LIKE".equalsIgnoreCase(r.q("type")) ? like(r, r.v("id")) : search(r, scope(r.v("id"), r.q("type"))));
        s.route("GET", "R", "products/optimized/{id}", r -> search(r, scope(r.v("id"), r.q("type"))));
        s.route("GET", "R", "products/optimized/PrivateLabel_OwnedBrand", r -> search(r, p -> exclusive(p)));
        s.route("GET", "R", "products/tag/{tag}", r -> search(r, p -> hasTag(p, r.v("tag"))));
        s.route("GET", "R", "products/promotionTagCode/{tag}", r -> search(r, p -> hasTag(p, r.v("tag"))));
        s.route("GET", "R", "products/optimized/dlProduct/{code}", r -> product(find(r.v("code"))));
        s.route("GET", "R", "products/dlProduct/{ean}", r -> product(byEan(r.v("ean"))));
        s.route("GET", "R", "products/pdp/p", r -> mergedDetail(r));
        s.route("GET", "R", "products/getProductReviews/{code}", r -> reviews(find(r.v("code"))));
        s.route("GET", "R", "products/hotSearch", r -> obj("hotSearchKeyword", String.join(",", strings(s.list("hotSearch")))));
        s.route("GET", "R", "products/autocomplete", r -> autocomplete(fold(r.q("term", "").trim())));
        s.route("GET", "R", "catalogs/hybrisProductCatalog/Online/categories/1", r -> categories(r));
        s.route("GET", "R", "cms/cmsProductComponent/{id}", r -> carousel(r));
        s.route("GET", "R", "cart/getAvailableSamples", r -> products(p -> bool(p, "sample")));
        s.route("GET", "R", "cart/getCartRedemptionProducts", r -> redemptionProducts());
        // CMS
        s.route("GET", "R", "cms/homepage", r -> cmsPage(r, "home"));
        s.route("GET", "R", "cms/promotionLanding/{id}", r -> cmsPage(r, "promotion:" + r.v("id")));
        s.route("GET", "R", "cms/brandLanding/{id}", r -> cmsPage(r, "brand:" + r.v("id")));
        s.route("GET", "R", "cms/categoryLanding/{id}", r -> cmsPage(r, "category:" + r.v("id")));
        s.route("GET", "R", "promotion/cmsPromotionList", r -> content(r, "cmsPromotions"));
        s.route("GET", "R", "cms/iwaPressArticles", r -> content(r, "pressArticles"));
        s.route("GET", "R", "cms/VideoSection/iwaActivityComponents", r -> content(r, "videos"));
        s.route("GET", "R", "cms/HotActivitySection/iwaActivityComponents", r -> content(r, "hotActivities"));
        s.route("GET", "R", "cms/IMemberActivitySection/iwaActivityComponents", r -> content(r, "vipActivities"));
        // brands
        s.route("GET", "R", "brand/brandlist", r -> brandList());
        s.route("GET", "R", "brand/details/{code}", r -> brandDetail(brand(r.v("code"))));
        s.route("GET", "R", "brand/showBrandLanding/{code}", r -> brandLanding(r));
        s.route("GET", "R", "getMasterBrandByStore/{store}", r -> brandsOfStore(r.v("store")));
        // stores and places
        s.route("GET", "R", "stores", r -> obj("stores", stores(st -> r.q("type") == null || r.q("type").isEmpty() || hasType(st, r.q("type")), null)));
        s.route("GET", "R", "storesLocation", r -> nearby(r));
        s.route("GET", "R", "getPartialStores", r -> stores(st -> hasType(st, r.q("type", "")), null));
        s.route("GET", "R", "getStoresByCountry", r -> obj("stores", stores(st -> true, null)));
        s.route("GET", "R", "cart/defaultClickCollectStore", r -> obj("stores", stores(st -> bool(st, "pickup"), null)));
        s.route("GET", "R", "regionsdistrictslist", r -> obj("regions", s.list("regions")));
        s.route("GET", "R", "siteLevelParametersList", r -> siteParameters());
        s.route("GET", "R", "serverTime", r -> obj("serverTime", System.currentTimeMillis()));
        s.route("GET", "R", "orders/app/getBranchBanksByBankCode", r -> filter(s.list("branchBanks"), b -> str(b, "bankCode").equals(r.q("bankCode", ""))));
        s.route("GET", "R", "cart/getBankDayPromotions", r -> content(r, "bankDays"));
        // back office: read-only content
        s.route("GET", "I", "advertisement/list", r -> ok(content(r, "advertisement")));
        s.route("GET", "I", "configMsg/list", r -> configMessages(r));
        s.route("GET", "I", "setting/staticContent/list", r -> ok(filter(content(r, "staticContent"), c -> str(c, "type").equals(r.q("type", "")))));
        s.route("GET", "I", "setting/statement/list", r -> ok(content(r, "statements")));
        s.route("GET", "I", "setting/contactUs", r -> ok(content(r, "contactUs")));
        s.route("GET", "I", "setting/pdp/paymentDelivery", r -> ok(content(r, "paymentDelivery")));
        s.route("GET", "I", "setting/pdp/ownBrandProduct", r -> ok(content(r, "ownBrandProduct")));
        s.route("GET", "I", "setting/pdp/deliveryOptions", r -> ok(content(r, "deliveryOptions")));
        s.route("GET", "I", "appIcon/list", r -> ok(s.section("appIcon")));
        s.route("GET", "I", "tutorialPage/list", r -> ok(content(r, "tutorialPages")));
        s.route("GET", "I", "appVersion", r -> appVersion(r));
        s.route("GET", "I", "chatroomConfig/list", r -> ok(content(r, "chatDepartments")));
        s.route("GET", "I", "appConfig/list", r -> ok(filter(content(r, "appConfig"),
                c -> (r.q("category") == null || str(c, "category").equals(r.q("category"))) && (r.q("key") == null || str(c, "key").equals(r.q("key"))))));
        s.route("POST", "I", "payment/list", r -> paymentList(r));
        // AR try-on client (its base URLs may be either prefix)
        for (String api : new String[]{"R", "I"}) {
            s.route("GET", api, "products/hair/getProductsList", r -> obj("products", content(r, "arHairProducts")));
            s.route("GET", api, "products/selverel/getProductsList", r -> obj("products", content(r, "arMakeupProducts")));
            s.route("GET", api, "products/selverel/getHotlookList", r -> obj("hot_look", content(r, "arHotLooks")));
            s.route("GET", api, "selverel/colorCategory/list", r -> obj("data", content(r, "arColorGroups")));
        }
    }

    // ---------------------------------------------------------------- data helpers

    /**
     * A data list or object, localised, with "img:name" values turned into this server's images:
     * site-relative paths in shop API answers, absolute URLs in the back office's.
     */
    JsonElement content(ShopServer.Req r, String key) {
        return expand(loc(s.data.get(key), r == null ? "vi" : r.lang()), r != null && "I".equals(r.api));
    }

    JsonElement expand(JsonElement e) {
        return expand(e, false);
    }

    private JsonElement expand(JsonElement e, boolean absolute) {
        if (e == null) return new JsonArray();
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img:"))
            return new JsonPrimitive(absolute ? s.imgUrl(e.getAsString().substring(4)) : s.img(e.getAsString().substring(4)));
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(expand(x, absolute));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (x.getKey().equals("productCodes") && x.getValue().isJsonArray()) {
                    JsonArray ps = new JsonArray();
                    for (JsonElement c : x.getValue().getAsJsonArray())
                        if (s.products.containsKey(c.getAsString())) ps.add(product(s.products.get(c.getAsString())));
                    o.add("products", ps);
                } else o.add(x.getKey(), expand(x.getValue(), absolute));
            }
            return o;
        }
        return e;
    }

    static JsonArray filter(JsonElement list, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray())
            if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    JsonObject find(String code) {
        if (code != null && code.startsWith("BP_")) code = code.substring(3);
        JsonObject p = s.products.get(code);
        if (p == null && s.variantOf.containsKey(code)) p = s.products.get(s.variantOf.get(code));
        if (p == null) throw s.fail("E300101");
        return p;
    }

    JsonObject byEan(String ean) {
        for (JsonObject p : s.products.values()) if (str(p, "ean").equals(ean)) return p;
        throw s.fail("E300101");
    }

    JsonObject brand(String code) {
        for (JsonElement e : s.list("brands"))
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code) || str(e.getAsJsonObject(), "name").equalsIgnoreCase(code))
                return e.getAsJsonObject();
        throw s.fail("E300102");
    }

    boolean exclusive(JsonObject p) {
        for (JsonElement e : s.list("brands"))
            if (str(e.getAsJsonObject(), "code").equals(str(p, "brand"))) return bool(e.getAsJsonObject(), "exclusive");
        return false;
    }

    static boolean hasTag(JsonObject p, String tag) {
        for (JsonElement t : array(p, "tags")) if (t.getAsString().equalsIgnoreCase(tag)) return true;
        return false;
    }

    static boolean inCategory(JsonObject p, String cat) {
        for (JsonElement c : array(p, "categories")) if (c.getAsString().equalsIgnoreCase(cat)) return true;
        return false;
    }

    /** Unit price the customer pays: the mark-down price when there is one. */
    static double unitPrice(JsonObject p) {
        return num(p, "salePrice") > 0 ? num(p, "salePrice") : num(p, "price");
    }

    int stockOf(String code) {
        JsonObject p = find(code);
        for (JsonElement c : array(p, "colours"))
            if (str(c.getAsJsonObject(), "code").equals(code)) return (int) num(c.getAsJsonObject(), "stock");
        return (int) num(p, "stock");
    }

    String categoryName(String id) {
        JsonObject c = findCategory(s.list("categories"), id);
        return c == null ? id : str(c, "name");
    }

    private JsonObject findCategory(JsonArray list, String id) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equalsIgnoreCase(id)) return c;
            JsonObject sub = findCategory(array(c, "subcategories"), id);
            if (sub != null) return sub;
        }
        return null;
    }

    String brandName(String code) {
        for (JsonElement e : s.list("brands"))
            if (str(e.getAsJsonObject(), "code").equals(code)) return str(e.getAsJsonObject(), "name");
        return code;
    }

    // ---------------------------------------------------------------- product JSON

    static JsonObject stockJson(int level) {
        String code = level <= 0 ? "outOfStock" : level < 5 ? "lowStock" : "inStock";
        return obj("stockLevel", level, "stockLevelStatus", obj("code", code, "type", "StockLevelStatus"));
    }

    /** The app's Product shape of a catalogue entry. */
    JsonObject product(JsonObject p) {
        String code = str(p, "code");
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("baseCode", code);
        o.addProperty("name", str(p, "name"));
        o.addProperty("iwaProductNamePrimaryLang", str(p, "name"));
        o.addProperty("description", str(p, "description"));
        o.addProperty("descriptionHtml", "<p>" + str(p, "description") + "</p>");
        o.addProperty("summary", str(p, "description"));
        o.addProperty("igcShortDescription", str(p, "description"));
        o.addProperty("url", "/p/" + code);
        o.add("price", price(num(p, "price")));
        if (num(p, "salePrice") > 0) {
            o.add("igcMarkDownPrice", price(num(p, "salePrice")));
            o.addProperty("tprPriceFlag", true);
        }
        int stock = (int) num(p, "stock");
        JsonArray colours = array(p, "colours");
        if (colours.size() > 0) {
            stock = 0;
            for (JsonElement c : colours) stock += (int) num(c.getAsJsonObject(), "stock");
        }
        JsonObject st = stockJson(stock);
        o.add("stock", st);
        o.add("stockLevelStatus", st.get("stockLevelStatus"));
        o.addProperty("stockLevel", stock);
        o.addProperty("purchasable", String.valueOf(stock > 0));
        o.addProperty("maxOrderQuality", p.has("maxOrderQuality") ? (int) num(p, "maxOrderQuality") : 10);
        if (p.has("flashSaleMinutes")) { // a flash sale that started an hour ago and ends in that many minutes
            long now = System.currentTimeMillis();
            o.addProperty("promoStartDate", now - 3_600_000L);
            o.addProperty("promoEndDate", now + (long) num(p, "flashSaleMinutes") * 60_000L);
        }
        for (JsonElement e : s.list("arMakeupProducts")) // shades the AR try-on knows carry their make-up intensity
            if (str(e.getAsJsonObject(), "product_code").startsWith(code + "-")) o.addProperty("intensity", (int) num(e.getAsJsonObject(), "intensity"));
        String image = s.img(str(p, "image").isEmpty() ? code : str(p, "image"));
        JsonArray images = new JsonArray();
        for (String format : new String[]{"product", "zoom", "thumbnail"})
            images.add(obj("url", image, "format", format, "imageType", "PRIMARY"));
        o.add("images", images);
        o.addProperty("imgurl", image);
        o.addProperty("imageUrl", image);
        o.addProperty("igcBrandCode", str(p, "brand"));
        o.addProperty("igcBrandName", brandName(str(p, "brand")));
        o.addProperty("iwaBrandNamePrimaryLang", brandName(str(p, "brand")));
        o.addProperty("manufacturer", brandName(str(p, "brand")));
        o.add("brandData", obj("code", str(p, "brand"), "name", brandName(str(p, "brand")), "smallLogoUrl", s.img("brand-" + str(p, "brand"))));
        o.add("igcExclusiveBrand", obj("code", String.valueOf(exclusive(p)), "type", "Boolean"));
        JsonArray cats = new JsonArray(), catNames = new JsonArray();
        for (JsonElement c : array(p, "categories")) {
            cats.add(obj("code", c.getAsString(), "name", categoryName(c.getAsString())));
            catNames.add(categoryName(c.getAsString()));
        }
        o.add("categories", cats);
        o.add("categoriesHierarchy", catNames);
        o.add("iwaCategoriesNamePrimaryLang", catNames);
        o.addProperty("categoryCodePath", String.join("/", strings(array(p, "categories"))));
        o.addProperty("categoryNamePath", String.join("/", strings(catNames)));
        o.addProperty("eanNumber", str(p, "ean"));
        o.addProperty("newProduct", bool(p, "newProduct"));
        o.addProperty("igcNewProduct", bool(p, "newProduct"));
        o.addProperty("iwaStorePickupAllowed", bool(p, "pickup"));
        o.addProperty("sample", bool(p, "sample"));
        o.addProperty("iwaBestSellerQty", String.valueOf((int) num(p, "bestSeller")));
        JsonArray reviews = reviews(p);
        double sum = 0;
        for (JsonElement e : reviews) sum += num(e.getAsJsonObject(), "rating");
        float avg = reviews.size() == 0 ? 0 : (float) (Math.round(sum / reviews.size() * 10) / 10.0);
        o.addProperty("averageRating", avg);
        o.addProperty("numberOfReviews", String.valueOf(reviews.size()));
        o.addProperty("averageRatingBaseProduct", String.valueOf(avg));
        o.addProperty("numberOfReviewsBaseProduct", String.valueOf(reviews.size()));
        o.add("reviews", reviews);
        JsonArray tags = new JsonArray();
        for (JsonElement t : array(p, "tags")) {
            JsonObject promo = promotion(t.getAsString());
            String desc = promo == null ? t.getAsString() : str(promo, "description");
            tags.add(obj("tag", desc, "tagCode", t.getAsString(), "tagDescription", desc, "link", "/promo-" + t.getAsString().toLowerCase(Locale.ROOT) + "/" + t.getAsString(), "iwaPromotionDisplayType", "TAG"));
        }
        o.add("promotionTags", tags);
        if (tags.size() > 0) o.addProperty("promotionsFirstTag", str(tags.get(0).getAsJsonObject(), "tag"));
        // multi-buy tiers: one per "buy qty, get value % off" promotion the product carries
        JsonArray tiers = new JsonArray();
        for (JsonElement t : array(p, "tags")) {
            JsonObject promo = promotion(t.getAsString());
            if (promo == null || !str(promo, "type").equals("multiBuy")) continue;
            double unit = unitPrice(p), qty = num(promo, "qty"), off = num(promo, "value");
            tiers.add(obj("productCode", str(p, "code"), "quantity", (int) qty, "basePrice", price(unit),
                    "avgDiscountedPrice", price(unit * (100 - off) / 100), "totalDiscountedPrice", price(unit * qty * (100 - off) / 100),
                    "totalRewardAmount", price(unit * qty * off / 100), "discountPercentage", String.valueOf((int) off)));
        }
        if (tiers.size() > 0) o.add("iwaMultiBuyPromotionDataList", tiers);
        if (colours.size() > 0) {
            JsonArray options = new JsonArray();
            for (JsonElement ce : colours) {
                JsonObject c = ce.getAsJsonObject();
                JsonObject q = obj("colorDescription", str(c, "name"), "colorHexCode", str(c, "hex"), "colorCode", str(c, "code"),
                        "colorGroup", str(c, "group"), "smallSwatch", s.img("swatch-" + str(c, "code")), "bigSwatch", s.img("swatch-" + str(c, "code")));
                options.add(obj("code", str(c, "code"), "url", "/p/" + str(c, "code"), "variantType", "COLOR",
                        "colorDescription", str(c, "name"), "colorHexCode", str(c, "hex"), "colorCode", str(c, "code"), "colorGroup", str(c, "group"),
                        "stock", stockJson((int) num(c, "stock")), "priceData", price(unitPrice(p)), "igcVariantOptionQualifiers", q,
                        "variantOptionQualifiers", arr(List.of(obj("qualifier", "color", "name", str(c, "name"), "value", str(c, "hex"))))));
            }
            o.add("variantOptions", options);
            o.add("baseOptions", arr(List.of(obj("variantType", "IgcVariantProduct", "options", options, "selected", options.get(0)))));
            o.addProperty("variantType", "ColorVariant");
            o.addProperty("igcVariantType", "COLOR");
            o.addProperty("variantsNumber", options.size());
            o.addProperty("defaultVariantCode", str(colours.get(0).getAsJsonObject(), "code"));
            o.addProperty("variantCode", str(colours.get(0).getAsJsonObject(), "code"));
            JsonArray groups = new JsonArray();
            for (JsonElement c : colours) groups.add(str(c.getAsJsonObject(), "hex"));
            o.add("colorGroupVariants", groups);
        }
        return o;
    }

    /** A variant's own view: the product with the chosen colour's code, stock and name. */
    JsonObject productForCode(String code) {
        JsonObject base = find(code);
        JsonObject o = product(base);
        for (JsonElement ce : array(base, "colours")) {
            JsonObject c = ce.getAsJsonObject();
            if (str(c, "code").equals(code)) {
                o.addProperty("code", code);
                o.addProperty("variantCode", code);
                o.addProperty("colorDescription", str(c, "name"));
                JsonObject st = stockJson((int) num(c, "stock"));
                o.add("stock", st);
                o.add("stockLevelStatus", st.get("stockLevelStatus"));
                o.addProperty("stockLevel", (int) num(c, "stock"));
            }
        }
        return o;
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    JsonObject promotion(String code) {
        for (JsonElement e : s.list("promotions"))
            if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        return null;
    }

    /** Seeded reviews plus the ones members wrote, newest first. */
    JsonArray reviews(JsonObject p) {
        JsonArray out = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : array(p, "reviews")) all.add(e.getAsJsonObject());
        if (s.engagement != null) all.addAll(s.engagement.writtenReviews(str(p, "code")));
        all.sort(Comparator.comparing((JsonObject x) -> str(x, "date")).reversed());
        for (JsonObject x : all) out.add(obj("alias", str(x, "alias"), "rating", num(x, "rating"), "comment", str(x, "comment"), "date", str(x, "date")));
        return out;
    }

    JsonArray products(Predicate<JsonObject> keep) {
        JsonArray a = new JsonArray();
        for (JsonObject p : s.products.values()) if (keep.test(p)) a.add(product(p));
        return a;
    }

    // ---------------------------------------------------------------- search

    /** Search-box suggestions for a term: matching categories, then brands, then products. */
    private JsonArray autocomplete(String term) {
        JsonArray a = new JsonArray();
        if (term.isEmpty()) return a;
        List<JsonObject> cats = new ArrayList<>();
        for (JsonElement e : s.list("categories")) {
            cats.add(e.getAsJsonObject());
            for (JsonElement sub : array(e.getAsJsonObject(), "subcategories")) cats.add(sub.getAsJsonObject());
        }
        for (JsonObject c : cats)
            if (fold(str(c, "name")).contains(term)) {
                JsonObject o = new JsonObject();
                o.addProperty("dataType", "category");
                o.addProperty("categoryCode", str(c, "id"));
                o.addProperty("categoryName", str(c, "name"));
                a.add(o);
            }
        for (JsonElement e : s.list("brands"))
            if (fold(str(e.getAsJsonObject(), "name")).contains(term)) {
                JsonObject o = new JsonObject();
                o.addProperty("dataType", "masterBrandName");
                o.addProperty("brandCode", str(e.getAsJsonObject(), "code"));
                o.addProperty("brandName", str(e.getAsJsonObject(), "name"));
                a.add(o);
            }
        for (JsonObject p : s.products.values())
            if (fold(str(p, "name")).contains(term)) {
                JsonObject o = new JsonObject();
                o.addProperty("dataType", "product");
                o.addProperty("code", str(p, "code"));
                o.addProperty("productName", str(p, "name"));
                a.add(o);
            }
        return a;
    }

    private static String fold(String t) {
        return Normalizer.normalize(t.toLowerCase(Locale.ROOT), Normalizer.Form.NFD).replaceAll("\\p{M}", "").replace('đ', 'd');
    }

    private Predicate<JsonObject> scope(String id, String type) {
        if ("Brand".equalsIgnoreCase(type)) return p -> str(p, "brand").equalsIgnoreCase(id) || brandName(str(p, "brand")).equalsIgnoreCase(id);
        if ("Exclusive".equalsIgnoreCase(type)) return p -> exclusive(p) && (inCategory(p, id) || str(p, "brand").equalsIgnoreCase(id) || id.isEmpty());
        return p -> inCategory(p, id) || str(p, "brand").equalsIgnoreCase(id);
    }

    /** GET products?query=: a list of product codes (comma or colon separated), else a keyword search. */
    private Object byIdsOrKeyword(ShopServer.Req r) {
        String q = r.q("query", "");
        String[] ids = q.split("[,:]");
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids) {
            String c = id.trim();
            if (c.startsWith("BP_")) c = c.substring(3); // base-product form, as find() takes it
            if (s.products.containsKey(c)) found.add(s.products.get(c));
            else if (s.variantOf.containsKey(c)) found.add(s.products.get(s.variantOf.get(c)));
        }
        if (!found.isEmpty()) {
            JsonArray results = new JsonArray();
            for (JsonObject p : found) results.add(product(p));
            return obj("results", results, "pagination", pagination(found.size(), 0, Math.max(1, found.size())), "sorts", sorts(""), "facets", new JsonArray());
        }
        return search(r, p -> true);
    }

    private Object like(ShopServer.Req r, String code) {
        JsonObject base = find(code);
        return search(r, p -> p != base && (str(p, "brand").equals(str(base, "brand"))
                || !java.util.Collections.disjoint(strings(array(p, "categories")), strings(array(base, "categories")))));
    }

    /**
     * query = "&lt;keyword&gt;:&lt;sort&gt;(:&lt;facet&gt;:&lt;value&gt;)*"; the sort parameter, when given, wins.
     * Facets: masterBrandName, category, promotionsTag, priceValue ([min TO max]), isInStock,
     * isCrossBorder, isStorePickupAllowed.
     */
    JsonObject search(ShopServer.Req r, Predicate<JsonObject> scope) {
        String query = r.q("query", "");
        if (!r.q("bq", "").isEmpty() && query.isEmpty()) query = r.q("bq");
        String[] parts = query.split(":", -1);
        String keyword = parts.length > 0 ? parts[0].trim() : "";
        String sort = parts.length > 1 && !parts[1].isEmpty() ? parts[1] : "mostRelevant";
        if (!r.q("sort", "").isEmpty()) sort = r.q("sort");
        Map<String, List<String>> filters = new LinkedHashMap<>();
        for (int i = 2; i + 1 < parts.length; i += 2) filters.computeIfAbsent(parts[i], k -> new ArrayList<>()).add(parts[i + 1]);
        String kw = fold(keyword);
        List<JsonObject> scoped = new ArrayList<>();
        for (JsonObject p : s.products.values()) {
            if (!scope.test(p)) continue;
            if (!kw.isEmpty()) {
                StringBuilder hay = new StringBuilder(fold(str(p, "name") + " " + brandName(str(p, "brand")) + " " + str(p, "description")));
                for (String c : strings(array(p, "categories"))) hay.append(' ').append(fold(c + " " + categoryName(c)));
                boolean all = true;
                for (String w : kw.split("\\s+")) all &= hay.indexOf(w) >= 0;
                if (!all) continue;
            }
            scoped.add(p);
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : scoped) if (matches(p, filters)) hits.add(p);
        Comparator<JsonObject> cmp;
        switch (sort) {
            case "price-asc": cmp = Comparator.comparingDouble(Catalog::unitPrice); break;
            case "price-desc": cmp = Comparator.comparingDouble(Catalog::unitPrice).reversed(); break;
            case "newest": cmp = Comparator.comparing((JsonObject p) -> !bool(p, "newProduct")); break;
            case "topRated": cmp = Comparator.comparingDouble((JsonObject p) -> avgRating(p)).reversed(); break;
            case "igcBestSeller": cmp = Comparator.comparingDouble((JsonObject p) -> num(p, "bestSeller")).reversed(); break;
            default: cmp = Comparator.comparingInt((JsonObject p) -> kw.isEmpty() ? 0 : fold(str(p, "name")).contains(kw) ? 0 : 1);
        }
        hits.sort(cmp);
        int size = r.qi("pageSize", 20), pageNo = r.qi("currentPage", 0);
        JsonArray results = new JsonArray();
        for (JsonObject p : page(hits, pageNo, size)) results.add(product(p));
        JsonArray terms = new JsonArray();
        for (Map.Entry<String, List<String>> f : filters.entrySet())
            for (String v : f.getValue()) terms.add(obj("key", f.getKey(), "value", v));
        JsonObject out = obj("results", results, "pagination", pagination(hits.size(), pageNo, size), "sorts", sorts(sort),
                "facets", facets(scoped, filters, keyword, sort),
                "currentQuery", obj("freeTextSearch", keyword, "sort", sort, "filterTerms", terms), "breadcrumbs", new JsonArray());
        if (r.v("id") != null) {
            JsonObject cat = findCategory(s.list("categories"), r.v("id"));
            if (cat != null) out.add("categoryHierarchyData", subcategory(cat));
        }
        return out;
    }

    double avgRating(JsonObject p) {
        JsonArray rv = reviews(p);
        double sum = 0;
        for (JsonElement e : rv) sum += num(e.getAsJsonObject(), "rating");
        return rv.size() == 0 ? 0 : sum / rv.size();
    }

    private boolean matches(JsonObject p, Map<String, List<String>> filters) {
        for (Map.Entry<String, List<String>> f : filters.entrySet()) {
            boolean any = false;
            for (String v : f.getValue()) any |= facetValue(p, f.getKey(), v);
            if (!any) return false;
        }
        return true;
    }

    private boolean facetValue(JsonObject p, String facet, String v) {
        switch (facet) {
            case "masterBrandName": return brandName(str(p, "brand")).equalsIgnoreCase(v) || str(p, "brand").equalsIgnoreCase(v);
            case "category": return inCategory(p, v);
            case "promotionsTag": return hasTag(p, v);
            case "isInStock": return Boolean.parseBoolean(v) == (stock(p) > 0);
            case "isCrossBorder": return Boolean.parseBoolean(v) == bool(p, "crossBorder");
            case "isStorePickupAllowed": return Boolean.parseBoolean(v) == bool(p, "pickup");
            case "priceValue": {
                String[] b = v.replace("[", "").replace("]", "").split("(?i)\\s*TO\\s*");
                try {
                    double lo = b[0].trim().equals("*") ? 0 : Double.parseDouble(b[0].trim());
                    double hi = b.length < 2 || b[1].trim().equals("*") ? Double.MAX_VALUE : Double.parseDouble(b[1].trim());
                    return unitPrice(p) >= lo && unitPrice(p) <= hi;
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            default: return true;
        }
    }

    int stock(JsonObject p) {
        JsonArray colours = array(p, "colours");
        if (colours.size() == 0) return (int) num(p, "stock");
        int n = 0;
        for (JsonElement c : colours) n += (int) num(c.getAsJsonObject(), "stock");
        return n;
    }

    private JsonArray sorts(String selected) {
        JsonArray a = new JsonArray();
        String[][] all = {{"mostRelevant", "Liên quan nhất"}, {"igcBestSeller", "Bán chạy"}, {"newest", "Mới nhất"},
                {"price-asc", "Giá thấp đến cao"}, {"price-desc", "Giá cao đến thấp"}, {"topRated", "Đánh giá cao"}};
        for (String[] x : all) a.add(obj("code", x[0], "name", x[1], "selected", x[0].equals(selected)));
        return a;
    }

    private JsonArray facets(List<JsonObject> scoped, Map<String, List<String>> filters, String keyword, String sort) {
        JsonArray out = new JsonArray();
        String[][] defs = {{"masterBrandName", "Thương hiệu"}, {"category", "Danh mục"}, {"promotionsTag", "Khuyến mãi"}, {"priceValue", "Giá"}, {"isInStock", "Còn hàng"}};
        int prio = 100;
        for (String[] d : defs) {
            Map<String, Integer> counts = new TreeMap<>();
            Map<String, String> names = new LinkedHashMap<>();
            for (JsonObject p : scoped) {
                List<String[]> vals = new ArrayList<>();
                switch (d[0]) {
                    case "masterBrandName": vals.add(new String[]{brandName(str(p, "brand")), brandName(str(p, "brand"))}); break;
                    case "category": for (String c : strings(array(p, "categories"))) vals.add(new String[]{c, categoryName(c)}); break;
                    case "promotionsTag": for (String t : strings(array(p, "tags"))) {
                        JsonObject pr = promotion(t);
                        vals.add(new String[]{t, pr == null ? t : str(pr, "description")});
                    } break;
                    case "priceValue": { // one value per price: the app's price slider spans their lowest to highest
                        long u = Math.round(unitPrice(p));
                        vals.add(new String[]{String.valueOf(u), String.format(Locale.ROOT, "%,d ₫", u).replace(',', '.')});
                        break;
                    }
                    default: if (stock(p) > 0) vals.add(new String[]{"true", "Còn hàng"});
                }
                for (String[] v : vals) {
                    counts.merge(v[0], 1, Integer::sum);
                    names.put(v[0], v[1]);
                }
            }
            if (counts.isEmpty()) continue;
            JsonArray values = new JsonArray();
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                boolean sel = filters.getOrDefault(d[0], List.of()).contains(c.getKey());
                String q = keyword + ":" + sort + ":" + d[0] + ":" + c.getKey();
                values.add(obj("code", c.getKey(), "name", names.get(c.getKey()), "count", c.getValue(), "selected", sel,
                        "query", obj("freeTextSearch", keyword, "sort", sort, "filterTerms", arr(List.of(obj("key", d[0], "value", c.getKey())))), "url", q));
            }
            out.add(obj("code", d[0], "name", d[1], "priority", prio--, "multiSelect", true, "visible", true, "category", d[0].equals("category"), "values", values));
        }
        return out;
    }

    private Object mergedDetail(ShopServer.Req r) {
        String code = r.q("productCode", r.q("dlProductCode", ""));
        JsonObject out = new JsonObject();
        try {
            out.add("dlProductData", productForCode(code));
            // gifts with purchase: the redemption products, offered with products that carry a promotion
            JsonArray redemption = new JsonArray();
            if (array(find(r.q("redemptionProductCode", code)), "tags").size() > 0)
                for (JsonObject p : s.products.values()) if (bool(p, "redemption")) redemption.add(product(p));
            out.add("productRedemptionData", redemption);
            out.add("productCategoryPageData", like(r, code) instanceof JsonObject ? (JsonObject) like(r, code) : new JsonObject());
        } catch (ShopServer.ApiError e) {
            out.add("dlProductError", e.body);
        }
        return out;
    }

    private JsonObject categories(ShopServer.Req r) {
        JsonArray subs = new JsonArray();
        for (JsonElement e : s.list("categories")) subs.add(subcategory(e.getAsJsonObject()));
        return obj("id", "1", "name", "Danh mục", "url", "/c/1", "subcategories", subs, "products", new JsonArray(),
                "currentPage", 0, "pageSize", s.products.size(), "numberOfPages", 1, "totalNumber", s.products.size(), "lastModified", System.currentTimeMillis());
    }

    private JsonObject subcategory(JsonObject c) {
        String id = str(c, "id");
        int n = 0;
        for (JsonObject p : s.products.values()) if (inCategory(p, id)) n++;
        JsonArray subs = new JsonArray();
        for (JsonElement e : array(c, "subcategories")) subs.add(subcategory(e.getAsJsonObject()));
        return obj("id", id, "name", str(c, "name"), "url", "/c/" + id, "images", obj("url", s.img("cat-" + id)),
                "totalNumber", n, "adultsOnly", bool(c, "adultsOnly"), "subcategories", subs);
    }

    private Object carousel(ShopServer.Req r) {
        JsonObject def = null;
        for (JsonElement e : s.list("carousels"))
            if (str(e.getAsJsonObject(), "uid").equals(r.v("id"))) def = e.getAsJsonObject();
        if (def == null) throw s.fail("E300103");
        String q = str(def, "query");
        JsonObject found = search(r, q.startsWith("tag:") ? p -> hasTag(p, q.substring(4)) : q.startsWith("brand:")
                ? p -> str(p, "brand").equals(q.substring(6)) : p -> inCategory(p, q.replace("category:", "")));
        JsonObject pg = found.getAsJsonObject("pagination");
        return obj("uid", str(def, "uid"), "name", str(def, "title"), "title", str(def, "title"), "componentType", "IwaSingleProductCarouselComponent",
                "products", found.get("results"), "maxPage", pg.get("numberOfPages"), "showRanking", false,
                "viewAllLink", obj("linkName", "Xem tất cả", "url", "/c/" + q.replace("category:", ""), "urlForApp", "/c/" + q.replace("category:", "")));
    }

    private JsonArray redemptionProducts() {
        JsonArray out = new JsonArray();
        for (JsonObject p : s.products.values())
            if (bool(p, "redemption")) {
                JsonObject full = product(p);
                out.add(obj("productCode", str(p, "code"), "productName", str(p, "name"), "promotionDescription", "Quà tặng khi mua từ 500.000 ₫",
                        "price", price(unitPrice(p)), "images", full.get("images")));
            }
        return out;
    }

    // ---------------------------------------------------------------- CMS, brands, stores

    private Object cmsPage(ShopServer.Req r, String key) {
        JsonObject pages = s.section("pages");
        if (!pages.has(key)) throw s.fail("E300103");
        JsonObject page = expand(loc(pages.get(key), r.lang())).getAsJsonObject();
        if (key.startsWith("brand:")) return withBrand(page, brand(key.substring(6)));
        if (key.startsWith("category:")) {
            String id = key.substring(9);
            page.add("category", obj("code", id, "name", categoryName(id), "url", "/c/" + id, "medias", new JsonArray()));
        }
        return page;
    }

    /** A brand page with the brand's own data, which the app reads for every brand. */
    private JsonObject withBrand(JsonObject page, JsonObject b) {
        page.add("brand", obj("code", str(b, "code"), "name", str(b, "name"), "description", str(b, "description"),
                "smallLogo", s.img("brand-" + str(b, "code")), "largeLogo", s.img("brand-" + str(b, "code")), "exclusiveBrand", String.valueOf(bool(b, "exclusive"))));
        page.add("category", obj("code", str(b, "code"), "name", str(b, "name"), "url", "/b/" + str(b, "code"))); // the brand story reads the brand from here
        return page;
    }

    private JsonObject brandJson(JsonObject b) {
        JsonObject logo = obj("url", s.img("brand-" + str(b, "code")), "format", "thumbnail");
        return obj("code", str(b, "code"), "name", str(b, "name"), "description", str(b, "description"), "url", "/b/" + str(b, "code"),
                "query", ":mostRelevant:masterBrandName:" + str(b, "name"), "smallLogo", logo, "largeLogo", logo,
                "imageData", obj("url", s.img("brand-" + str(b, "code")), "altText", str(b, "name")),
                "showBrandLanding", s.section("pages").has("brand:" + str(b, "code")));
    }

    private JsonObject brandList() {
        Map<String, JsonArray> byPrefix = new TreeMap<>();
        for (JsonElement e : s.list("brands")) {
            JsonObject b = e.getAsJsonObject();
            String prefix = fold(str(b, "name")).substring(0, 1).toUpperCase(Locale.ROOT);
            if (!Character.isLetter(prefix.charAt(0))) prefix = "#";
            byPrefix.computeIfAbsent(prefix, k -> new JsonArray()).add(brandJson(b));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byPrefix.entrySet()) list.add(obj("prefix", e.getKey(), "brands", e.getValue()));
        return obj("brandList", list);
    }

    private JsonObject brandDetail(JsonObject b) {
        JsonObject logo = obj("url", s.img("brand-" + str(b, "code")));
        return obj("code", str(b, "code"), "name", str(b, "name"), "description", str(b, "description"), "largeLogo", logo, "smallLogo", logo);
    }

    private Object brandLanding(ShopServer.Req r) {
        JsonObject b = brand(r.v("code"));
        JsonObject out = obj("brandCode", str(b, "code"));
        out.add("brandListingData", brandList());
        // a brand without a landing page: its data with no landing components
        out.add("brandLandingData", s.section("pages").has("brand:" + str(b, "code")) ? (JsonObject) cmsPage(r, "brand:" + str(b, "code"))
                : withBrand(obj("uid", "brand-" + str(b, "code"), "name", str(b, "name"), "title", str(b, "name"), "contentSlots", new JsonArray()), b));
        out.add("productCategoryPageData", search(r, scope(str(b, "code"), "Brand")));
        return out;
    }

    private Object brandsOfStore(String storeName) {
        for (JsonElement e : s.list("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (str(st, "name").equals(storeName) || str(st, "code").equals(storeName))
                return obj("code", str(st, "code"), "name", str(st, "name"), "brandData", brandData(st));
        }
        throw s.fail("E300104");
    }

    private JsonArray brandData(JsonObject st) {
        JsonArray data = new JsonArray();
        for (JsonElement bc : array(st, "brands")) {
            JsonObject b = brand(bc.getAsString());
            // category "2": the store's special (exclusive) brands, "1": its new-product brands
            data.add(obj("code", str(b, "code"), "name", str(b, "name"), "description", str(b, "description"),
                    "brandTypeImage", obj("url", s.img("brand-" + str(b, "code"))), "categoryID", bool(b, "exclusive") ? "2" : "1"));
        }
        return data;
    }

    static boolean hasType(JsonObject st, String type) {
        if (type.isEmpty()) return true;
        if (type.equalsIgnoreCase("clickCollect") || type.equalsIgnoreCase("ClickCollect")) return bool(st, "pickup");
        for (JsonElement t : array(st, "types")) if (t.getAsString().equalsIgnoreCase(type)) return true;
        return false;
    }

    JsonObject storeJson(JsonObject st, Double distanceKm) {
        JsonArray week = new JsonArray();
        for (JsonElement e : array(st, "hours")) {
            JsonObject h = e.getAsJsonObject();
            boolean closed = str(h, "open").isEmpty();
            JsonObject o = obj("weekDay", str(h, "day"), "closed", closed);
            if (!closed) {
                o.add("openingTime", time(str(h, "open")));
                o.add("closingTime", time(str(h, "close")));
            }
            week.add(o);
        }
        JsonObject address = obj("line1", str(st, "line1"), "line2", str(st, "district"), "town", str(st, "region"), "district", str(st, "district"),
                "regionText", str(st, "region"), "districtText", str(st, "district"), "streetName", str(st, "line1"),
                "formattedAddress", str(st, "line1") + ", " + str(st, "district") + ", " + str(st, "region"), "phone", str(st, "tel"),
                "id", "addr-" + str(st, "code"), "fullAddressForDisplay", arr(List.of(str(st, "line1"), str(st, "district"), str(st, "region"))),
                "country", obj("isocode", "VN", "name", "Việt Nam"), "region", obj("isocode", str(st, "regionCode"), "name", str(st, "region"), "countryIso", "VN"));
        JsonObject o = obj("code", str(st, "code"), "id", str(st, "code"), "name", str(st, "name"), "storeNumber", str(st, "code"),
                "address", address, "latitude", str(st, "lat"), "longitude", str(st, "lng"), "tel", str(st, "tel"), "country", "VN",
                "regionID", str(st, "regionCode"), "districtID", str(st, "district"), "storeType", String.join(",", strings(array(st, "types"))),
                "igcMasterBrandSet", array(st, "brands"), "brandData", brandData(st), "storeImages", arr(List.of(s.img("store-" + str(st, "code")))),
                "openingScheduleData", obj("code", str(st, "code"), "name", str(st, "name"), "weekDayOpeningList", week, "specialDayOpeningList", new JsonArray()),
                "timeString", str(st, "hoursText"), "igcPayCollect", bool(st, "pickup"), "langCode", "vi");
        if (distanceKm != null) o.addProperty("calculatedDistance", (int) Math.round(distanceKm * 1000));
        return o;
    }

    private static JsonObject time(String hhmm) {
        String[] p = hhmm.split(":");
        return obj("formattedHour", hhmm, "hour", Integer.parseInt(p[0]), "minute", Integer.parseInt(p[1]));
    }

    JsonArray stores(Predicate<JsonObject> keep, double[] from) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.list("stores")) if (keep.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        JsonArray out = new JsonArray();
        for (JsonObject st : list) out.add(storeJson(st, from == null ? null : km(from, st)));
        return out;
    }

    static double km(double[] from, JsonObject st) {
        double lat1 = Math.toRadians(from[0]), lat2 = Math.toRadians(num(st, "lat"));
        double dLat = lat2 - lat1, dLng = Math.toRadians(num(st, "lng") - from[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Stores within distance (km) of the point, nearest first. */
    private Object nearby(ShopServer.Req r) {
        double[] from;
        try {
            from = new double[]{Double.parseDouble(r.q("latitude")), Double.parseDouble(r.q("longitude"))};
        } catch (Exception e) {
            throw s.fail("E300105");
        }
        double max;
        try {
            max = Double.parseDouble(r.q("distance", "50"));
        } catch (NumberFormatException e) {
            max = 50;
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.list("stores")) if (km(from, e.getAsJsonObject()) <= max) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingDouble(st -> km(from, st)));
        JsonArray out = new JsonArray();
        for (JsonObject st : list) out.add(storeJson(st, km(from, st)));
        return out;
    }

    private Object siteParameters() {
        JsonObject d = s.section("delivery");
        return obj("freeDeliveryAmount", String.valueOf((long) num(d.getAsJsonObject("HomeDelivery"), "freeOver")),
                "clickAndCollectFreeDeliveryAmount", "0", "currentDate", System.currentTimeMillis(), "enableClickAndCollectExpress", false,
                "totalWeightLimit", 30000, "xBorderDeliveryCountries", new JsonArray(), "xBorderRegistrationCountries", arr(List.of("VN")));
    }

    private Object configMessages(ShopServer.Req r) {
        JsonObject o = ok(obj("configMsgVOList", content(r, "messages"), "lastUpdatedAt", 1.7e12));
        o.addProperty("configLanguage", r.lang());
        return o;
    }

    private Object appVersion(ShopServer.Req r) {
        JsonObject v = s.section("appVersion").deepCopy();
        v.addProperty("platform", r.q("platform", "ANDROID"));
        return ok(loc(v, r.lang()));
    }

    /** One entry per delivery mode of the country; the app groups them by deliveryCountry itself. */
    private Object paymentList(ShopServer.Req r) {
        return ok(content(r, "paymentMethods"));
    }
}
