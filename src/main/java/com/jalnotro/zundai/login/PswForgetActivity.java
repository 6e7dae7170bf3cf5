/*
 * Hosts a two-step password reset in R.id.container, PswForgetFragment first and
 * RetrievePswTwoFragment second. inSecondStep and the two radio buttons track which step is
 * showing, and the phone number from step one is kept here for step two to read.
 */
package com.jalnotro.zundai.login;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioButton;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseActivity;

public class PswForgetActivity extends BaseActivity {

    /**
     * Not saved with instance state, so after recreation it starts out false again.
     */
    private boolean inSecondStep;

    private RadioButton tipOneRadio, tipTwoRadio;

    private void goBack() {
        // In step two the toolbar back arrow returns to step one and resets the indicator; in step
        // one it behaves like the system back key.
        if(inSecondStep) {
            getSupportFragmentManager().popBackStack();
            inSecondStep = false;
            tipOneRadio.setChecked(true);
            tipTwoRadio.setChecked(false);
        } else {
            onBackPressed();
        }
    }

    /**
     * Package-private entry to step two; it sets the flag, swaps in RetrievePswTwoFragment with
     * the four slide animations, then moves the indicator to the second radio.
     */
    final void showSecondStep() {
        inSecondStep = true;
        getSupportFragmentManager().beginTransaction()
            .setCustomAnimations(R.anim.right_in, R.anim.left_out,
                    R.anim.left_in, R.anim.right_out)
            .replace(R.id.container, new RetrievePswTwoFragment())
            .addToBackStack(null)
            .commit();
        tipOneRadio.setChecked(false);
        tipTwoRadio.setChecked(true);
    }

    /**
     * Null until setPhone runs; RetrievePswTwoFragment reads it when submitting the new password.
     */
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_psw_forget);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs only on a fresh start, so recreating the activity does not put a second
        // PswForgetFragment into the container.
        if(savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PswForgetFragment())
                    .commit();
        }
        tipOneRadio = (RadioButton) findViewById(R.id.tv_tip1);
        tipTwoRadio = (RadioButton) findViewById(R.id.tv_tip2);
        tipOneRadio.setChecked(true);
        tipTwoRadio.setChecked(false);
    }

    @Override
    public void onBackPressed() {
        // In step two the system back key returns to step one as the toolbar back arrow does.
        if (inSecondStep) {
            goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, so a menu click is consumed even when it is not the home
        // button.
        switch(item.getItemId()) {
        case android.R.id.home:
            goBack();
            break;
        }

        return true;
    }
}
