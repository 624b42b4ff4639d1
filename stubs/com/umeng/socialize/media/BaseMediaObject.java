// Stand-in for Umeng BaseMediaObject: share content; with no platform installed it is never sent,
// so nothing is kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
