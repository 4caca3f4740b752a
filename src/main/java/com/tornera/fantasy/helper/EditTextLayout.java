package com.tornera.fantasy.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.form.AlphanumericInputFilter;
import app.ui.form.AlphanumericTextInputFilter;
import app.ui.form.EditTextWatcher;

/**
 * A labelled text field (TextInputLayout + TextInputEditText) with a status icon on the right that
 * shows whether the text passes the field's check. The check is chosen by the mode flags (set from
 * the layout attributes); {@link EditTextWatcher} runs it on every edit and tells the
 * {@link OnStateChangedListener}.
 */
public final class EditTextLayout extends FrameLayout {
    public static final int INIT_FLAG = 0;
    public static final int DEFAULT_INT = 0;

    public boolean phoneMode;
    public boolean emailMode;
    public boolean usernameMode;
    public boolean plainMode;
    public boolean codeMode;
    public boolean pinMode;
    public boolean panMode;
    public boolean aadhaarMode;
    public boolean clearRightIcon;
    public boolean required;
    /** -1 runs the mode's built-in check. */
    public int validationType = -1;
    /** The message shown when validate() fails; "" uses the default one. */
    public String errorMessage = "";

    private final SparseArray<View> viewCache = new SparseArray<>();
    private OnStateChangedListener onStateChangedListener;
    private boolean errorEnable;
    // Whether the last check of the current text passed; cleared on every edit before the check runs.
    private boolean success;

    public EditTextLayout(Context context) {
        this(context, null);
    }

    public EditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_edit_text_layout, this);
        TextInputEditText editText = getEditText();
        int inputType = -1;
        int maxLength = -1;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditTextLayout, defStyleAttr, 0);
            ((TextInputLayout) findView(R.id.custom_text_input_lt)).setHint(array.getText(R.styleable.EditTextLayout_android_hint));
            inputType = array.getInt(R.styleable.EditTextLayout_android_inputType, -1);
            maxLength = array.getInt(R.styleable.EditTextLayout_android_maxLength, -1);
            editText.setImeOptions(array.getInt(R.styleable.EditTextLayout_android_imeOptions, editText.getImeOptions()));
            phoneMode = array.getBoolean(R.styleable.EditTextLayout_phoneMode, false);
            emailMode = array.getBoolean(R.styleable.EditTextLayout_emailMode, false);
            usernameMode = array.getBoolean(R.styleable.EditTextLayout_usernameMode, false);
            plainMode = array.getBoolean(R.styleable.EditTextLayout_plainMode, false);
            codeMode = array.getBoolean(R.styleable.EditTextLayout_codeMode, false);
            pinMode = array.getBoolean(R.styleable.EditTextLayout_pinMode, false);
            panMode = array.getBoolean(R.styleable.EditTextLayout_panMode, false);
            aadhaarMode = array.getBoolean(R.styleable.EditTextLayout_aadhaarMode, false);
            clearRightIcon = array.getBoolean(R.styleable.EditTextLayout_clearRightIcon, false);
            required = array.getBoolean(R.styleable.EditTextLayout_required, false);
            validationType = array.getInt(R.styleable.EditTextLayout_validationType, -1);
            String message = array.getString(R.styleable.EditTextLayout_errorMessage);
            errorMessage = message != null ? message : "";
            array.recycle();
        }
        if (inputType == -1) {
            if (phoneMode) {
                inputType = InputType.TYPE_CLASS_PHONE;
            } else if (emailMode) {
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            } else if (pinMode || aadhaarMode) {
                inputType = InputType.TYPE_CLASS_NUMBER;
            } else if (panMode) {
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            }
        }
        if (inputType != -1) {
            editText.setInputType(inputType);
        }
        if (aadhaarMode && maxLength == -1) {
            maxLength = 12;
        } else if (panMode && maxLength == -1) {
            maxLength = 10;
        }
        java.util.ArrayList<InputFilter> filters = new java.util.ArrayList<>();
        if (maxLength > 0) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }
        if (usernameMode) {
            filters.add(new AlphanumericInputFilter());
        } else if (codeMode) {
            filters.add(new AlphanumericTextInputFilter());
        }
        editText.setFilters(filters.toArray(new InputFilter[0]));
        // Added before the EditTextWatcher, so each edit starts unchecked and only a passing check
        // of the new text marks it valid.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                success = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.addTextChangedListener(new EditTextWatcher(this));
    }

    // ---- the text ----

    /** The field's text, trimmed ("" when empty). */
    public static String textOf(EditTextLayout layout) {
        CharSequence text = layout.getEditText().getText();
        return text == null ? "" : text.toString().trim();
    }

    public static String getTextValue(EditTextLayout layout) {
        return textOf(layout);
    }

    public static String readText(EditTextLayout layout) {
        return textOf(layout);
    }

    public final TextInputEditText getEditText() {
        return (TextInputEditText) findView(R.id.custom_text_edit_text);
    }

    public final String getInputText() {
        CharSequence text = getEditText().getText();
        return text == null ? null : text.toString();
    }

    public final void setText(CharSequence text) {
        getEditText().setText(text);
    }

    public final void setEdittext(String text) {
        setText(text);
    }

    public final boolean hasText() {
        return textOf(this).length() > 0;
    }

    public final void setEditTextEnabled(boolean enabled) {
        getEditText().setEnabled(enabled);
        getEditText().setFocusable(enabled);
        getEditText().setFocusableInTouchMode(enabled);
    }

    public final void setImeOption(int imeOptions) {
        getEditText().setImeOptions(imeOptions);
    }

    // ---- validity ----

    // The modes whose text the EditTextWatcher checks.
    private boolean isChecked() {
        return validationType == -1 && required
                && (phoneMode || emailMode || usernameMode || codeMode || pinMode || panMode || aadhaarMode);
    }

    /**
     * An empty field is valid only when not required; a checked mode is valid when its check
     * passed for the current text; any other text is valid.
     */
    public final boolean isValid() {
        if (!hasText()) {
            return !required;
        }
        return !isChecked() || success;
    }

    /** Like {@link #isValid()}, and shows the error under the field when the text is not valid. */
    public final boolean validate(Context context) {
        if (isValid()) {
            setErrorMsg("");
            return true;
        }
        String message = errorMessage;
        if (message == null || message.length() == 0) {
            message = context.getString(hasText() ? R.string.error_invalid_input : R.string.error_required_input);
        }
        setErrorMsg(message);
        getEditText().requestFocus();
        return false;
    }

    public final boolean isValid(Context context) {
        return validate(context);
    }

    // ---- status icon and error ----

    /** Shows the passed or failed icon for the current text. */
    public final void setSuccessIcon(boolean passed) {
        success = passed;
        AppCompatImageView icon = (AppCompatImageView) findView(R.id.iv_right_status);
        icon.setImageResource(passed ? R.drawable.ic_verified_symbol : R.drawable.ic_exclamation_error);
        icon.setVisibility(View.VISIBLE);
    }

    /** Shows the given icon on the right, or hides the icon for 0. */
    public final void setRightDrawable(int res) {
        AppCompatImageView icon = (AppCompatImageView) findView(R.id.iv_right_status);
        if (res == 0) {
            icon.setImageDrawable(null);
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(res);
            icon.setVisibility(View.VISIBLE);
        }
    }

    public final void setErrorMsg(String message) {
        TextInputLayout inputLayout = (TextInputLayout) findView(R.id.custom_text_input_lt);
        boolean show = message != null && message.length() > 0;
        inputLayout.setError(show ? message : null);
        inputLayout.setErrorEnabled(show);
    }

    public final void setErrorEnable(boolean enable) {
        this.errorEnable = enable;
        ((TextInputLayout) findView(R.id.custom_text_input_lt)).setErrorEnabled(enable);
    }

    public final boolean getErrorEnable() {
        return errorEnable;
    }

    // ---- listener ----

    public final void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    public final OnStateChangedListener getOnStateChangedListener() {
        return onStateChangedListener;
    }

    // ---- child views ----

    /** A child view by id, looked up once. */
    public final View findView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public final View findCachedView(int id) {
        return findView(id);
    }

    /** Told about every edit of the field. */
    public interface OnStateChangedListener {
        /** The text changed: the error has been cleared (the argument is whether it is empty). */
        void onEmptyChanged(boolean errorCleared);

        /** The new text has been checked; isValid() now reflects it. */
        void onStateChanged();
    }

    /** A screen that re-checks its fields when one changes. */
    public interface OnValidityChangedListener {
        void onValidityChanged(boolean valid);
    }

    /** The login screen's button state. */
    public interface Callback {
        void updateButtons(boolean enabled);

        void onEmptyHook();
    }

    /** The create-contest screen's loading state and fee countdown. */
    public interface LoadingListener {
        void onLoadingStateChanged(boolean isLoading);

        void restartFeeCountdown();
    }

    /** The KYC upload screen's submit state. */
    public interface Listener {
        void updateSubmitState(boolean enabled);
    }
}
