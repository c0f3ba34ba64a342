package animation;

public abstract class FlingConstants {
    static final float DECELERATION_RATE;

    static {
        // ln(0.78) / ln(0.9) ≈ 2.358, computed once when the class loads.
        DECELERATION_RATE = (float) (Math.log(0.78d) / Math.log(0.9d));
    }

    // 386.0878 is earth gravity in inches per second squared, 160 the baseline dpi
    static final float physicalCoefficient(float gravEarth, float density) {
        return density * 386.0878F * 160.0F * gravEarth;
    }
}
