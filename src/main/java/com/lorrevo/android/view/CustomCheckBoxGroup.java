/*
 * Builds a vertical list of CheckBoxWithText rows from a string array and reports which rows are
 * checked. Callers set the optional parallel arrays (keys, image URLs, extra objects), text size,
 * bottom-line flag and checkbox side first, then call a setValueArray method, which clears the
 * layout and rebuilds checkboxList, indexing every parallel array by row position. Each rebuilt
 * row gets a handler from handleMaxSelectedCheckbox that can cap the number of checked rows.
 * handleCheckboxByPosition, setSingleClick and setSingeClickForSelectPaymentMethod then install
 * exclusive-selection click handlers on the current rows, some of which post SpecialCheckBoxEvent
 * on the application event bus.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.SpecialCheckBoxEvent;
import com.lorrevo.android.utils.LogUtil;

import java.util.ArrayList;

public class CustomCheckBoxGroup extends LinearLayout {
    /**
     * Tag passed to LogUtil.logDebug for the counter messages.
     */
    public static final String CLASSTAG = "CustomCheckBoxGroup";
    /**
     * Rows in display order; index i matches index i of valueArray, keyArray, imgUrlArray and
     * objectArray. Each rebuild assigns a new list, so a list obtained earlier from
     * getCheckBoxList still holds the removed rows.
     */
    ArrayList<CheckBoxWithText> checkboxList = new ArrayList<>();

    Context mContext;
    /**
     * Handed to each row's setCheckBoxPosition during a build; changing it later does not affect
     * rows already built.
     */
    String checkBoxPosition = "right";
    // 用于判断选中个数的计数器
    int checkCount = 1;
    String[] valueArray;                //显示的选项列表
    String[] keyArray;                  //对应选项的key
    String[] imgUrlArray;              //选项的图片
    Object[] objectArray;                 //额外对象
    /**
     * Passed unchanged to each row's setTextSize; it stays 0 unless setTextSize is called before
     * the build.
     */
    int textSize;
    boolean isShowBottomLine;

    public ArrayList<CheckBoxWithText> getCheckBoxList() {
        return checkboxList;
    }

    /**
     * Maps checked positions through keyArray, which must cover every checked index; a null
     * keyArray throws NullPointerException as soon as one row is checked. Example: rows 0 and 2
     * checked give [keyArray[0], keyArray[2]].
     */
    public ArrayList<String> getCheckedKeyList() { // 获取选中项的键值列表。
        ArrayList<String> resultList = new ArrayList<>();

        for (int i = 0; i < checkboxList.size(); i++) {
            if (checkboxList.get(i).isChecked()) {
                resultList.add(keyArray[i]);
            }
        }
        return resultList;
    }

    /**
     * Same walk as getCheckedKeyList, but it maps positions through valueArray, so it returns the
     * shown labels.
     */
    public ArrayList<String> getCheckedValueList() { // 获取选中项的值列表
        ArrayList<String> resultList = new ArrayList<>();

        for (int i = 0; i < checkboxList.size(); i++) {
            if (checkboxList.get(i).isChecked()) {
                resultList.add(valueArray[i]);
            }
        }
        return resultList;
    }

    /**
     * One entry per row in display order, so its size equals getSize().
     */
    public ArrayList<Boolean> getIsCheckedList() {
        ArrayList<Boolean> resultList = new ArrayList<>();
        for (CheckBoxWithText aCheckboxList : checkboxList) {
            resultList.add(aCheckboxList.isChecked());
        }
        return resultList;
    }

    /**
     * 获取对应Key的数组。
     */
    public String[] getKeyArray() {
        // Returns the stored array reference itself, so callers see later setKeyArray changes only
        // by calling again.
        return keyArray;
    }

    public int getSize() {
        return checkboxList.size();
    }

    // 可勾选项目数量的上限，0 表示不限制
    int maxCheckedCount = 0;

    public CustomCheckBoxGroup(Context context) {
        super(context);
        init(context);
    }

    public CustomCheckBoxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    // 单选：第position个CheckBox单独设监听器；position为-1时每次点击都发送事件
    public void handleCheckboxByPosition(final int position) {
        // With a real index, the row at position becomes exclusive of all the others: clicking it
        // clears every other row, and clicking any other row clears it, while the remaining rows
        // stay independent of each other. Example: with position 3, checking rows 0 and 1 and then
        // clicking row 3 leaves only row 3 checked. Call this after a setValueArray method,
        // because it attaches handlers to the rows currently in checkboxList; an invalid index
        // makes get throw.
        if (-1 != position) {
            checkboxList.get(position).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    for (int i = 0; i < checkboxList.size(); i++) {
                        if (i != position) {
                            checkboxList.get(i).setChecked(false);
                        }
                    }
                    // The handler flips the clicked row's state itself after clearing the others.
                    CheckBoxWithText cbwt = (CheckBoxWithText) v;
                    if (cbwt.isChecked()) {
                        cbwt.setChecked(false);
                    } else {
                        cbwt.setChecked(true);
                    }
                }
            });

            for (int i = 0; i < checkboxList.size(); i++) {
                if (i != position) {
                    checkboxList.get(i).setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            checkboxList.get(position).setChecked(false);

                            CheckBoxWithText cbwt = (CheckBoxWithText) v;
                            if (cbwt.isChecked()) {
                                cbwt.setChecked(false);
                            } else {
                                cbwt.setChecked(true);
                            }
                        }
                    });

                }
            }

        } else {
            // With -1, every row posts an event carrying its index and then becomes the only
            // checked row.
            for (int i = 0; i < checkboxList.size(); i++) {
                    final int cbPosition = i;

                checkboxList.get(i).setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        SpecialCheckBoxEvent specialCheckBoxEvent = new SpecialCheckBoxEvent();
                        specialCheckBoxEvent.setPosition(cbPosition);
                        // Posted before any row changes, and it carries only the index, not the
                        // resulting checked state.
                        MyApplication.getInstance().eventBus.post(specialCheckBoxEvent);
                        // Clearing every row, including the clicked one, means the toggle below
                        // always finds it unchecked and checks it, so clicking an already checked
                        // row leaves it checked.
                        for (int i = 0; i < checkboxList.size(); i++) {
                            checkboxList.get(i).setChecked(false);
                        }

                        CheckBoxWithText cbwt = (CheckBoxWithText) v;
                        if (cbwt.isChecked()) {
                            cbwt.setChecked(false);
                        } else {
                            cbwt.setChecked(true);
                        }
                    }
                });

            }
        }

    }

    //处理可以勾选的项目数量的checkbox
    public void handleMaxSelectedCheckbox(final CheckBoxWithText cb) {
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                LogUtil.logDebug(CLASSTAG, "onCheckedChanged compoundButton:" + compoundButton.getId() + " isChecked:" + isChecked);
                // Each reported change moves the shared counter by one. Example: with all rows
                // clear the counter is 1, and checking two rows brings it to 3.
                if (isChecked) {
                    checkCount++;
                } else {
                    checkCount--;
                }

                LogUtil.logDebug(CLASSTAG, "chceckCount :" + checkCount);
            }
        });

        cb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cap is tested before toggling, and a value of 0 or less disables it.
                // Example: with maxCheckedCount 2 and two rows checked (counter 3), clicking any
                // row forces it unchecked, which still lets the user clear a checked row. With one
                // row checked (counter 2), the click toggles normally.
                if (maxCheckedCount < checkCount && maxCheckedCount > 0) {
                    ((CheckBoxWithText) v).setChecked(false);
                } else {
                    CheckBoxWithText cbwt = (CheckBoxWithText) v;
                    if (cbwt.isChecked()) {
                        cbwt.setChecked(false);
                    } else {
                        cbwt.setChecked(true);
                    }

                }
            }
        });
    }


    public void init(Context context) {
        mContext = context;
        // Vertical orientation stacks the rows added later from top to bottom.
        this.setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this);
    }

    /**
     * Negative or out-of-range positions return false instead of throwing.
     */
    public boolean isCheckedByPosition(int checkPosition) {
        for (int i = 0; i < checkboxList.size(); i++) {
            if (i == checkPosition) {
                return checkboxList.get(i).isChecked();
            }
        }
        return false;
    }

    // 设置CheckBox的位置，可设成左边或者右边
    public void setCheckBoxPosition(String checkBoxPosition) {
        this.checkBoxPosition = checkBoxPosition;
    }

    public void setCheckedAll(boolean isChecked) {
        for (int i = 0; i < checkboxList.size(); i++) {
            checkboxList.get(i).setChecked(isChecked);
        }
    }

    /**
     * 用指定的key设置其勾选。
     */
    public void setCheckedByKey(String selectedKey) {
        // The match ignores case, and every row whose key matches is checked. Rows that do not
        // match keep their state, so this adds to the selection rather than replacing it. A null
        // keyArray makes this a no-op; otherwise keyArray must be at least as long as the row
        // list.
        for (int i = 0; i < checkboxList.size(); i++) {
            if (null != keyArray) {
                if (keyArray[i].equalsIgnoreCase(selectedKey)) {
                    checkboxList.get(i).setChecked(true);
                }
            }
        }
    }


    // 设置CheckBox勾选
    public void setCheckedByPosition(int checkPosition) {
        // Out-of-range positions do nothing, and other rows are not unchecked.
        for (int i = 0; i < checkboxList.size(); i++) {
            if (i == checkPosition) {
                checkboxList.get(i).setChecked(true);
            }
        }
    }

    /**
     * 用指定的value设置其勾选。
     */
    public void setCheckedByValue(String selectedValue) {
        // Unlike setCheckedByKey, the comparison is case-sensitive, and matches add to the current
        // selection.
        for (int i = 0; i < checkboxList.size(); i++) {
            if (null != valueArray) {
                if (valueArray[i].equals(selectedValue)) {
                    checkboxList.get(i).setChecked(true);
                }
            }
        }
    }

    public void setImgUrlArray(String[] imgUrlArray) {
        // Read during a build, so it must be set before setValueArray and have an entry for every
        // row index.
        this.imgUrlArray = imgUrlArray;
    }

    //是否显示底部线。
    public void setIsShowBottomLine(boolean isShowBottomLine) {
        this.isShowBottomLine = isShowBottomLine;
    }

    /**
     * 设置对用的value的键值数组。
     */
    public void setKeyArray(String[] keyArray) {
        this.keyArray = keyArray;
    }

    public void setMaxCheckedCount(int maxCheckedCount) {
        this.maxCheckedCount = maxCheckedCount;
    }

    public void setObjectArray(Object[] objectArray) {
        // Each entry goes to the row at the same index in setValueArray and in the String-image
        // setValueArrayWithImage; set it before building.
        this.objectArray = objectArray;
    }

    /**
     * 为指定的位置设置监听器。
     */
    public void setOnClickListenerByIndex(OnClickListener listener, int index) {
        // The index must be a valid row position, or ArrayList.get throws
        // IndexOutOfBoundsException.
        checkboxList.get(index).setOnClickListener(listener);
    }

    /**
     * Behaves like setSingleClick: the clicked row toggles, every other row is cleared, and an
     * event with the row's extra object and its new checked state is posted. Unlike the -1 mode of
     * handleCheckboxByPosition, clicking the checked row unchecks it, so zero rows can end up
     * selected.
     */
    public void setSingeClickForSelectPaymentMethod() {

        if (checkboxList == null) {
            return;
        }

        for (int i = 0; i < checkboxList.size(); i++) {
            final int finalI = i;
            checkboxList.get(i).setOnClickListener(view -> {
                for (int j = 0; j < checkboxList.size(); j++) {
                    if (j == finalI) {

                        SpecialCheckBoxEvent boxEvent = new SpecialCheckBoxEvent();
                        boxEvent.setObject(checkboxList.get(j).getObject());
                        if (checkboxList.get(j).isChecked()) {
                            checkboxList.get(j).setChecked(false);
                        } else {
                            checkboxList.get(j).setChecked(true);
                        }
                        // The state is read after the toggle, so the event reports what the user
                        // now sees for this row.
                        boxEvent.setChecked(checkboxList.get(j).isChecked());
                        MyApplication.getInstance().eventBus.post(boxEvent);
                    } else {
                        checkboxList.get(j).setChecked(false);
                    }
                }
            });
        }
    }
    //只允许有1个是选中的

    public void setSingleClick() {

        if (checkboxList == null) {
            return;
        }

        for (int i = 0; i < checkboxList.size(); i++) {
            final int finalI = i;
            checkboxList.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows with a higher index than the clicked one are cleared only after the
                    // event has been posted.
                    for (int j = 0; j < checkboxList.size(); j++) {
                        if (j == finalI) {

                            SpecialCheckBoxEvent boxEvent = new SpecialCheckBoxEvent();
                            boxEvent.setObject(checkboxList.get(j).getObject());
                            if (checkboxList.get(j).isChecked()) {
                                checkboxList.get(j).setChecked(false);
                            } else {
                                checkboxList.get(j).setChecked(true);
                            }
                            // A false value here means the click removed the only selection.
                            boxEvent.setChecked(checkboxList.get(j).isChecked());
                            MyApplication.getInstance().eventBus.post(boxEvent);
                        } else {
                            checkboxList.get(j).setChecked(false);
                        }
                    }
                }
            });
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    // 设置CheckBox不勾选
    public void setUnCheckedByPosition(int checkPosition) {
        for (int i = 0; i < checkboxList.size(); i++) {
            if (i == checkPosition) {
                checkboxList.get(i).setChecked(false);
            }
        }
    }

    /**
     * Every rebuild discards the previous rows and their listeners and restarts the ids and the
     * counter. Any handleCheckboxByPosition or single-click setup must therefore be applied again
     * afterwards.
     */
    public void setValueArray(String[] valueArray) {
        this.valueArray = valueArray;
        checkboxList = new ArrayList<>();
        checkCount = 1;
        removeAllViews();

        // Ids run 0, 1, 2 … in build order, so a row's id equals its index in checkboxList.
        int id = 0;
        // add checkBoxWithText to layout
        for (int i = 0; i < valueArray.length; i++) {
            CheckBoxWithText checkBoxWithText = new CheckBoxWithText(mContext);
            checkBoxWithText.setCheckBoxPosition(checkBoxPosition);
            checkBoxWithText.setId(id);
            checkBoxWithText.setText(valueArray[i]);
            // imgUrlArray and objectArray are optional here; when present, each must be at least
            // as long as valueArray.
            if (null != imgUrlArray) {
                checkBoxWithText.setImageResource(imgUrlArray[i]);
            }
            if (null != objectArray) {
                checkBoxWithText.setObject(objectArray[i]);
            }

            checkBoxWithText.setTextSize(textSize);
            checkBoxWithText.setIsShowBottomLine(isShowBottomLine);
            // Every row starts with the cap handler; the exclusive-selection methods are applied
            // on top afterwards.
            handleMaxSelectedCheckbox(checkBoxWithText);
            checkboxList.add(checkBoxWithText);
            addView(checkBoxWithText);
            id++;

        }
    }

    /**
     * Icons come from imageResArray by index, so it must be at least as long as valueArray;
     * objectArray is not applied in this variant.
     */
    public void setValueArrayWithImage(String[] valueArray, int[] imageResArray) {
        this.valueArray = valueArray;
        checkboxList = new ArrayList<>();
        checkCount = 1;
        removeAllViews();

        int id = 0;
        // add checkBoxWithText to layout
        for (int i = 0; i < valueArray.length; i++) {
            CheckBoxWithText checkBoxWithText = new CheckBoxWithText(mContext);
            checkBoxWithText.setCheckBoxPosition(checkBoxPosition);
            checkBoxWithText.setId(id);
            checkBoxWithText.setText(valueArray[i]);
            checkBoxWithText.setIsShowImageIcon(true);
            checkBoxWithText.setImageResource(imageResArray[i]);
            checkBoxWithText.setTextSize(textSize);

            checkBoxWithText.setIsShowBottomLine(isShowBottomLine);
            handleMaxSelectedCheckbox(checkBoxWithText);
            checkboxList.add(checkBoxWithText);
            addView(checkBoxWithText);
            id++;

        }
    }

    // 选项右侧显示图片
    public void setValueArrayWithRightImage(String[] valueArray, String[] valueImageArray) {
        // Passing null for the flags skips the per-row visibility call entirely.
        setValueArrayWithRightImage(valueArray, valueImageArray, null);
    }

    // valueImageArray 为图片链接地址。
    public void setValueArrayWithRightImage(String[] valueArray, String[] valueImageArray, boolean[] isVisibilityArray) {
        this.valueArray = valueArray;
        // This overwrites imgUrlArray, so a later setValueArray call without a fresh
        // setImgUrlArray also sets these URLs as left images.
        this.imgUrlArray = valueImageArray;
        checkboxList = new ArrayList<>();
        checkCount = 1;
        removeAllViews();

        int id = 0;
        // add checkBoxWithText to layout
        for (int i = 0; i < valueArray.length; i++) {
            CheckBoxWithText checkBoxWithText = new CheckBoxWithText(mContext);
            checkBoxWithText.setCheckBoxPosition(checkBoxPosition);
            checkBoxWithText.setId(id);
            checkBoxWithText.setText(valueArray[i]);
            checkBoxWithText.setIsShowRightImageIcon(true);
            checkBoxWithText.setRightImageResource(imgUrlArray[i]);
            checkBoxWithText.setTextSize(textSize);
            checkBoxWithText.setIsShowBottomLine(isShowBottomLine);
            // Optional per-row flags, indexed like valueArray and at least as long when given.
            if (isVisibilityArray != null) {
                checkBoxWithText.setIsVisibility(isVisibilityArray[i]);
            }
            handleMaxSelectedCheckbox(checkBoxWithText);
            checkboxList.add(checkBoxWithText);
            addView(checkBoxWithText);
            id++;
        }
    }

    public CustomCheckBoxGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // 选项显示图片，图片为空的项不显示图标
    public void setValueArrayWithImage(String[] valueArray, String[] valueImageArray) {
        // valueImageArray itself must be non-null because its entries are indexed directly. It
        // also replaces the stored image array used by later builds.
        setImgUrlArray(valueImageArray);
        this.valueArray = valueArray;
        checkboxList = new ArrayList<>();
        checkCount = 1;
        removeAllViews();

        int id = 0;
        // add checkBoxWithText to layout
        for (int i = 0; i < valueArray.length; i++) {
            CheckBoxWithText checkBoxWithText = new CheckBoxWithText(mContext);
            checkBoxWithText.setCheckBoxPosition(checkBoxPosition);
            checkBoxWithText.setId(id);
            checkBoxWithText.setText(valueArray[i]);
            if (imgUrlArray[i] != null) {
                checkBoxWithText.setImageResourceWithError(imgUrlArray[i]);
                checkBoxWithText.setIsShowImageIcon(true);
            }
            if (null != objectArray) {
                checkBoxWithText.setObject(objectArray[i]);
            }

            checkBoxWithText.setTextSize(textSize);
            checkBoxWithText.setIsShowBottomLine(isShowBottomLine);
            handleMaxSelectedCheckbox(checkBoxWithText);
            checkboxList.add(checkBoxWithText);
            addView(checkBoxWithText);
            id++;
        }
    }
}
