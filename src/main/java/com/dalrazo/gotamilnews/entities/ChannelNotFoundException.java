/*
 * Checked exception, visible only within the entities package, carrying a message.
 */
package com.dalrazo.gotamilnews.entities;

class ChannelNotFoundException extends Exception {

    public ChannelNotFoundException( String message ) {
        super(message);
    }
}
