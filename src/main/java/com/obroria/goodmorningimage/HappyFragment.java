/*
 * Sets this tab to category uid 9 when it is created.
 */
package com.obroria.goodmorningimage;

/** The Happy tab: category uid 9. */
public class HappyFragment extends CategoryFragment {
    public HappyFragment() {
        super(9);
    }
}
