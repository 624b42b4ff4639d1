/*
 * Plain mutable holder for a video record response: a type code, free-time strings for the from
 * and to sides, and three integer amounts named aid, chatCoin and coinNumber. Each field has a
 * getter and setter that copy the value with no checks, and the int fields read 0 until set.
 */
package online.fennovio.heixiu.bean;

public class VideoRecordBean {

    private int type;
    /**
     * Both free-time values are kept as text; nothing here parses or compares them.
     */
    private String fromUserFreeTime;
    private String toUserFreeTime;
    private int aid;
    private int chatCoin;
    private int coinNumber;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFromUserFreeTime() {
        return fromUserFreeTime;
    }

    public void setFromUserFreeTime(String fromUserFreeTime) {
        this.fromUserFreeTime = fromUserFreeTime;
    }

    public String getToUserFreeTime() {
        return toUserFreeTime;
    }

    public void setToUserFreeTime(String toUserFreeTime) {
        this.toUserFreeTime = toUserFreeTime;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getChatCoin() {
        return chatCoin;
    }

    public void setChatCoin(int chatCoin) {
        this.chatCoin = chatCoin;
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    public void setCoinNumber(int coinNumber) {
        this.coinNumber = coinNumber;
    }
}
