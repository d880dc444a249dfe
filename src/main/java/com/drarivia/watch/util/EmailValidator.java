/*
 * Checks an email string against Android's EMAIL_ADDRESS pattern; null gives false.
 */
package com.drarivia.watch.util;

import android.util.Patterns;

public final class EmailValidator {
	public static boolean isValid(String email) {
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
