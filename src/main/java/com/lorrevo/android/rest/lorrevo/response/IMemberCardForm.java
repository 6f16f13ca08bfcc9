/*
 * Builds a member card request holding a card code, password and action type, which are set
 * through the nested MemberCardForm. getMemberCardForm creates and keeps one on first use, so
 * callers can chain setters on it directly.
 */
package com.lorrevo.android.rest.lorrevo.response;

public class IMemberCardForm {

    public MemberCardForm memberCardForm;

    public MemberCardForm getMemberCardForm() {
        if (memberCardForm == null){
            memberCardForm = new MemberCardForm();
        }
        return memberCardForm;
    }

    public void setMemberCardForm(MemberCardForm memberCardForm) {
        this.memberCardForm = memberCardForm;
    }

    /**
     * An inner class with setters only; its fields can be read only from within this package or by
     * reflection.
     */
    public class MemberCardForm {

        String memberCardCode;
        String password;
        String actionType;

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public void setMemberCardCode(String memberCardCode) {
            this.memberCardCode = memberCardCode;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
