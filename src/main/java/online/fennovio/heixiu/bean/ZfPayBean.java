/*
 * Mutable holder for a payment response: coin count, money amount, recharged coins, a state flag
 * and the VIP end time. The accessors only copy values in and out.
 */
package online.fennovio.heixiu.bean;

public class ZfPayBean {


    private int coinNumber;
    /**
     * Kept as a String, so no parsing or rounding of the amount happens here.
     */
    private String money;
    private int rechargeCoin;
    private int state;//state:0普通 ，1vip
    /**
     * Stored as text exactly as set; no date handling is done in this class.
     */
    private String vipEndTime;

    public int getRechargeCoin() {
        return rechargeCoin;
    }

    public void setRechargeCoin(int rechargeCoin) {
        this.rechargeCoin = rechargeCoin;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    public void setCoinNumber(int coinNumber) {
        this.coinNumber = coinNumber;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
