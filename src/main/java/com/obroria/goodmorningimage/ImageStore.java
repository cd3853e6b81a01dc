/*
 * One static, initially empty list of name/value maps, shared by everything that reads it.
 */
package com.obroria.goodmorningimage;

import java.util.ArrayList;
import java.util.HashMap;

/** The products of the category that ShowImage pages through. */
public class ImageStore {
    public static ArrayList<HashMap<String, String>> images = new ArrayList<HashMap<String, String>>();
}
