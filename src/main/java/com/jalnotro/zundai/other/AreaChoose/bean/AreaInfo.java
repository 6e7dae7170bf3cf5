/*
 * A province or city; Serializable so chosen areas go back in an Intent. toString gives the name,
 * which is what the area list shows.
 */
package com.jalnotro.zundai.other.AreaChoose.bean;

import java.io.Serializable;

public class AreaInfo implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
