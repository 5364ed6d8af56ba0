/*
 * Keeps a letter-of-guarantee registration (gm_letterofguarantee) in step with the claim payment
 * bill created from it. On save and submit of the payment bill, its bill number and amount are
 * copied onto the guarantee as payeebillno and lockpayamt. On chargeback, delete and renote, those
 * two fields are reset to a single space and zero. Before save or submit, the guarantee's business
 * status must be claimed. Each write-back persists the guarantee in its own new transaction, after
 * the inherited base step has run.
 */
package kd.tmc.gm.service;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.common.errorcode.TmcErrorCode;
import kd.tmc.fbp.common.helper.TmcBotpHelper;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;
import kd.tmc.fbp.service.paywriteback.AbstractPayBillWriteBackService;
import kd.tmc.fbp.service.paywriteback.PayBillWriteBackParam;
import kd.tmc.gm.common.enums.BizStatusEnum;

/**
 * 付款单索赔付款回写-保函登记
 */
public class LetterGuaranteeWriteBackPayService extends AbstractPayBillWriteBackService {

    /**
     * Stores the paying bill's number and amount on the guarantee so the guarantee shows which
     * payment holds that amount.
     */
    @Override
    protected void doSaveExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {
        super.doSaveExecute(param, sourceBill);
        PayBillWriteBackParam.PayBillInfo payBillInfo = param.getPayBill();
        sourceBill.set("payeebillno", payBillInfo.getPayBillNo());
        sourceBill.set("lockpayamt", payBillInfo.getAmount());
        updateSourceBill(sourceBill);
    }

    /**
     * Submit writes the same two values as save, so a resubmitted payment bill simply overwrites
     * them with its current number and amount.
     */
    @Override
    protected void doSubmitExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {
        super.doSubmitExecute(param, sourceBill);
        PayBillWriteBackParam.PayBillInfo payBillInfo = param.getPayBill();
        sourceBill.set("payeebillno", payBillInfo.getPayBillNo());
        sourceBill.set("lockpayamt", payBillInfo.getAmount());
        updateSourceBill(sourceBill);
    }

    /**
     * Rejects the save when the guarantee's business status is not claimed; the base validation
     * runs first.
     */
    @Override
    protected void doSaveValidateExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {
        super.doSaveValidateExecute(param, sourceBill);
        checkBillStatus(sourceBill);
    }

    @Override
    protected void doSubmitValidateExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {
        super.doSubmitValidateExecute(param, sourceBill);
        checkBillStatus(sourceBill);
    }

    /**
     * Releases the guarantee by blanking payeebillno to a single space and zeroing lockpayamt.
     */
    @Override
    protected void doChargebackExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {
        super.doChargebackExecute(param, sourceBill);
        sourceBill.set("payeebillno", " ");
        sourceBill.set("lockpayamt", BigDecimal.ZERO);
        updateSourceBill(sourceBill);
    }

    @Override
    protected void doDeleteExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {
        super.doDeleteExecute(param, sourceBill);
        sourceBill.set("payeebillno", " ");
        sourceBill.set("lockpayamt", BigDecimal.ZERO);
        updateSourceBill(sourceBill);
    }

    @Override
    protected void doRenoteExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {
        super.doRenoteExecute(param, sourceBill);
        sourceBill.set("payeebillno", " ");
        sourceBill.set("lockpayamt", BigDecimal.ZERO);
        updateSourceBill(sourceBill);
    }

    /**
     * Finds the guarantee by the explicit source id when the payment bill carries one. Otherwise
     * it follows the BOTP link from cas_paybill back to gm_letterofguarantee. The field list
     * loaded here covers every field this class reads or writes.
     */
    protected DynamicObject getSourceBill(PayBillWriteBackParam.PayBillInfo payBillInfo) {
        if (EmptyUtil.isEmpty(payBillInfo.getSourceBillId())) {
            return TmcBotpHelper.getSourceBill("cas_paybill", payBillInfo.getPayBillId(), "gm_letterofguarantee");
        }
        return TmcDataServiceHelper.loadSingle(payBillInfo.getSourceBillId(), "gm_letterofguarantee",
                "billno,payeebillno,lockpayamt,amount,currency,bizstatus");
    }

    /**
     * Requires the currency reference to be set; an unset currency makes getLong fail on a null
     * object.
     */
    protected Long getSourceBillCurrencyId(DynamicObject sourceBill) {
        return sourceBill.getDynamicObject("currency").getLong("id");
    }

    protected BigDecimal getSourceBillPayAmount(DynamicObject sourceBill) {
        return sourceBill.getBigDecimal("amount");
    }

    /**
     * Compares against the claimed status value; a null or other status throws with the
     * guarantee's bill number in the message.
     */
    private static void checkBillStatus(DynamicObject sourceBill) {
        String bizStatus = sourceBill.getString("bizstatus");
        if(!BizStatusEnum.CLAIMED.getValue().equals(bizStatus)){
            throw new KDBizException(TmcErrorCode.COMMON, new String[] {ResManager.loadKDString(
                    "开函登记[%s]的业务状态不等于已索赔，不允许进行索赔付款。",
                    "LetterGuaranteeWriteBackPayService_0", "tmc-gm-mservice",
                    new Object[]{sourceBill.getString("billno")})});
        }
    }

    /**
     * 更新源单
     *
     * @param sourceBill 源单DynamicObject(gm_letterofguarantee)
     */
    private static void updateSourceBill(DynamicObject sourceBill) {
        // requiresNew commits this save on its own, apart from the caller's transaction. On
        // failure the handle is marked for rollback and the exception is rethrown, so the caller
        // still sees the error.
        try (TXHandle tx = TX.requiresNew()) {
            try {
                SaveServiceHelper.save(new DynamicObject[]{sourceBill});
            } catch (Exception e) {
                tx.markRollback();
                throw e;
            }
        }
    }
}
