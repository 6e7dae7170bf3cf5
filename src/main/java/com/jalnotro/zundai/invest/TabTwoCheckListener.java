/*
 * Bottom bar handler for tab two. When the tab becomes checked, it shows fragment slot 2, sets the
 * invest list title and records the tab id.
 */
package com.jalnotro.zundai.invest;

import android.widget.CompoundButton;

import com.jalnotro.zundai.R;

class TabTwoCheckListener implements CompoundButton.OnCheckedChangeListener {
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking also fires this callback; only the checked event acts.
		if (isChecked) {
			activity.fragmentSwitcher.selectTab(2);
			activity.setTitle(R.string.invest_list);
			activity.checkedIndex = R.id.tab_two;
		}
	}

	final MainActivity activity;

	TabTwoCheckListener(MainActivity activity) {
		this.activity = activity;
	}
}
