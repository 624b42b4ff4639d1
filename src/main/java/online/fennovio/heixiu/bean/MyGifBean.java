/*
 * Groups received gifts as a total size alongside a list of MyGif rows.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 收到的礼物
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MyGifBean implements Serializable {
    /**
     * Stored separately, not computed from allGiftInfo, so the two can disagree.
     */
    private int totalSize;
    private List<MyGif> allGiftInfo;
}
