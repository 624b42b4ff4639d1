/*
 * Holds app-wide settings: contact details, two URLs, a hidden flag and a message coin string.
 * Only the two contact getters substitute a fixed value when the field is null.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

public class AppInfoBean implements Serializable{

    private String serviceTel;
    private String serviceQq;
    private String inviteUrl;
    private String registerUrl;
    private int hidden;
    private String messageCoin;

    /**
     * Returns the hidden field as stored, so a value that was never assigned reads as 0.
     */
    public int getHideen(){
        return hidden;
    }

    public String getMessageCoin() {
        return messageCoin;
    }

    // falls back to a default number when the server sent none
    public String getServiceTel() {
        return serviceTel == null ? "4001234567" : serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    /**
     * The accessor pair spells QQ while the field is serviceQq. A null value yields the fixed
     * fallback, but an empty string is returned unchanged.
     */
    public String getServiceQQ() {
        return serviceQq == null ? "123456789" : serviceQq;
    }

    public void setServiceQQ(String serviceQQ) {
        this.serviceQq = serviceQQ;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }
}
