// 替身：资金公共模块的数据读取，取内存表中单据的副本
package kd.tmc.fbp.common.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class TmcDataServiceHelper {
    /**
     * Ignores selectProperties and returns a full copy.
     */
    public static DynamicObject loadSingle(Object pk, String entityName, String selectProperties) {
        DynamicObject bill = SaveServiceHelper.TABLE.get(entityName + "/" + pk);
        return bill == null ? null : bill.copy();
    }
}
