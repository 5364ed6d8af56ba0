// 替身：金蝶平台的多语言资源
package kd.bos.dataentity.resource;

public class ResManager {
    /**
     * Ignores resourceId, so text is never localized, unlike the platform.
     */
    public static String loadKDString(String text, String resourceId, String systemType, Object... args) {
        return String.format(text, args);
    }
}
