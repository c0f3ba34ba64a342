/*
 * Four SDK states, passed in pairs to StateChangeListener.onStateChanged.
 */
package tech.jalsano.sdk;

public enum SdkState {
    NOT_INITIALIZED,
    READY,
    REFRESHING,
    FAILED
};
