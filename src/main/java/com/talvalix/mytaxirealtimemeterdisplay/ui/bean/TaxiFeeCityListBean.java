/*
 * Holds the parsed city-list JSON for fastjson: city_list maps to groups, each with a k string and
 * an n list of entries carrying c, cityCode, n and p, and classify_list maps to a list of strings.
 */
package com.talvalix.mytaxirealtimemeterdisplay.ui.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TaxiFeeCityListBean {

    @JSONField(name = "city_list")
    public List<CityListDTO> cityList;
    @JSONField(name = "classify_list")
    public List<String> classifyList;


    public static class CityListDTO {

        @JSONField(name = "k")
        public String k;
        @JSONField(name = "n")
        public List<NDTO> n;

        public static class NDTO {

            @JSONField(name = "c")
            public String c;
            @JSONField(name = "cityCode")
            public Integer cityCode;
            @JSONField(name = "n")
            public String n;
            @JSONField(name = "p")
            public String p;
        }
    }
}
