/*
 * Screen that loads the URL from the "url" intent extra in a WebView with JavaScript on, and shows
 * the "title" extra in the toolbar. The page can call JsBridge under "Android", and
 * WebProgressClient feeds load progress to the window progress feature. Back navigation depends on
 * the title: four titles finish with RESULT_OK, the money_pay title returns to MainActivity's tab
 * 2, and any other goes back normally. A missing URL is handled as an immediate back press.
 */
package com.jalnotro.zundai.invest;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseActivity;

public class WebActivity extends BaseActivity {
    WebView webView;
    private String url;
    String title;

    private void parseIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebProgressClient(this));
        webView.setWebViewClient(new WebErrorClient(this));

        // The activity serves as both the bridge's activity and its context.
        webView.addJavascriptInterface(new JsBridge(this,this), "Android");

        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Callers must pass the title extra, since title is dereferenced here.
        if (title.equals(getString(R.string.money_delegate_to_open)) || title.equals(getString(R.string.account_withdraw)) || title.equals(getString(R.string.account_recharge)) || title.equals(getString(R.string.add_bank_card))) {
            setResult(RESULT_OK);
            finish();
        } else if (title.equals(getString(R.string.money_pay))) {
            // With CLEAR_TOP, an existing MainActivity below is brought forward and this screen is
            // cleared above it.
            Intent intent = new Intent(this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("toFragment",2);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        initToolbar();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        parseIntent();
        // An empty or missing URL goes through the back rules above instead of loading a page.
        if (TextUtils.isEmpty(url)) {
            onBackPressed();
        } else {
            initWebView();
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // Ignores the title the system passes in and shows the extra's title whenever one was
        // given; titleView is inherited.
        if (!TextUtils.isEmpty(this.title))
            titleView.setText(this.title);
    }
}
