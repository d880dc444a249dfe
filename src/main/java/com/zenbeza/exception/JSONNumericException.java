/*
 * Unchecked error for a network response field that should be numeric. One constructor names the
 * field key in the message; the other gives only a generic parse message.
 */
package com.zenbeza.exception;

public class JSONNumericException extends RuntimeException{

	private static final long serialVersionUID = -5022251260111460027L;
	
	public JSONNumericException(String key){
		super("parse network response error, the field " + key + " is not numeric");
	}
	
	public JSONNumericException(){
		super("parse network response error");
	}

}
