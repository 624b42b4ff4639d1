package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Invite share content: the picture to share.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ShareContentBean implements Serializable {
    private String invitePhoto;
}
