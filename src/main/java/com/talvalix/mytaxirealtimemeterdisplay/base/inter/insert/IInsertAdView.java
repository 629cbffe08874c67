/*
 * Empty marker interface for insert ad views; it declares no methods.
 */
package com.talvalix.mytaxirealtimemeterdisplay.base.inter.insert;

public interface IInsertAdView {

}
