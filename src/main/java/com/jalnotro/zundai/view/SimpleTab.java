/*
 * Wraps an inflated radio button and a count label as one tab, styled from XML attributes when
 * given. Checking the button tells the parent SimpleTabLinearLayout to uncheck the other tabs, and
 * every check change then reaches the optional listener, so a row of tabs acts like a radio group.
 */
package com.jalnotro.zundai.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.util.DialogUtil;

public class SimpleTab extends RelativeLayout {

    /**
     * Optional outside listener; it gets both checked and unchecked changes, after the parent has
     * been told.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private RadioButton radioButton;
    private TextView tvNum;
    /**
     * Fallback size in sp for the tabSize attribute when the XML omits it; spToPx turns it into
     * pixels, the unit in which a given value is read.
     */
    private float defaultTextsize = 14;
    public SimpleTab(Context context) {
        super(context);
        initView(null);
    }

    public SimpleTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public SimpleTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);

    }


    @SuppressLint("NewApi")
    private void initView(AttributeSet attrs) {
        // Inflated without a parent and then added, so the tab holds one extra RelativeLayout
        // wrapping the button and label.
        RelativeLayout layout = (RelativeLayout) inflate(getContext(), R.layout.tab_layout, null);
        addView(layout);
        radioButton = (RadioButton) layout.findViewById(R.id.radio_button);
        tvNum = (TextView) layout.findViewById(R.id.tv_num);
        //设置属性
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SimpleTab);
            Drawable drawable = typedArray.getDrawable(R.styleable.SimpleTab_tabIcon);
            CharSequence buttonText = typedArray.getText(R.styleable.SimpleTab_tabCaption);
            ColorStateList colorStateList = typedArray.getColorStateList(R.styleable.SimpleTab_tabTextColor);
            float textSize = typedArray.getDimension(R.styleable.SimpleTab_tabSize, DialogUtil.spToPx(getContext(), defaultTextsize));
            if (drawable != null) {
                Log.d("kessa", "bounds = " + drawable.getBounds());
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
            // setBackground exists from API 16 on; older platforms use setBackgroundDrawable. The
            // button gets this tab's own background, and only when attributes were passed.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                radioButton.setBackground(getBackground());
            }else{
                radioButton.setBackgroundDrawable(getBackground());
            }
            if (colorStateList != null) {
                radioButton.setTextColor(colorStateList);
            }
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            radioButton.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            if (buttonText != null) radioButton.setText(buttonText);
            typedArray.recycle();
        }

        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On a new check the parent unchecks the siblings, which then fire their own
                // listeners with false. CompoundButton stays silent when the state is unchanged,
                // so re-checking this tab does not loop.
                if (isChecked) {
                    notifyParentChecked();
                    Log.d("kessa", "checkedId = " + getId());
                }
                if(checkedChangeListener != null){
                    checkedChangeListener.onCheckedChanged(buttonView,isChecked);
                }
            }
        });

    }

    public String getText() {
        return radioButton.getText().toString();
    }

    public boolean isChecked() {
        return radioButton.isChecked();
    }

    /**
     * Only a SimpleTabLinearLayout parent enforces single selection; in any other parent the tab
     * checks independently.
     */
    public void notifyParentChecked() {
        if (getParent() instanceof SimpleTabLinearLayout) {
            ((SimpleTabLinearLayout) getParent()).notifyChecked(getId());
        }
    }

    /**
     * Checking from code also runs the listener above, so setChecked(true) unchecks the siblings
     * as well.
     */
    public void setChecked(boolean b) {
        radioButton.setChecked(b);
        Log.d("kessa", "checkedId = " + getId() + " isChecked=" + radioButton.isChecked());
    }

    public void setNum(String text){
        tvNum.setText(text);
    }

    public void setText(String buttonText){
        radioButton.setText(buttonText);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
        checkedChangeListener = listener;
    }
}
