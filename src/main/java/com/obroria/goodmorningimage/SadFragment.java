/*
 * Sets this tab to category uid 3 when it is created.
 */
package com.obroria.goodmorningimage;

/** The Sad tab: category uid 3. */
public class SadFragment extends CategoryFragment {
    public SadFragment() {
        super(3);
    }
}
