// 替身：资金公共模块的判空工具
package kd.tmc.fbp.common.util;

public class EmptyUtil {
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().trim().isEmpty()
                || value instanceof Number && ((Number) value).doubleValue() == 0;
    }

    public static boolean isNoEmpty(Object value) {
        return !isEmpty(value);
    }
}
