package com.calbevik.common.model;

/**
 * The code and msg every server answer carries; answers with data extend it.
 */
public class PublicData {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
