/* Stand-in of the WeChat open SDK (com.tencent.mm.opensdk), a sign-in/share service: the members the app calls. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
