/*
 * Sets this tab to category uid 1 when it is created.
 */
package com.obroria.goodmorningimage;

/** The Romantic tab: category uid 1. */
public class RomanticFragment extends CategoryFragment {
    public RomanticFragment() {
        super(1);
    }
}
