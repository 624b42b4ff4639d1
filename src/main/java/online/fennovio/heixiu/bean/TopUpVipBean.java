package online.fennovio.heixiu.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * One VIP plan tile; cleck marks the selected one (a Boolean, so Lombok names it getCleck).
 */
@Data
@AllArgsConstructor
public class TopUpVipBean {
    private int id;
    private String message;
    private String money;
    private Boolean cleck;
}
