package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The newest app version; updateContent lists its changes separated by "；".
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UpdataApkBean implements Serializable {
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String appUrl;
    private Boolean isforce;

    /**
     * Whether the update is forced; null when the server leaves it out.
     */
    public Boolean isIsforce() {
        return isforce;
    }
}
