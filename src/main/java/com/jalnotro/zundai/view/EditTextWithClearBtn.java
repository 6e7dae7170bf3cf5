/*
 * An EditText with a clear button beside it, built in code. The button shows while the field is
 * focused and not empty. android:hint and android:inputType given to this view in a layout are
 * passed to the inner field.
 */
package com.jalnotro.zundai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class EditTextWithClearBtn extends LinearLayout {

    /**
     * Attributes read from the layout; ascending ids, as obtainStyledAttributes needs.
     */
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.inputType};

    private EditText et;

    ImageView clearBtn;

    /**
     * Optional outside listener for the inner field's focus changes.
     */
    View.OnFocusChangeListener mFocusChangeListener;

    public EditTextWithClearBtn(Context context) {
        this(context, null);
    }

    public EditTextWithClearBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        et = new EditText(context);
        et.setSingleLine(true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
            et.setHint(typedArray.getText(0));
            et.setInputType(typedArray.getInt(1, InputType.TYPE_CLASS_TEXT));
            typedArray.recycle();
        }
        addView(et, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                getResources().getDisplayMetrics());
        clearBtn = new ImageView(context);
        clearBtn.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        clearBtn.setVisibility(GONE);
        clearBtn.setOnClickListener(new ClearTextClickListener(this));
        addView(clearBtn, new LayoutParams(size, size));

        ClearBtnToggler toggler = new ClearBtnToggler(this);
        et.addTextChangedListener(toggler);
        et.setOnFocusChangeListener(toggler);
    }

    final void updateClearBtn() {
        clearBtn.setVisibility(et.hasFocus() && et.length() > 0 ? VISIBLE : GONE);
    }

    public Editable getText() {
        return et.getText();
    }

    public void setText(String text) {
        et.setText(text);
    }

    public void setHint(String hint) {
        et.setHint(hint);
    }

    /**
     * With false the field only shows its text and cannot be edited.
     */
    public void setTextEnabled(boolean enabled) {
        et.setEnabled(enabled);
        updateClearBtn();
    }

    public EditText getEt() {
        return et;
    }

    public void setmFocusChangeListener(View.OnFocusChangeListener listener) {
        this.mFocusChangeListener = listener;
    }
}
