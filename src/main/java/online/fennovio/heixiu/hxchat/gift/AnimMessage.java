/*
 * Plain value holder for one gift animation row; LPAnimationManager reads the sender name, avatar
 * url, count, gift name and gift image url.
 */
package online.fennovio.heixiu.hxchat.gift;

/**
 * 一条礼物动画消息
 */
public class AnimMessage {
    public String userName;
    public String headUrl;
    public int giftNum;
    public String giftName;
    public String giftUrl;

    public AnimMessage(String userName, String headUrl, int giftNum, String giftName, String giftUrl) {
        this.userName = userName;
        this.headUrl = headUrl;
        this.giftNum = giftNum;
        this.giftName = giftName;
        this.giftUrl = giftUrl;
    }
}
