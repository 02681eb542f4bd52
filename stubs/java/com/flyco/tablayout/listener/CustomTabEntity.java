// Stand-in for FlycoTabLayout's CustomTabEntity: one tab of a CommonTabLayout, its title and its two icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
