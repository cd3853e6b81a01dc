/*
 * Sets this tab to category uid 8 when it is created.
 */
package com.obroria.goodmorningimage;

/** The Sweet tab: category uid 8. */
public class SweetFragment extends CategoryFragment {
    public SweetFragment() {
        super(8);
    }
}
