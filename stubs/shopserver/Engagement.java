// Stand-in for the shop's servers (shop API + back office): wish lists, notify-me, reviews and
// order ratings, inbox messages and read states, m-coupons, store subscriptions, referral store,
// contact-us, personalised data and image search.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import static shopserver.ShopServer.*;

class Engagement {
    private final ShopServer s;
    /** reviews members wrote, by base product code */
    private final Map<String, List<JsonObject>> written = new HashMap<>();
    /** inbox read/deleted states by "email-or-device|message id" */
    private final Map<String, String> inboxStates = new HashMap<>();
    /** m-coupon states by "email-or-device|coupon id": {redeemingStart, used, times} */
    private final Map<String, JsonObject> mcouponStates = new HashMap<>();
    final Map<String, String> referralStores = new HashMap<>();
    /** who has referred a store: e-mail, or "device:<id>" for a caller without one */
    private final Set<String> referrers = new java.util.HashSet<>();
    final List<JsonObject> contactForms = new ArrayList<>();
    private int nextPk = 5000;

    Engagement(ShopServer s) {
        this.s = s;
        // wish lists
        s.route("GET", "R", "customers/getWishListNames", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : lists(r.member())) out.add(listJson(e.getAsJsonObject(), -1, 0));
            return out;
        });
        s.route("GET", "R", "products/wishlist", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : lists(r.member())) out.add(listJson(e.getAsJsonObject(), 0, 1000));
            return out;
        });
        s.route("GET", "R", "customers/getWishListByPk", r -> listJson(list(r.member(), r.q("pk")), r.qi("currentPage", 0), r.qi("pageSize", 20)));
        s.route("GET", "R", "customers/getWishListProductCodes", r -> {
            JsonObject m = r.member();
            return obj("productCode", String.join(",", wishCodes(m)), "wishlistPK", str(lists(m).get(0).getAsJsonObject(), "pk"));
        });
        s.route("POST", "R", "customers/addWishList", r -> {
            JsonObject m = r.member();
            String code = r.q("codeVariant", "");
            s.catalog.find(code);
            JsonObject l = null;
            if (!r.q("pk", "").isEmpty()) l = list(m, r.q("pk"));
            else if (!r.q("wishlistName", "").isEmpty()) {
                for (JsonElement e : lists(m)) if (str(e.getAsJsonObject(), "name").equalsIgnoreCase(r.q("wishlistName"))) l = e.getAsJsonObject();
                if (l == null) {
                    l = obj("pk", String.valueOf(nextPk++), "name", r.q("wishlistName"), "default", false, "codes", new JsonArray());
                    lists(m).add(l);
                }
            } else l = lists(m).get(0).getAsJsonObject();
            for (JsonElement c : array(l, "codes")) if (c.getAsString().equals(code)) throw s.fail("E300502");
            l.getAsJsonArray("codes").add(code);
            return obj("pk", str(l, "pk"), "returnString", "success");
        });
        s.route("POST", "R", "customers/shoppingListRemoveProduct", r -> {
            JsonObject l = list(r.member(), r.q("pk"));
            JsonArray codes = l.getAsJsonArray("codes");
            for (int i = 0; i < codes.size(); i++)
                if (codes.get(i).getAsString().equals(r.q("codeVariant"))) {
                    codes.remove(i);
                    return obj("pk", str(l, "pk"), "returnString", "success");
                }
            throw s.fail("E300503");
        });
        s.route("POST", "R", "cart/shoppingListAddAll", r -> {
            JsonObject l = list(r.member(), r.q("wishlistId"));
            JsonObject c = s.commerce.cart(r);
            int added = 0;
            for (JsonElement code : array(l, "codes"))
                if (s.catalog.stockOf(code.getAsString()) > 0 && (array(s.catalog.find(code.getAsString()), "colours").isEmpty() || s.variantOf.containsKey(code.getAsString()))) {
                    boolean found = false;
                    for (JsonElement e : c.getAsJsonArray("entries"))
                        if (str(e.getAsJsonObject(), "code").equals(code.getAsString())) found = true;
                    if (!found) c.getAsJsonArray("entries").add(obj("code", code.getAsString(), "qty", 1));
                    added++;
                }
            if (added == 0) throw s.fail("E111061");
            return obj("pk", str(l, "pk"), "returnString", "success");
        });
        // notify me
        s.route("GET", "R", "customers/notifyMeIfStockAvailable", r -> {
            JsonArray out = new JsonArray();
            for (String c : notify(r.member())) out.add(s.catalog.productForCode(c));
            return out;
        });
        s.route("POST", "R", "customers/notifyMeAdd", r -> {
            String code = r.q("code", "");
            s.catalog.find(code);
            if (s.catalog.stockOf(code) > 0) throw s.fail("E300504");
            Set<String> set = notify(r.member());
            if (!set.add(code)) throw s.fail("E300502");
            saveNotify(r.member(), set);
            return returnString("success");
        });
        s.route("POST", "R", "customers/notifyMeRemove", r -> {
            Set<String> set = notify(r.member());
            if (!set.remove(r.q("code", ""))) throw s.fail("E300503");
            saveNotify(r.member(), set);
            return returnString("success");
        });
        // reviews and order ratings
        s.route("POST", "R", "customers/setProductReview", r -> {
            JsonObject m = r.member();
            JsonObject f = Accounts.form(r.json(), "iwaProductRatingForm");
            addReview(m, str(f, "productCode"), str(f, "rating"), str(f, "comment"), str(f, "alias"));
            return returnString("success");
        });
        s.route("GET", "R", "orders/productRating", r -> {
            JsonObject m = r.member();
            List<JsonObject> pending = new ArrayList<>();
            for (JsonObject o : s.commerce.orders.values())
                if (str(o, "_uid").equals(str(m, "uid")) && Commerce.delivered(o) && array(o, "_rated").size() < array(o, "_entries").size())
                    pending.add(0, s.commerce.orderDetail(s.commerce.seeded(o)));
            return arr(page(pending, r.qi("currentPage", 0), r.qi("pageSize", 10)));
        });
        s.route("GET", "R", "orders/ratedProductList", r -> {
            JsonObject m = r.member();
            List<JsonObject> mine = new ArrayList<>();
            for (List<JsonObject> l : written.values())
                for (JsonObject x : l)
                    if (str(x, "_uid").equals(str(m, "uid")))
                        mine.add(0, obj("alias", str(x, "alias"), "comment", str(x, "comment"), "headline", "", "rating", num(x, "rating"),
                                "date", (long) num(x, "_time"), "product", s.catalog.product(s.catalog.find(str(x, "_code")))));
            return arr(page(mine, r.qi("currentPage", 0), r.qi("pageSize", 10)));
        });
        s.route("POST", "R", "orders/productRating/{code}", r -> {
            JsonObject m = r.member();
            JsonObject o = s.commerce.order(m, r.v("code"));
            if (!Commerce.delivered(o)) throw s.fail("E300505");
            JsonObject f = Accounts.form(r.json(), "orderRatingForm");
            for (JsonElement e : array(f, "productRatings")) {
                JsonObject x = e.getAsJsonObject();
                boolean inOrder = false;
                for (JsonElement oe : array(o, "_entries")) inOrder |= str(oe.getAsJsonObject(), "code").equals(str(x, "productCode"));
                if (!inOrder) throw s.fail("E300506");
                for (JsonElement done : array(o, "_rated")) if (done.getAsString().equals(str(x, "productCode"))) throw s.fail("E300507");
                addReview(m, str(x, "productCode"), str(x, "rating"), str(x, "comment"), str(x, "alias"));
                o.getAsJsonArray("_rated").add(str(x, "productCode"));
            }
            return s.commerce.orderDetail(o);
        });
        // inbox
        // a member (email) sees personal and broadcast messages, a guest device the broadcast ones
        s.route("POST", "I", "inbox/list", r -> inbox(r));
        s.route("POST", "I", "inbox/broadcast/list", r -> inbox(r));
        s.route("POST", "I", "inbox/count", r -> {
            int unread = 0, read = 0;
            for (JsonObject msg : messages(r)) {
                if (str(msg, "status").equals("unread")) unread++;
                else read++;
            }
            return ok(arr(List.of(obj("status", "unread", "count", unread), obj("status", "read", "count", read))));
        });
        s.route("POST", "I", "inbox/update", r -> {
            String who = inboxOwner(r);
            if (who.isEmpty()) return s.bad(2100);
            String status = r.q("status", "read").toLowerCase();
            for (String id : r.q("msgIds", "").split(",")) if (!id.trim().isEmpty()) inboxStates.put(who + "|" + id.trim(), status);
            return ok(null);
        });
        // m-coupons
        s.route("POST", "I", "mCoupon/list", r -> ok(obj("mcouponList", mcoupons(r, null), "serverTime", now())));
        s.route("POST", "I", "mCoupon/detail", r -> ok(obj("mcouponList", mcoupons(r, r.q("mcouponId", "")), "serverTime", now())));
        s.route("POST", "I", "mCoupon/redeeming", r -> {
            JsonObject def = mcoupon(r.q("mcouponId", ""));
            if (def == null) return s.bad(2101);
            String who = who(r);
            if (bool(def, "loginRequired") && s.members.get(r.q("email", "")) == null) return s.bad(2102);
            JsonObject st = mcouponState(who, def);
            if (num(st, "times") >= num(def, "redemptionLimit")) return s.bad(2103);
            long start = System.currentTimeMillis(), end = start + (long) num(def, "redeemMinutes") * 60000;
            st.addProperty("redeemingStart", start);
            st.addProperty("redeemingEnd", end);
            return ok(obj("mcouponId", (int) num(def, "id"), "status", "REDEEMING", "redeemingStartTime", time(start), "redeemingEndTime", time(end),
                    "redeemingStartTimeWithTimeZone", String.valueOf(start), "redeemingEndTimeWithTimeZone", String.valueOf(end), "serverTime", now()));
        });
        s.route("POST", "I", "mCoupon/redeemed", r -> {
            JsonObject def = mcoupon(r.q("mcouponId", ""));
            if (def == null) return s.bad(2101);
            JsonObject st = mcouponState(who(r), def);
            if (num(st, "redeemingEnd") < System.currentTimeMillis()) return s.bad(2104);
            st.addProperty("times", num(st, "times") + 1);
            st.addProperty("redeemingEnd", 0);
            return ok(null);
        });
        s.route("POST", "I", "mCoupon/referStore", r -> {
            // a member (a device, without e-mail) refers a store once: a repeat is refused with 2060
            if (!referrers.add(who(r))) return s.bad(2060);
            referralStores.put(r.q("deviceId", ""), r.q("storeName", ""));
            return ok(null);
        });
        // stores subscriptions, referral store, contact us
        s.route("POST", "R", "read/storesSubscription", r -> {
            Set<String> subs = subscriptions(r.member());
            return s.catalog.stores(st -> subs.contains(str(st, "name")) || subs.contains(str(st, "code")), null);
        });
        s.route("POST", "R", "add/storesSubscription", r -> {
            JsonObject m = r.member();
            boolean known = false;
            for (JsonElement e : s.list("stores"))
                known |= str(e.getAsJsonObject(), "name").equals(r.q("storeName")) || str(e.getAsJsonObject(), "code").equals(r.q("storeName"));
            if (!known) throw s.fail("E300104");
            Set<String> subs = subscriptions(m);
            subs.add(r.q("storeName"));
            m.add("_subscriptions", arr(subs));
            return returnString("success");
        });
        s.route("DELETE", "R", "storesSubscription", r -> {
            JsonObject m = r.member();
            Set<String> subs = subscriptions(m);
            if (!subs.remove(r.q("storeName", ""))) throw s.fail("E300503");
            m.add("_subscriptions", arr(subs));
            return returnString("success");
        });
        s.route("POST", "R", "setReferralStore", r -> {
            JsonObject b = r.json();
            JsonObject f = b.has("IwaReferralStoreForm") ? b.getAsJsonObject("IwaReferralStoreForm") : b;
            String device = str(f, "deviceID");
            if (str(f, "storeName").isEmpty()) throw s.fail("E300104");
            referralStores.put(device, str(f, "storeName"));
            return returnString("success");
        });
        s.route("POST", "R", "contactUs", r -> {
            JsonObject f = Accounts.form(r.json(), "contactUsForm");
            if (str(f, "eMailCustomer").isEmpty() || str(f, "mailText").isEmpty()) throw s.fail("E300508");
            contactForms.add(f);
            return returnString("Success");
        });
        s.route("GET", "R", "customers/personalizeddata", r -> {
            JsonObject m = r.member();
            return obj("wishListProductCodes", arr(wishCodes(m)), "notifyMeProductCodes", arr(notify(m)),
                    "totalUnitCount", s.commerce.units(s.commerce.cartOf("member:" + str(m, "uid"))), "wishlistPK", str(lists(m).get(0).getAsJsonObject(), "pk"));
        });
        // image search: the upload's file name or bytes pick a keyword from the catalogue's brand names
        s.route("POST", "I", "productImage/search", r -> {
            String raw = new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1).toLowerCase();
            String keyword = "";
            for (JsonElement e : s.list("brands"))
                if (raw.contains(str(e.getAsJsonObject(), "code").toLowerCase())) keyword = str(e.getAsJsonObject(), "name");
            if (keyword.isEmpty()) {
                JsonArray cats = s.list("categories");
                keyword = str(cats.get(Math.floorMod(r.body.length, cats.size())).getAsJsonObject(), "name");
            }
            return ok(obj("keyword", keyword, "original", keyword, "annotation", keyword, "annotationChoice", keyword));
        });
    }

    // ---------------------------------------------------------------- wish lists

    JsonArray lists(JsonObject m) {
        if (!m.has("_wishlists")) m.add("_wishlists", new JsonArray());
        JsonArray l = m.getAsJsonArray("_wishlists");
        if (l.size() == 0) l.add(obj("pk", String.valueOf(nextPk++), "name", "Wishlist 1", "default", true, "codes", new JsonArray()));
        return l;
    }

    private JsonObject list(JsonObject m, String pk) {
        for (JsonElement e : lists(m)) if (str(e.getAsJsonObject(), "pk").equals(pk)) return e.getAsJsonObject();
        throw s.fail("E300503");
    }

    private List<String> wishCodes(JsonObject m) {
        Set<String> codes = new LinkedHashSet<>();
        for (JsonElement e : lists(m)) codes.addAll(Catalog.strings(array(e.getAsJsonObject(), "codes")));
        return new ArrayList<>(codes);
    }

    private JsonObject listJson(JsonObject l, int page, int size) {
        List<String> codes = Catalog.strings(array(l, "codes"));
        JsonObject o = obj("pk", str(l, "pk"), "name", str(l, "name"), "defaultlist", bool(l, "default"), "description", "",
                "totalNumberOfProductAdded", codes.size());
        if (page >= 0) {
            JsonArray entries = new JsonArray();
            int n = page * size;
            for (String c : page(codes, page, size)) entries.add(s.commerce.entryJson(obj("code", c, "qty", 1), n++));
            o.add("entries", entries);
        }
        return o;
    }

    // ---------------------------------------------------------------- notify me, subscriptions

    private Set<String> notify(JsonObject m) {
        return new LinkedHashSet<>(Catalog.strings(array(m, "_notify")));
    }

    private void saveNotify(JsonObject m, Set<String> set) {
        m.add("_notify", arr(set));
    }

    private Set<String> subscriptions(JsonObject m) {
        return new LinkedHashSet<>(Catalog.strings(array(m, "_subscriptions")));
    }

    // ---------------------------------------------------------------- reviews

    List<JsonObject> writtenReviews(String code) {
        return written.getOrDefault(code, List.of());
    }

    private void addReview(JsonObject m, String code, String rating, String comment, String alias) {
        JsonObject p = s.catalog.find(code);
        double stars;
        try {
            stars = Double.parseDouble(rating);
        } catch (Exception e) {
            stars = 0;
        }
        if (stars < 1 || stars > 5) throw s.fail("E300509");
        if (comment == null || comment.trim().isEmpty()) throw s.fail("E300508");
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        written.computeIfAbsent(str(p, "code"), k -> new ArrayList<>()).add(obj("alias", alias == null || alias.isEmpty() ? str(m, "firstName") : alias,
                "rating", stars, "comment", comment, "date", iso.format(new Date()), "_time", System.currentTimeMillis(), "_uid", str(m, "uid"), "_code", code));
    }

    // ---------------------------------------------------------------- inbox

    private static String inboxOwner(ShopServer.Req r) {
        return !r.q("email", "").isEmpty() ? r.q("email") : r.q("deviceId", "").isEmpty() ? "" : "device:" + r.q("deviceId");
    }

    /** The caller's messages, newest first, each with its read state ("read"/"unread"); deleted ones are left out. */
    private List<JsonObject> messages(ShopServer.Req r) {
        String who = inboxOwner(r);
        List<JsonObject> mine = new ArrayList<>();
        if (who.isEmpty()) return mine;
        for (JsonElement e : loc(s.list("inbox"), r.lang()).getAsJsonArray()) {
            JsonObject msg = e.getAsJsonObject();
            if (str(msg, "section").equals("personal") && !str(msg, "email").equals(r.q("email", ""))) continue;
            String st = inboxStates.getOrDefault(who + "|" + str(msg, "id"), "unread");
            if (st.equals("deleted")) continue;
            JsonObject o = msg.deepCopy();
            o.remove("email");
            o.addProperty("status", st);
            o.addProperty("installDate", r.q("installDate", ""));
            mine.add(o);
        }
        mine.sort((x, y) -> str(y, "postDate").compareTo(str(x, "postDate")));
        return mine;
    }

    private Object inbox(ShopServer.Req r) {
        return ok(arr(page(messages(r), r.qi("page", 0), r.qi("size", 20))));
    }

    // ---------------------------------------------------------------- m-coupons

    private JsonObject mcoupon(String id) {
        for (JsonElement e : s.list("mcoupons")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static String who(ShopServer.Req r) {
        return r.q("email", "").isEmpty() ? "device:" + r.q("deviceId", "") : r.q("email");
    }

    private JsonObject mcouponState(String who, JsonObject def) {
        return mcouponStates.computeIfAbsent(who + "|" + str(def, "id"), k -> obj("times", 0));
    }

    private JsonArray mcoupons(ShopServer.Req r, String onlyId) {
        JsonArray out = new JsonArray();
        String type = r.q("type", "");
        for (JsonElement e : loc(s.list("mcoupons"), r.lang()).getAsJsonArray()) {
            JsonObject def = e.getAsJsonObject();
            if (onlyId != null && !str(def, "id").equals(onlyId)) continue;
            JsonObject st = mcouponState(who(r), def);
            boolean used = num(st, "times") >= num(def, "redemptionLimit");
            // type asks for the caller's used or unused coupons; any other value lists all
            if (onlyId == null && (type.equalsIgnoreCase("USED") && !used || type.equalsIgnoreCase("UNUSED") && used)) continue;
            JsonObject o = def.deepCopy();
            o.remove("redeemMinutes");
            o.addProperty("image", s.imgUrl("mcoupon-" + str(def, "id")));
            o.addProperty("userRedeemTimes", (int) num(st, "times"));
            o.addProperty("used", used);
            o.addProperty("type", used ? "USED" : "UNUSED");
            // the app reads the *WithTimeZone fields as epoch milliseconds (Long.valueOf)
            if (num(st, "redeemingEnd") > System.currentTimeMillis()) {
                o.addProperty("redeemingStartTimeWithTimeZone", String.valueOf((long) num(st, "redeemingStart")));
                o.addProperty("redeemingEndTimeWithTimeZone", String.valueOf((long) num(st, "redeemingEnd")));
            }
            out.add(o);
        }
        if (onlyId != null && out.size() == 0) throw new ShopServer.ApiError(200, s.bad(2101));
        return out;
    }

    private static String time(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
        return f.format(new Date(t));
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }
}
