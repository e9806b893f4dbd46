/*
 * Callback that DemoAdapter invokes with the loaded Programme after each page of data arrives.
 */
package com.dalrazo.gotamilnews.listeners;

public interface DataListener {

	public abstract void onDataAdded(Object data);

}
