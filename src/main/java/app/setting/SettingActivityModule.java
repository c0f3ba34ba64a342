/*
 * Holds one static provider method that always returns true.
 */
package app.setting;

public abstract class SettingActivityModule {

    public static boolean provide() {
        return true;
    }
}
