/*
 * A compound input widget wraps a CustomEditText inside a TextInputLayout and adds a floating
 * hint, an optional bottom line, a show/hide password button and a clear button. The constructor
 * inflates the layout, binds the child views, then applies XML attributes in a fixed order:
 * colours, size, IME action, length, backgrounds, padding, input type, password toggle, digits,
 * hint, text, enabled state and validation. Each setMandatory* method installs a focus listener
 * that turns the hint red on blur when its check fails, plus the shared textChangeWatcher. That
 * watcher posts a change event on the application event bus and toggles the clear button. The
 * nested Builder creates an instance in code and applies the same setters.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.EditTextHeaderTextChangeEvent;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.CodeNormalizer;
import com.lorrevo.vn.android.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The public methods mostly forward to the inner edtText. Focus, text watchers, input type and IME
 * handling all act on that child rather than on this LinearLayout.
 */
public class EditTextWithHeader extends LinearLayout {

    @BindView(R.id.tiLayout)
    TextInputLayout tiLayout;

    @BindView(R.id.edt_text)
    CustomEditText edtText;

    @BindView(R.id.btn_eye)
    ImageView btnEye;
    @BindView(R.id.btn_close)
    ImageView btnClose;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.v_bottom_line)
    View vBottomLine;

    Context context;
    /**
     * Normal hint colour, read from attributes with a green default; setHintOrginColor restores it
     * after a validation error.
     */
    int hintColor = 0;
    /**
     * Hint colour used by setHintRedColor when a field fails validation; it defaults to the red
     * text colour resource.
     */
    int hintAlertColor = 0;
    /**
     * An underline colour of 0 means none was given, and the constructor then leaves the EditText
     * background tint alone.
     */
    int underlineColor = 0;
    /**
     * Visibility state of the password text, shared by every eye-button listener. It starts false,
     * so the first click reveals the text.
     */
    boolean isVisiblePw = false;
    boolean isMandatory =false;
    boolean isShowClearBtn =false;
    /**
     * Mirrors the last colour applied through setHintRedColor or setHintOrginColor, so callers can
     * ask after a blur whether the field failed its check.
     */
    boolean isHintRedColor =false;
    private TextWatcher textWatcher;
    private EditTextImeListener imeListener;

    public static String PHONE = "PHONE";
    public static String EMAIL = "EMAIL";

    public EditTextWithHeader(Context context) {
        this(context, null);
    }

    public EditTextWithHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Every steps reads from the TypedArray before recycle() is called. Later steps can override
     * earlier ones, so the order matters: the password setup replaces the input type chosen just
     * above it.
     */
    public EditTextWithHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_edit_text_with_header, this);
        ButterKnife.bind(this);

        // Indices into the EditTextWithHeader styleable
        final TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithHeader);
        // Attributes are read by raw index into the EditTextWithHeader styleable, so each index
        // must match the order of that styleable's declaration.
        CharSequence hint = attributeArray.getString(9);
        String attrsInputType = attributeArray.getString(12);
        CharSequence atrsText = attributeArray.getString(23);
        CharSequence imeAction = attributeArray.getString(11);
        CharSequence digits = attributeArray.getString(3);
        Boolean isPasswordField = attributeArray.getBoolean(14,false);
        Boolean _isPasswordField = attributeArray.getBoolean(15,false);
        Boolean showBottomLine = attributeArray.getBoolean(8,true);
        Boolean enabled = attributeArray.getBoolean(6,true);
        this.hintColor = attributeArray.getColor(10, ContextCompat.getColor(this.context, R.color.watson_main_green));
        this.hintAlertColor = attributeArray.getColor(0, ContextCompat.getColor(this.context, R.color.txt_red));
        this.underlineColor = attributeArray.getColor(2, 0);

        int defPadding =  AndroidUtils.dpToPx(0f, context);
        int mainPadding = attributeArray.getDimensionPixelSize(21, defPadding);
        int textPadding = attributeArray.getDimensionPixelSize(5, defPadding);

        int mainBackgroundResource = attributeArray.getResourceId(20, 0);
        int textBackgroundResource = attributeArray.getResourceId(4, 0);
        // A default of -2 means that when the attribute is absent the length check below fails and
        // no LengthFilter is installed.
        int maxLength = attributeArray.getInt(16, -2);

        int eyeDrawableResId = attributeArray.getResourceId(18, R.drawable.password_show_hide_icon);
        int eyeDrawableFilterColor = attributeArray.getColor(19, ContextCompat.getColor(this.context, R.color.white));

        // A result of 0 means no size was given, and the check further down keeps the layout's own
        // text size.
        int textSize = attributeArray.getDimensionPixelSize(25,defPadding);
        this.isMandatory = attributeArray.getBoolean(13, false);

        this.isShowClearBtn = attributeArray.getBoolean(22, false);

        Boolean _showPasswordHint = attributeArray.getBoolean(17, false);


        // Done and Next both pass the current text to the registered listener. Returning false
        // still lets the platform perform the default action, such as moving focus or closing the
        // keyboard.
        edtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (imeListener!=null) {
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                        imeListener.onImeBack(edtText.getText().toString());
                    }
                }
                return false;
            }

        });
        // The text colour is read here because the TypedArray is recycled on the next line and
        // must not be used after that.
        edtText.setTextColor(attributeArray.getColor(24
                , ContextCompat.getColor(context, R.color.txt_deep_grey)));
        attributeArray.recycle();
        // The inner field inflated from the shared layout would otherwise have the same id in
        // every instance. Adding this object's hash code to the outer id normally gives each
        // instance its own id.
        edtText.setId(getId() + this.hashCode());

        setInputTextLayoutColor(tiLayout, this.hintColor);

        // setUnderLineColor uses setBackgroundTintList, which needs API 21, hence the version
        // guard.
        if (this.underlineColor!=0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setUnderLineColor(edtText, this.underlineColor);
        }
        if (textSize!=0) edtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);


        // Only the strings "actionNext" and "actionDone" are recognised; any other value keeps the
        // EditText's default IME options.
        if(imeAction!=null){
            if(imeAction.toString().equals("actionNext")){
                edtText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }else if(imeAction.toString().equals("actionDone")){
                edtText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        }

        // setFilters replaces any existing filters. For example, a value of 10 limits input to 10
        // characters, while the -2 default skips this step.
        if(maxLength >= 0){
            edtText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }

        if(mainBackgroundResource!=0) ll_root.setBackgroundResource(mainBackgroundResource);
        if(textBackgroundResource!=0) edtText.setBackgroundResource(textBackgroundResource);

        // The same value is applied to all four sides. A value of 0 keeps the padding from the
        // layout.
        if(mainPadding!=0) ll_root.setPadding(mainPadding,mainPadding,mainPadding,mainPadding);
        if(textPadding!=0) edtText.setPadding(textPadding,textPadding,textPadding,textPadding);

        // Only "number" selects the numeric class. Any other value, or no attribute at all, gives
        // plain text.
        if(attrsInputType!=null){
            if(attrsInputType.equals("number")){
                setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
            }else{
                setEditTextInputType(InputType.TYPE_CLASS_TEXT);
            }
        }else{
            setEditTextInputType(InputType.TYPE_CLASS_TEXT);
        }

        // Reserves right-hand padding so the text does not run under the clear button. Password
        // fields reserve more because they also show the eye button.
        if(this.isShowClearBtn){

            if(isPasswordField !=null && isPasswordField) {
                edtText.setPadding(edtText.getPaddingLeft(), edtText.getPaddingTop(), CodeNormalizer.toPixels(80,context), edtText.getPaddingBottom());
            }else{
                edtText.setPadding(edtText.getPaddingLeft(), edtText.getPaddingTop(), CodeNormalizer.toPixels(40,context), edtText.getPaddingBottom());

            }


        }


        // Password fields start masked, and the eye button toggles between masked and visible
        // input types.
        if(isPasswordField!=null && isPasswordField)  {

            setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            tiLayout.setPadding(0,0,0,0);
            btnEye.setVisibility(VISIBLE);
            btnEye.setImageResource(eyeDrawableResId);
            btnEye.setColorFilter(eyeDrawableFilterColor, PorterDuff.Mode.SRC_IN);
            btnEye.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isVisiblePw){
                        setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        btnEye.setImageResource(R.mipmap.icon_hide_pw);
                    }else{
                        setEditTextInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        btnEye.setImageResource(R.mipmap.icon_pw_show);
                    }

                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the text.
                    edtText.setSelection(edtText.getText().length());
                    isVisiblePw = !isVisiblePw;
                    btnEye.setColorFilter(eyeDrawableFilterColor, PorterDuff.Mode.SRC_IN);
                }
            });

        }



        // This second flag produces the same setup. When both flags are set, the click listener
        // installed here replaces the one above.
        if(_isPasswordField!=null && _isPasswordField)  {

            setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            tiLayout.setPadding(0,0,0,0);
            btnEye.setVisibility(VISIBLE);
            btnEye.setImageResource(eyeDrawableResId);
            btnEye.setColorFilter(eyeDrawableFilterColor, PorterDuff.Mode.SRC_IN);
            btnEye.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isVisiblePw){
                        setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        btnEye.setImageResource(R.mipmap.icon_hide_pw);
                    }else{
                        setEditTextInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        btnEye.setImageResource(R.mipmap.icon_pw_show);
                    }

                    edtText.setSelection(edtText.getText().length());
                    isVisiblePw = !isVisiblePw;
                    btnEye.setColorFilter(eyeDrawableFilterColor, PorterDuff.Mode.SRC_IN);
                }
            });

        }



        // setKeyListener can change the input type to match the listener, so this step comes after
        // the input-type steps above.
        if( ! TextUtils.isEmpty(digits))
            setDigits(digits.toString());

        if(showBottomLine){
            vBottomLine.setVisibility(VISIBLE);
        }else{
            vBottomLine.setVisibility(GONE);
        }
        // An absent or empty hint is set as "". The String overload adds no asterisk, even for
        // mandatory fields.
        setHint( ! TextUtils.isEmpty(hint) ? hint.toString() : "");
        setText( ! TextUtils.isEmpty(atrsText) ? atrsText.toString() : "");

        setEnabled(enabled);

        // This runs after setText, so the initial text does not post a change event; the watcher
        // is attached only here.
        if(isMandatory){
            setMandatoryField();
        }

        // When both flags are set, this focus listener replaces the mandatory one and only resets
        // the hint colour, without checking for an empty field.
        if(_showPasswordHint){
            setPasswordCheckField();
        }

    }

    /**
     * Restricts typing to the given characters; the listener's own input type takes effect.
     */
    public void setDigits(String digits) {
        edtText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }


    public void addTextChangedListener(TextWatcher watcher){
        edtText.addTextChangedListener(watcher);
    }

    /**
     * Fluent builder for code-created instances. Defaults are mandatory, a 50-character limit, a
     * visible bottom line, no password toggle and 13 sp text.
     */
    public static class Builder{

        private String tag;
        /**
         * -1 marks that no hint resource was set, and create() then leaves the hint empty.
         */
        private int hint = -1;
        private boolean isMandatory = true;
        private int maxLength = 50;
        private boolean showBottomLine = true;
        private boolean isPasswordField =false;
        private int titleTextSize = 13;

        private Context context;

        public Builder setHint(int hint) {
            this.hint = hint;
            return this;
        }

        public Builder setMandatory(boolean isMandatory) {
            this.isMandatory = isMandatory;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setShowBottomLine(boolean showBottomLine) {
            this.showBottomLine = showBottomLine;
            return this;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder isPasswordField(boolean isPasswordField) {
            this.isPasswordField = isPasswordField;
            return this;
        }


        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder(Context context){
            this.context = context;
        }

        /**
         * setMandatoryField runs before setHint so that setHint(int) sees isMandatory and appends
         * the asterisk. With a mandatory hint resource reading "Name", the floating label becomes
         * "Name*".
         */
        public EditTextWithHeader create() {
            EditTextWithHeader ev = new EditTextWithHeader(this.context);
            if(isMandatory) ev.setMandatoryField();

            // Unlike setMaxLength, which accepts 0, a limit of 0 here is skipped, so the field
            // stays unlimited.
            if(maxLength>0) ev.setMaxLength(maxLength);

            if(showBottomLine) ev.setBottomLineVisibility(true);
            else ev.setBottomLineVisibility(false);

            ev.setIsPasswordField(isPasswordField);
            // titleTextSize is applied to the input text in sp, not to the floating label.
            ev.setTextSize(titleTextSize);
            ev.setTag(tag);

            if(hint!=-1){
                ev.setHint(hint);
            }

            return ev;
        }
    }

    /**
     * Negative values leave the current filters untouched. Non-negative ones replace all filters,
     * including any installed earlier.
     */
    public void setMaxLength(int maxLength) {
        if (maxLength >= 0) {
            edtText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * The EditText holds only one focus listener, so the last setMandatory*, checkTextViewIsEmpty
     * or setOnFocusChangeListener call wins. Each call also adds textChangeWatcher again, so each
     * extra call makes every edit post one more event.
     */
    public void setMandatoryField(){
        this.isMandatory = true;
        edtText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The colour is reset on both gaining and losing focus, so an earlier red state
                // clears as soon as the user returns to the field.
                setHintOrginColor();

                if(!hasFocus){
                    if(TextUtils.isEmpty(edtText.getText())){
                        setHintRedColor();
                    }
                }
            }
        });

        edtText.addTextChangedListener(textChangeWatcher);

    }

    /**
     * Same empty-field check as setMandatoryField, but isMandatory stays false, so setHint(int)
     * adds no asterisk.
     */
    public void setMandatoryMemberCardNoField(){

        edtText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setHintOrginColor();

                if(!hasFocus){
                    if(TextUtils.isEmpty(edtText.getText())){
                        setHintRedColor();
                    }
                }
            }
        });

        edtText.addTextChangedListener(textChangeWatcher);


    }

    public void setMandatoryCardNoField(){

        edtText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setHintOrginColor();

                if(!hasFocus) {
                    if (TextUtils.isEmpty(edtText.getText())) {
                        setHintRedColor();
                    }
                }
            }
        });

        edtText.addTextChangedListener(textChangeWatcher);


    }
    public void setMandatoryCardPasswordField(){

        edtText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setHintOrginColor();

                if(!hasFocus){
                    if(TextUtils.isEmpty(edtText.getText())){
                        setHintRedColor();
                    }
                }
            }
        });

        edtText.addTextChangedListener(textChangeWatcher);


    }

    /**
     * On blur the hint turns red if the text is empty, or if it is neither a valid card number nor
     * a valid email according to CodeNormalizer.
     */
    public void setMandatoryCardNoAndEmailField(){
        edtText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setHintOrginColor();

                if(!hasFocus){
                    if(TextUtils.isEmpty(edtText.getText())||
                            !(CodeNormalizer.isValidCardNo(edtText.getText().toString())
                                    || CodeNormalizer.isValidEmail(edtText.getText().toString()))){
                        setHintRedColor();
                    }
                }
            }
        });

        edtText.addTextChangedListener(textChangeWatcher);

    }
    /**
     * Empty text and text that fails CodeNormalizer.isValidPassCode both turn the hint red on
     * blur.
     */
    public void setMandatoryPassCodeField(){
        edtText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setHintOrginColor();

                if(!hasFocus){
                    if(TextUtils.isEmpty(edtText.getText())){
                        setHintRedColor();
                    }else if(! CodeNormalizer.isValidPassCode(edtText.getText().toString())) {
                        setHintRedColor();
                    }
                }
            }
        });

        edtText.addTextChangedListener(textChangeWatcher);

    }
    public void setMandatoryPasswordField() {
        edtText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setHintOrginColor();

                if(!hasFocus){
                    if(TextUtils.isEmpty(edtText.getText())){
                        setHintRedColor();
                    }else if( !CodeNormalizer.isValidPassword(edtText.getText().toString())) {
                        setHintRedColor();
                    }
                }
            }
        });

        edtText.addTextChangedListener(textChangeWatcher);

    }
    /**
     * The ISO code is captured when this method is called, so a later change of country needs
     * another call to this method.
     */
    public void setMandatoryPhoneField(final String isoCode){
        edtText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setHintOrginColor();

                if(!hasFocus){
                    if(TextUtils.isEmpty(edtText.getText())){
                        setHintRedColor();
                    }else if( !CodeNormalizer.isValidPhoneWithPrefix(isoCode,edtText.getText().toString())) {
                        setHintRedColor();
                    }
                }
            }
        });

        edtText.addTextChangedListener(textChangeWatcher);

    }

    /**
     * Unlike the other checks, there is no separate empty test; the hint turns red whenever
     * CodeNormalizer.isValidPhone rejects the text.
     */
    public void setMandatoryPhoneField(){

        edtText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setHintOrginColor();

                if(!hasFocus){
                    if(!(CodeNormalizer.isValidPhone(edtText.getText().toString()))){
                        setHintRedColor();
                    }
                }
            }
        });

        edtText.addTextChangedListener(textChangeWatcher);

    }


    public void setMandatoryEmailField(){
        edtText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setHintOrginColor();

                if(!hasFocus){
                    if(TextUtils.isEmpty(edtText.getText()) ||
                            !(CodeNormalizer.isValidEmail(edtText.getText().toString()))){
                        setHintRedColor();
                    }
                }
            }
        });

        edtText.addTextChangedListener(textChangeWatcher);

    }

    /**
     * Only clears the error colour on focus changes and never marks the field red.
     */
    public void setPasswordCheckField(){
        edtText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setHintOrginColor();
            }
        });

    }

    public void addTextChangedListener(int n){
        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Shared watcher added by the validation methods. After every edit it posts
     * EditTextHeaderTextChangeEvent on the application event bus. When the clear button is
     * enabled, the button shows for non-empty text and hides for empty text.
     */
    TextWatcher textChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            MyApplication.getInstance().eventBus.post(new EditTextHeaderTextChangeEvent());

            if(isShowClearBtn){
                if(edtText.getText().length(   )>0){
                    btnClose.setVisibility(VISIBLE);
                }else{
                    btnClose.setVisibility(GONE);
                }
            }
        }
    };

    public void checkTextViewIsEmpty(){
        edtText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setHintOrginColor();

                if(!hasFocus){
                    if(TextUtils.isEmpty(edtText.getText())){
                        setHintRedColor();
                    }
                }
            }
        });

        edtText.addTextChangedListener(textChangeWatcher);
    }


    public EditText getEditTextView() {
        return edtText;
    }

    public void setHint(String hint){
        tiLayout.setHint(hint);
    }
    /**
     * Resolves the string resource and appends "*" when isMandatory is already set. Callers must
     * therefore mark the field mandatory before calling this for the asterisk to appear.
     */
    public void setHint(int hint){
        CharSequence text = getContext().getText(hint);
        CharSequence finalText = isMandatory ? text + "*" : text;
        tiLayout.setHint(finalText);
    }

    public void setText(String text){
        edtText.setText(text);
    }

    public void setBottomLineVisibility(boolean visible){
        if(visible) vBottomLine.setVisibility(View.VISIBLE);
        else vBottomLine.setVisibility(View.GONE);
    }

    /**
     * Returns the current text as a String; the comparison with null never selects the "" branch
     * for a live EditText.
     */
    public String getText() {
        return edtText.getText().toString()!=null?edtText.getText().toString():"";
    }

    /**
     * Tints the EditText background, which draws its underline; this requires API 21 or higher.
     */
    public static void setUnderLineColor(EditText edt,int color){
        edt.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /**
     * The colour is set by writing the TextInputLayout's private fields defaultHintTextColor and
     * focusedTextColor through reflection, each to a single-entry ColorStateList. The private
     * updateLabelState(true) is then called so the label redraws at once.
     */
    public static void setInputTextLayoutColor(TextInputLayout textInputLayout,
                                               int color) {

        try {
            Field fieldU = TextInputLayout.class.getDeclaredField("defaultHintTextColor");
            fieldU.setAccessible(true);
            fieldU.set(textInputLayout, new ColorStateList(new int[][]{{0}}, new int[]{color}));
            Field fieldV = TextInputLayout.class.getDeclaredField("focusedTextColor");
            fieldV.setAccessible(true);
            fieldV.set(textInputLayout, new ColorStateList(new int[][]{{0}}, new int[]{color}));

            // Redraw hint
            Method method = textInputLayout.getClass().getDeclaredMethod("updateLabelState", boolean.class);
            method.setAccessible(true);
            method.invoke(textInputLayout, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEditTextInputType(int type){
        edtText.setInputType(type);
    }


    public  void setInputType(int Iptype){
        edtText.setInputType(Iptype);
    }


    /**
     * Remembers only the most recent watcher, so removeTextWatcher can detach that one; earlier
     * watchers added here stay attached.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        edtText.addTextChangedListener(this.textWatcher);
    }

    public void removeTextWatcher() {
        if (this.textWatcher != null)
            edtText.removeTextChangedListener(this.textWatcher);
    }

    public void setTextSize(int textSize){
        edtText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Moves the caret after the last character. It is applied only when the Editable is a
     * Spannable, which Selection needs.
     */
    public void setCursorBehind() {
        Editable editable = edtText.getText();
        if (editable instanceof Spannable) {
            Selection.setSelection(editable, editable.length());
        }
    }

    /**
     * Enabled state is applied by toggling focusability and the cursor on the inner field and the
     * layout. When disabled, the user can neither focus nor type.
     */
    @Override
    public void setEnabled(boolean enabled) {
        tiLayout.setEnabled(enabled);
        edtText.setClickable(enabled);
        edtText.setFocusable(enabled);
        edtText.setFocusableInTouchMode(enabled);
        edtText.setCursorVisible(enabled);
    }


    /**
     * The same toggle as in the constructor, but with a fixed icon and a green filter instead of
     * XML values. Passing false hides the eye button without changing the input type.
     */
    public void setIsPasswordField(boolean isPasswordField) {

        if(isPasswordField) {
            setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            btnEye.setVisibility(VISIBLE);
            btnEye.setImageResource(R.drawable.password_show_hide_icon);
            btnEye.setColorFilter(ContextCompat.getColor(context, R.color.watson_main_green), PorterDuff.Mode.SRC_IN);
            btnEye.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVisiblePw) {
                        setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        btnEye.setImageResource(R.mipmap.icon_hide_pw);
                    } else {
                        setEditTextInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        btnEye.setImageResource(R.mipmap.icon_pw_show);
                    }

                    edtText.setSelection(edtText.getText().length());
                    isVisiblePw = !isVisiblePw;
                    btnEye.setColorFilter(ContextCompat.getColor(context, R.color.watson_main_green), PorterDuff.Mode.SRC_IN);
                }
            });

        }else{
            btnEye.setVisibility(GONE);
        }

    }

    /**
     * Bound by ButterKnife. Clearing the text triggers textChangeWatcher, which then hides the
     * clear button again.
     */
    @OnClick(R.id.btn_close)
    public void btnCloseOnClick(){
        edtText.setText("");
    }


    /**
     * The context-taking overload is used below API 23 because the single-argument
     * setTextAppearance exists only from API 23.
     */
    public void setEdtTextAppearance(EditText edt){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            edt.setTextAppearance(this.context, R.style.Font_Regular);
        } else {
            edt.setTextAppearance(R.style.Font_Regular);
        }
    }

    /**
     * Sets the hint on the inner EditText itself, separate from the floating TextInputLayout hint
     * set by setHint.
     */
    public void setEdtTextHint(String hint){
        this.edtText.setHint(hint);
    }

    public void setOnClick(OnClickListener listener){
        this.ll_root.setOnClickListener(listener);
    }

    /**
     * Replaces the focus listener on the inner field, including any installed by the validation
     * methods, which then stop colouring the hint.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.edtText.setOnFocusChangeListener(listener);
    }


    public void setHintRedColor() {
        setInputTextLayoutColor(tiLayout,
                hintAlertColor);
        isHintRedColor = true;
    }

    public void setHintOrginColor() {
        setInputTextLayoutColor(tiLayout,
                hintColor);
        isHintRedColor = false;
    }

    public boolean isHintRedColor() {
        return isHintRedColor;
    }

    /**
     * Only stores the colour; the underline is tinted from this field in the constructor alone.
     */
    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
    }



    public interface EditTextImeListener{
        void onImeBack(String text);
    }
    /**
     * The same listener serves two paths: the editor-action callback in the constructor and
     * CustomEditText's own IME hook.
     */
    public void setOnImeListener(EditTextImeListener listener) {
        imeListener  =listener;
        edtText.setImeListener(listener);
    }

    /**
     * Passing false leaves the current tint unchanged rather than clearing it.
     */
    public void setBackgroundTint(boolean isWhite){
        if(isWhite){
            DrawableCompat.setTint(edtText.getBackground(), hintColor);
        }
    }

    /**
     * A cross icon appears as the right compound drawable while there is text. A tap released over
     * that icon clears the field.
     */
    public void setRemoveTextIcon(){

        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.length() == 0) {
                    // getCompoundDrawables index 2 is the right drawable, which the touch test
                    // below relies on.
                    edtText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    edtText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_cross, 0);
                }
            }
        });
        // 点击叉叉，清空EditText
        edtText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap counts as a hit when x falls within the right-hand strip as wide as the
                // icon. For a 300 px field and a 40 px icon, an ACTION_UP at x ≥ 260 clears the
                // text.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && edtText.getCompoundDrawables()[2] != null
                        && event.getX() >= edtText.getWidth() - edtText.getCompoundDrawables()[2].getBounds().width()) {
                    edtText.setText("");
                }

                // Returning true consumes every touch event, so the EditText's own touch handling
                // does not run while this listener is set.
                return true;
            }
        });

    }

}
