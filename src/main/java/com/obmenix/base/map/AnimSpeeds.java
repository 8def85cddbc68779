/*
 * Holds two camera update speed constants, a long one and a minimal one.
 */
package com.obmenix.base.map;

public class AnimSpeeds {
    public static final int CAM_UPDATE_SPEED = 1200;
    public static final int CAM_UPDATE_SPEED_NO_ANIM = 1;
}
