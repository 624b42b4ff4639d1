package online.fennovio.heixiu.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * One avatar slot of the invite page; a null url marks an empty "invite" slot.
 */
@Data
@AllArgsConstructor
public class InviteFriendsBean {
    private String url;
    private String name;
    private String gender;

    public InviteFriendsBean(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
