package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

/**
 * User-center profile; type uses 0 for shipper, 1 for driver, 2 for guardian and 3 for ordinary
 * user.
 */
public class ConsignorUcInfo implements Serializable {

    public int id;                      //用户ID
    public int type;                    //类型: 0:货主 1:司机 2:监护人 3:普通用户
    public String username;             //用户登录名
    public String mobile;               //手机号
    public String address;              //地址
    public String icNo;                 //身份证号
    public String companyName;          //公司名称
    public String companyAddress;       //公司地址（收发货地址）
    public String companyContactPerson; //公司联系人（收发货人）
    public String phone;                //电话
    public int provinceId;              //所在省份ID
    public int cityId;                  //所在城市ID
    public int countyId;                //所在区县ID
    public boolean enabled;             //是否有效
    public int transParkId;             //物流园ID
    public String transParkName;        //物流园名
    public int realNameCertify;         //实名认证状态
    public long lastLoginTime;          //最后一次登录时间
    public long registerTime;           //注册时间
    public String phone1;               //联系电话1
    public String phone2;               //联系电话2
    public String mobile1;              //手机1
    public String mobile2;              //手机2
    public String mobile3;              //手机3
    public String unitMobile;           //单位电话
    public String doorplateNumber;      //门牌号
    public String realname;             //真实姓名
    public String bindMobile;           //绑定的手机 如果没绑定为null
}
