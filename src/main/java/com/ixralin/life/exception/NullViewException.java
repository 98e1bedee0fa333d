/*
 * Unchecked exception carrying only a message, passed straight to RuntimeException.
 */
package com.ixralin.life.exception;

@SuppressWarnings("serial")
public class NullViewException extends RuntimeException {
	
	public NullViewException(String msg) {
		super(msg);
	}

}
