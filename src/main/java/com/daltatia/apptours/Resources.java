/*
 * Holds seven named int constants, 0x7f0b0000 through 0x7f0b0006, rising in declaration order,
 * which is also alphabetical.
 */
package com.daltatia.apptours;

public final class Resources {
    public static final int activity_main=0x7f0b0000;
    public static final int bi_biking_box=0x7f0b0001;
    public static final int bi_biking_box_test=0x7f0b0002;
    public static final int bi_settings=0x7f0b0003;

    public static final int biking_box=0x7f0b0004;
    public static final int main=0x7f0b0005;

    public static final int pop_up_routes_actions=0x7f0b0006;
}
