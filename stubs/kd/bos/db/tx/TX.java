// 替身：金蝶平台的事务；内存表没有事务
package kd.bos.db.tx;

public class TX {
    /**
     * Opens no transaction, unlike the platform's requiresNew.
     */
    public static TXHandle requiresNew() {
        return new TXHandle();
    }
}
