/*
 * Serializable holder for two payment strings, an order identifier and an order string, each with
 * a plain getter and setter that perform no checks.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

public class AliPayBean implements Serializable {

    private String platformOrderId;
    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }
}
