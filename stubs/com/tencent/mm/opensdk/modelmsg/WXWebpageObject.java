/* Stand-in of the WeChat open SDK (com.tencent.mm.opensdk), a sign-in/share service: the members the app calls. */
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
