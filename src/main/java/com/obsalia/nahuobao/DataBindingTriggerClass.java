/*
 * Declares an empty public class with no members or behavior.
 */
package com.obsalia.nahuobao;

public class DataBindingTriggerClass {
}
