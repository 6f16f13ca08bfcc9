/*
 * Implements a form row that shows a title above a value and lets the user pick that value, either
 * from a list dialog built from valueArray or from a date dialog when the type names a month-year
 * or day-month-year mode. The constructor inflates the layout, binds the child views, reads styled
 * attributes into fields and then calls init, which pushes those fields into the views. keyArray
 * and valueArray are parallel arrays, so a shown value maps back to the key at the same index.
 * Date choices are kept in selectedDate, and each pick made through a dialog posts an
 * EditTextHeaderTextChangeEvent on the application event bus.
 */
package com.lorrevo.android.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.fragment.dialog.MonthYearPickerDialogFragment;
import com.lorrevo.android.rest.updateEvent.EditTextHeaderTextChangeEvent;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.vn.android.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CustomPicker extends LinearLayout {
    public static final String CLASSTAG = "CustomPicker";
    /**
     * Compared with mType, ignoring case, in onRootClick; any other or empty type opens the list
     * dialog instead.
     */
    public static final String MONTH_YEAR_DIALOG = "monthYearDialog";
    public static final String DAY_MONTH_YEAR_DIALOG = "dayMonthYearDialog";
    Context mContext;
    String mTitle;
    String mText;
    int mTitleSize;
    int titleTextSize;
    String mSubText;
    int mTextColor;
    int mSubTextColor;
    int mImageColor;
    int mImageResId;
    String mHint;
    boolean isHideBottomLine;
    /**
     * Selection mode read from the styled attributes or setType; getType returns "" instead of
     * null when it is empty.
     */
    String mType;
    boolean enable;
    boolean isShowSubText;
    boolean isShowImage;
    int mRootPadding;
    int mRootPaddingLeft;
    int mRootPaddingRight;
    int mRootPaddingTop;
    int mRootPaddingBottom;
    int mRootMargin;
    boolean isMandatory;
    /**
     * Parallel to valueArray: the key at index i belongs to the value shown at index i.
     */
    String[] keyArray;
    String[] valueArray;
    @BindView(R.id.ll_root)
    ConstraintLayout ll_root;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.vLine)
    View vLine;
    /**
     * Only read by removeTextListener; setTextListener adds its watcher to tvText without storing
     * it here.
     */
    private TextWatcher textWatcher;
    /**
     * Host whose FragmentManager shows the date dialogs; while it is null the dialogs are built
     * but never shown.
     */
    Fragment fragment;
    /**
     * Two-digit strings filled by getDay, getMonth and getYear or set directly; once non-empty
     * they are returned as they are, even after selectedDate changes.
     */
    String day;
    String month;
    String year;
    boolean isShowFutureDate;
    boolean isHintRedColor;
    /**
     * Read by the list dialog when there is no hint: true hides the title with INVISIBLE so its
     * space is kept, false with GONE.
     */
    boolean isShowTitle = true;

    // Hides the given postcode views when the picked country is Malaysia.
    public void checkMYHideFieldFunction(CustomPicker cpPostCode, ImageView imgInfo, View line) {
        // Registered on tvTitle, so the check runs when the title text changes; the country itself
        // is read from tvText, ignoring case, and any other value, empty included, makes the three
        // views visible.
        tvTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The same check runs before and after each title change, so the views follow
                // tvText as it stands at both moments.
                if(tvText.getText().toString().equalsIgnoreCase("Malaysia")){
                    cpPostCode.setVisibility(GONE);
                    imgInfo.setVisibility(GONE);
                    line.setVisibility(GONE);
                }else{
                    cpPostCode.setVisibility(VISIBLE);
                    imgInfo.setVisibility(VISIBLE);
                    line.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(tvText.getText().toString().equalsIgnoreCase("Malaysia")){
                    cpPostCode.setVisibility(GONE);
                    imgInfo.setVisibility(GONE);
                    line.setVisibility(GONE);
                }else{
                    cpPostCode.setVisibility(VISIBLE);
                    imgInfo.setVisibility(VISIBLE);
                    line.setVisibility(VISIBLE);
                }
            }
        });
    }

    public void clearText() {
        tvText.setText("");
    }

    public String getDay() {
        // Pads to two digits: a selectedDate[2] of 7 gives "07", and an unset date gives "00".
        DecimalFormat formatter = new DecimalFormat("00");
        if (TextUtils.isEmpty(day)) {
            // Filled only while day is empty, so the first value computed is kept until setDay
            // replaces it.
            day = formatter.format(selectedDate[2]);
        }

        return day;
    }

    public String[] getKeyArray() {
        return keyArray;
    }

    public String getMonth() {
        DecimalFormat formatter = new DecimalFormat("00");
        if (TextUtils.isEmpty(month)) {
            month = formatter.format(selectedDate[1]);
        }
        return month;
    }

    /**
     * Returns the key whose value equals the shown text, ignoring case, or "" when either array is
     * null or nothing matches; the loop runs over keyArray's length and uses the same index in
     * valueArray.
     */
    public String getSelectedKey() {
        if (keyArray != null && valueArray != null) {
            for (int i = 0; i < keyArray.length; i++) {
                if (getText().equalsIgnoreCase(valueArray[i])) {
                    return keyArray[i];
                }
            }
        }
        return "";
    }

    /**
     * Index into valueArray of the last pick; -1 until a list pick or setTextByKey, setTextByValue
     * or setTextByPos sets it, and clearText does not reset it.
     */
    int selectedItemPos = -1;

    public int getSelectedPos() {
        return selectedItemPos;
    }

    /**
     * Returns the entry of valueArray matching the shown text, with the array's own casing, or ""
     * when either array is null or nothing matches.
     */
    public String getSelectedValue() {
        if (keyArray != null && valueArray != null) {
            for (String aKeyArray : valueArray) {
                if (getText().equalsIgnoreCase(aKeyArray)) {
                    return aKeyArray;
                }
            }
        }

        return "";
    }

    public String getText() {
        return tvText.getText().toString();
    }

    public String getType() {
        if (TextUtils.isEmpty(mType)) {
            return "";
        } else {
            return mType;
        }
    }

    public String[] getValueArray() {
        return valueArray;
    }

    public String getYear() {
        // Not padded, so an unset selectedDate[0] of 0 gives "0".
        if (TextUtils.isEmpty(year)) {
            year = String.valueOf(selectedDate[0]);
        }

        return year;
    }

    /**
     * Applies the attribute values read by the constructor; zero or empty values are skipped, so
     * the views keep their layout defaults.
     */
    public void init() {
        if (!TextUtils.isEmpty(mTitle))
            setTitle(mTitle);
        // setText runs after setTitle: with no hint a non-empty text hides the title again, so
        // title "A" and text "B" without a hint end with tvTitle GONE.
        if (!TextUtils.isEmpty(mText))
            setText(mText);
        if (!TextUtils.isEmpty(mHint))
            setHint(mHint);
        if (!TextUtils.isEmpty(mType))
            setType(mType);
        if (mRootMargin != 0)
            setRootMargin(mRootMargin);
        // Uniform padding comes first, so a side value overrides only its own side: padding 8 with
        // left 16 ends as 16, 8, 8, 8.
        if (mRootPadding != 0)
            setRootPadding(mRootPadding);
        if (mRootPaddingLeft != 0)
            setRootPaddingLeft(mRootPaddingLeft);
        if (mRootPaddingRight != 0)
            setRootPaddingRight(mRootPaddingRight);
        if (mRootPaddingTop != 0)
            setRootPaddingTop(mRootPaddingTop);
        if (mRootPaddingBottom != 0)
            setRootPaddingBottom(mRootPaddingBottom);
        if (mTitleSize != 0)
            setTextSize(mTitleSize);
        // titleTextSize sizes tvText in pixels, while mTitleSize goes to tvTitle through
        // setTextSize.
        if (titleTextSize != 0) {
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (isHideBottomLine) {
            vLine.setVisibility(GONE);
        } else {
            vLine.setVisibility(VISIBLE);
        }
        // Colours, icon and enabled state are applied even at their defaults; setEnable runs last
        // and sets the title colour, replacing any earlier one.
        setTextColor(mTextColor);
        setImageColor(mImageColor);
        showImage(isShowImage);
        setImageResource(mImageResId);
        setEnable(enable);

    }

    public boolean isHintRedColor() {
        return isHintRedColor;
    }

    @OnClick(R.id.ll_root)
    public void onRootClick() {
        // Any type other than the two date modes opens a plain list of valueArray; a null or empty
        // array shows nothing.
        if (TextUtils.isEmpty(mType) || (!mType.equalsIgnoreCase(MONTH_YEAR_DIALOG) && !mType.equalsIgnoreCase(DAY_MONTH_YEAR_DIALOG))) {
            if (valueArray != null && valueArray.length != 0) {
                AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                adb.setItems(valueArray, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int item) {
                        selectedItemPos = item;
                        // setText already shows the hint as title when one exists; the branch
                        // below only decides how the title hides when there is none.
                        setText(valueArray[item]);
                        // Posted after setText, so the text is already updated when the event is
                        // sent.
                        MyApplication.getInstance().eventBus.post(new EditTextHeaderTextChangeEvent());
                        if(TextUtils.isEmpty(mHint)) {
                            tvTitle.setVisibility(isShowTitle ? INVISIBLE : GONE);
                        }else{
                            setTitle(mHint);
                        }
                    }
                });
                adb.create().show();
            }
        } else {
            if (!TextUtils.isEmpty(mType) && mType.equalsIgnoreCase(MONTH_YEAR_DIALOG)) {
                showMonthYearDialog();
            } else if (!TextUtils.isEmpty(mType) && mType.equalsIgnoreCase(DAY_MONTH_YEAR_DIALOG)) {
                showDayMonthYearDialog();
            }
        }


    }

    public void removeTextListener() {
        if (textWatcher != null)
            tvText.removeTextChangedListener(textWatcher);
    }

    /**
     * Needed before a date dialog can appear, since both show methods return early while the host
     * is null.
     */
    public void setContext(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The three colour methods share one rule: with empty text the hint colour of tvText changes,
     * otherwise the title colour; isHintRedColor records only whether red was last applied.
     */
    public void setCountryHintColor() {
        isHintRedColor = false;
        if (TextUtils.isEmpty(tvText.getText().toString()))
            tvText.setHintTextColor(mContext.getResources().getColor(R.color.deep_gray2));
        else
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.deep_gray2));
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDrawableBackground(int drawableBackground) {
        ll_root.setBackgroundResource(drawableBackground);
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);
        ll_root.setEnabled(enable);
        // Overwrites any title colour set earlier by setHintRedColor or the other colour methods.
        tvTitle.setTextColor(enable ? getContext().getResources().getColor(R.color.watson_main_green) : getContext().getResources().getColor(R.color.txt_disable_grey));
    }

    /**
     * mHint keeps the bare hint and only the shown text gets the asterisk, so setMandatory must be
     * called first for it to appear.
     */
    public void setHint(String hint) {
        tvTitle.setVisibility(VISIBLE);
        mHint = hint;
        if (isMandatory) {
            hint += "*";
        }
        tvTitle.setText(hint);

    }

    /**
     * Same as the String version after resolving the string resource.
     */
    public void setHint(int hintResId) {
        tvTitle.setVisibility(VISIBLE);
        String hint = getContext().getString(hintResId);
        mHint = hint;
        if (isMandatory) {
            hint += "*";
        }
        tvTitle.setText(hint);
    }

    public void setHintOrginColor() {
        isHintRedColor = false;
        if (TextUtils.isEmpty(tvText.getText().toString()))
            tvText.setHintTextColor(mContext.getResources().getColor(R.color.watson_main_green));
        else
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.watson_main_green));
    }

    public void setHintRedColor() {
        isHintRedColor = true;
        if (TextUtils.isEmpty(tvText.getText().toString()))
            tvText.setHintTextColor(mContext.getResources().getColor(R.color.txt_red));
        else
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.txt_red));
    }

    public void setImageColor(final int color) {
        // MULTIPLY tints the icon pixels by the colour instead of replacing them.
        imgIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    public void setImageResource(int imgRes) {
        imgIcon.setImageResource(imgRes);
    }

    public void setKeyArray(String[] keyArray) {
        this.keyArray = keyArray;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setRootMargin(int margin) {
        // Casts ll_root's params, which throws ClassCastException if they are not
        // LinearLayout.LayoutParams, sets all four margins and assigns that same object to this
        // picker.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_root.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        setLayoutParams(params);
    }

    public void setRootPadding(int padding) {
        ll_root.setPadding(padding, padding, padding, padding);
    }

    public void setRootPaddingBottom(int size) {
        // Each side setter keeps the other three paddings as they are.
        ll_root.setPadding(ll_root.getPaddingLeft(), ll_root.getPaddingTop(), ll_root.getPaddingRight(), size);
    }

    public void setRootPaddingLeft(int size) {
        ll_root.setPadding(size, ll_root.getPaddingTop(), ll_root.getPaddingRight(), ll_root.getPaddingBottom());
    }

    public void setRootPaddingRight(int size) {
        ll_root.setPadding(ll_root.getPaddingLeft(), ll_root.getPaddingTop(), size, ll_root.getPaddingBottom());
    }

    public void setRootPaddingTop(int size) {
        ll_root.setPadding(ll_root.getPaddingLeft(), size, ll_root.getPaddingRight(), ll_root.getPaddingBottom());
    }

    public void setShowBottomLine(boolean visible) {
        if (visible) {
            vLine.setVisibility(VISIBLE);
        } else {
            vLine.setVisibility(GONE);
        }
    }

    public void setShowFutureDate(boolean showFutureDate) {
        isShowFutureDate = showFutureDate;
    }

    /**
     * An empty text hides tvText and leaves the title untouched; a non-empty one shows tvText and
     * either hides the title or shows the hint in it.
     */
    public void setText(String text) {
        tvText.setText(text);
        if (!TextUtils.isEmpty(text)) {
            tvText.setVisibility(VISIBLE);
            if(TextUtils.isEmpty(mHint))
                tvTitle.setVisibility(GONE);
            else
                setTitle(mHint);
        }else{
            tvText.setVisibility(GONE);
        }
    }

    public void setTextByKey(String key) {
        // There is no break, so each case-insensitive match sets the text and with duplicate keys
        // the last one wins; valueArray must be at least as long as keyArray.
        if (!TextUtils.isEmpty(key) && keyArray != null) {
            int i = 0;
            for (String aKeyArray : keyArray) {
                if (key.equalsIgnoreCase(aKeyArray)) {
                    selectedItemPos = i;
                    setText(valueArray[i]);
                    if(!TextUtils.isEmpty(mHint))
                        setTitle(mHint);
                }
                i++;
            }
        }
    }

    public void setTextByPos(int position) {
        // No bounds check: the position must be a valid index into valueArray.
        selectedItemPos = position;
        setText(valueArray[position]);
    }

    public void setTextByValue(String value) {
        // An empty value is ignored and the current text stays.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (valueArray != null) {
            int i = 0;
            for (String aValueArray : valueArray) {
                if (value.equalsIgnoreCase(aValueArray)) {
                    selectedItemPos = i;
                    setText(valueArray[i]);

                    if(!TextUtils.isEmpty(mHint))
                        setTitle(mHint);
                }
                i++;
            }
        } else {
            // Without a list the value is shown as given and the hint becomes the title.
            setText(value);
            setTitle(mHint);
        }
    }

    public void setTextColor(int color) {
        tvText.setTextColor(color);
    }

    public void setTextInDate(int year, int month, int day) {
        // Joins each number with a localized suffix string, then stores the three numbers so the
        // date dialogs open on them.
        tvText.setText(year + mContext.getString(R.string.general_calendar_year) + month + mContext.getString(R.string.general_calendar_month) + day + mContext.getString(R.string.general_calendar_day));
        selectedDate[0] = year;
        selectedDate[1] = month;
        selectedDate[2] = day;

        if(TextUtils.isEmpty(mHint))
            tvTitle.setVisibility(INVISIBLE);
        else
            setTitle(mHint);
    }

    public void setTextListener(TextWatcher textWatcher) {
        tvText.addTextChangedListener(textWatcher);
    }

    public void setTextSize(int size) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTitle(String title) {
        tvTitle.setVisibility(VISIBLE);
        if (isMandatory) {
            title += "*";
        }
        tvTitle.setText(title);
    }

    public void setTitleTextSize(int size) {
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }

    public void setType(String type) {
        mType = type;
    }

    public void setValueArray(String[] valueArray) {
        this.valueArray = valueArray;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Year, month and day of the last date choice; zero means unset, and the month is treated as
     * 1-based when the calendar is seeded.
     */
    public int[] selectedDate = {0, 0, 0};

    public void showDayMonthYearDialog() {
        Date myDate = new Date();

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormats = new SimpleDateFormat("dd-MM-yyyy");
        final DecimalFormat df = new DecimalFormat("00");
        // All three parts must be positive to use the stored date; otherwise the shown text is
        // parsed as dd-MM-yyyy and, if that fails, the calendar stays at the current time.
        if (selectedDate[0] > 0 && selectedDate[1] > 0 && selectedDate[2] > 0) {
            cal.set(Calendar.YEAR, selectedDate[0]);
            cal.set(Calendar.MONTH, selectedDate[1] - 1);
            cal.set(Calendar.DATE, selectedDate[2]);
        } else {
            try {
                cal.setTime(dateFormats.parse(tvText.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // This local name shadows the host field, which is why the host is reached through
        // this.fragment below.
        final MonthYearPickerDialogFragment fragment = new MonthYearPickerDialogFragment(cal, isShowFutureDate, true);
        fragment.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                selectedDate[0] = year;
                selectedDate[1] = month;
                selectedDate[2] = day;
                // Shown as the year, a two-digit month and a two-digit day joined by dashes, so
                // month 3 and day 9 give "-03-09" after the year.
                setText(year + "-" + df.format(month) + "-" + df.format(day));
                MyApplication.getInstance().eventBus.post(new EditTextHeaderTextChangeEvent());
            }
        });
        if (this.fragment == null)
            return;
        else
            fragment.show(this.fragment.getFragmentManager(), "MonthYearPickerDialogFragment");
    }

    public void showImage(boolean isShowImage) {
        if (isShowImage) {
            imgIcon.setVisibility(VISIBLE);
        } else {
            imgIcon.setVisibility(GONE);
        }
    }

    public void showMonthYearDialog() {
        Date myDate = new Date();

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormats = new SimpleDateFormat("MM/yyyy");
        final DecimalFormat df = new DecimalFormat("00");
        if (selectedDate[0] > 0 && selectedDate[1] > 0) {

            // The day is set to 1 before the month, so a lenient Calendar at day 31 does not roll
            // over into the following month when the stored month has 30 days.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.YEAR, selectedDate[0]);
            cal.set(Calendar.MONTH, selectedDate[1] - 1);
        } else {
            // A text of "-" skips parsing; then, or when MM/yyyy parsing fails, myDate keeps the
            // current time.
            if (!tvText.getText().toString().equalsIgnoreCase("-")) {
                try {
                    myDate = dateFormats.parse(tvText.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            cal.setTime(myDate);
        }

        MonthYearPickerDialogFragment fragment = new MonthYearPickerDialogFragment(cal, isShowFutureDate, false);
        fragment.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                selectedDate[0] = year;
                selectedDate[1] = month;
                selectedDate[2] = day;
                // Shown as the two-digit month, a dash and the year, so month 3 gives "03-"
                // followed by the year; the day is stored but not shown.
                setText(df.format(month) + "-" + year);
                MyApplication.getInstance().eventBus.post(new EditTextHeaderTextChangeEvent());

            }
        });
        if (this.fragment == null)
            return;
        else
            fragment.show(this.fragment.getFragmentManager(), "MonthYearPickerDialogFragment");
    }

    /**
     * Stores the choice for the list dialog as well as applying it now.
     */
    public void showTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;

        if (isShowTitle) {
            tvTitle.setVisibility(VISIBLE);
        } else {
            tvTitle.setVisibility(GONE);
        }
    }

    public CustomPicker(Context context) {
        this(context, null);
    }


    public CustomPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view and binds before any attribute is applied, since init writes to
        // the bound children.
        LayoutInflater.from(context).inflate(R.layout.view_custom_picker, this);
        mContext = context;
        ButterKnife.bind(this);

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomPicker);

        // The numbers are positions in R.styleable.CustomPicker and must follow that array's
        // order.
        mTitle = styledAttrs.getString(18);
        mText = styledAttrs.getString(16);
        mTitleSize = styledAttrs.getDimensionPixelSize(19, AndroidUtils.dpToPx(0f, context));
        titleTextSize = styledAttrs.getDimensionPixelSize(20, AndroidUtils.dpToPx(0f, context));

        mSubText = styledAttrs.getString(14);
        mTextColor = styledAttrs.getColor(17, ContextCompat.getColor(mContext, R.color.txt_deep_grey));
        mSubTextColor = styledAttrs.getColor(15, ContextCompat.getColor(mContext, R.color.watson_main_green));

        mImageColor = styledAttrs.getColor(3, ContextCompat.getColor(mContext, R.color.watson_main_green));
        mImageResId = styledAttrs.getResourceId(4, R.mipmap.icon_arrow_down);

        mHint = styledAttrs.getString(2);
        mType = styledAttrs.getString(21);
        // Defaults are enabled, icon shown, a down-arrow icon with green tint, and not mandatory.
        enable = styledAttrs.getBoolean(0, true);

        isShowSubText = styledAttrs.getBoolean(13, false);
        isShowImage = styledAttrs.getBoolean(12, true);

        mRootPadding = styledAttrs.getDimensionPixelSize(7, AndroidUtils.dpToPx(0f, context));
        mRootPaddingLeft = styledAttrs.getDimensionPixelSize(9, AndroidUtils.dpToPx(0f, context));
        mRootPaddingRight = styledAttrs.getDimensionPixelSize(10, AndroidUtils.dpToPx(0f, context));
        mRootPaddingTop = styledAttrs.getDimensionPixelSize(11, AndroidUtils.dpToPx(0f, context));
        mRootPaddingBottom = styledAttrs.getDimensionPixelSize(8, AndroidUtils.dpToPx(0f, context));
        mRootMargin = styledAttrs.getDimensionPixelSize(6, AndroidUtils.dpToPx(0f, context));
        isMandatory = styledAttrs.getBoolean(5, false);
        styledAttrs.recycle();

        init();
    }

    /**
     * Builds a picker in code without attributes; create calls setMandatory before setHint so the
     * asterisk is added.
     */
    public static class Builder {

        private Context context;
        /**
         * -1 means no hint; any other value is used as a string resource id.
         */
        private int hint = -1;
        /**
         * Passed to setTitleTextSize, which sizes tvText in sp.
         */
        private int titleTextSize = 13;
        private String tag;
        private boolean showBottomLine = true;
        private boolean isMandatory = false;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomPicker create() {
            CustomPicker customPicker = new CustomPicker(context);
            customPicker.setMandatory(isMandatory);
            if (hint != -1) {
                customPicker.setHint(hint);
            }
            customPicker.setTitleTextSize(titleTextSize);
            // The tag is set even when it is null.
            customPicker.setTag(tag);
            customPicker.setShowBottomLine(showBottomLine);
            return customPicker;
        }

        public Builder setHint(int hint) {
            this.hint = hint;
            return this;
        }

        public Builder setShowBottomLine(boolean showBottomLine) {
            this.showBottomLine = showBottomLine;
            return this;
        }

        public Builder setMandatory(boolean mandatory) {
            isMandatory = mandatory;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }
    }


}
