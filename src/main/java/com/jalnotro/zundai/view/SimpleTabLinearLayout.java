/*
 * Holds SimpleTab children and keeps at most one of them checked: a tab that becomes checked calls
 * notifyChecked, which sets every other child unchecked by id.
 */
package com.jalnotro.zundai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SimpleTabLinearLayout extends LinearLayout{
    public SimpleTabLinearLayout(Context context) {
        super(context);
    }

    public SimpleTabLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleTabLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        View checkedView = findViewById(viewId);
        if (checkedView != null && checkedView instanceof SimpleTab) {
            ((SimpleTab) checkedView).setChecked(checked);
        }
    }
    /**
     * Assumes every child is a SimpleTab; returns the id of the last checked child, or 0 when none
     * is checked.
     */
    public int getCheckedId(){
        int checkedId = 0;
        for(int i = 0; i<getChildCount(); i++){
            if(((SimpleTab)getChildAt(i)).isChecked()){
                checkedId = getChildAt(i).getId();
            }
        }
        return  checkedId;
    }

    /**
     * Matches children by id, so tabs need distinct ids; findViewById returns the first match, so
     * a shared id leaves later tabs untouched.
     */
    public void notifyChecked(int checkedId){
        for(int i =0; i<getChildCount();i++){
            if(checkedId == getChildAt(i).getId()){
                setCheckedStateForView(checkedId,true);
            }else{
                setCheckedStateForView(getChildAt(i).getId(), false);
            }
        }
    }
}
