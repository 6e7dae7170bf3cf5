/*
 * The attribute set view.SimpleTab reads from XML: the generated styleable over the four tab
 * attributes in res/values/attrs.xml, indexed 0 caption, 1 top icon, 2 text size, 3 text colour.
 */
package com.jalnotro.zundai;

public final class TabStyleables {

    public static final int[] SimpleTab = R.styleable.SimpleTab;
}
