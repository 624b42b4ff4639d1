/*
 * Read-only holder for a list of grade beans plus a low and a high coin bound. It has no setters,
 * so from outside its fields can be filled only by field-level access such as reflection.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;
import java.util.List;

public class GoddessClassBean implements Serializable{

    private List<GoddessGradeBean> allRole;
    private Integer godLowCoin;
    private Integer godHighCoin;

    /**
     * Returns the allRole field, even though the getter name does not match the field name.
     */
    public List<GoddessGradeBean> getGoddessGradeBeans() {
        return allRole;
    }

    public Integer getGodLowCoin() {
        return godLowCoin;
    }

    public Integer getGodHighCoin() {
        return godHighCoin;
    }
}
