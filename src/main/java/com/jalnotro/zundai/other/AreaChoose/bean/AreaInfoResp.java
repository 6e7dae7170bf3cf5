/*
 * Response carrying a list of AreaInfo on top of the BaseResp fields; the list is stored and
 * returned without copying.
 */
package com.jalnotro.zundai.other.AreaChoose.bean;

import com.jalnotro.zundai.base.BaseResp;

import java.util.ArrayList;

/**
 * 地区数据
 */
public class AreaInfoResp extends BaseResp {
    ArrayList<AreaInfo> list;

    public ArrayList<AreaInfo> getList() {
        return list;
    }

    public void setList(ArrayList<AreaInfo> list) {
        this.list = list;
    }
}
