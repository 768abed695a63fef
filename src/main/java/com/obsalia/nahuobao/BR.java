/*
 * Holds the single data-binding id constant _all, equal to zero.
 */
package com.obsalia.nahuobao;

public class BR {
  public static final int _all = 0;
}
