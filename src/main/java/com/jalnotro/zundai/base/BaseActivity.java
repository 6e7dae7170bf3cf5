/*
 * Common base for screens: each registers itself with App while alive, is locked to portrait,
 * reports resume and pause to analytics, and can show one tagged waiting dialog at a time. The
 * toolbar title view follows the activity title once initToolbar has run.
 */
package com.jalnotro.zundai.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.view.WaitingDialog;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity {
    protected Toolbar toolbar;
    protected TextView titleView;
    private final String dialogTag = "showDialog";
    private WaitingDialog waitingDialog;

    /**
     * Call after the content view is set, because both views are looked up by id inside it.
     */
    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.bar);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * The tag lookup stops a second dialog from opening while one with this tag is still present.
     * A dialog whose add is still pending is not found by tag yet, but it already has a fragment
     * manager, so the one shown last also counts until it has been removed.
     */
    public synchronized void showWaitingDialog() {
        if (getSupportFragmentManager().findFragmentByTag(dialogTag) == null
                && (waitingDialog == null || waitingDialog.getFragmentManager() == null)) {
            waitingDialog = new WaitingDialog();
            waitingDialog.show(getSupportFragmentManager(), dialogTag);
        }

    }

    public synchronized void dismissWaitingDialog() {
        if (getSupportFragmentManager().findFragmentByTag(dialogTag) != null) {
            ((WaitingDialog) getSupportFragmentManager().findFragmentByTag(dialogTag)).dismissAllowingStateLoss();
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeActivity(this);
    }

    /**
     * Home goes back; every other item is reported as handled too, since the method always returns
     * true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Before initToolbar titleView is null and titles are ignored; an empty title keeps the
        // previous text.
        if (titleView != null) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
        }
    }

}
