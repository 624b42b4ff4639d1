/*
 * List item with three partial constructors in addition to Lombok's empty and all-field ones. Each
 * partial constructor sets type and title, which leaves id at 0 and the other fields null.
 */
package online.fennovio.heixiu.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseItem {

    private int id;
    private String title;
    private String hint;
    private String content;
    private Integer type;
    private List<LabelBean> labels;

    public BaseItem(Integer type, String title) {
        this.title = title;
        this.type = type;
    }

    /**
     * A bare null third argument matches both three-argument constructors and fails to compile, so
     * cast it to String or List.
     */
    public BaseItem(Integer type, String title, String content) {
        this.title = title;
        this.type = type;
        this.content = content;
    }

    public BaseItem(Integer type, String title, List<LabelBean> labels) {
        this.title = title;
        this.type = type;
        this.labels = labels;
    }
}
