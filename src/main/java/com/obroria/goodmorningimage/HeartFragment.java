/*
 * Sets this tab to category uid 2 when it is created.
 */
package com.obroria.goodmorningimage;

/** The Heart tab: category uid 2. */
public class HeartFragment extends CategoryFragment {
    public HeartFragment() {
        super(2);
    }
}
