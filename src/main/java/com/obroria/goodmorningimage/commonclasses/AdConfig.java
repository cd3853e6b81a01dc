/*
 * Holds one static id, null until configure runs; later calls overwrite it.
 */
package com.obroria.goodmorningimage.commonclasses;

/** Keeps the ad configuration id that the screens set. */
public class AdConfig {
    public static String configId;

    public static void configure(String id) {
        configId = id;
    }
}
