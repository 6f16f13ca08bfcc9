// Stand-in for the shop's servers (shop API + back office): devices and session tokens, members,
// login (password, Facebook link, touch ID), registration with SMS codes, profile, passwords and
// the address book.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static shopserver.ShopServer.*;

class Accounts {
    private final ShopServer s;
    /** deviceId -> {pushToken, recieve, email, installDate} */
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** e-mail addresses whose password reset by e-mail was asked for */
    private final Map<String, Boolean> resetByEmail = new HashMap<>();
    /** card number -> reset token */
    private final Map<String, String> resetByCard = new HashMap<>();
    private int nextId = 1000;

    Accounts(ShopServer s) {
        this.s = s;
        for (JsonElement e : s.list("members")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            s.members.put(str(m, "uid"), m);
        }
        // devices and session
        s.route("POST", "I", "device/register", r -> {
            String token = s.issueSessionToken(r.q("deviceId", ""));
            long exp = System.currentTimeMillis() + 24L * 3600 * 1000;
            return ok(obj("token", token, "expiryTime", exp, "expiryTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(exp))));
        });
        s.route("POST", "I", "device/add", r -> {
            String id = r.q("deviceId", "");
            if (id.isEmpty() || r.q("checksum", "").isEmpty()) return s.bad(2001);
            if (devices.containsKey(id)) return s.bad(2062);
            devices.put(id, obj("installDate", r.q("date", ""), "platform", r.q("platform", "")));
            return ok(obj("deviceId", id));
        });
        s.route("POST", "I", "notify/regToken", r -> {
            JsonObject d = device(r.q("deviceId", r.header("X-Device-ID")));
            d.addProperty("pushToken", r.q("pushToken", ""));
            d.addProperty("recieve", r.q("recieve", "Y"));
            d.addProperty("email", r.q("email", ""));
            return ok(null);
        });
        s.route("POST", "I", "appUser/getProfile", r -> {
            JsonObject m = s.members.get(r.q("email", ""));
            return ok(obj("email", r.q("email", ""), "image", m == null ? "" : str(m, "_image")));
        });
        s.route("POST", "I", "appUser/update", r -> {
            String email = r.q("email", "");
            JsonObject m = s.members.get(email);
            if (m == null) return s.bad(2100);
            if ("true".equals(r.q("updateImage"))) {
                String file = r.form.getOrDefault("profilePic", "profile");
                m.addProperty("_image", s.imgUrl("profile-" + Integer.toHexString((email + file).hashCode())));
            }
            return ok(obj("email", email, "image", str(m, "_image")));
        });
        // login
        s.route("POST", "R", "customers/current/login", r -> {
            JsonObject m = s.members.get(r.q("userName", "").trim().toLowerCase());
            if (m == null || !str(m, "_password").equals(r.q("password"))) throw s.fail("E300201");
            return login(r, m);
        });
        s.route("POST", "R", "customers/current/login-facebook", r -> facebookLogin(r));
        s.route("GET", "R", "customers/current/checkFacebookAssociation", r -> facebook(r.member(), "success"));
        s.route("POST", "R", "customers/current/associateFacebook", r -> {
            JsonObject m = r.member();
            m.addProperty("_facebookId", r.q("facebookUserId", ""));
            return facebook(m, "success");
        });
        s.route("POST", "R", "customers/current/disassociateFacebook", r -> {
            JsonObject m = r.member();
            m.remove("_facebookId");
            return facebook(m, "success");
        });
        s.route("POST", "R", "customers/current/register-touchId", r -> {
            JsonObject m = r.member();
            String token = UUID.randomUUID().toString();
            touchIds(m).addProperty(r.q("deviceId", ""), token);
            return obj("touchIdToken", token, "popupImemberReminder", !bool(m, "iMember"));
        });
        s.route("POST", "R", "customers/current/login-touchId", r -> {
            for (JsonObject m : s.members.values())
                if (str(touchIds(m), r.q("deviceId", "")).equals(r.q("touchIdToken", "-"))) return login(r, m);
            throw s.fail("E300205");
        });
        s.route("GET", "R", "customers/current/logout", r -> {
            s.loginTokens.remove(r.header("X-Token"));
            s.sessionMembers.remove(r.guestKey());
            return obj("result", "success", "popupImemberReminder", false);
        });
        // registration and SMS codes
        s.route("POST", "R", "customers/register", r -> register(r));
        s.route("POST", "R", "customers/register/smsActivate", r -> {
            JsonObject f = r.json().has("registerForm") ? r.json().getAsJsonObject("registerForm") : new JsonObject();
            JsonObject m = s.members.get(str(f, "email").toLowerCase());
            if (m == null) m = r.memberOrNull();
            if (m == null) throw s.fail("E300206");
            if (!s.checkSmsCode(str(m, "_mobile"), r.q("activationCode"))) throw s.fail("E190339");
            m.addProperty("_mobileVerified", true);
            if ("IMEMBER".equalsIgnoreCase(r.q("registerType", str(f, "registerType")))) becomeIMember(m, r.q("memberNumber", ""));
            return withToken(m);
        });
        s.route("POST", "R", "customers/register/resendsms", r -> {
            JsonObject f = r.json().has("registerForm") ? r.json().getAsJsonObject("registerForm") : new JsonObject();
            String mobile = str(f, "mobile");
            if (mobile.isEmpty()) throw s.fail("E300207");
            s.newSmsCode(mobile);
            return obj("result", "success");
        });
        s.route("POST", "R", "customers/resendSMS", r -> {
            s.newSmsCode(r.q("mobile", ""));
            return returnString("success");
        });
        // profile
        s.route("GET", "R", "customers/get/profileid", r -> profileResponse(r));
        s.route("POST", "R", "customers/current/profileid", r -> {
            JsonObject m = r.member();
            JsonObject f = form(r.json(), "updateProfileForm");
            String mobile = str(f, "mobile");
            if (!mobile.isEmpty() && !mobile.equals(str(m, "_mobile"))) {
                m.addProperty("_pendingMobile", mobile);
                s.newSmsCode(mobile);
                m.addProperty("sentSms", true);
            }
            applyProfile(m, f);
            return profileResponse(r);
        });
        s.route("POST", "R", "customers/current/profileid/smsActivate", r -> {
            JsonObject m = r.member();
            JsonObject f = form(r.json(), "updateProfileForm");
            String mobile = str(f, "mobile").isEmpty() ? str(m, "_pendingMobile") : str(f, "mobile");
            if (!s.checkSmsCode(mobile, r.q("activationCode"))) throw s.fail("E190339");
            m.addProperty("_mobile", mobile);
            m.remove("_pendingMobile");
            applyProfile(m, f);
            return returnString("success");
        });
        s.route("POST", "R", "customers/activateIMemberCard", r -> {
            // a member links the card now; a newcomer gets it on registering with it (smsActivate)
            JsonObject m = r.memberOrNull();
            JsonObject f = form(r.json(), "memberCardForm");
            // store-issued cards of the data file, each activated once with its password
            String card = str(f, "memberCardCode");
            JsonObject issued = issuedCard(card);
            if (issued == null || byCard(card) != null) throw s.fail("E200000");
            if (!str(issued, "password").equals(str(f, "password"))) throw s.fail("E300209");
            if (m == null) return obj("cardNumber", card, "memberNumber", card, "registerType", "IMEMBER");
            becomeIMember(m, card);
            return obj("cardNumber", card, "memberNumber", card, "email", str(m, "uid"), "firstName", str(m, "firstName"),
                    "lastName", str(m, "lastName"), "mobile", str(m, "_mobile"), "registerType", "IMEMBER");
        });
        s.route("POST", "R", "customers/current/setFirstTimeSignInAppDate", r -> {
            r.member().addProperty("_firstSignIn", System.currentTimeMillis());
            return returnString("success");
        });
        s.route("GET", "R", "customers/current/invoiceRegistration", r -> {
            JsonObject m = r.member();
            return obj("requestUrl", s.url() + "/einvoice/register", "requestParams", obj("token", sign(str(m, "uid")),
                    "memberNo", str(m, "cardNumber"), "back_url", s.url() + "/einvoice/back", "card_type", "EG0001", "card_no1", str(m, "cardNumber"), "card_no2", str(m, "cardNumber")));
        });
        // passwords
        s.route("POST", "R", "customers/current/password", r -> {
            JsonObject m = r.member();
            if (!str(m, "_password").equals(r.q("old"))) throw s.fail("E300204");
            setPassword(m, r.q("new", ""));
            return returnString("success");
        });
        s.route("POST", "R", "customers/current/forgotpwd", r -> {
            String email = r.q("email", "").trim().toLowerCase();
            if (!s.members.containsKey(email)) throw s.fail("E300206");
            resetByEmail.put(email, true);
            return forgot("success", null);
        });
        s.route("POST", "R", "customers/current/forgotpwdbysms", r -> {
            if (byMobile(r.q("mobile", "")) == null) throw s.fail("E300206");
            s.newSmsCode(r.q("mobile"));
            return forgot("success", null);
        });
        s.route("POST", "R", "customers/current/forgotpwdbysms/forgotpwdverifytoken", r -> {
            if (!s.checkSmsCode(r.q("mobile", ""), r.q("token"))) throw s.fail("E190339");
            return forgot("success", r.q("token"));
        });
        s.route("POST", "R", "customers/current/resetpwd", r -> {
            JsonObject m;
            if (r.q("mobile") != null) {
                m = byMobile(r.q("mobile"));
                if (m == null || !s.checkSmsCode(r.q("mobile"), r.q("token"))) throw s.fail("E190339");
                s.smsCodes.remove(r.q("mobile"));
            } else {
                String email = r.q("email", "").toLowerCase();
                m = s.members.get(email);
                if (m == null || resetByEmail.remove(email) == null) throw s.fail("E300208");
            }
            if (!r.q("pwd", "").equals(r.q("checkPwd"))) throw s.fail("E300203");
            setPassword(m, r.q("pwd"));
            return forgot("success", null);
        });
        s.route("POST", "R", "customers/current/forgotpwdbycard", r -> {
            JsonObject f = form(r.json(), "forgottenPwdForm");
            JsonObject m = byCard(str(f, "cardCode"));
            if (m == null || !str(m, "_mobile").equals(str(f, "mobilePhone"))) throw s.fail("E300209");
            String token = UUID.randomUUID().toString();
            resetByCard.put(str(f, "cardCode"), token);
            return forgot("success", token);
        });
        s.route("POST", "R", "customers/current/resetpwdbycard", r -> {
            JsonObject f = form(r.json(), "forgottenPwdForm");
            JsonObject m = byCard(str(f, "cardCode"));
            if (m == null || !str(f, "token").equals(resetByCard.get(str(f, "cardCode")))) throw s.fail("E300208");
            if (!str(f, "pwd").equals(str(f, "checkPwd"))) throw s.fail("E300203");
            resetByCard.remove(str(f, "cardCode"));
            setPassword(m, str(f, "pwd"));
            return forgot("success", null);
        });
        // address book
        s.route("GET", "R", "customers/current/addresses", r -> obj("addresses", addressList(r.member())));
        s.route("POST", "R", "customers/current/addresses", r -> saveAddress(r.member(), null, form(r.json(), "addressForm")));
        s.route("POST", "R", "customers/current/addresses/{id}", r -> saveAddress(r.member(), r.v("id"), form(r.json(), "addressForm")));
        s.route("DELETE", "R", "customers/current/addresses/{id}", r -> {
            JsonArray list = array(r.member(), "_addresses");
            for (int i = 0; i < list.size(); i++)
                if (str(list.get(i).getAsJsonObject(), "id").equals(r.v("id"))) {
                    list.remove(i);
                    return returnString("success");
                }
            throw s.fail("E300211");
        });
        s.route("POST", "R", "customers/current/addresses/default/{id}", r -> {
            JsonObject m = r.member();
            JsonObject a = address(m, r.v("id"));
            boolean ship = !"false".equals(r.q("isDefaultShippingAddress")), bill = "true".equals(r.q("isDefaultBillingAddress"));
            for (JsonElement e : array(m, "_addresses")) {
                if (ship) e.getAsJsonObject().addProperty("isDefaultShippingAddress", false);
                if (bill) e.getAsJsonObject().addProperty("isDefaultBillingAddress", false);
            }
            if (ship) a.addProperty("isDefaultShippingAddress", true);
            if (bill) a.addProperty("isDefaultBillingAddress", true);
            return addressOut(a, false);
        });
    }

    /** "31/12/2026" as "2026/12/31", the form the app reads the coupon dates in. */
    static String ymd(String dmy) {
        String[] p = dmy.split("/");
        return p.length == 3 ? p[2] + "/" + p[1] + "/" + p[0] : dmy;
    }

    private JsonObject device(String id) {
        return devices.computeIfAbsent(id, k -> new JsonObject());
    }

    static JsonObject form(JsonObject body, String key) {
        return body.has(key) && body.get(key).isJsonObject() ? body.getAsJsonObject(key) : body;
    }

    static JsonObject touchIds(JsonObject m) {
        if (!m.has("_touchIds")) m.add("_touchIds", new JsonObject());
        return m.getAsJsonObject("_touchIds");
    }

    JsonObject byMobile(String mobile) {
        for (JsonObject m : s.members.values()) if (!mobile.isEmpty() && str(m, "_mobile").equals(mobile)) return m;
        return null;
    }

    /** A store-issued card of the data file, or null. */
    JsonObject issuedCard(String card) {
        for (JsonElement e : s.list("memberCards")) if (str(e.getAsJsonObject(), "code").equals(card)) return e.getAsJsonObject();
        return null;
    }

    JsonObject byCard(String card) {
        for (JsonObject m : s.members.values()) if (!card.isEmpty() && str(m, "cardNumber").equals(card)) return m;
        return null;
    }

    private void setPassword(JsonObject m, String pwd) {
        if (pwd == null || pwd.length() < 6) throw s.fail("E300212");
        m.addProperty("_password", pwd);
    }

    private static JsonObject forgot(String result, String token) {
        return obj("result", result, "token", token, "descriptions", new JsonArray());
    }

    private void becomeIMember(JsonObject m, String card) {
        if (card == null || card.isEmpty()) card = String.format("8400%08d", nextId++);
        m.addProperty("iMember", true);
        m.addProperty("cardNumber", card);
        m.addProperty("siebelCardNumber", card);
        m.addProperty("customerType", "IMEMBER");
    }

    /** The MemberProfile JSON: the stored member less the stand-in's own "_" keys. */
    JsonObject profile(JsonObject m) {
        JsonObject p = new JsonObject();
        for (Map.Entry<String, JsonElement> e : m.entrySet()) if (!e.getKey().startsWith("_")) p.add(e.getKey(), e.getValue());
        p.addProperty("displayUid", str(m, "uid"));
        p.addProperty("name", (str(m, "lastName") + " " + str(m, "firstName")).trim());
        p.add("contactAddress", obj("firstName", str(m, "firstName"), "lastName", str(m, "lastName"), "email", str(m, "uid"),
                "mobilePhone", str(m, "_mobile"), "phone", str(m, "_mobile"), "iwaPhonePrefix", "84", "contactAddress", true,
                "country", obj("isocode", "VN", "name", "Việt Nam")));
        JsonArray list = array(m, "_addresses");
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            if (bool(a, "isDefaultShippingAddress")) p.add("defaultShippingAddress", addressOut(a, true));
            if (bool(a, "isDefaultBillingAddress")) p.add("defaultBillingAddress", addressOut(a, true));
        }
        return p;
    }

    /** The member's profile; like the log-in answer's, it carries the session's token. */
    private JsonObject profileResponse(ShopServer.Req r) {
        JsonObject m = r.member(), p = profile(m);
        p.addProperty("token", r.header("X-Token"));
        return obj("cardNumber", str(m, "cardNumber"), "customerType", str(m, "customerType"), "iwaCustomerData", p);
    }

    private JsonObject withToken(JsonObject m) {
        String token = UUID.randomUUID().toString();
        s.loginTokens.put(token, str(m, "uid"));
        JsonObject p = profile(m);
        p.addProperty("token", token);
        return p;
    }

    /** Issues a login token; a guest bag of the same session joins the member's bag. */
    private JsonObject login(ShopServer.Req r, JsonObject m) {
        JsonObject customer = withToken(m);
        s.commerce.mergeGuestCart(r.guestKey(), str(m, "uid"));
        if (!r.guestKey().equals("guest:device:")) s.sessionMembers.put(r.guestKey(), str(m, "uid"));
        return obj("result", "success", "token", str(customer, "token"), "touchIdToken", str(touchIds(m), r.q("deviceId", r.header("X-Device-ID"))),
                "customer", customer);
    }

    private Object facebookLogin(ShopServer.Req r) {
        String fbId = r.q("facebookUserId", ""), email = r.q("facebookEmail", "").toLowerCase();
        if ("true".equalsIgnoreCase(r.q("isCreateAccount"))) {
            if (s.members.containsKey(email)) throw s.fail("E300202");
            JsonObject m = newMember(email, UUID.randomUUID().toString(), "", "", "");
            m.addProperty("_facebookId", fbId.isEmpty() ? "fb-" + email : fbId);
            return login(r, m);
        }
        if (r.q("userName") != null) {
            JsonObject m = s.members.get(r.q("userName").toLowerCase());
            if (m == null || !str(m, "_password").equals(r.q("password"))) throw s.fail("E300201");
            // without an id the sign-in is known by its access token
            m.addProperty("_facebookId", fbId.isEmpty() ? "fb-" + r.q("accessToken", "") : fbId);
            return login(r, m);
        }
        String byToken = "fb-" + r.q("accessToken", "");
        for (JsonObject m : s.members.values())
            if (!fbId.isEmpty() && str(m, "_facebookId").equals(fbId) || !byToken.equals("fb-") && str(m, "_facebookId").equals(byToken)) return login(r, m);
        // a Facebook user with no account here: create one or link an existing one
        throw s.fail("E111053");
    }

    private JsonObject facebook(JsonObject m, String result) {
        boolean linked = !str(m, "_facebookId").isEmpty();
        return obj("isAssociated", String.valueOf(linked), "facebookId", str(m, "_facebookId"), "facebookUserEmail", linked ? str(m, "uid") : "",
                "facebookUserName", linked ? str(m, "firstName") : "", "returnString", result);
    }

    JsonObject newMember(String email, String pwd, String first, String last, String mobile) {
        JsonObject m = obj("uid", email, "customerId", "C" + (nextId++), "firstName", first, "lastName", last, "titleCode", "",
                "customerType", "ESHOPPER", "iMember", false, "cardNumber", "", "pk", String.valueOf(8000000 + nextId),
                "smsFlag", true, "emailFlag", true, "mailFlag", false, "profileCreationTime", String.valueOf(System.currentTimeMillis()),
                "currency", obj("isocode", "VND", "name", "Việt Nam đồng", "symbol", "₫", "active", true),
                "language", obj("isocode", "vi", "name", "Tiếng Việt", "nativeName", "Tiếng Việt", "active", true),
                "_password", pwd, "_mobile", mobile, "_points", 0, "_addresses", new JsonArray());
        s.members.put(email, m);
        return m;
    }

    private Object register(ShopServer.Req r) {
        JsonObject f = form(r.json(), "registerForm");
        String email = str(f, "email").trim().toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw s.fail("E300213");
        if (!str(f, "reEnterEmailAddr").isEmpty() && !str(f, "reEnterEmailAddr").equalsIgnoreCase(email)) throw s.fail("E300213");
        JsonObject existing = r.memberOrNull();
        if (existing == null && s.members.containsKey(email)) throw s.fail("E300202");
        if (existing == null && !str(f, "pwd").equals(str(f, "checkPwd"))) throw s.fail("E300203");
        String mobile = str(f, "mobile");
        if (mobile.isEmpty() && f.has("phoneForm")) mobile = str(f.getAsJsonObject("phoneForm"), "phoneNumber");
        if (byMobile(mobile) != null && byMobile(mobile) != existing) throw s.fail("E300214");
        JsonObject m = existing;
        if (m == null) {
            if (str(f, "pwd").length() < 6) throw s.fail("E300212");
            m = newMember(email, str(f, "pwd"), str(f, "firstName"), str(f, "lastName"), mobile);
        } else if (!mobile.isEmpty()) m.addProperty("_mobile", mobile);
        if (!str(f, "firstName").isEmpty()) m.addProperty("firstName", str(f, "firstName"));
        if (!str(f, "lastName").isEmpty()) m.addProperty("lastName", str(f, "lastName"));
        if (f.has("smsFlag")) m.addProperty("smsFlag", "true".equalsIgnoreCase(str(f, "smsFlag")));
        if (f.has("emailFlag")) m.addProperty("emailFlag", "true".equalsIgnoreCase(str(f, "emailFlag")));
        // a store-issued card given with its password (registration with a card) is this member's now
        JsonObject issued = issuedCard(str(f, "memberNumber"));
        if (issued != null && byCard(str(f, "memberNumber")) == null && str(issued, "password").equals(str(f, "memberCardPassword")))
            becomeIMember(m, str(f, "memberNumber"));
        if (!mobile.isEmpty()) {
            s.newSmsCode(mobile);
            m.addProperty("sentSms", true);
            m.addProperty("activationCodeSentCount", "1");
        }
        return withToken(m);
    }

    private void applyProfile(JsonObject m, JsonObject f) {
        for (String k : new String[]{"firstName", "lastName", "igcNickname", "passport", "icNumber"})
            if (!str(f, k).isEmpty()) m.addProperty(k, str(f, k));
        for (String k : new String[]{"smsFlag", "emailFlag", "mailFlag"})
            if (f.has(k)) m.addProperty(k, "true".equalsIgnoreCase(str(f, k)));
        if (!str(f, "email").isEmpty() && !str(f, "email").equalsIgnoreCase(str(m, "uid"))) m.addProperty("emailChanged", true);
        if (f.has("dateOfBirth") && f.get("dateOfBirth").isJsonObject()) {
            JsonObject d = f.getAsJsonObject("dateOfBirth");
            m.addProperty("_birthday", str(d, "year") + "-" + str(d, "month") + "-" + str(d, "day"));
        }
    }

    // ---------------------------------------------------------------- addresses

    JsonArray addressList(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(m, "_addresses")) out.add(addressOut(e.getAsJsonObject(), false));
        return out;
    }

    JsonObject address(JsonObject m, String id) {
        for (JsonElement e : array(m, "_addresses")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw s.fail("E300211");
    }

    private Object saveAddress(JsonObject m, String id, JsonObject f) {
        for (String k : new String[]{"lastName", "mobile", "streetName", "district"})
            if (str(f, k).isEmpty()) throw s.fail("E300215");
        if (!m.has("_addresses")) m.add("_addresses", new JsonArray());
        JsonArray list = m.getAsJsonArray("_addresses");
        JsonObject a = id == null ? new JsonObject() : address(m, id);
        for (Map.Entry<String, JsonElement> e : f.entrySet()) a.add(e.getKey(), e.getValue());
        if (id == null) {
            a.addProperty("id", String.valueOf(nextId++));
            if (list.size() == 0) a.addProperty("isDefaultShippingAddress", true);
            list.add(a);
        }
        if (bool(f, "isDefaultShippingAddress") || bool(f, "isDefaultDeliveryAddress"))
            for (JsonElement e : list) e.getAsJsonObject().addProperty("isDefaultShippingAddress", e.getAsJsonObject() == a);
        return addressOut(a, false);
    }

    /** AddressForm (book) or Address (cart and order: region is an object there). */
    static JsonObject addressOut(JsonObject a, boolean asAddress) {
        String line1 = (str(a, "streetNumber") + " " + str(a, "streetName")).trim();
        String city = str(a, "townCity").isEmpty() ? str(a, "province") : str(a, "townCity");
        String formatted = String.join(", ", line1, str(a, "iwaWard"), str(a, "district"), city)
                .replace(", ,", ",").replaceAll("(, )+$", "");
        JsonObject o = obj("id", str(a, "id"), "firstName", str(a, "firstName"), "lastName", str(a, "lastName"), "mobilePhone", str(a, "mobile"),
                "phone", str(a, "mobile"), "email", str(a, "email"), "line1", line1, "streetName", str(a, "streetName"), "streetNumber", str(a, "streetNumber"),
                "iwaWard", str(a, "iwaWard"), "district", str(a, "district"), "districtCode", str(a, "districtCode"), "districtText", str(a, "district"),
                "town", city, "city", city, "province", str(a, "province"), "regionCode", str(a, "regionCode"),
                "regionText", str(a, "province"), "postalCode", str(a, "postalCode"), "iwaPhonePrefix", str(a, "iwaPhonePrefix").isEmpty() ? "84" : str(a, "iwaPhonePrefix"),
                "country", obj("isocode", "VN", "name", "Việt Nam"), "formattedAddress", formatted, "fullAddressForDisplay", arr(java.util.List.of(formatted.split(", "))),
                "shippingAddress", true, "billingAddress", true, "visibleInAddressBook", true,
                "defaultAddress", bool(a, "isDefaultShippingAddress"));
        if (asAddress) o.add("region", obj("isocode", str(a, "regionCode"), "name", str(a, "province"), "countryIso", "VN"));
        else {
            o.addProperty("isDefaultShippingAddress", bool(a, "isDefaultShippingAddress"));
            o.addProperty("isDefaultBillingAddress", bool(a, "isDefaultBillingAddress"));
            o.addProperty("isDefaultDeliveryAddress", bool(a, "isDefaultShippingAddress"));
            o.addProperty("iwaTaxCode", str(a, "iwaTaxCode"));
        }
        return o;
    }
}
