package com.norneVio;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One ad request of the host: its id and code, and what the agent reports back (load status,
 * the outcome of the last open, clicks).
 */
public class ADParam implements Serializable {

    public static final String STATUS_NONE = "none";
    public static final String STATUS_LOAD_SUCCESS = "loadSuccess";
    public static final String STATUS_LOAD_FAIL = "loadFail";
    public static final String STATUS_CLOSED = "closed";

    public static final String OPEN_NONE = "none";
    public static final String OPEN_SUCCESS = "success";
    public static final String OPEN_FAIL = "fail";

    // The host's own params by id, so that a copy that crossed an Intent reports to them.
    private static final Map<Integer, ADParam> sLive = new HashMap<Integer, ADParam>();

    private final int mId;
    private final String mCode;
    private String mStatus = STATUS_NONE;
    private String mOpenResult = OPEN_NONE;
    private int mClicks = 0;

    public ADParam(int id, String code) {
        mId = id;
        mCode = code;
        synchronized (sLive) {
            sLive.put(id, this);
        }
    }

    private Object readResolve() {
        synchronized (sLive) {
            ADParam live = sLive.get(mId);
            return live != null ? live : this;
        }
    }

    public int getId() {
        return mId;
    }

    public String getCode() {
        return mCode;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getOpenResult() {
        return mOpenResult;
    }

    public int getClicks() {
        return mClicks;
    }

    public void setStatusLoadSuccess() {
        mStatus = STATUS_LOAD_SUCCESS;
    }

    public void setStatusLoadFail() {
        mStatus = STATUS_LOAD_FAIL;
    }

    public void setStatusClosed() {
        mStatus = STATUS_CLOSED;
    }

    public void openSuccess() {
        mOpenResult = OPEN_SUCCESS;
    }

    public void openFail() {
        mOpenResult = OPEN_FAIL;
    }

    public void onClicked() {
        mClicks++;
    }
}
