/*
 * Mutable private-message pricing: a coin value kept as a string beside two int counts, each with
 * a plain getter and setter.
 */
package online.fennovio.heixiu.bean;

/**
 * 私信价格
 */

public class MessageSmsPayBean {
    /**
     * No constructor is declared, so until set this reads null while the two counts read 0.
     */
    private String smsCoin;
    private int smsNum;
    private int coinNumber;

    public String getSmsCoin() {
        return smsCoin;
    }

    public void setSmsCoin(String smsCoin) {
        this.smsCoin = smsCoin;
    }

    public int getSmsNum() {
        return smsNum;
    }

    public void setSmsNum(int smsNum) {
        this.smsNum = smsNum;
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    public void setCoinNumber(int coinNumber) {
        this.coinNumber = coinNumber;
    }
}
