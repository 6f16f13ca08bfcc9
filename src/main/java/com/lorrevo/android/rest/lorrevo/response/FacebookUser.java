/*
 * Holds a Facebook user's profile fields and access token as strings. Each field starts as "", so
 * getters return non-null until a setter stores null. getEmail also turns null back into "", so it
 * stays non-null even then. The nested UserPasswordClass builds a Gson JsonObject with "username"
 * and "password" properties when it is constructed.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.google.gson.JsonObject;

public class FacebookUser {
    String id = "";
    String name = "";
    String email = "";
    String first_name = "";
    String last_name = "";
    String gender = "";
    String birthday = "";
    String accessToken = "";

    public String getAccessToken() {
        return accessToken;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case returns "".
     */
    public String getEmail() {
        return TextUtils.isEmpty(email) ? "" : email ;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getName() {
        return name;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Static, so it can be built without a FacebookUser instance.
     */
    public static class UserPasswordClass {

        String userName;
        String password;
        JsonObject jsonObject = new JsonObject();

        /**
         * The JSON is filled once, here. There are no setters for userName or password, so the
         * JSON stays in step with them.
         */
        public UserPasswordClass(String userName, String password){
            this.userName = userName;
            this.password = password;
            jsonObject.addProperty("username", this.userName);
            jsonObject.addProperty("password", this.password);
        }

        /**
         * Returns the stored JsonObject itself, so properties a caller adds or changes alter this
         * object's JSON.
         */
        public JsonObject getJsonObject() {
            return jsonObject;
        }

        public String getPassword() {
            return password;
        }

        public String getUserName() {
            return userName;
        }

    }
}
