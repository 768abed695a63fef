/*
 * Stand-in for the JPTabBar library (com.jpeng.jptabbar), which no registry serves: what the tab
 * bar tells its listener.
 */
package com.jpeng.jptabbar;

public interface OnTabSelectListener {

    /** Tab index has become the selected one. */
    void onTabSelect(int index);

    /** Asked before a tap selects tab index: true keeps the current tab. */
    boolean onInterruptSelect(int index);
}
