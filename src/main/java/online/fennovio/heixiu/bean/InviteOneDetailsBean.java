/*
 * Serializable invite detail entry holding content, money and time as strings, with
 * Lombok-generated accessors and constructors.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class InviteOneDetailsBean implements Serializable {
    private String content;
    private String money;
    private String time;
}
