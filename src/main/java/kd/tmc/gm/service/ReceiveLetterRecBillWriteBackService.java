/*
 * Writes the receipt bill's state back onto a received-letter registration (gm_receiveletter)
 * during claim collection. Save and submit store the receipt bill number in recbillno, and delete
 * sets it to null. Each change is persisted through the inherited DBTxBizUpdate. Before save or
 * submit, checkBillStatus requires the letter to be audited and claimed, with an empty EAS id. The
 * letter is loaded by explicit source id or through the BOTP link from cas_recbill.
 */
package kd.tmc.gm.service;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.exception.KDBizException;
import kd.tmc.fbp.common.enums.BillStatusEnum;
import kd.tmc.fbp.common.errorcode.TmcErrorCode;
import kd.tmc.fbp.common.helper.TmcBotpHelper;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;
import kd.tmc.fbp.service.recwriteback.AbstractRecBillWriteBackService;
import kd.tmc.fbp.service.recwriteback.RecBillWriteBackParam;
import kd.tmc.gm.common.enums.BizStatusEnum;

/**
 * @description: 保函收款单回写服务实现类
 */
public class ReceiveLetterRecBillWriteBackService extends AbstractRecBillWriteBackService {

    /**
     * Fields loaded when the source id is known; they include every field that checkBillStatus
     * reads and that the write-back sets.
     */
    private static final String SELECT_PROP = "id,billno,billstatus,bizstatus,currency,amount,recbillno,eassrcid";

    @Override
    protected void doSaveExecute(RecBillWriteBackParam param, DynamicObject sourceBill) {
        super.doSaveExecute(param, sourceBill);
        sourceBill.set("recbillno", param.getRecBill().getRecBillNo());
        DBTxBizUpdate(sourceBill);
    }

    @Override
    protected void doSubmitExecute(RecBillWriteBackParam param, DynamicObject sourceBill) {
        super.doSubmitExecute(param, sourceBill);
        // Calls this class's save step after the base submit. Submit therefore runs the base
        // submit, then the base save, then the recbillno write and persist.
        this.doSaveExecute(param, sourceBill);
    }

    @Override
    protected void doDeleteExecute(RecBillWriteBackParam param, DynamicObject sourceBill) {
        super.doDeleteExecute(param, sourceBill);
        // Clearing to null removes the link to the deleted receipt bill.
        sourceBill.set("recbillno", null);
        DBTxBizUpdate(sourceBill);
    }

    @Override
    protected void doSaveValidateExecute(RecBillWriteBackParam param, DynamicObject sourceBill) {
        super.doSaveValidateExecute(param, sourceBill);
        checkBillStatus(sourceBill);
    }

    @Override
    protected void doSubmitValidateExecute(RecBillWriteBackParam param, DynamicObject sourceBill) {
        super.doSubmitValidateExecute(param, sourceBill);
        checkBillStatus(sourceBill);
    }

    /**
     * With no source id on the receipt bill, the letter is resolved through BOTP. In that case the
     * fields returned depend on that helper, not on SELECT_PROP.
     */
    protected DynamicObject getSourceBill(RecBillWriteBackParam param) {
        if(EmptyUtil.isEmpty(param.getRecBill().getSourceBillId())) {
            return TmcBotpHelper.getSourceBill("cas_recbill", param.getRecBill().getRecBillId(), "gm_receiveletter");
        }else{
            return TmcDataServiceHelper.loadSingle(param.getRecBill().getSourceBillId(),
                    "gm_receiveletter", SELECT_PROP);
        }
    }

    protected Long getSourceBillCurrencyId(RecBillWriteBackParam param, DynamicObject sourceBill) {
        return sourceBill.getDynamicObject("currency").getLong("id");
    }

    protected BigDecimal getSourceBillRecAmount(RecBillWriteBackParam param, DynamicObject sourceBill) {
        return sourceBill.getBigDecimal("amount");
    }

    /**
     * 检查单据状态
     *
     * @param sourceBill 源单DynamicObject(gm_receiveletter)
     */
    private static void checkBillStatus(DynamicObject sourceBill) {
        // Checks run in order, and the first failure is the one reported. For example, a letter
        // that is audited but still unclaimed fails at the business-status check and never reaches
        // the EAS id test.
        if(!StringUtils.equals(BillStatusEnum.AUDIT.getValue(), sourceBill.getString("billstatus"))) {
            throw new KDBizException(TmcErrorCode.COMMON, new String[]{ResManager.loadKDString(
                    "收函登记[%s]的单据状态不等于已审核，不允许进行索赔收款。",
                    "ReceiveLetterRecBillWriteBackService_0", "tmc-gm-mservice",
                    new Object[]{sourceBill.getString("billno")})});
        }

        if(!StringUtils.equals(BizStatusEnum.CLAIMED.getValue(), sourceBill.getString("bizstatus"))) {
            throw new KDBizException(TmcErrorCode.COMMON, new String[]{ResManager.loadKDString(
                    "收函登记[%s]的业务状态不等于已索赔，不允许进行索赔收款。",
                    "ReceiveLetterRecBillWriteBackService_1", "tmc-gm-mservice",
                    new Object[]{sourceBill.getString("billno")})});
        }

        // A non-empty eassrcid blocks the collection, even when the letter is audited and claimed.
        if(EmptyUtil.isNoEmpty(sourceBill.getString("eassrcid"))) {
            throw new KDBizException(TmcErrorCode.COMMON, new String[]{ResManager.loadKDString(
                    "收函登记[%s]的EAS ID不为空，不允许进行索赔收款。",
                    "ReceiveLetterRecBillWriteBackService_2", "tmc-gm-mservice",
                    new Object[]{sourceBill.getString("billno")})});
        }
    }
}
