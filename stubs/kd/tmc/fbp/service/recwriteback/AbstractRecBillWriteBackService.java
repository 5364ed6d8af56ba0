// 替身：资金公共模块的收款单回写服务基类
package kd.tmc.fbp.service.recwriteback;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public abstract class AbstractRecBillWriteBackService {
    public void writeBack(RecBillWriteBackParam param) {
        DynamicObject sourceBill = getSourceBill(param);
        if (sourceBill == null) {
            return;
        }
        switch (param.operation) {
            case "save":
                doSaveValidateExecute(param, sourceBill);
                doSaveExecute(param, sourceBill);
                break;
            case "submit":
                doSubmitValidateExecute(param, sourceBill);
                doSubmitExecute(param, sourceBill);
                break;
            case "delete":
                doDeleteExecute(param, sourceBill);
                break;
        }
    }

    protected abstract DynamicObject getSourceBill(RecBillWriteBackParam param);

    protected void doSaveExecute(RecBillWriteBackParam param, DynamicObject sourceBill) {}
    protected void doSubmitExecute(RecBillWriteBackParam param, DynamicObject sourceBill) {}
    protected void doDeleteExecute(RecBillWriteBackParam param, DynamicObject sourceBill) {}
    protected void doSaveValidateExecute(RecBillWriteBackParam param, DynamicObject sourceBill) {}
    protected void doSubmitValidateExecute(RecBillWriteBackParam param, DynamicObject sourceBill) {}

    protected void DBTxBizUpdate(DynamicObject sourceBill) {
        try (TXHandle tx = TX.requiresNew()) {
            SaveServiceHelper.save(new DynamicObject[]{sourceBill});
        }
    }
}
