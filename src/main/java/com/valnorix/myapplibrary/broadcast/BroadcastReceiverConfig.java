/*
 * Declares an empty public class with no fields or methods.
 */
package com.valnorix.myapplibrary.broadcast;

public class BroadcastReceiverConfig {
}
