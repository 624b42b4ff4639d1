/*
 * Holds one user's detail payload: the follow flag, rating text, top-five text, the user record, a
 * gift list and two label lists.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, plus an empty constructor and
 * one taking all fields in declared order.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UserDetailsBean implements Serializable {
private int attention;//是否关注0未关注1关注
private String evaluate;//评价
private String top5;//排名前五
private UserBean userResult;
private List<GifBean> allGift;
private List<LabelBean> otherLabel;
private List<LabelBean> selfLabel;
}
