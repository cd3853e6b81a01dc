/*
 * Sets this tab to category uid 7 when it is created.
 */
package com.obroria.goodmorningimage;

/** The Forever tab: category uid 7. */
public class ForeverFragment extends CategoryFragment {
    public ForeverFragment() {
        super(7);
    }
}
