// 替身：资金公共模块的收款单回写参数
package kd.tmc.fbp.service.recwriteback;

public class RecBillWriteBackParam {
    final String operation;
    private final RecBillInfo recBill;

    public RecBillWriteBackParam(String operation, RecBillInfo recBill) {
        this.operation = operation;
        this.recBill = recBill;
    }

    public RecBillInfo getRecBill() {
        return recBill;
    }

    public static class RecBillInfo {
        private final Long recBillId;
        private final String recBillNo;
        private final Long sourceBillId;

        public RecBillInfo(Long recBillId, String recBillNo, Long sourceBillId) {
            this.recBillId = recBillId;
            this.recBillNo = recBillNo;
            this.sourceBillId = sourceBillId;
        }

        public Long getRecBillId() {
            return recBillId;
        }

        public String getRecBillNo() {
            return recBillNo;
        }

        public Long getSourceBillId() {
            return sourceBillId;
        }
    }
}
