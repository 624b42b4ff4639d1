/*
 * Serializable holder for one grade's attributes, read through getters. Only roleName and content
 * have setters, so every other field keeps whatever field-level access such as reflection gave it,
 * or null.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

public class GoddessGradeBean implements Serializable {


    /**
     * id 等级ID
     * roleName 等级名称
     * roleLevel 等级级别
     * createTime 创建时间
     * lowCoin 最低经验值
     * highCoin 最高经验值
     * divideInto 分成比例
     * icon 等级图标
     * content 等级权益介绍
     * url 特权H5页面
     */

    private Integer id;
    private String roleName;
    private Integer roleLevel;
   private String createTime;
    private Integer lowCoin;
    private Integer highCoin;
    private Integer divideInto;
    private String icon;
    private String content;
    private String url;


    public Integer getId() {
        return id;
    }

    public String getRoleName() {
        return roleName;
    }

    public Integer getRoleLevel() {
        return roleLevel;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * These boxed Integer values may be null, so unboxing one into an int, for example in a
     * comparison like lowCoin <= value, throws NullPointerException when the field is unset.
     */
    public Integer getLowCoin() {
        return lowCoin;
    }

    public Integer getHighCoin() {
        return highCoin;
    }

    public Integer getDivideInto() {
        return divideInto;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    /**
     * One of only two setters, it lets callers replace the name text after the bean has been
     * filled.
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
