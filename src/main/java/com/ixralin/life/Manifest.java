/*
 * Holds the app's custom permission names as string constants, grouped under a nested permission
 * class.
 */
package com.ixralin.life;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.ixralin.life.permission.JPUSH_MESSAGE";
        public static final String RECEIVE_MSG="com.ixralin.life.permission.RECEIVE_MSG";
    }
}
