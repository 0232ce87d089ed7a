/*
 * Pairs each failure-reason code with a description and converts a numeric code back into either a
 * constant or its description text. The codes are not in declaration order, so lookups scan
 * values() rather than index by ordinal.
 */
package com.solnorix.phantom.plugin.consignorbusiness.constant;

public enum  FailureReasonEnum {

    BUSY(1,"货主不在/忙碌"),
    CLOSED(2,"今天未营业") ,
    REFUSE(6,"拒绝回访（身份证/拍照 不配合）"),
    MOVE(3,"地址不准确（定位错误/搬迁）"),

    FAKE(7,"虚假货主（虚假发货/竞争对手）"),
    REPEAT(10,"重复账号"),
    VISITED(13,"已回访过"),
    ACCOUNT(9,"员工演示/测试账号"),

    UNCONTACT(11,"货主联系不上（停机/空号）"),
    UNANSWERED(14,"货主无人接听"),
    CHANGE(4,"货主改行"),
    REST(5,"淡季歇业"),

    CHANGEADDRESS(12,"工作调动，更改回访地址"),

    OTHER(8,"其他");

    private String mDesc;
    private int mValue;

    FailureReasonEnum(int value, String desc){
        mValue = value;
        mDesc = desc;
    }

    public int getValue(){
        return  mValue;
    }

    public String getDesc(){ return  mDesc;}

    /**
     * Any code that matches no constant, such as 99, returns OTHER rather than null, so callers
     * cannot tell an unknown code from code 8.
     */
    public static FailureReasonEnum toEnum(int value){
        for(FailureReasonEnum reason : FailureReasonEnum.values()){
            if(reason.getValue() == value)
                return reason;
        }
        return OTHER;
    }

    /**
     * A null code or one that matches nothing returns an empty string rather than null.
     */
    public static String getFailureReasonEnumName(Integer errorCode) {
        if (errorCode != null) {
            for (FailureReasonEnum reason : FailureReasonEnum.values()) {
                if (reason.getValue() == errorCode) {
                    return reason.getDesc();
                }
            }
        }
        return "";
    }
}
