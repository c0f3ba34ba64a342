package core;

/**
 * Values the app keeps for the whole session.
 */
public class GlobalModel {
    private Boolean benepia;

    public Boolean getBenepia() {
        return benepia;
    }

    public void setBenepia(Boolean benepia) {
        this.benepia = benepia;
    }
}
