/*
 * Lombok data holder for one official message that mixes content and type with withdrawal and
 * order fields. Its numeric and flag fields are boxed, so each may be null.
 */
package online.fennovio.heixiu.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OfficialMessageBean {
    private Integer id;
    private String msgContent;
    private Integer msgType;
    private String accountingDate;
    private String account;
    private String withdrawMoney;
    private String mark;
    private String time;
    private String orderId;
    private String orderState;
    private Boolean state;
}
