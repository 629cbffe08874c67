/*
 * Carries a single int type, written and read under the JSON key type.
 */
package com.talvalix.mytaxirealtimemeterdisplay.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class EventBusBean
{
    @JSONField(name="type")
    public int type;

    public EventBusBean()
    {
    }

    public EventBusBean(int type)
    {
        this.type = type;
    }
}
