package clustering;

/** The largest distance, in screen pixels at a zoom, at which two nodes join one cluster. */
interface ThresholdProvider {
    double getThreshold(int zoom);
}
