/*
 * A mutable width and height pair; instance stays null until assigned.
 */
package com.obroria.goodmorningimage;

/** The last measured screen size in pixels, shared through instance. */
public class ScreenSize {
    public static ScreenSize instance;
    public int width, height;
}
