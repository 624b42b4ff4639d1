/*
 * One invite detail line made of title, time and money strings; only the constructor assigns them
 * and the class offers getters but no setters.
 */
package online.fennovio.heixiu.bean;

/**
 * 邀请明细
 */

public class InviteDetailsBean {
    private String title;
    private String times;
    private String money;

    /**
     * Stores the three strings as given, with no parsing or null checks.
     */
    public InviteDetailsBean(String title, String times, String money) {
        this.title = title;
        this.times = times;
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public String getTimes() {
        return times;
    }

    public String getMoney() {
        return money;
    }
}
