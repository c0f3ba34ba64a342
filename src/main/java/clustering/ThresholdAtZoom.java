package clustering;

/** A threshold provider read once for one zoom (the rebuild asks it for that zoom only). */
class ThresholdAtZoom implements ThresholdProvider {
    private final double threshold;

    ThresholdAtZoom(ThresholdProvider thresholds, int zoom) {
        this.threshold = thresholds.getThreshold(zoom);
    }

    @Override
    public double getThreshold(int zoom) {
        return threshold;
    }
}
