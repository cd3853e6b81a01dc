/*
 * Sets this tab to category uid 10 when it is created.
 */
package com.obroria.goodmorningimage;

/** The Message tab: category uid 10. */
public class MessageFragment extends CategoryFragment {
    public MessageFragment() {
        super(10);
    }
}
