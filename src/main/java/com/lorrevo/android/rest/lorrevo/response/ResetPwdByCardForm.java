/*
 * Wraps a ForgottenPwdForm holding a card code, a new password, its confirmation and a token; the
 * outer getter creates the inner form on first use and keeps it, so callers can set fields through
 * getForgottenPwdForm() directly.
 */
package com.lorrevo.android.rest.lorrevo.response;

public class ResetPwdByCardForm {
    private ForgottenPwdForm forgottenPwdForm;

    public ForgottenPwdForm getForgottenPwdForm() {
        if(forgottenPwdForm == null)
            forgottenPwdForm = new ForgottenPwdForm();
        return forgottenPwdForm;
    }

    /**
     * Inner, not static, so it is built through the outer instance; pwd and checkPwd are stored
     * without being compared.
     */
    public class ForgottenPwdForm {
        private String cardCode;
        private String checkPwd;
        private String pwd;
        private String token;

        public String getCardCode() {
            return cardCode;
        }

        public String getCheckPwd() {
            return checkPwd;
        }

        public String getPwd() {
            return pwd;
        }

        public String getToken() {
            return token;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public void setCheckPwd(String checkPwd) {
            this.checkPwd = checkPwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
