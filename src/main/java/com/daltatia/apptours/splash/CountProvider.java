/*
 * Supplies an integer that the splash screen uses as a background resource id.
 */
package com.daltatia.apptours.splash;

public interface CountProvider {

    public Integer getCount();
}
