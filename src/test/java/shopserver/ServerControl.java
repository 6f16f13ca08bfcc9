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
}
