// 替身：金蝶平台的保存服务，存入按实体名与 id 索引的内存表
package kd.bos.servicehelper.operation;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public class SaveServiceHelper {
    public static final Map<String, DynamicObject> TABLE = new HashMap<>();

    public static void save(DynamicObject[] bills) {
        for (DynamicObject bill : bills) {
            // Keeps a copy in memory, not the database.
            TABLE.put(bill.getEntityName() + "/" + bill.getLong("id"), bill.copy());
        }
    }
}
