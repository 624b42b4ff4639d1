/*
 * Plain holder with public mutable fields for one gift: an id, coinNumber, and the price, name,
 * count and picture URL.
 */
package online.fennovio.heixiu.bean;

public class SendGiftBean {
    public int id;
    public int coinNumber;
    /**
     * 该礼物的价格
     */
    public int coin;
    /**
     *  该礼物的名字
     */
    public String name;
    /**
     * 该礼物的数量
     */
    public int number;
    /**
     * 该礼物的图片url
     */
    public String picture;

}
