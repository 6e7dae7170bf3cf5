/*
 * Shows or hides EditTextWithClearBtn's clear button as the inner field's text and focus change,
 * and passes focus changes on to the view's outside focus listener.
 */
package com.jalnotro.zundai.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ClearBtnToggler implements TextWatcher, View.OnFocusChangeListener {

    final EditTextWithClearBtn view;

    ClearBtnToggler(EditTextWithClearBtn view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        view.updateClearBtn();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        view.updateClearBtn();
        if (view.mFocusChangeListener != null) {
            view.mFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }
}
