/*
 * Serves fixed option lists of Chinese labels from one shared instance, which getInstance creates
 * on its first call and returns on every later call. Each getter clears its own list and refills
 * it before returning it. Every call therefore returns the same list object with the same
 * contents. Anything a caller added to or removed from that list is undone by the next call to the
 * same getter.
 */
package com.talvalix.mytaxirealtimemeterdisplay.utils;

import java.util.ArrayList;
import java.util.List;

public class LocalData {

    private static LocalData localData;

    public static LocalData getInstance() {
        if (localData == null) {
            localData = new LocalData();
        }
        return localData;
    }

    /**
     * Package-private backing lists, one per getter, which start empty and stay empty until their
     * getter has run once.
     */
    List<String> ZFLXList = new ArrayList<>();
    List<String> GRSDSList = new ArrayList<>();
    List<String> ZXDKList = new ArrayList<>();
    List<String> FWTYPEList = new ArrayList<>();

    List<String> MFTYPEList = new ArrayList<>();
    List<String> XINGZIList = new ArrayList<>();
    List<String> MFJTList = new ArrayList<>();
    List<String> FCZNXList = new ArrayList<>();


    public List<String> getZFLXList() {
        ZFLXList.clear();
        ZFLXList.add("住房");
        ZFLXList.add("非住房");
        return ZFLXList;
    }

    public List<String> getGRSDSList() {
        GRSDSList.clear();

        // Runs i from 1 to 12 inclusive, giving the twelve strings "1" through "12".
        for (int i = 1; i < 13; i++) {
            GRSDSList.add(String.valueOf(i));
        }
        return GRSDSList;
    }

    public List<String> getZXDKList() {
        ZXDKList.clear();
        ZXDKList.add("1年");
        ZXDKList.add("2年");
        ZXDKList.add("3年");
        ZXDKList.add("4年");
        ZXDKList.add("5年");
        return ZXDKList;
    }

    public List<String> getFWTYPEList() {
        FWTYPEList.clear();
        FWTYPEList.add("高层");
        FWTYPEList.add("小高层");
        FWTYPEList.add("多层");
        return FWTYPEList;
    }

    public List<String> getMFTYPEList() {
        MFTYPEList.clear();
        MFTYPEList.add("首套房");
        MFTYPEList.add("二套房");
        MFTYPEList.add("三套房及以上");
        return MFTYPEList;
    }
    public List<String> getXINGZIList() {
        XINGZIList.clear();
        XINGZIList.add("普通住宅");
        XINGZIList.add("非普通住宅");
        return XINGZIList;
    }
    public List<String> getMFJTIList() {
        MFJTList.clear();
        MFJTList.add("唯一住房");
        MFJTList.add("非唯一住房");
        return MFJTList;
    }
    public List<String> getFCZNXList() {
        FCZNXList.clear();
        FCZNXList.add("2年以内");
        FCZNXList.add("2年以上");
        return FCZNXList;
    }
}
