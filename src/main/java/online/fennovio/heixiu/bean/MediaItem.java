/*
 * One media entry, backed either by a default resource id or by a file path, with a type code, a
 * duration and a show flag.
 */
package online.fennovio.heixiu.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * desc 媒体Bean
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MediaItem {
    private int defaultResId;
    private String path;
    private long duration;
    private boolean isShow;
    private Integer type;

    /**
     * Resource-based item: path stays null and duration stays 0.
     */
    public MediaItem(int defaultResId, Integer type, boolean isShow) {
        this.defaultResId = defaultResId;
        this.type = type;
        this.isShow = isShow;
    }

    /**
     * Path item with a duration. A call such as (path, type, 5) resolves here, since an int
     * converts to long but not to boolean.
     */
    public MediaItem(String path, Integer type, long duration) {
        this.path = path;
        this.type = type;
        this.duration = duration;
    }

    /**
     * Path item with a show flag; duration stays 0.
     */
    public MediaItem(String path, Integer type, boolean isShow) {
        this.path = path;
        this.type = type;
        this.isShow = isShow;
    }
}
