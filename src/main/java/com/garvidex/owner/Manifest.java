/*
 * Holds one custom permission name as a string constant.
 */
package com.garvidex.owner;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.garvidex.owner.permission.JPUSH_MESSAGE";
    }

}
