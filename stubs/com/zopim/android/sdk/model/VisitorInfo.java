// Stand-in for the Zopim chat SDK's visitor details (no registry serves the SDK).
package com.zopim.android.sdk.model;

public class VisitorInfo {
    public final String name;
    public final String email;
    public final String phoneNumber;

    VisitorInfo(String name, String email, String phoneNumber) {
        this.name = name;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public static class Builder {
        private String name, email, phoneNumber;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public VisitorInfo build() {
            return new VisitorInfo(name, email, phoneNumber);
        }
    }
}
