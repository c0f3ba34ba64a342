/*
 * Contract for computing approach and final snap offsets from velocity.
 */
package app.lazylist;

public interface SnapLayoutInfo {

    float calculateApproachOffset(float velocity, float offset);

    float calculateSnapOffset(float velocity);
}
