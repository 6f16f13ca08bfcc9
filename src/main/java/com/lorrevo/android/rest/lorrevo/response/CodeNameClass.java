package com.lorrevo.android.rest.lorrevo.response;

/**
 * A code with its display name (a language, a CMS component, a district ...).
 */
public class CodeNameClass {
    private String code;
    private String name;

    public CodeNameClass() {
    }

    public CodeNameClass(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
