/*
 * Sets this tab to category uid 5 when it is created.
 */
package com.obroria.goodmorningimage;

/** The Quotes tab: category uid 5. */
public class QuotesFragment extends CategoryFragment {
    public QuotesFragment() {
        super(5);
    }
}
