package com.drarivia.watch.util;

/**
 * Holds the global debug switch that BaseActivity passes to Tracer.log.
 */
public final class AppConfig {
	public static boolean debug = true; 
}
