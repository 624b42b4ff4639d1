/*
 * Mutable holder for four values, one int and three strings, which the only constructor sets
 * together and the setters can change one at a time.
 */
package online.fennovio.heixiu.bean;

public class GoddessRakingBean {
    private int drawable;
    private String gradename;
    /**
     * Kept as a String, so any numeric use needs the caller to parse it first.
     */
    private String creditpoints;
    private String proportion;

    /**
     * As the only constructor, it removes the implicit no-argument constructor, so every instance
     * must supply all four values up front.
     */
    public GoddessRakingBean(int drawable, String gradename, String creditpoints, String proportion) {
        this.drawable = drawable;
        this.gradename = gradename;
        this.creditpoints = creditpoints;
        this.proportion = proportion;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getGradename() {
        return gradename;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public String getCreditpoints() {
        return creditpoints;
    }

    public void setCreditpoints(String creditpoints) {
        this.creditpoints = creditpoints;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }
}
