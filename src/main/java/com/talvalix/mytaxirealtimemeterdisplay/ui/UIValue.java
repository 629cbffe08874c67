/*
 * Holds shared keys for intent extras and the stored rule list.
 */
package com.talvalix.mytaxirealtimemeterdisplay.ui;

public interface UIValue {
    String PARAM_HOME = "home";
    String PARAM_BEAN = "bean";
    String PARAM_RECORD = "record";
}
