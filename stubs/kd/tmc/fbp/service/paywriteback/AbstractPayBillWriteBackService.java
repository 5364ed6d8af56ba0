// 替身：资金公共模块的付款单回写服务基类
package kd.tmc.fbp.service.paywriteback;

import kd.bos.dataentity.entity.DynamicObject;

public abstract class AbstractPayBillWriteBackService {
    public void writeBack(PayBillWriteBackParam param) {
        DynamicObject sourceBill = getSourceBill(param.getPayBill());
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
            case "chargeback":
                doChargebackExecute(param, sourceBill);
                break;
            case "delete":
                doDeleteExecute(param, sourceBill);
                break;
            case "renote":
                doRenoteExecute(param, sourceBill);
                break;
        }
    }

    protected abstract DynamicObject getSourceBill(PayBillWriteBackParam.PayBillInfo payBillInfo);

    protected void doSaveExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {}
    protected void doSubmitExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {}
    protected void doSaveValidateExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {}
    protected void doSubmitValidateExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {}
    protected void doChargebackExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {}
    protected void doDeleteExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {}
    protected void doRenoteExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {}
}
