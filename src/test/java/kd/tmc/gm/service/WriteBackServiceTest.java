/*
 * Drives the guarantee-letter payment and receipt write-back services through the in-memory
 * SaveServiceHelper table and checks the letter fields they leave behind. Every row uses id 1, so
 * each save replaces the whole earlier row for that entity. The pay and rec helpers also pass the
 * operation name as the bill number. That lets assertions on payeebillno and recbillno tell which
 * operation wrote last. Letters not in the claimed state must make the services throw
 * KDBizException. So must receipt letters with billstatus A or with an eassrcid set.
 */
package kd.tmc.gm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.math.BigDecimal;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.service.paywriteback.PayBillWriteBackParam;
import kd.tmc.fbp.service.recwriteback.RecBillWriteBackParam;
import kd.tmc.gm.common.enums.BizStatusEnum;

/**
 * 保函收付款单回写测试
 */
public class WriteBackServiceTest {

    private static final String GUARANTEE = "gm_letterofguarantee";
    private static final String RECEIVED = "gm_receiveletter";
    private static final String CLAIMED = BizStatusEnum.CLAIMED.getValue();

    /**
     * Builds row id 1 from alternating name/value arguments and stores it. An odd argument count
     * fails with ArrayIndexOutOfBoundsException. The stored row replaces any earlier one, so
     * fields not passed are gone.
     */
    private static void save(String entity, Object... props) {
        DynamicObject bill = new DynamicObject(entity);
        bill.set("id", 1L);
        for (int i = 0; i < props.length; i += 2) {
            bill.set((String) props[i], props[i + 1]);
        }
        SaveServiceHelper.save(new DynamicObject[]{bill});
    }

    /**
     * Reads a field of row 1 as a string, so BigDecimal.TEN comes back as "10" and an unset field
     * as null. A missing row throws NullPointerException.
     */
    private static String load(String entity, String prop) {
        return SaveServiceHelper.TABLE.get(entity + "/1").getString(prop);
    }

    /**
     * Writes back pay bill 1 against letter 1 with amount 10, using the operation name as the pay
     * bill number too.
     */
    private static void pay(String operation) {
        new LetterGuaranteeWriteBackPayService().writeBack(new PayBillWriteBackParam(operation,
                new PayBillWriteBackParam.PayBillInfo(1L, operation, 1L, BigDecimal.TEN)));
    }

    /**
     * Writes back receipt bill 1 with the operation name as its number. The caller chooses the
     * source letter id, which may be null.
     */
    private static void rec(String operation, Long sourceBillId) {
        new ReceiveLetterRecBillWriteBackService().writeBack(new RecBillWriteBackParam(operation,
                new RecBillWriteBackParam.RecBillInfo(1L, operation, sourceBillId)));
    }

    @Test
    public void claimPaymentWritesBillNoAndAmount() {
        save(GUARANTEE, "bizstatus", CLAIMED);
        // Save and then submit each overwrite payeebillno with their own operation name. The
        // amount is only checked once submit has run.
        pay("save");
        assertEquals("save", load(GUARANTEE, "payeebillno"));
        pay("submit");
        assertEquals("submit", load(GUARANTEE, "payeebillno"));
        assertEquals("10", load(GUARANTEE, "lockpayamt"));
    }

    @Test
    public void undoPaymentClearsBillNoAndAmount() {
        for (String operation : new String[]{"chargeback", "delete", "renote"}) {
            // Re-saving inside the loop gives every operation its own filled letter, so one
            // operation's clearing cannot make the next one pass.
            save(GUARANTEE, "payeebillno", "save", "lockpayamt", BigDecimal.TEN);
            pay(operation);
            assertEquals(" ", load(GUARANTEE, "payeebillno"));
            assertEquals("0", load(GUARANTEE, "lockpayamt"));
        }
    }

    @Test
    public void claimReceiptFindsLetterThroughLink() {
        save(RECEIVED, "billstatus", "C", "bizstatus", CLAIMED);
        // Receipt bill 1 names letter 1 as its source. rec passes no source id, so the letter has
        // to be reached through this row.
        save("cas_recbill", "sourcebilltype", RECEIVED, "sourcebillid", 1L);
        rec("save", null);
        assertEquals("save", load(RECEIVED, "recbillno"));
        rec("submit", null);
        assertEquals("submit", load(RECEIVED, "recbillno"));
    }

    @Test
    public void undoReceiptClearsBillNo() {
        save(RECEIVED, "recbillno", "save");
        // Unlike the claim, delete gets the letter id directly. The field must end null, not a
        // space.
        rec("delete", 1L);
        assertNull(load(RECEIVED, "recbillno"));
    }

    @Test
    public void refusesLetterNotReadyForClaim() {
        // The letter's billno fills the placeholder in the expected message.
        save(GUARANTEE, "billno", "LG-1", "bizstatus", "unclaimed");
        assertEquals("开函登记[LG-1]的业务状态不等于已索赔，不允许进行索赔付款。",
                assertThrows(KDBizException.class, () -> pay("save")).getMessage());
        // The rejected save must not have written a bill number.
        assertNull(load(GUARANTEE, "payeebillno"));
        // Each row breaks one rule for receipt letters: billstatus A, bizstatus unclaimed, or an
        // eassrcid set. The other two fields pass.
        String[][] letters = {{"A", CLAIMED, null}, {"C", "unclaimed", null}, {"C", CLAIMED, "eas-1"}};
        for (String[] letter : letters) {
            save(RECEIVED, "billstatus", letter[0], "bizstatus", letter[1], "eassrcid", letter[2]);
            assertThrows(KDBizException.class, () -> rec("submit", 1L));
        }
    }
}
