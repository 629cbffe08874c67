package com.talvalix.mytaxirealtimemeterdisplay.base.inter;

/**
 * 订阅事件Model
 */
public interface IEventBus {

}
