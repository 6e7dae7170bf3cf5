/*
 * Main tabbed screen. initTabs registers four fragments with a TabSwitcher under ids 1 to 4, wires
 * a listener to each bottom tab and checks the tab from the "toFragment" extra. onCreate registers
 * the "autoLoginSuccess" receiver that onDestroy unregisters. With a stored token it requests the
 * unread count, user info and account security, and it requests an update check in every case. The
 * message and login menu items exist only after onCreateOptionsMenu, so refreshLoginState changes
 * nothing before then; onResume and onResult call it again. The checked tab and the tab labels
 * survive instance-state saves.
 */
package com.jalnotro.zundai.invest;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.AccountHomeFragment;
import com.jalnotro.zundai.account.bean.AccountSecurityList;
import com.jalnotro.zundai.account.bean.MessageUnread;
import com.jalnotro.zundai.account.bean.UserInfoResp;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.base.TabSwitcher;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.login.LoginActivity;
import com.jalnotro.zundai.more.MoreFragment;
import com.jalnotro.zundai.more.bean.CheckUpdateResp;
import com.jalnotro.zundai.recommend.RecommendFragment;
import com.jalnotro.zundai.util.DialogUtil;
import com.jalnotro.zundai.view.SimpleTab;
import com.jalnotro.zundai.view.SimpleTabLinearLayout;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements ResultCallback {

	// fragment
	TabSwitcher fragmentSwitcher;
	MenuItem msgItem;
	MenuItem loginItem;

	// tabs
	int checkedIndex;
	SimpleTabLinearLayout bottomBar;
	SimpleTab tabOne;
	SimpleTab tabTwo;
	SimpleTab tabThree;
	SimpleTab tabFour;

	TextView counterView;

	final String tag = MainActivity.class.getSimpleName();
	ProgressDialog progressDialog;
	BroadcastReceiver autoLoginReceiver;

	/**
	 * Builds a JSON string with "mac" and "device_id". device_id falls back from the telephony id
	 * to the Wi-Fi MAC, then to ANDROID_ID, each time the earlier value is empty. Any exception,
	 * such as a SecurityException when the phone-state permission is missing, is printed and null
	 * is returned.
	 */
	public static String getDeviceInfo(Context context) {
		try {
			org.json.JSONObject json = new org.json.JSONObject();
			android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String device_id = tm.getDeviceId();
			android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			json.put("mac", mac);
			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}
			if (TextUtils.isEmpty(device_id)) {
				device_id = android.provider.Settings.Secure.getString(context
						.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
			}
			json.put("device_id", device_id);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Only ids 1 to 4 check a tab; any other value leaves the tabs as they are.
	 */
	private void checkTab(int tabIndex) {
		switch (tabIndex) {
		case 1:
			tabOne.setChecked(true);
			break;
		case 2:
			tabTwo.setChecked(true);
			break;
		case 3:
			tabThree.setChecked(true);
			break;
		case 4:
			tabFour.setChecked(true);
			break;
		}
	}

	/**
	 * Reads back what saveTabs wrote. A checked id of 0 is skipped. The saved label list must hold
	 * at least as many entries as the bar has children, or text.get throws.
	 */
	private void restoreTabs(Bundle savedInstanceState) {
		int checked = savedInstanceState.getInt("checked");
		if (checked != 0) {
			bottomBar.notifyChecked(checked);
		}

		int count = bottomBar.getChildCount();
		ArrayList<String> text = savedInstanceState.getStringArrayList("tabName");

		for (int i = 0; i < count; i++) {
			SimpleTab tv = (SimpleTab) bottomBar.getChildAt(i);
			tv.setText(text.get(i));
		}
	}

	void showUpdateDialog(CheckUpdateResp updateResp) {
		DialogUtil.showUpdateDialog(this, updateResp,
				new UpdateDownloadListener(this, updateResp),
				new UpdateCancelListener(this, updateResp));
	}

	/**
	 * Writes the checked id under "checked" and each child's label, in child order, under
	 * "tabName". restoreTabs reads the same keys in the same order. Every child must be a
	 * SimpleTab for the cast to hold.
	 */
	private void saveTabs(Bundle savedInstanceState) {
		// checked id
		savedInstanceState.putInt("checked", bottomBar.getCheckedId());
		int count = bottomBar.getChildCount();
		ArrayList<String> tabName = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			SimpleTab tv = (SimpleTab) bottomBar.getChildAt(i);
			tabName.add(tv.getText());
		}
		savedInstanceState.putStringArrayList("tabName", tabName);
	}

	void showForcedUpdate(CheckUpdateResp checkUpdateResp) {
		DialogUtil.showForceUpdateDialog(
				this,
				checkUpdateResp,
				new UpdateDownloadClickListener(this, checkUpdateResp),
				new ClearCacheClickListener(this));
	}

	/**
	 * The dialog is stored in a field, not a local, so it stays reachable after this method
	 * returns while the task runs.
	 */
	void downloadApk(String apkURL) {
		progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setMessage("\u4e0b\u8f7d\u4e2d");
		progressDialog.show();

		ApkDownloadTask task = new ApkDownloadTask(this);
		task.execute(apkURL);
	}

	private void initTabs(Intent intent) {

		// These ids, 1 to 4, must match those handled by checkTab and sent in the "toFragment"
		// extra.
		fragmentSwitcher = new TabSwitcher(this, R.id.container);
		fragmentSwitcher.addTab(1, RecommendFragment.class, null);
		fragmentSwitcher.addTab(2, InvestListFragment.class, null);
		fragmentSwitcher.addTab(3, AccountHomeFragment.class, null);
		fragmentSwitcher.addTab(4, MoreFragment.class, null);

		bottomBar = (SimpleTabLinearLayout) findViewById(R.id.bottom);
		tabOne = (SimpleTab) findViewById(R.id.tab_one);
		tabTwo = (SimpleTab) findViewById(R.id.tab_two);
		tabThree = (SimpleTab) findViewById(R.id.tab_three);
		tabFour = (SimpleTab) findViewById(R.id.tab_four);

		tabOne.setOnCheckedChangeListener(new TabOneCheckListener(this));
		tabTwo.setOnCheckedChangeListener(new TabTwoCheckListener(this));
		tabThree.setOnCheckedChangeListener(new TabThreeCheckListener(this));
		tabFour.setOnCheckedChangeListener(new TabFourCheckListener(this));

		// Default
		int toFragmentId = 1;
		// A null intent and a missing extra both select tab 1.
		if (intent != null) {
			toFragmentId = intent.getIntExtra("toFragment", 1);
		}

		checkTab(toFragmentId);
	}

	public void requestUpdateCheck() {
		ApiRequests.checkUpdate(this, new CheckUpdateCallback(this,
				CheckUpdateResp.class, this));
	}

	/**
	 * With a token, the message item and unread counter are shown and login is hidden. Without
	 * one, messages are hidden and login is shown. Until the menu exists both items are null and
	 * nothing changes.
	 */
	final void refreshLoginState() {
		if (!TextUtils.isEmpty(App.getInstance().getToken())) {

			// initialize view items
			if (msgItem != null && loginItem != null) {
				msgItem.setVisible(true);
				loginItem.setVisible(false);
				counterView.setVisibility(View.VISIBLE);
				counterView.setText(String.valueOf(App.getInstance()
						.getUnreadCount()));
			}
		} else if (msgItem != null && loginItem != null) {
			msgItem.setVisible(false);
			counterView.setVisibility(View.VISIBLE);
			loginItem.setVisible(true);
		}
	}

	/**
	 * register auto login receiver
	 */
	private void registerLoginReceiver() {
		// Kept in a field so onDestroy can unregister this same instance.
		autoLoginReceiver = new LoginSuccessReceiver(this);
		IntentFilter filter = new IntentFilter("autoLoginSuccess");
		registerReceiver(autoLoginReceiver, filter);
	}

	/**
	 * Load unread messages
	 */
	final void loadUnreadMessages() {
		// The count is requested only for a logged-in user; otherwise no request is made.
		if (!TextUtils
				.isEmpty(App.getInstance().getToken())) {
			ApiRequests
					.fetchUnreadMessageCount(new MessageUnreadCallback(this,
							MessageUnread.class, this));
		}
	}

	@Override
	public void onResult(int resultType, String message) {
		if (titleView != null) {
			titleView.setText(message);
		}

		if (msgItem != null && loginItem != null) {

			refreshLoginState();
		}
	}

	@Override
	public void onBackPressed() {
		// Back leaves only when ClickThrottle.isFastClick returns true; otherwise a toast asks for
		// another press.
		if (ClickThrottle.isFastClick()) {
			super.onBackPressed();
			return;
		} else {

			Toast.makeText(this,
					getResources().getString(R.string.double_click_logout),
					Toast.LENGTH_SHORT).show();

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		initToolbar();
		initTabs(getIntent());
		if (titleView != null) {
			titleView.setText(R.string.title_recommend);
		}

		Log.d("dev",
				"density = "
						+ getResources().getDisplayMetrics().density
						+ " scaledDensity= "
						+ getResources().getDisplayMetrics().scaledDensity
						+ " densityDpi="
						+ (float) getResources().getDisplayMetrics().densityDpi
						+ " heightPixels="
						+ (float) getResources().getDisplayMetrics().heightPixels
						+ " widthPixels= "
						+ (float) getResources().getDisplayMetrics().widthPixels);

		Log.d(tag, "onCreate");
		registerLoginReceiver();
		loadUnreadMessages();

		// User info and account security are requested only with a token, and the waiting dialog
		// is shown after both are sent.
		if (!TextUtils
				.isEmpty(App.getInstance().getToken())) {
			ApiRequests.fetchUserInfo(new MainUserInfoCallback(this,
					UserInfoResp.class, this));
			ApiRequests.fetchAccountSecurity(new AccountSecurityCallback(this,
					AccountSecurityList.class, this));
			showWaitingDialog();
		}

		// Runs whether or not the user is logged in.
		requestUpdateCheck();

		Log.d("dev", "device info=" + getDeviceInfo(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// The message item has a custom action view, so clicks are wired on both the item and its
		// layout; counterView lives inside that layout.
		msgItem = menu.findItem(R.id.msg);
		msgItem.setOnMenuItemClickListener(new MessageMenuListener(this));

		RelativeLayout msgLayout = (RelativeLayout) msgItem.getActionView();
		counterView = (TextView) msgLayout.findViewById(R.id.counter);
		loginItem = menu.findItem(R.id.login);

		msgLayout.setOnClickListener(new MessageClickListener(this));

		Log.d(tag, "onCreateOptionsMenu");

		// Called here so the new items get their login state as soon as they exist.
		refreshLoginState();
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver that onCreate registered, then clears the field.
		unregisterReceiver(autoLoginReceiver);
		autoLoginReceiver = null;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean ret = false;
		switch (item.getItemId()) {
		// Login opens LoginActivity and reports the item as handled; every other id goes to the
		// superclass.
		case R.id.login:
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			ret = true;
			break;
		default:
			ret = super.onOptionsItemSelected(item);
		}

		return ret;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Applies the checked tab and labels saved by saveTabs.
		restoreTabs(savedInstanceState);
		Log.d(tag, "onRestoreInstanceState");
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshLoginState();
		Log.d(tag, "onResume");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveTabs(outState);
		Log.d(tag, "onSaveInstanceState");
	}

}
