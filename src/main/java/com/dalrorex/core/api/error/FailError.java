/*
 * Carries an SDK failure to the game's onFail callbacks, and toJsonString gives its JSON form. The
 * numeric code is the ErrorCode ordinal, so reordering that enum changes every code the game sees.
 */
package com.dalrorex.core.api.error;

import com.dalrorex.core.api.enums.ErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An SDK failure: the ErrorCode (its ordinal is the code), a message and, from a third-party
 * platform, that platform's own code and message.
 */
public class FailError {
    public ErrorCode errorCode;
    public String msg;
    public String platformCode;
    public String platformMsg;

    public FailError(ErrorCode errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public FailError(ErrorCode errorCode, String platformCode, String platformMsg) {
        // The platform message also becomes msg, so the three-argument form fills msg and
        // platformMsg with the same text.
        this(errorCode, platformMsg);
        this.platformCode = platformCode;
        this.platformMsg = platformMsg;
    }

    public int getCode() {
        // A null errorCode makes this throw, so both constructors expect a non-null ErrorCode.
        return errorCode.ordinal();
    }

    public String toJsonString() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("code", getCode());
            jo.put("msg", msg);
            // putOpt skips null values, so the platform keys appear only when they are set, as by
            // the three-argument constructor.
            jo.putOpt("platformcode", platformCode);
            jo.putOpt("platformmsg", platformMsg);
        } catch (JSONException ignored) {
        }
        return jo.toString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
