/*
 * Serializable banner record with Lombok-generated accessors. The id is a boxed Integer that may
 * be null, while state defaults to 0.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BannerBean implements Serializable {

    private String createTime;
    private Integer id;
    private String picture;
    private String url;
    private String title;
    private int state;
}
