// Stand-in for the shop's servers (shop API + back office): the bag and its totals, vouchers,
// coupons and points, delivery and payment choices, checkout into orders, order history, returns
// and ratings. Payment gateways and Google Pay are outside services: they answer declined/unpaid.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.*;

class Commerce {
    private final ShopServer s;
    /** bags by owner key ("member:uid" or the guest key) */
    private final Map<String, JsonObject> carts = new LinkedHashMap<>();
    /** orders by code, newest last; each keeps its owner uid in "_uid" */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private int nextOrder = 100001;
    /** LinePay transaction id -> reserved order number */
    private final Map<String, String> linePayTransactions = new java.util.HashMap<>();
    /** guests' saved-for-later lists, by device id */
    private final Map<String, JsonArray> deviceSaved = new java.util.HashMap<>();

    Commerce(ShopServer s) {
        this.s = s;
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            orders.put(str(o, "code"), o);
        }
        s.route("GET", "R", "cart", r -> cartJson(r, cart(r)));
        s.route("GET", "R", "cart/total-unit-count", r -> obj("status", status(1000, "success"), "returnInteger", units(cart(r))));
        s.route("POST", "R", "cart/entryBatchAdd", r -> {
            JsonObject c = cart(r);
            JsonObject form = Accounts.form(r.json(), "iwaWsCartUpdateForm");
            for (JsonElement e : array(form, "entries")) {
                JsonObject x = e.getAsJsonObject();
                add(c, str(x, "code"), parseQty(str(x, "qty"), 1));
            }
            return cartJson(r, c);
        });
        s.route("POST", "R", "cart/entryBatchUpdate", r -> {
            JsonObject c = cart(r);
            JsonObject form = Accounts.form(r.json(), "iwaWsCartUpdateForm");
            List<JsonObject> drop = new ArrayList<>();
            for (JsonElement e : array(form, "entries")) {
                JsonObject x = e.getAsJsonObject();
                JsonObject entry = entry(c, str(x, "entry"), str(x, "code"));
                int q = parseQty(str(x, "qty"), 0);
                if (q <= 0) drop.add(entry);
                else setQty(entry, q);
            }
            for (JsonObject d : drop) c.getAsJsonArray("entries").remove(d);
            return obj("status", status(1000, "success"));
        });
        for (String p : new String[]{"cart/entry/{n}", "cart/entrySP/{n}"}) {
            s.route("POST", "R", p, r -> {
                JsonObject c = cart(r);
                int q = parseQty(r.q("qty"), -1);
                JsonObject entry = entry(c, r.v("n"), null);
                if (q <= 0) c.getAsJsonArray("entries").remove(entry);
                else setQty(entry, q);
                return cartJson(r, c);
            });
            s.route("DELETE", "R", p, r -> {
                JsonObject c = cart(r);
                c.getAsJsonArray("entries").remove(entry(c, r.v("n"), null));
                return cartJson(r, c);
            });
        }
        // save for later: a member's list, or a guest's on this device
        s.route("GET", "R", "cart/getSaveForLaterList", r -> {
            JsonArray out = new JsonArray();
            int i = 0;
            for (JsonElement e : saved(r)) out.add(entryJson(e.getAsJsonObject(), i++));
            return out;
        });
        s.route("POST", "R", "cart/saveForLater", r -> {
            JsonArray saved = saved(r);
            JsonObject c = cart(r);
            JsonObject entry = entry(c, r.q("entryNumber"), r.q("codeVariant"));
            c.getAsJsonArray("entries").remove(entry);
            int qty = parseQty(r.q("quantity"), (int) num(entry, "qty"));
            // an out-of-stock item is kept for later as it is: the stock checks are the bag's
            if (s.catalog.stockOf(str(entry, "code")) <= 0) saved.add(obj("code", str(entry, "code"), "qty", qty));
            else mergeInto(saved, str(entry, "code"), qty);
            return "success";
        });
        s.route("POST", "R", "cart/updateNextTimePurchaseEntry", r -> {
            JsonObject e = savedEntry(saved(r), r.q("codeVariant", ""));
            setQty(e, parseQty(r.q("quantity"), 1));
            return "success";
        });
        s.route("POST", "R", "cart/removeNextTimePurchaseEntry", r -> {
            JsonArray saved = saved(r);
            // the saved list's delete sends the selected codes joined with commas
            for (String code : r.q("codeVariant", "").split(",")) saved.remove(savedEntry(saved, code));
            return "success";
        });
        s.route("POST", "R", "cart/moveToBag", r -> {
            JsonArray saved = saved(r);
            JsonObject e = savedEntry(saved, r.q("codeVariant", ""));
            add(cart(r), str(e, "code"), (int) num(e, "qty"));
            saved.remove(e);
            return "success";
        });
        // delivery, addresses, store, payment type, invoice
        s.route("POST", "R", "cart/deliverymodes/{mode}", r -> deliveryMode(r));
        s.route("POST", "R", "cart/deliverymodesSP/{mode}", r -> deliveryMode(r));
        s.route("POST", "R", "cart/address/delivery/{id}", r -> {
            JsonObject c = cart(r);
            s.accounts.address(r.member(), r.v("id"));
            c.addProperty("deliveryAddressId", r.v("id"));
            return cartJson(r, c);
        });
        s.route("POST", "R", "cart/address/billing/{id}", r -> {
            JsonObject c = cart(r);
            s.accounts.address(r.member(), r.v("id"));
            c.addProperty("billingAddressId", r.v("id"));
            return cartJson(r, c);
        });
        s.route("POST", "R", "cart/address/store/{store}", r -> {
            JsonObject c = cart(r);
            JsonObject st = store(r.v("store"));
            if (!bool(st, "pickup")) throw s.fail("E300307");
            JsonObject f = Accounts.form(r.json(), "addressForm");
            c.addProperty("store", str(st, "code"));
            c.add("pickup", obj("lastName", str(f, "lastName"), "mobile", str(f, "mobile")));
            c.addProperty("deliveryMode", "ClickCollect");
            return cartJson(r, c);
        });
        s.route("POST", "R", "cart/setpaymenttype", r -> {
            JsonObject c = cart(r);
            String type = r.q("paymentType", "");
            if (paymentMethod(type) == null) throw s.fail("E300308");
            c.addProperty("paymentType", type);
            return cartJson(r, c);
        });
        s.route("POST", "R", "cart/addInvoiceData", r -> {
            JsonObject c = cart(r);
            c.add("invoice", r.json());
            return cartJson(r, c);
        });
        s.route("POST", "R", "cart/setBankDayPromotion", r -> {
            JsonObject c = cart(r);
            for (String f : new String[]{"bankDayPromotionFlag", "visaDebitPromotionFlag", "cathayBankdayPromotionFlag"})
                if (r.q(f) != null) c.addProperty(f, "true".equalsIgnoreCase(r.q(f)));
            return cartJson(r, c);
        });
        // vouchers, coupons, points
        s.route("POST", "R", "cart/setVoucher", r -> applyCode(r, r.q("voucherCode", ""), "EVOUCHER"));
        s.route("POST", "R", "cart/setEcoupon", r -> applyCode(r, r.q("voucherCode", ""), "ECOUPON"));
        s.route("POST", "R", "cart/setVoucherV1", r -> {
            JsonObject c = cart(r);
            if (!removeCode(c, r.q("removeVoucherCode", ""))) throw s.fail("E300402");
            return cartJson(r, c);
        });
        s.route("POST", "R", "cart/applyCouponVoucherSP", r -> {
            JsonObject c = cart(r);
            if (!r.q("removeVoucherCode", "").isEmpty()) removeCode(c, r.q("removeVoucherCode"));
            if (!r.q("voucherCode", "").isEmpty()) return applyCode(r, r.q("voucherCode"), null);
            return cartJson(r, c);
        });
        s.route("POST", "R", "cart/addRedeemPoints", r -> redeemPoints(r));
        s.route("POST", "R", "cart/addRedeemPointsSP", r -> redeemPoints(r));
        s.route("GET", "R", "customers/current/ecouponsEvouchers", r -> couponList(r.member()));
        s.route("GET", "R", "customers/current/getDirectECoupon/{code}", r -> {
            JsonObject m = r.member();
            JsonObject def = couponDef(r.v("code"));
            if (def == null || !bool(def, "direct")) throw s.fail("E300401");
            if (ownCoupon(m, r.v("code")) != null) throw s.fail("E300403");
            coupons(m).add(obj("code", r.v("code"), "used", false));
            return returnString("success");
        });
        s.route("GET", "R", "orders/getMemberPointBalance", r -> pointBalance(r.member()));
        s.route("GET", "R", "orders/getMemberPointTx", r -> {
            JsonObject m = r.member();
            List<JsonElement> tx = new ArrayList<>();
            for (JsonElement e : array(m, "_pointTx")) tx.add(0, e);
            int size = r.qi("pageSize", 10), page = r.qi("currentPage", r.qi("page", 0));
            JsonObject pg = pagination(tx.size(), page, size);
            JsonObject pgs = new JsonObject();
            for (Map.Entry<String, JsonElement> e : pg.entrySet()) pgs.addProperty(e.getKey(), e.getValue().getAsString());
            return obj("sales", arr(page(tx, page, size)), "pagination", pgs);
        });
        s.route("GET", "R", "cathayBankOneClickPay/getCards", r -> array(r.member(), "_cards"));
        s.route("GET", "R", "cathayBankOneClickPay/isTransactionPasswordSet", r ->
                obj("result", String.valueOf(!str(r.member(), "_transactionPassword").isEmpty()), "description", new JsonArray()));
        // checkout and payment
        s.route("POST", "R", "cart/checkout/{gateway}", r -> {
            if (r.json().has("paymentInfoData")) throw s.fail("E300303"); // Google Pay: declined
            return checkout(r, r.v("gateway"));
        });
        s.route("POST", "R", "cart/checkoutSP", r -> {
            JsonObject c = cart(r);
            JsonObject b = r.json();
            if (!str(b, "paymentType").isEmpty()) c.addProperty("paymentType", str(b, "paymentType"));
            if ("ClickCollect".equals(str(c, "deliveryMode")) && !str(b, "lastName").isEmpty())
                c.add("pickup", obj("lastName", str(b, "lastName"), "mobile", str(b, "mobile")));
            return checkout(r, str(b, "paymentGateway").isEmpty() ? str(c, "paymentType") : str(b, "paymentGateway"));
        });
        s.route("POST", "V1", "cart/verifyPayment/LinePay", r -> {
            String tx = r.q("transactionId", ""), code = linePayTransactions.remove(tx);
            if (code == null) throw s.fail("E300304");
            throw s.fail("E300303"); // the app reads a decline from the 400 answer only
        });
        // orders
        s.route("GET", "R", "orders", r -> orderHistory(r));
        s.route("GET", "R", "orders/{code}", r -> orderDetail(order(r.member(), r.v("code"))));
        s.route("GET", "R", "orders/storeOrders", r -> array(r.member(), "_storeOrders"));
        s.route("GET", "R", "orders/app/returnOrder/{code}", r -> {
            JsonObject o = order(r.member(), r.v("code"));
            boolean allowed = returnable(o);
            return obj("order", orderDetail(o), "isPartialReturnAllowed", allowed,
                    "returnReasonList", s.catalog.content(r, "returnReasons"), "banks", s.catalog.content(r, "banks"),
                    "returnFormBean", obj("orderCode", str(o, "code")));
        });
        s.route("POST", "R", "orders/app/performReturnOrder", r -> {
            JsonObject f = Accounts.form(r.json(), "returnFormBean");
            JsonObject o = order(r.member(), str(f, "orderCode"));
            if (!returnable(o)) throw s.fail("E300305");
            double amount = 0;
            JsonArray entries = new JsonArray();
            List<String> codes = Catalog.strings(array(f, "returnEntries"));
            for (JsonElement e : array(o, "_entries")) {
                JsonObject x = e.getAsJsonObject();
                if (codes.isEmpty() || codes.contains(str(x, "code"))) {
                    double line = num(x, "price") * num(x, "qty");
                    amount += line;
                    entries.add(obj("productCode", str(x, "code"), "productName", str(x, "name"), "quantity", (int) num(x, "qty"),
                            "amount", (int) line, "basePrice", (int) num(x, "price"), "refundReason", str(f, "returnReasons")));
                }
            }
            if (entries.size() == 0) throw s.fail("E300305");
            o.addProperty("_status", "RETURN_REQUESTED");
            String code = "R" + str(o, "code");
            JsonObject ret = obj("code", code, "orderCode", str(o, "code"), "igcAmount", (int) amount, "creationDate", System.currentTimeMillis(),
                    "refundReason", str(f, "returnReasons"), "bankCode", str(f, "bankCode"), "bankAccountNo", str(f, "bankAccountNo"),
                    "bankAccountName", str(f, "bankAccountName"), "igcStatus", obj("code", "RETURN_REQUESTED", "type", "ReturnStatus"),
                    "returnEntryBean", entries, "ifCashPayment", "COD".equalsIgnoreCase(str(o, "_paymentType")));
            o.add("_return", ret);
            return obj("returnBean", ret, "isPartialReturnAllowed", true);
        });
        s.route("POST", "R", "orders/orderQuery", r -> {
            JsonObject m = r.member();
            if (!m.has("_orderQueries")) m.add("_orderQueries", new JsonArray());
            m.getAsJsonArray("_orderQueries").add(Accounts.form(r.json(), "orderQueryForm"));
            return "success";
        });
    }

    // ---------------------------------------------------------------- bag state

    JsonObject cart(ShopServer.Req r) {
        JsonObject m = r.memberOrNull();
        String sessionUid = r.header("X-Token").isEmpty() ? s.sessionMembers.get(r.guestKey()) : null;
        return cartOf(m != null ? "member:" + str(m, "uid") : sessionUid != null ? "member:" + sessionUid : r.guestKey());
    }

    JsonObject cartOf(String key) {
        return carts.computeIfAbsent(key, k -> obj("code", String.valueOf(70000000 + carts.size()), "entries", new JsonArray(),
                "deliveryMode", "HomeDelivery", "owner", k));
    }

    void mergeGuestCart(String guestKey, String uid) {
        JsonObject guest = carts.remove(guestKey);
        if (guest == null) return;
        JsonObject c = cartOf("member:" + uid);
        for (JsonElement e : array(guest, "entries")) mergeInto(c.getAsJsonArray("entries"), str(e.getAsJsonObject(), "code"), (int) num(e.getAsJsonObject(), "qty"));
    }

    int units(JsonObject c) {
        int n = 0;
        for (JsonElement e : array(c, "entries")) n += (int) num(e.getAsJsonObject(), "qty");
        return n;
    }

    private static int parseQty(String q, int def) {
        try {
            return (int) Double.parseDouble(q);
        } catch (Exception e) {
            return def;
        }
    }

    private void add(JsonObject c, String code, int qty) {
        if (qty <= 0) throw s.fail("E300309");
        s.catalog.find(code);
        if (!array(s.catalog.find(code), "colours").isEmpty() && !s.variantOf.containsKey(code)) throw s.fail("E300310");
        mergeInto(c.getAsJsonArray("entries"), code, qty);
    }

    private void mergeInto(JsonArray list, String code, int qty) {
        for (JsonElement e : list)
            if (str(e.getAsJsonObject(), "code").equals(code)) {
                setQty(e.getAsJsonObject(), (int) num(e.getAsJsonObject(), "qty") + qty);
                return;
            }
        JsonObject x = obj("code", code, "qty", 0);
        setQty(x, qty);
        list.add(x);
    }

    /** Quantities are checked against stock and the per-order maximum (10). */
    private void setQty(JsonObject entry, int qty) {
        int stock = s.catalog.stockOf(str(entry, "code"));
        if (stock <= 0) throw s.fail("E111061");
        if (qty > 10) throw s.fail("E300311");
        if (qty > stock) throw s.fail("E300312");
        entry.addProperty("qty", qty);
    }

    private JsonObject entry(JsonObject c, String entryNumber, String code) {
        JsonArray list = c.getAsJsonArray("entries");
        if (entryNumber != null && !entryNumber.isEmpty()) {
            int n = parseQty(entryNumber, -1);
            if (n >= 0 && n < list.size()) return list.get(n).getAsJsonObject();
        }
        if (code != null) for (JsonElement e : list) if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        throw s.fail("E300313");
    }

    /** The caller's saved-for-later list: the member's, else this device's (a guest's, empty at first). */
    private JsonArray saved(ShopServer.Req r) {
        JsonObject m = r.memberOrNull();
        if (m == null) return deviceSaved.computeIfAbsent(r.header("X-Device-ID"), k -> new JsonArray());
        if (!m.has("_saved")) m.add("_saved", new JsonArray());
        return m.getAsJsonArray("_saved");
    }

    private JsonObject savedEntry(JsonArray saved, String code) {
        for (JsonElement e : saved) if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        throw s.fail("E300313");
    }

    private JsonObject store(String nameOrCode) {
        for (JsonElement e : s.list("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (str(st, "code").equals(nameOrCode) || str(st, "name").equals(nameOrCode)) return st;
        }
        throw s.fail("E300104");
    }

    private JsonObject paymentMethod(String code) {
        for (JsonElement g : s.list("paymentMethods"))
            for (JsonElement p : array(g.getAsJsonObject(), "paymentMethodList")) {
                if (str(p.getAsJsonObject(), "code").equalsIgnoreCase(code)) return p.getAsJsonObject();
                for (JsonElement o : array(p.getAsJsonObject(), "paymentOptionList"))
                    if (str(o.getAsJsonObject(), "code").equalsIgnoreCase(code)) return o.getAsJsonObject();
            }
        return null;
    }

    private Object deliveryMode(ShopServer.Req r) {
        JsonObject c = cart(r);
        String mode = r.v("mode");
        JsonObject modes = s.section("delivery");
        if (!modes.has(mode)) throw s.fail("E111021");
        if (units(c) == 0) throw s.fail("E300301");
        if (mode.equals("ClickCollect"))
            for (JsonElement e : array(c, "entries"))
                if (!bool(s.catalog.find(str(e.getAsJsonObject(), "code")), "pickup")) throw s.fail("E111068");
        c.addProperty("deliveryMode", mode);
        return cartJson(r, c);
    }

    // ---------------------------------------------------------------- coupons and points

    JsonObject couponDef(String code) {
        for (JsonElement e : s.list("coupons")) if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) return e.getAsJsonObject();
        return null;
    }

    JsonArray coupons(JsonObject m) {
        if (!m.has("_coupons")) m.add("_coupons", new JsonArray());
        return m.getAsJsonArray("_coupons");
    }

    JsonObject ownCoupon(JsonObject m, String code) {
        for (JsonElement e : coupons(m)) if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) return e.getAsJsonObject();
        return null;
    }

    private Object applyCode(ShopServer.Req r, String code, String type) {
        JsonObject m = r.member();
        JsonObject c = cart(r);
        JsonObject def = couponDef(code), own = ownCoupon(m, code);
        if (def == null || own == null || (type != null && !str(def, "type").equals(type))) throw s.fail("E300401");
        if (bool(own, "used")) throw s.fail("E300403");
        if (!c.has("codes")) c.add("codes", new JsonArray());
        for (JsonElement e : c.getAsJsonArray("codes")) if (e.getAsString().equalsIgnoreCase(code)) throw s.fail("E300403");
        JsonObject t = totals(c);
        if (t.get("afterPromotions").getAsDouble() < num(def, "minSpend")) throw s.fail("E300404");
        c.getAsJsonArray("codes").add(str(def, "code"));
        return cartJson(r, c);
    }

    private boolean removeCode(JsonObject c, String code) {
        JsonArray codes = array(c, "codes");
        for (int i = 0; i < codes.size(); i++)
            if (codes.get(i).getAsString().equalsIgnoreCase(code)) {
                codes.remove(i);
                return true;
            }
        return false;
    }

    private Object redeemPoints(ShopServer.Req r) {
        JsonObject m = r.member();
        JsonObject c = cart(r);
        double money = parseQty(r.q("redeemMoney"), -1);
        if (money < 0 || money > num(m, "_points") * pointValue()) throw s.fail("E300405");
        c.addProperty("redeemMoney", money);
        double payable = totals(c).get("total").getAsDouble() + money;
        if (money > payable) {
            c.addProperty("redeemMoney", 0);
            throw s.fail("E300405");
        }
        return cartJson(r, c);
    }

    double pointValue() {
        return num(s.section("cartRules"), "pointValue");
    }

    private JsonObject couponList(JsonObject m) {
        JsonArray list = new JsonArray();
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        for (JsonElement e : coupons(m)) {
            JsonObject own = e.getAsJsonObject(), def = couponDef(str(own, "code"));
            if (def == null) continue;
            list.add(obj("code", str(def, "code"), "type", str(def, "type").equals("ECOUPON") ? "Coupon" : "Voucher", "description", str(def, "description"), "terms", str(def, "terms"),
                    "startDate", str(def, "startDate"), "endDate", str(def, "endDate"), "formateStartDate", Accounts.ymd(str(def, "startDate")), "formateEndDate", Accounts.ymd(str(def, "endDate")),
                    "igcValue", num(def, "value") > 0 ? num(def, "value") : num(def, "percent"), "status", bool(own, "used") ? "Used" : null));
        }
        double points = num(m, "_points");
        return obj("evoucherEcouponList", list, "loyaltyPoint", obj("points", String.valueOf((long) points),
                "pointsToMoney", String.valueOf((long) (points * pointValue())), "maxRedeemMoney", String.valueOf((long) (points * pointValue()))));
    }

    private JsonObject pointBalance(JsonObject m) {
        double points = num(m, "_points");
        String year = new SimpleDateFormat("yyyy").format(new Date());
        JsonObject b = obj("year", year, "points", (int) points, "pointsAmount", points * pointValue(), "expirationDate", year + "/12/31");
        return obj("memberNumber", str(m, "cardNumber"), "memberStatus", bool(m, "iMember") ? "ACTIVE" : "NONE",
                "allowRedeemMoney", String.valueOf((long) (points * pointValue())),
                "pointBalance", obj("pointsAmount", String.valueOf((long) points), "invalidPointAmount", "0", "iwaPointBalance", arr(List.of(b))),
                "expireBalance", b);
    }

    // ---------------------------------------------------------------- totals

    /** Sums the bag: promotions of the data file, coupons, bank-day discount, points and delivery fee. */
    JsonObject totals(JsonObject c) {
        JsonObject rules = s.section("cartRules");
        double subTotal = 0, productDiscount = 0;
        JsonArray received = new JsonArray();
        Map<String, Double> promoAmounts = new LinkedHashMap<>();
        for (JsonElement e : array(c, "entries")) {
            JsonObject x = e.getAsJsonObject(), p = s.catalog.find(str(x, "code"));
            double line = Catalog.unitPrice(p) * num(x, "qty");
            subTotal += line;
            for (JsonElement t : array(p, "tags")) {
                JsonObject promo = s.catalog.promotion(t.getAsString());
                if (promo == null) continue;
                double d = 0;
                if (str(promo, "type").equals("percent")) d = line * num(promo, "value") / 100;
                else if (str(promo, "type").equals("multiBuy") && num(x, "qty") >= num(promo, "qty")) d = line * num(promo, "value") / 100;
                if (d > 0) promoAmounts.merge(str(promo, "code"), d, Double::sum);
            }
        }
        for (Map.Entry<String, Double> pa : promoAmounts.entrySet()) {
            productDiscount += Math.round(pa.getValue());
            received.add(obj("message", str(s.catalog.promotion(pa.getKey()), "description"), "promoNumber", received.size() + 1, "rewardAmount", price(Math.round(pa.getValue()))));
        }
        double after = subTotal - productDiscount, orderDiscount = 0;
        for (JsonElement e : s.list("promotions")) {
            JsonObject promo = e.getAsJsonObject();
            if (str(promo, "type").equals("order") && after >= num(promo, "minSubtotal") && after > 0) {
                orderDiscount += num(promo, "value");
                received.add(obj("message", str(promo, "description"), "promoNumber", received.size() + 1, "rewardAmount", price(num(promo, "value"))));
            }
        }
        if (bool(c, "bankDayPromotionFlag") && after > 0) {
            double d = Math.round(after * num(rules, "bankDayPercent") / 100);
            orderDiscount += d;
            received.add(obj("message", str(rules, "bankDayDescription"), "promoNumber", received.size() + 1, "rewardAmount", price(d)));
        }
        double couponTotal = 0, voucherTotal = 0;
        JsonArray couponInfos = new JsonArray(), voucherInfos = new JsonArray();
        for (JsonElement e : array(c, "codes")) {
            JsonObject def = couponDef(e.getAsString());
            if (def == null) continue;
            double base = after - orderDiscount - couponTotal - voucherTotal;
            double d = Math.min(base, num(def, "percent") > 0 ? Math.round(base * num(def, "percent") / 100) : num(def, "value"));
            JsonObject info = obj("voucherCode", str(def, "code"), "voucherNumber", str(def, "code"), "amount", d, "currency", "VND", "description", str(def, "description"));
            if (str(def, "type").equals("ECOUPON")) {
                couponTotal += d;
                couponInfos.add(info);
            } else {
                voucherTotal += d;
                voucherInfos.add(info);
            }
        }
        String mode = str(c, "deliveryMode");
        JsonObject dm = s.section("delivery").has(mode) ? s.section("delivery").getAsJsonObject(mode) : new JsonObject();
        double goods = Math.max(0, after - orderDiscount - couponTotal - voucherTotal);
        double fee = units(c) == 0 || (num(dm, "freeOver") > 0 && goods >= num(dm, "freeOver")) ? 0 : num(dm, "fee");
        double points = Math.min(num(c, "redeemMoney"), goods + fee);
        double total = goods + fee - points;
        return obj("subTotal", subTotal, "productDiscount", productDiscount, "afterPromotions", after, "orderDiscount", orderDiscount,
                "couponTotal", couponTotal, "voucherTotal", voucherTotal, "deliveryFee", fee, "freeShipping", fee == 0 && units(c) > 0,
                "points", points, "total", total, "received", received, "couponInfos", couponInfos, "voucherInfos", voucherInfos,
                "earned", Math.floor(total / num(rules, "spendPerPoint")));
    }

    JsonObject entryJson(JsonObject x, int n) {
        JsonObject p = s.catalog.find(str(x, "code"));
        double unit = Catalog.unitPrice(p);
        return obj("entryNumber", n, "quantity", (int) num(x, "qty"), "product", s.catalog.productForCode(str(x, "code")),
                "productCode", str(x, "code"), "productName", str(p, "name"), "basePrice", price(unit), "totalPrice", price(unit * num(x, "qty")),
                "finalEntryPrice", price(unit * num(x, "qty")), "updateable", true, "supportedActions", new JsonArray());
    }

    JsonObject cartJson(ShopServer.Req r, JsonObject c) {
        return cartJson(r.memberOrNull(), c);
    }

    JsonObject cartJson(JsonObject m, JsonObject c) {
        JsonObject t = totals(c);
        JsonArray entries = new JsonArray();
        int n = 0;
        for (JsonElement e : array(c, "entries")) entries.add(entryJson(e.getAsJsonObject(), n++));
        String mode = str(c, "deliveryMode");
        JsonObject dm = s.section("delivery").has(mode) ? s.section("delivery").getAsJsonObject(mode) : new JsonObject();
        double discounts = t.get("productDiscount").getAsDouble() + t.get("orderDiscount").getAsDouble();
        JsonObject o = obj("status", status(1000, "success"), "code", str(c, "code"), "guid", str(c, "code"), "entries", entries,
                "totalUnitCount", units(c), "totalItems", entries.size(), "deliveryItemsQuantity", units(c),
                "subTotal", price(t.get("subTotal").getAsDouble()), "subTotalCart", price(t.get("subTotal").getAsDouble()),
                "subTotalWithoutQuoteDiscounts", price(t.get("subTotal").getAsDouble()),
                "totalDiscounts", String.valueOf((long) discounts), "orderDiscounts", price(t.get("orderDiscount").getAsDouble()),
                "productDiscounts", String.valueOf((long) t.get("productDiscount").getAsDouble()), "orderDiscountsForDisplay", price(discounts).get("formattedValue"),
                "PromotionTotal", price(discounts), "couponTotal", price(t.get("couponTotal").getAsDouble()), "totalVoucher", price(t.get("voucherTotal").getAsDouble()),
                "deliveryCost", price(t.get("deliveryFee").getAsDouble()), "calculatedDelivery", price(t.get("deliveryFee").getAsDouble()),
                "freeShippingFlag", t.get("freeShipping").getAsBoolean(),
                "deliveryMode", obj("code", mode, "name", str(dm, "name"), "description", str(dm, "description"), "deliveryCost", price(t.get("deliveryFee").getAsDouble())),
                "totalPrice", price(t.get("total").getAsDouble()), "totalPriceWithTax", price(t.get("total").getAsDouble()),
                "summaryTotal", price(t.get("total").getAsDouble()), "cashOrCreditPaidPrice", price(t.get("total").getAsDouble()),
                "summaryCashOrCreditPaidPrice", price(t.get("total").getAsDouble()),
                "totalPriceWithoutShippingFee", price(t.get("total").getAsDouble() - t.get("deliveryFee").getAsDouble()),
                "totalTax", price(0), "receivedPromotions", t.get("received"), "iwaCouponInfos", t.get("couponInfos"), "iwaVoucherInfos", t.get("voucherInfos"),
                "appliedCouponCodes", array(c, "codes"), "redeemPointsAsMoney", String.valueOf((long) t.get("points").getAsDouble()),
                "totalRedeemedPoints", (int) (t.get("points").getAsDouble() / Math.max(1, pointValue())), "totalEarnedPoints", (int) t.get("earned").getAsDouble(),
                "bankDayPromotionFlag", bool(c, "bankDayPromotionFlag"), "visaDebitPromotionFlag", bool(c, "visaDebitPromotionFlag"),
                "cathayBankDayPromotionFlag", bool(c, "cathayBankdayPromotionFlag"), "calculated", true, "net", false,
                "storePickupAllowed", pickupAllowed(c), "isStorePickupAllowed", pickupAllowed(c), "iwaOrderCountry", "VN");
        if (m != null) {
            o.addProperty("user", str(m, "uid"));
            if (!str(c, "deliveryAddressId").isEmpty()) o.add("deliveryAddress", Accounts.addressOut(s.accounts.address(m, str(c, "deliveryAddressId")), true));
            if (!str(c, "billingAddressId").isEmpty()) o.add("billingAddress", Accounts.addressOut(s.accounts.address(m, str(c, "billingAddressId")), true));
        }
        if (!str(c, "store").isEmpty()) {
            JsonObject st = s.catalog.storeJson(store(str(c, "store")), null);
            o.add("iwaStoreData", obj("name", str(st, "name"), "address", st.get("address"), "openingHours", st.get("openingScheduleData")));
        }
        if (!str(c, "paymentType").isEmpty()) {
            JsonObject pm = paymentMethod(str(c, "paymentType"));
            o.add("paymentMode", obj("code", str(c, "paymentType"), "description", str(pm, "paymentGateway"), "name", str(pm, "name")));
        }
        if (c.has("invoice")) o.add("invoiceData", c.get("invoice"));
        return o;
    }

    private boolean pickupAllowed(JsonObject c) {
        for (JsonElement e : array(c, "entries")) if (!bool(s.catalog.find(str(e.getAsJsonObject(), "code")), "pickup")) return false;
        return true;
    }

    // ---------------------------------------------------------------- checkout and orders

    /**
     * Cash on delivery / pay at pick-up (COD, CVS, LorrevoPay) and a zero total place the order, unpaid
     * until delivery. LinePay places an order awaiting payment that its verification then declines.
     * Every other gateway is an outside payment service here: declined.
     */
    private Object checkout(ShopServer.Req r, String gateway) {
        JsonObject m = r.member();
        JsonObject c = cart(r);
        if (units(c) == 0) throw s.fail("E300301");
        String mode = str(c, "deliveryMode");
        if (mode.equals("ClickCollect") ? str(c, "store").isEmpty() : str(c, "deliveryAddressId").isEmpty()) throw s.fail("E300302");
        for (JsonElement e : array(c, "entries")) setQty(e.getAsJsonObject(), (int) num(e.getAsJsonObject(), "qty"));
        JsonObject t = totals(c);
        boolean offline = gateway.equalsIgnoreCase("COD") || gateway.equalsIgnoreCase("CVS") || gateway.equalsIgnoreCase("LorrevoPay");
        boolean linePay = gateway.equalsIgnoreCase("LinePay");
        if (!offline && !linePay && t.get("total").getAsDouble() > 0) throw s.fail("E300303");
        // LinePay only reserves an order number: the bag stays until a payment is confirmed, which never happens here
        String code = linePay ? "VN" + (nextOrder++) : str(placeOrder(m, c, t, gateway, "CREATED"), "code");
        JsonObject out = obj("status", linePay ? "PENDING" : "SUCCESS", "orderNo", code, "orderDatetime",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "refNum", code,
                "formBody", obj("CustEmail", str(m, "uid"), "CustName", str(m, "lastName") + " " + str(m, "firstName"), "OrderNumber", code,
                        "Amount", String.valueOf((long) t.get("total").getAsDouble()), "CurrencyCode", "VND"));
        if (linePay) {
            String tx = String.valueOf(System.nanoTime());
            linePayTransactions.put(tx, code);
            out.addProperty("payId", tx);
            out.addProperty("url", s.url() + "/pay/linepay?transactionId=" + tx);
        }
        return out;
    }

    private JsonObject placeOrder(JsonObject m, JsonObject c, JsonObject t, String gateway, String status) {
        String code = "VN" + (nextOrder++);
        JsonArray entries = new JsonArray();
        for (JsonElement e : array(c, "entries")) {
            JsonObject x = e.getAsJsonObject(), p = s.catalog.find(str(x, "code"));
            entries.add(obj("code", str(x, "code"), "name", str(p, "name"), "qty", num(x, "qty"), "price", Catalog.unitPrice(p)));
            reduceStock(str(x, "code"), (int) num(x, "qty"));
        }
        JsonObject o = obj("code", code, "_uid", str(m, "uid"), "_placed", System.currentTimeMillis(), "_status", status, "_paymentType", gateway,
                "_deliveryMode", str(c, "deliveryMode"), "_entries", entries, "_totals", t,
                "_cart", cartJson(m, c), "_rated", new JsonArray());
        orders.put(code, o);
        for (JsonElement e : array(c, "codes")) {
            JsonObject own = ownCoupon(m, e.getAsString());
            if (own != null) own.addProperty("used", true);
        }
        double redeemed = t.get("points").getAsDouble() / Math.max(1, pointValue());
        double earned = t.get("earned").getAsDouble();
        m.addProperty("_points", num(m, "_points") - redeemed + earned);
        if (!m.has("_pointTx")) m.add("_pointTx", new JsonArray());
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        m.getAsJsonArray("_pointTx").add(obj("orderNum", code, "pointDate", day, "salesDate", day, "pointType", "EARN",
                "pointDesc", "Mua hàng trực tuyến", "earnPointValue", String.valueOf((long) earned), "redeemPointValue", String.valueOf((long) redeemed),
                "pointValue", String.valueOf((long) (earned - redeemed)), "salesAmt", String.valueOf((long) t.get("total").getAsDouble()),
                "salesStore", "ONLINE", "salesStoreName", "Cửa hàng trực tuyến"));
        carts.remove(str(c, "owner"));
        return o;
    }

    private void reduceStock(String code, int qty) {
        JsonObject p = s.catalog.find(code);
        for (JsonElement ce : array(p, "colours"))
            if (str(ce.getAsJsonObject(), "code").equals(code)) {
                ce.getAsJsonObject().addProperty("stock", num(ce.getAsJsonObject(), "stock") - qty);
                return;
            }
        p.addProperty("stock", num(p, "stock") - qty);
    }

    JsonObject order(JsonObject m, String code) {
        JsonObject o = orders.get(code);
        if (o == null || !str(o, "_uid").equals(str(m, "uid"))) throw s.fail("E300306");
        return seeded(o);
    }

    /** A seeded order gets its totals and bag view on first use (the catalogue is loaded by then). */
    JsonObject seeded(JsonObject o) {
        if (o.has("_cart")) return o;
        JsonObject c = obj("code", str(o, "code"), "entries", new JsonArray(), "deliveryMode", str(o, "_deliveryMode"),
                "deliveryAddressId", str(o, "_deliveryAddressId"), "paymentType", str(o, "_paymentType"));
        for (JsonElement e : array(o, "_entries"))
            c.getAsJsonArray("entries").add(obj("code", str(e.getAsJsonObject(), "code"), "qty", num(e.getAsJsonObject(), "qty")));
        o.add("_totals", totals(c));
        o.add("_cart", cartJson(s.members.get(str(o, "_uid")), c));
        return o;
    }

    static boolean delivered(JsonObject o) {
        return str(o, "_status").equals("COMPLETED") || str(o, "_status").equals("RETURN_REQUESTED");
    }

    private static boolean returnable(JsonObject o) {
        return str(o, "_status").equals("COMPLETED") && !o.has("_return");
    }

    private String statusText(String status) {
        JsonObject names = s.section("orderStatus");
        return names.has(status) ? names.get(status).getAsString() : status;
    }

    JsonObject orderDetail(JsonObject o) {
        JsonObject d = o.getAsJsonObject("_cart").deepCopy();
        d.remove("status");
        String st = str(o, "_status");
        d.addProperty("code", str(o, "code"));
        d.addProperty("iwaExternalRefNo", str(o, "code"));
        d.addProperty("created", (long) num(o, "_placed"));
        d.add("status", obj("code", st, "type", "OrderStatus"));
        d.addProperty("statusDisplay", statusText(st));
        d.addProperty("paymentStatus", st.equals("COMPLETED") ? "PAID" : "NOTPAID");
        d.addProperty("canRateProductFlag", delivered(o) && array(o, "_rated").size() < array(o, "_entries").size());
        d.addProperty("canReturnFlag", returnable(o));
        d.addProperty("cancellable", false);
        d.add("iwaOrderEntryDataList", d.get("entries"));
        // the order view types these as Price / String where the bag has String / Price
        JsonObject t = o.getAsJsonObject("_totals");
        d.add("totalDiscounts", price(num(t, "productDiscount") + num(t, "orderDiscount")));
        d.add("productDiscounts", price(num(t, "productDiscount")));
        d.addProperty("summaryTotal", str(d.getAsJsonObject("totalPrice"), "formattedValue"));
        d.addProperty("summaryCashOrCreditPaidPrice", str(d.getAsJsonObject("totalPrice"), "formattedValue"));
        d.add("pointRedeem", price(num(t, "points")));
        if (o.has("_return")) d.addProperty("statusDisplay", statusText("RETURN_REQUESTED"));
        return d;
    }

    private Object orderHistory(ShopServer.Req r) {
        JsonObject m = r.member();
        int days = r.qi("Day", 0);
        long since = days > 0 ? System.currentTimeMillis() - days * 24L * 3600 * 1000 : 0;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders.values()) if (str(o, "_uid").equals(str(m, "uid")) && num(o, "_placed") >= since) mine.add(0, seeded(o));
        int size = r.qi("pageSize", 10), page = r.qi("currentPage", 0);
        JsonArray list = new JsonArray();
        for (JsonObject o : page(mine, page, size)) {
            JsonObject t = o.getAsJsonObject("_totals");
            JsonArray names = new JsonArray(), lines = new JsonArray();
            for (JsonElement e : array(o, "_entries")) {
                names.add(str(e.getAsJsonObject(), "name"));
                lines.add(obj("productCode", str(e.getAsJsonObject(), "code"), "productName", str(e.getAsJsonObject(), "name"), "images", s.img(str(e.getAsJsonObject(), "code"))));
            }
            String st = str(o, "_status");
            boolean home = !"ClickCollect".equals(str(o, "_deliveryMode"));
            list.add(obj("code", str(o, "code"), "externalRefNo", str(o, "code"), "placed", (long) num(o, "_placed"), "status", obj("code", st, "type", "OrderStatus"),
                    "statusDisplay", statusText(st), "properStatus", st, "properStatusDesc", statusText(st), "orderDisplayStatus", statusText(st),
                    "totalPrice", num(t, "total"), "total", price(num(t, "total")), "cashOrCreditCardPaidPrice", num(t, "total"),
                    "productNames", names, "iwaOrderEntryHistoryDataList", lines, "homeDelivery", home,
                    "deliveryType", obj("code", str(o, "_deliveryMode"), "type", "DeliveryMode"), "paymentModeCode", str(o, "_paymentType"),
                    "canRateProductFlag", delivered(o), "canReturnFlag", returnable(o), "cancellable", false));
        }
        return obj("orders", list, "pagination", pagination(mine.size(), page, size));
    }
}
