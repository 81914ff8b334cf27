// Stand-in for the WeChat open SDK (sharing through the WeChat app, which can't be had here):
// written from the app's caller, utils.Share: a shared web page.
package com.tencent.mm.opensdk.modelmsg;

public final class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;

    public WXWebpageObject(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
