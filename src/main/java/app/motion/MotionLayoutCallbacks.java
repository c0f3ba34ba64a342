/*
 * Callbacks that report the current layout and motion-scene text and the last-modified time, and
 * accept new scenes, dimensions, progress, and debug or layout modes.
 */
package app.motion;

public interface MotionLayoutCallbacks {
    String currentLayoutInformation();

    String currentMotionScene();

    long getLastModified();

    void onDimensions(int width, int height);

    void onNewMotionScene(String motionScene);

    void onProgress(float progress);

    void setDrawDebug(int debugMode);

    void setLayoutInformationMode(int mode);
}
