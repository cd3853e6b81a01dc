/*
 * Sets this tab to category uid 6 when it is created.
 */
package com.obroria.goodmorningimage;

/** The Couple tab: category uid 6. */
public class CoupleFragment extends CategoryFragment {
    public CoupleFragment() {
        super(6);
    }
}
