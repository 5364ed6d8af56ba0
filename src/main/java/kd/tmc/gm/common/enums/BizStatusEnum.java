/*
 * Business status codes for guarantee letters; each constant carries its stored string value.
 */
package kd.tmc.gm.common.enums;

/**
 * 保函业务状态
 */
public enum BizStatusEnum {
    CLAIMED("claimed");

    private final String value;

    BizStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
