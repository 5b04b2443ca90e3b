/*
 * Fixed integer animation resource ids, which ActivityNavigator passes to
 * overridePendingTransition.
 */
package com.daltatia.apptours;

public final class AnimationResources {

	public static final int scale_up = 2130968578;

	public static final int slow_scale_up = 2130968579;

	public static final int fade_in = 2130968576;
	public static final int fade_out = 2130968577;
}
