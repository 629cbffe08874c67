/*
 * Holds one saved fare rule, each field bound by fastjson to a JSON key of the same name; a list
 * of these is stored as JSON in MMKV under "home".
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.home.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HomeBean implements Serializable {


    /**
     * A fixed value keeps serialized instances readable while the class stays compatible.
     */
    private static final long serialVersionUID = 7042726215629126422L;

    @JSONField(name = "cityName")
    public String cityName;
    @JSONField(name = "dayType")
    public int dayType;
    @JSONField(name = "distanceStart")
    public double distanceStart;
    @JSONField(name = "id")
    public long id;
    @JSONField(name = "priceMileage")
    public double priceMileage;
    @JSONField(name = "priceStart")
    public double priceStart;
    @JSONField(name = "timeFree")
    public int timeFree;
    @JSONField(name = "timePrice")
    public double timePrice;
}
