package com.jalnotro.zundai.other.AreaChoose;

import com.jalnotro.zundai.other.AreaChoose.bean.AreaInfo;

public interface OnAreaSelectedListener {
    /**
     * 点击列表项时的回调方法
     * @param areaInfo 区域信息
     * @param step 创建Fragment时传入的step
     */
    public void onAreaSelected(AreaInfo areaInfo, int step);
}
