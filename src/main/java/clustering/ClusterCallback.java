package clustering;

/** Called once a clustering change has been drawn (callers pass none yet). */
public interface ClusterCallback {
    void onComplete();
}
