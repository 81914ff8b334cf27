// Stand-in for the WeChat open SDK (sharing through the WeChat app, which can't be had here):
// written from the app's caller, utils.Share: the shared message (title, description, thumbnail
// and what it points at).
package com.tencent.mm.opensdk.modelmsg;

public final class WXMediaMessage {

    /** What a message carries, e.g. a web page. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    /** The thumbnail, as encoded image bytes. */
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
