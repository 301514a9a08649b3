/*
 * Plain data holder for a version check: each field has a getter and setter and nothing else. The
 * bridge fills it by parsing JSON with fastjson, which matches fields through these accessors, so
 * keys follow the accessor names.
 */
package com.zenmemex.chatroom.utils.update;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * Version check payload: the newest version and where to get its APK.
 */
public class UpdateModel extends BaseModel {

    private int versionCode;
    /**
     * The underscore in the field and in getApk_url/setApk_url keeps the property name apk_url,
     * the key the bridge's JSON uses.
     */
    private String apk_url;
    private String msg;
    /**
     * Kept as an int flag; how its value is read is left to UpdateManager.
     */
    private int forced;
    private String md5;
    private String uploadApkName;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getForced() {
        return forced;
    }

    public void setForced(int forced) {
        this.forced = forced;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUploadApkName() {
        return uploadApkName;
    }

    public void setUploadApkName(String uploadApkName) {
        this.uploadApkName = uploadApkName;
    }
}
