// Stand-in for the Naver Maps SDK's math helper, written from the app's calls.
package util;

public final class MathUtil {
    private MathUtil() {}

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
