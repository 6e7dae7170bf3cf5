/*
 * Keeps tabs in a map keyed by the decimal string of their int title and switches one container
 * between them. addTab must register a tab before selectTab can show it; selectTab builds a tab's
 * instance only on its first selection and reuses it afterwards.
 */
package com.jalnotro.zundai.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;

/**
 * Fragment切换工具类，按tab隐藏或显示fragment
 */
public class TabSwitcher {
    private final HashMap<String, TabInfo> tabs = new HashMap<String, TabInfo>();
    private final FragmentActivity activity;
    private final int containerId;
    TabInfo currentTab;

    public TabSwitcher(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public void selectTab(int title) {
        // An unknown title gives null, which still hides the current tab and leaves no tab
        // current.
        TabInfo newTab = this.tabs.get(String.valueOf(title));
        if (currentTab != newTab) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            if (currentTab != null && currentTab.fragment != null) {
                ft.hide(currentTab.fragment);
            }
            if (newTab != null) {
                if (newTab.fragment == null) {
                    // First selection builds the instance from the tab's class name and args and
                    // adds it to containerId under the tab's tag, the same tag addTab looks up.
                    newTab.fragment = Fragment.instantiate(activity,
                            newTab.clazz.getName(), newTab.args);
                    ft.add(containerId, newTab.fragment, newTab.tag);
                } else {
                    ft.show(newTab.fragment);
                }
            }

            currentTab = newTab;
            ft.commitAllowingStateLoss();
            activity.getSupportFragmentManager().executePendingTransactions();
        } else {
            if (newTab != null && newTab.fragment != null) {
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                ft.show(newTab.fragment);

                currentTab = newTab;
                ft.commitAllowingStateLoss();
                activity.getSupportFragmentManager().executePendingTransactions();
            }
        }
    }

    public void addTab(int title, Class<?> clss, Bundle args) {
        String tag = String.valueOf(title);
        TabInfo info = new TabInfo(tag, clss, args);
        info.fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (info.fragment != null && !info.fragment.isDetached()) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.hide(info.fragment);
            ft.commit();
        }
        tabs.put(tag, info);
    }
}
