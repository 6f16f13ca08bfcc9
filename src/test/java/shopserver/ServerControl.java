package shopserver;

import com.google.gson.JsonObject;

/** Test-side switches of the shop server stand-in's seeded state (same package, test code only). */
public final class ServerControl {
    private ServerControl() {
    }

    /** The versions appVersion answers with. */
    public static void setAppVersion(ShopServer server, String softVersion, String hardVersion) {
        JsonObject v = server.data.getAsJsonObject("appVersion");
        v.addProperty("softVersion", softVersion);
        v.addProperty("hardVersion", hardVersion);
    }

    /** The icon key appIcon/list answers with. */
    public static void setAppIcon(ShopServer server, String iconKey) {
        server.data.getAsJsonObject("appIcon").addProperty("iconKey", iconKey);
    }

    /** One full-screen ad that opens the given content, or none. */
    public static void setFullScreenAd(ShopServer server, String contentType, String content) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        if (contentType != null) {
            JsonObject ad = new JsonObject();
            ad.addProperty("contentType", contentType);
            ad.addProperty("content", content);
            ad.addProperty("title", "Ad");
            ad.addProperty("image", "");
            list.add(ad);
        }
        server.data.getAsJsonObject("advertisement").add("fullScreenAdList", list);
    }

    /** The stand-in's seeded data itself, for a test that changes an entry and puts it back. */
    public static JsonObject data(ShopServer server) {
        return server.data;
    }

    /** A member as the stand-in keeps it (its own "_" keys included), or null. */
    public static JsonObject member(ShopServer server, String uid) {
        return server.members.get(uid);
    }

    /** n more in-stock products of one brand in one category, named "<name> 1".."<name> n", priced 100000 + 1000 i. */
    public static void addProducts(ShopServer server, String codePrefix, String name, String brand, String category, int n) {
        for (int i = 1; i <= n; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("code", codePrefix + i);
            p.addProperty("name", name + " " + i);
            p.addProperty("brand", brand);
            com.google.gson.JsonArray cats = new com.google.gson.JsonArray();
            cats.add(category);
            p.add("categories", cats);
            p.addProperty("price", 100000 + 1000 * i);
            p.addProperty("stock", 10);
            p.addProperty("ean", codePrefix + i);
            p.addProperty("description", name);
            p.add("reviews", new com.google.gson.JsonArray());
            server.products.put(codePrefix + i, p);
        }
    }

    /** Sets one number of a seeded m-coupon (quantity, redemptionLimit, ...); returns the old value. */
    public static int setMCoupon(ShopServer server, int id, String field, int value) {
        for (com.google.gson.JsonElement e : server.list("mcoupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() != id) continue;
            int old = c.get(field).getAsInt();
            c.addProperty(field, value);
            return old;
        }
        throw new IllegalArgumentException("no m-coupon " + id);
    }

    /** Sets one app-config value (e.g. ENABLE_ONE_PAGE_CHECK_OUT). */
    public static void setAppConfig(ShopServer server, String key, String value) {
        for (com.google.gson.JsonElement e : server.data.getAsJsonArray("appConfig"))
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) e.getAsJsonObject().addProperty("value", value);
    }

    /** An order as the stand-in keeps it, or null. */
    public static JsonObject order(ShopServer server, String code) {
        return server.commerce.orders.get(code);
    }

    /** The member's bag in the stand-in. */
    public static JsonObject memberCart(ShopServer server, String uid) {
        return server.commerce.cartOf("member:" + uid);
    }

    /** The guest's bag in the stand-in, by the session cookie the app keeps ("JSESSIONID=..."). */
    public static JsonObject guestCart(ShopServer server, String cookie) {
        return server.commerce.cartOf("guest:" + cookie.substring(cookie.indexOf('=') + 1));
    }

    /** How many units the member's bag holds in the stand-in. */
    public static int memberBagUnits(ShopServer server, String uid) {
        return server.commerce.units(server.commerce.cartOf("member:" + uid));
    }
}
