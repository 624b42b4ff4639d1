/*
 * Serializable holder whose ranking, score and divideInto arrive as ints while callRate and
 * evaluation arrive as text; Lombok generates all accessors.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The goddess's own rank and terms (role/userEquity).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UserEquityBean implements Serializable {
    private String avatar;
    private String roleName;
    private int ranking;
    private int score;
    private int divideInto;
    private String callRate;
    private String evaluation;
}
