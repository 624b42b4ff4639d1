/*
 * Read-only holder for one total count, exposed through a Lombok getter.
 */
package online.fennovio.heixiu.bean;

import lombok.Getter;

@Getter
public class OfficialmsgNoMessageBean {
    private int total;
}
