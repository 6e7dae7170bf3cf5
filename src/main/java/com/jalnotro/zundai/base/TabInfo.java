/*
 * Per-tab record for TabSwitcher: the class and args to build from, the lookup tag, and the built
 * instance once present.
 */
package com.jalnotro.zundai.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * tab信息类
 */
final class TabInfo {
    final Class<?> clazz;
    final Bundle args;
    final String tag;
    Fragment fragment;

    TabInfo(String tag, Class<?> clazz, Bundle args) {
        this.tag = tag;
        this.clazz = clazz;
        this.args = args;
    }
}
