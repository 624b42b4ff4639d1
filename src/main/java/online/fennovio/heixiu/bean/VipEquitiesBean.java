/*
 * Pairs an int value, held in the field named url, with a display name; the only constructor
 * requires both.
 */
package online.fennovio.heixiu.bean;

public class VipEquitiesBean {
    /**
     * An int; getUrl and setUrl read and write it unchanged.
     */
    private int url;
    private String equitiesName;

    public VipEquitiesBean(int url, String equitiesName) {
        this.url = url;
        this.equitiesName = equitiesName;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }

    public String getEquitiesName() {
        return equitiesName;
    }

    public void setEquitiesName(String equitiesName) {
        this.equitiesName = equitiesName;
    }
}
