// 示例：扮演出纳模块调用回写服务
package example;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.service.paywriteback.PayBillWriteBackParam;
import kd.tmc.fbp.service.recwriteback.RecBillWriteBackParam;
import kd.tmc.gm.common.enums.BizStatusEnum;
import kd.tmc.gm.service.LetterGuaranteeWriteBackPayService;
import kd.tmc.gm.service.ReceiveLetterRecBillWriteBackService;

public class WriteBackExample {
    public static void main(String[] args) {
        for (String entity : new String[]{"gm_letterofguarantee", "gm_receiveletter"}) {
            DynamicObject letter = new DynamicObject(entity);
            letter.set("id", 1L);
            letter.set("billstatus", "C");
            letter.set("bizstatus", BizStatusEnum.CLAIMED.getValue());
            SaveServiceHelper.save(new DynamicObject[]{letter});
        }
        new LetterGuaranteeWriteBackPayService().writeBack(new PayBillWriteBackParam("save",
                new PayBillWriteBackParam.PayBillInfo(2L, "FK-001", 1L, new BigDecimal("5000.00"))));
        new ReceiveLetterRecBillWriteBackService().writeBack(new RecBillWriteBackParam("save",
                new RecBillWriteBackParam.RecBillInfo(3L, "SK-001", 1L)));
        SaveServiceHelper.TABLE.values().forEach(System.out::println);
    }
}
