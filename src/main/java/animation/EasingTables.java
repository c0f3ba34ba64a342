/*
 * Builds spline-based decay animation specs and precomputes two lookup tables relating a pair of
 * cubic curves that both run from 0 to 1. For each evenly spaced input x, computeSplineTables
 * inverts one curve by bisection and evaluates the other curve at the root. So splineX[i] holds
 * the second curve at the first curve's inverse of x, and splineY[i] holds the reverse.
 */
package animation;

import org.jetbrains.annotations.NotNull;

import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;

import androidx.compose.ui.unit.Density;

public abstract class EasingTables {
    /**
     * The receiver density goes into a SplineDecaySpec, which is wrapped as a decay spec for any
     * value type T.
     */
    @NotNull
    public static final <T> DecayAnimationSpec<T> splineBasedDecay(@NotNull Density $this$splineBasedDecay) {
        return DecayAnimationSpecKt.generateDecayAnimationSpec(new SplineDecaySpec($this$splineBasedDecay));
    }

    // Fills both lookup tables by bisecting the two cubic curves at evenly spaced inputs;
    // the lower bisection bounds carry over from one entry to the next.
    static final void computeSplineTables(float[] splineX, float[] splineY, int tableSize) {
        float tStart = 0.0f;
        float sStart = 0.0f;
        int i = 0;
        while (i < tableSize) {
            // x steps as i/tableSize, e.g. 0.25 at i 25 when tableSize is 100.
            float x = i / ((float) tableSize);
            float tEnd = 1.0f;
            float t;
            float oneMinusT;
            while (true) {
                t = tStart + ((tEnd - tStart) / 2.0f);
                oneMinusT = 1.0f - t;
                float x2 = t * 3.0f * oneMinusT * ((oneMinusT * 0.175f) + (0.35000002f * t)) + (t * t * t);
                // The bracket halves each pass until the curve lands within 1e-5 of x.
                if (Math.abs(x2 - x) < 1.0E-5d) {
                    break;
                }
                if (x2 > x) {
                    tEnd = t;
                } else {
                    tStart = t;
                }
            }
            splineX[i] = t * 3.0f * oneMinusT * ((oneMinusT * 0.5f) + t) + (t * t * t);
            float sEnd = 1.0f;
            float s;
            float oneMinusS;
            while (true) {
                s = sStart + ((sEnd - sStart) / 2.0f);
                oneMinusS = 1.0f - s;
                float y2 = s * 3.0f * oneMinusS * ((0.5f * oneMinusS) + s) + (s * s * s);
                if (Math.abs(y2 - x) < 1.0E-5d) {
                    break;
                }
                if (y2 > x) {
                    sEnd = s;
                } else {
                    sStart = s;
                }
            }
            splineY[i] = s * 3.0f * oneMinusS * ((oneMinusS * 0.175f) + (0.35000002f * s)) + (s * s * s);
            i = i + 1;
        }
        // Both arrays need at least tableSize + 1 slots, because the final entries are pinned to 1
        // here.
        splineY[tableSize] = 1.0f;
        splineX[tableSize] = 1.0f;
    }
}
