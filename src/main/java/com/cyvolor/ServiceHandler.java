package com.cyvolor;

/**
 * The type of the class a timer names as its handler (CountdownBuilder.setHandlerClass). The
 * timer keeps only the class name; the handler is the class that acts when the timer goes off.
 */
public interface ServiceHandler {
}
