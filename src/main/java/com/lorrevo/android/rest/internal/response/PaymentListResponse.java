/*
 * Holds payment data per delivery country and groups it for display. getPaymentListByTitle builds
 * and caches one CustomFilterPaymentListByTitle group per distinct deliveryCountry, compared
 * ignoring case. Each group takes code and name from the first Data entry of its country and
 * collects every entry of that country in input order. Each Data holds PaymentMethodList items,
 * which in turn hold PaymentOptionList items. Static helpers in PaymentMethodList write an item
 * onto Android views, loading its icon with Glide and styling its name.
 */
package com.lorrevo.android.rest.internal.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class PaymentListResponse extends BaseStatus {

    /**
     * Tag passed to LogUtil for the debug output of the grouped list.
     */
    public static final String CLASSTAG = "PaymentListResponse";
    ArrayList<Data> data;
    /**
     * Cache for getPaymentListByTitle, where null means not built yet. Nothing resets it, so after
     * the first build a change to data is never reflected.
     */
    ArrayList<CustomFilterPaymentListByTitle> paymentListByTitle;

    public ArrayList<Data> getData() {
        if (data == null) {
            return new ArrayList<>();
        } else {
            return data;
        }
    }

    public ArrayList<CustomFilterPaymentListByTitle> getPaymentListByTitle() {
        // Grouping runs only on the first call. Later calls go straight to logging and return the
        // same cached list.
        if (paymentListByTitle == null) {
            paymentListByTitle = new ArrayList<>();
            // With null data the loop never runs, and the cache becomes an empty list that stays
            // for good. When data is non-null, getData() returns that same list, so the indexes
            // match.
            for (int i = 0; data != null && i < data.size(); i++) {
                // Holds the index of the group with the same country, or -1. The inner loop checks
                // every group and keeps the last match, but a group is created only when none
                // matches, so at most one can match.
                int isMatch = -1;
                for (int j = 0; j < paymentListByTitle.size(); j++) {
                    if (getData().get(i).getDeliveryCountry().equalsIgnoreCase(paymentListByTitle.get(j).getDeliveryCountry())) {
                        isMatch = j;
                    }
                }

                // Example: countries "A", "B", "a" in order. Entry 1 creates group 0, entry 2
                // creates group 1, and entry 3 matches group 0 ignoring case. Group 0 then holds
                // entries 1 and 3, with code and name from entry 1.
                if (isMatch == -1) {
                    CustomFilterPaymentListByTitle customFilterTitle = new CustomFilterPaymentListByTitle();
                    customFilterTitle.setDeliveryCountry(getData().get(i).getDeliveryCountry());
                    customFilterTitle.setCode(getData().get(i).getCode());
                    customFilterTitle.setName(getData().get(i).getName());

                    // getFilterList creates its list on first use, so a new group can be added to
                    // straight away.
                    customFilterTitle.getFilterList().add(getData().get(i));
                    paymentListByTitle.add(customFilterTitle);
                } else {

                    // Adds the same Data object, not a copy, so groups and data share their
                    // entries.
                    paymentListByTitle.get(isMatch).getFilterList().add(getData().get(i));
                }
            }
        }
        // Serialises the whole grouped list to JSON with a new Gson on every call, cached calls
        // included, so the cost grows with the list size.
        LogUtil.logDebug(CLASSTAG, "paymentListByTitle:" + new Gson().toJson(paymentListByTitle));
        return paymentListByTitle;
    }

    /**
     * Filled only by getPaymentListByTitle. There is no setter for filterList; entries are added
     * through getFilterList.
     */
    public class CustomFilterPaymentListByTitle {
        String code;
        String deliveryCountry;
        ArrayList<Data> filterList;
        String name;

        public String getCode() {
            return code;
        }

        public String getDeliveryCountry() {
            return deliveryCountry;
        }

        /**
         * Unlike the other list getters in this file, this one stores the new list, so additions
         * made through the returned list persist.
         */
        public ArrayList<Data> getFilterList() {
            if (filterList == null) {
                filterList = new ArrayList<>();
            }
            return filterList;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDeliveryCountry(String deliveryCountry) {
            this.deliveryCountry = deliveryCountry;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Static nested class, so a Data entry exists without an enclosing response and can be shared
     * by several groups.
     */
    public static class Data {
        String code;
        String deliveryCountry;
        String name;
        ArrayList<PaymentMethodList> paymentMethodList;

        public String getCode() {
            return code;
        }

        public String getDeliveryCountry() {
            return deliveryCountry;
        }

        public String getName() {
            return name;
        }

        /**
         * A null list gives a new list that is not stored, so additions to it are lost.
         */
        public ArrayList<PaymentMethodList> getPaymentMethodList() {
            if (paymentMethodList == null) {
                return new ArrayList<>();
            } else {
                return paymentMethodList;
            }
        }

        public static class PaymentMethodList {
            String buttonImage;
            String code;
            String description;
            String icon;
            String name;
            String paymentGateway;
            ArrayList<PaymentOptionList> paymentOptionList;
            String subName;
            /**
             * isField, row and isOnClickItem have setters, while hasOption has only a getter.
             * Unless set, booleans read false and row reads 0.
             */
            boolean isField;
            int row;
            boolean hasOption;
            /**
             * Starts as true, and no setter exists, so it changes only if the field itself is
             * written.
             */
            boolean isShowRadioButton = true;
            boolean isOnClickItem;

            public String getButtonImage() {
                return buttonImage;
            }

            public String getCode() {
                return code;
            }

            public String getDescription() {
                return description;
            }

            public String getIcon() {
                return icon;
            }

            public boolean getIsShowRadioButton() {
                return isShowRadioButton;
            }

            public String getName() {
                return name;
            }

            public String getPaymentGateway() {
                return paymentGateway;
            }

            public ArrayList<PaymentOptionList> getPaymentOptionList() {
                if (paymentOptionList == null) {
                    return new ArrayList<>();
                } else {
                    return paymentOptionList;
                }
            }

            public int getRow() {
                return row;
            }

            public String getSubName() {
                return subName;
            }

            public boolean isField() {
                return isField;
            }

            public boolean isHasOption() {
                return hasOption;
            }

            public boolean isOnClickItem() {
                return isOnClickItem;
            }

            public void setField(boolean field) {
                isField = field;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOnClickItem(boolean onClickItem) {
                isOnClickItem = onClickItem;
            }

            public void setRow(int row) {
                this.row = row;
            }

            /**
             * Only makes the view visible for a non-null item and never hides it. It sets no
             * image; loadPaymentIcon is what loads one.
             */
            public static void setPaymentImage(ImageView paymentIcon, PaymentMethodList item){
                if (item != null) {
                    paymentIcon.setVisibility(View.VISIBLE);
                }
            }

            public static void loadPaymentIcon(ImageView paymentIcon, PaymentMethodList item){
                if (item != null) {
                    // Loads the icon value into the view, showing the placeholder while loading.
                    // centerCrop fills the view and crops the overflow. A null item leaves the
                    // view untouched.
                    GlideApp.with(paymentIcon.getContext()).load(item.getIcon())
                            .placeholder(R.mipmap.lorrevo_default_product_image).centerCrop().into(paymentIcon);
                }
            }

            public static void setPaymentText(TextView paymentName, PaymentMethodList item) {
                if (item != null) {
                    paymentName.setVisibility(View.VISIBLE);
                    paymentName.setText(item.getName());
                    // The size is set before the style. If Font_Regular defines a text size,
                    // setTextAppearance replaces this scaled size. The colour is set last, so it
                    // overrides any colour from the style.
                    paymentName.setTextSize(CommonUtils.scaleSize(27, paymentName.getContext()));
                    paymentName.setTextAppearance(paymentName.getContext(), R.style.Font_Regular);
                    paymentName.setTextColor(paymentName.getContext().getResources().getColor(R.color.watson_sub_black));
                }
            }


            /**
             * Plain holder of option strings with getters and setters. The image field has a
             * getter, getimage, but no setter.
             */
            public static class PaymentOptionList {
                String bankList;
                String bankUrl;
                String code;
                String installment;
                String name;
                String paymentGateway;
                String image;

                public String getBankList() {
                    return bankList;
                }

                public String getBankUrl() {
                    return bankUrl;
                }

                public String getCode() {
                    return code;
                }

                public String getInstallment() {
                    return installment;
                }

                public String getName() {
                    return name;
                }

                public String getPaymentGateway() {
                    return paymentGateway;
                }

                public String getimage(){
                    return image;
                }

                public void setBankList(String bankList) {
                    this.bankList = bankList;
                }

                public void setBankUrl(String bankUrl) {
                    this.bankUrl = bankUrl;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setInstallment(String installment) {
                    this.installment = installment;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPaymentGateway(String paymentGateway) {
                    this.paymentGateway = paymentGateway;
                }
            }
        }
    }

}
