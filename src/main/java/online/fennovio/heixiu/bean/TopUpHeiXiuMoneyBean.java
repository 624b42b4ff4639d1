/*
 * Serializable holder for one top-up option that keeps price, coin amounts, time, id and URL as
 * strings, plus two Boolean flags, all with hand-written accessors. The pitchState flag has two
 * sets of accessors: getCleck and setCleck, and getPitchState, isPitchState and setPitchState.
 * Both sets read and write the same field.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

public class TopUpHeiXiuMoneyBean implements Serializable {

    private String price;
    private String coin;
    private String createTime;
    private String id;
    private String saleCoin;
    private String url;
    private Boolean markState;
    private Boolean pitchState;

    /**
     * Maps an unset pitchState to false, so callers get false instead of null; otherwise it
     * returns the stored flag.
     */
    public Boolean getCleck() {
        if (pitchState == null) {
            return false;
        } else {
            return pitchState;
        }
    }

    public Boolean getMarkState() {
        return markState;
    }

    public Boolean getPitchState() {
        return pitchState;
    }

    public void setCleck(Boolean pitchState) {
        this.pitchState = pitchState;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Unboxes the Boolean field, so this throws NullPointerException while markState is null,
     * whereas getMarkState returns the null.
     */
    public boolean isMarkState() {
        return markState;
    }

    public void setMarkState(boolean markState) {
        this.markState = markState;
    }

    /**
     * Unboxes in the same way as isMarkState, unlike getCleck, which turns null into false.
     */
    public boolean isPitchState() {
        return pitchState;
    }

    public void setPitchState(boolean pitchState) {
        this.pitchState = pitchState;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSaleCoin() {
        return saleCoin;
    }

    public void setSaleCoin(String saleCoin) {
        this.saleCoin = saleCoin;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
