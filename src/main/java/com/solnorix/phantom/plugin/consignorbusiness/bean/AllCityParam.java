/*
 * Serializable holder of three region ids, each starting at DEFAULT so an unset id can be told
 * apart from a real one.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

public class AllCityParam implements Serializable{

    /**
     * Value -1 marks an id not yet set.
     */
    public static final long DEFAULT = -1;

    /**
     * 上层区域id，如果为省份收货市级城市就为1，为最顶层地区  所以国家id 为0
     */
    public long mPid = DEFAULT;

    /**
     * 区域的id 如果为最顶层地区为1
     */
    public long mCid = DEFAULT;

    /**
     * 与该区域相关联的上层区域id，为渠道id转成区域id
     */
    public long mCntid = DEFAULT;

}
