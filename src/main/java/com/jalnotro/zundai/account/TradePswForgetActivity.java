/*
 * Runs a two-step trade-password reset inside one container view. On a fresh start,
 * RetrieveTradePswFragment is placed in R.id.container. showNextStep then swaps in
 * SetTradePswFragment with slide animations. The mobile field lets the steps share a number: an
 * earlier step calls setMobile and a later one calls getMobile.
 */
package com.jalnotro.zundai.account;

import android.os.Bundle;
import android.view.MenuItem;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseActivity;

public class TradePswForgetActivity extends BaseActivity {

    /**
     * True after showNextStep and false again once handleBack pops the step; it decides whether up
     * navigation pops a step or leaves the screen.
     */
    private boolean fragmentShown;
    /**
     * Null until some step calls setMobile.
     */
    private String mobile;

    private void handleBack() {
        if (fragmentShown) {
            getSupportFragmentManager().popBackStack();
            fragmentShown = false;
        } else {
            onBackPressed();
        }
    }

    final void showNextStep() {
        // Set before the chained calls so that a later up press takes the pop branch in
        // handleBack.
        fragmentShown = true;
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
            .replace(R.id.container, new SetTradePswFragment()).addToBackStack(null).commit();
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psw_forget);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only on a fresh start; after recreation the framework restores the fragment from saved
        // state, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new RetrieveTradePswFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // In the second step the system back key pops the step as up navigation does.
        if (fragmentShown) {
            handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBack();
                break;
        }
        // Returns true for every item, so no item reaches default menu handling.
        return true;
    }
}
