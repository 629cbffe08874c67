/*
 * Holds one meter trip record as a serializable value: the total fare and its distance, waiting
 * and other parts, the total distance, service time, speed, start and end time strings, and a
 * nested HomeBean. fastjson binds each public field to the JSON key named in its annotation, so a
 * field can be renamed without changing the wire key.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.lilv.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.home.bean.HomeBean;

import java.io.Serializable;

public class RecordBean implements Serializable {
    /**
     * Fixed so that Java-serialized records can still be read after the class is recompiled, as
     * long as the field layout stays compatible.
     */
    private static final long serialVersionUID = -7204391940335007847L;
    @JSONField(name = "id")
    public long id;
    @JSONField(name = "priceTotal")//总计费用
    public double priceTotal;
    @JSONField(name = "distanceTotal")  //总里程
    public double distanceTotal;
    @JSONField(name = "serviceTime")//服务时间
    public int serviceTime;
    @JSONField(name = "distancePrice")
    public double distancePrice;//距离费
    @JSONField(name = "otherPrice")
    public double otherPrice;//其他费用
    @JSONField(name = "speed")
    public int speed;//速度
    @JSONField(name = "endTime")
    public String endTime;//时间
    @JSONField(name = "startTime")
    public String startTime;//时间
    @JSONField(name = "waitPrice")
    public double waitPrice;//等时费
    @JSONField(name = "homeBean")
    public HomeBean homeBean;
}
