// 替身：资金公共模块的付款单回写参数
package kd.tmc.fbp.service.paywriteback;

import java.math.BigDecimal;

public class PayBillWriteBackParam {
    final String operation;
    private final PayBillInfo payBill;

    public PayBillWriteBackParam(String operation, PayBillInfo payBill) {
        this.operation = operation;
        this.payBill = payBill;
    }

    public PayBillInfo getPayBill() {
        return payBill;
    }

    public static class PayBillInfo {
        private final Long payBillId;
        private final String payBillNo;
        private final Long sourceBillId;
        private final BigDecimal amount;

        public PayBillInfo(Long payBillId, String payBillNo, Long sourceBillId, BigDecimal amount) {
            this.payBillId = payBillId;
            this.payBillNo = payBillNo;
            this.sourceBillId = sourceBillId;
            this.amount = amount;
        }

        public Long getPayBillId() {
            return payBillId;
        }

        public String getPayBillNo() {
            return payBillNo;
        }

        public Long getSourceBillId() {
            return sourceBillId;
        }

        public BigDecimal getAmount() {
            return amount;
        }
    }
}
