/*
 * Mutable gift entry: public data fields plus a private selection flag that GiftGridViewAdapter
 * reads to pick each cell's background.
 */
package online.fennovio.heixiu.hxchat.domain;

/**
 * 礼物
 */
public class Gift {
    public int id;
    public String name;
    /**
     * 礼物图片地址
     */
    public String img;
    /**
     * 单价（聊币）
     */
    public int coin;
    /**
     * 是否选中
     */
    private boolean onClick;

    public boolean isOnClick() {
        return onClick;
    }

    public void setOnClick(boolean onClick) {
        this.onClick = onClick;
    }
}
