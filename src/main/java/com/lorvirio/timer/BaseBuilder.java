package com.lorvirio.timer;

/**
 * The values every timer is built from. Subclasses add their own values and setters, and check
 * them in validate() before they build.
 */
public abstract class BaseBuilder {
    protected int requestCode;
    protected String handlerClassName;
    protected String tag;
    protected boolean enabled = true;
    protected boolean autoStart;
    protected boolean retainable;

    /**
     * Every base value has a usable default, so there is nothing to check here; subclasses check
     * their own values after calling this.
     */
    protected void validate() {
    }
}
