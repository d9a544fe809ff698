package com.norneVio;

/** The ad source that the host hands to an agent. */
public class ADSourceParam {

    private final String mAppId;

    public ADSourceParam(String appId) {
        mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }
}
