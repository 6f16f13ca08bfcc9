/*
 * Holds a forgotten-password form: a wrapper with one ForgottenPwdForm carrying a phone prefix,
 * card code, mobile phone and a date of birth kept as year, month and day strings.
 * getForgottenPwdForm and getDateOfBirth each create and keep an empty object on first call.
 * Callers can therefore chain getForgottenPwdForm().getDateOfBirth().setDate(...) without null
 * checks.
 */
package com.lorrevo.android.rest.lorrevo.response;

public class ForgotPwdForm {

    private ForgottenPwdForm forgottenPwdForm;

    public ForgottenPwdForm getForgottenPwdForm() {
        if (forgottenPwdForm == null) {
            forgottenPwdForm = new ForgottenPwdForm();
        }
        return forgottenPwdForm;
    }

    /**
     * An inner class, so it needs an enclosing ForgotPwdForm; getForgottenPwdForm supplies one
     * when it creates the instance.
     */
    public class ForgottenPwdForm {

        String iwaPhonePrefix;
        String cardCode;
        String mobilePhone;
        DateOfBirth dateOfBirth;

        public class DateOfBirth {

            private String year;
            private String month;
            private String day;

            /**
             * Joins the parts with "-" and no padding: setDate("1990", "5", "9") gives "1990-5-9",
             * and any unset part prints as "null".
             */
            public String getDate() {
                return year + "-" + month + "-" + day;
            }

            public String getDay() {
                return day;
            }

            public String getMonth() {
                return month;
            }

            public String getYear() {
                return year;
            }

            /**
             * The only way to assign the date parts, which are set together in year, month, day
             * order.
             */
            public void setDate(String year, String month, String day) {
                this.year = year;
                this.month = month;
                this.day = day;
            }
        }

        public String getCardCode() {
            return cardCode;
        }

        public DateOfBirth getDateOfBirth() {
            if (dateOfBirth == null) {
                dateOfBirth = new DateOfBirth();
            }
            return dateOfBirth;
        }

        public String getIwaPhonePrefix() {
            return iwaPhonePrefix;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public void setIwaPhonePrefix(String iwaPhonePrefix) {
            this.iwaPhonePrefix = iwaPhonePrefix;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }
    }
}
