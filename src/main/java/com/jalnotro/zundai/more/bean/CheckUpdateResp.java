/*
 * Holds an update-check response on top of the shared BaseResp fields. It carries whether a newer
 * version exists, that version's number, a description of the update, the download URL, and
 * whether the update is forced. The accessors are plain getters and setters with no validation or
 * defaults beyond Java's.
 */
package com.jalnotro.zundai.more.bean;

import com.jalnotro.zundai.base.BaseResp;

public class CheckUpdateResp extends BaseResp {
    private boolean haveNewVersion;
    private int newVersion;
    private String updateInfo;
    private String downloadUrl;
    private boolean force;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getNewVersion() {
        return newVersion;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isHaveNewVersion() {
        return haveNewVersion;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setHaveNewVersion(boolean haveNewVersion) {
        this.haveNewVersion = haveNewVersion;
    }

    public void setNewVersion(int newVersion) {
        this.newVersion = newVersion;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }
}
