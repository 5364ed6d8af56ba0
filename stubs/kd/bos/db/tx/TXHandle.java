// 替身：金蝶平台的事务句柄；内存表没有事务
package kd.bos.db.tx;

public class TXHandle implements AutoCloseable {
    /**
     * Empty here, so nothing rolls back, unlike the platform.
     */
    public void markRollback() {
    }

    public void close() {
    }
}
