// 替身：资金公共模块的单据关联查询
package kd.tmc.fbp.common.helper;

import kd.bos.dataentity.entity.DynamicObject;

public class TmcBotpHelper {
    public static DynamicObject getSourceBill(String targetEntity, Long targetBillId, String sourceEntity) {
        DynamicObject target = TmcDataServiceHelper.loadSingle(targetBillId, targetEntity, null);
        return target == null || !sourceEntity.equals(target.getString("sourcebilltype")) ? null
                : TmcDataServiceHelper.loadSingle(target.getLong("sourcebillid"), sourceEntity, null);
    }
}
