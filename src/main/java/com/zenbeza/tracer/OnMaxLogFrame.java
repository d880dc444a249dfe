package com.zenbeza.tracer;

/** Handed to Tracer.init; the log goes to android.util.Log, which has no frame limit. */
public class OnMaxLogFrame {
}
