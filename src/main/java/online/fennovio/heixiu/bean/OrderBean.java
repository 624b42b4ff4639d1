/*
 * Serializable Lombok data holder for one order record: a creation time plus two detail strings.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderBean implements Serializable {
    private String coinDatil;
    private String createTime;
    private String precedingDatil;
}
