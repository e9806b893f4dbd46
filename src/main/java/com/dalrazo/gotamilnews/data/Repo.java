/*
 * Empty class with no fields, constructors of its own or methods.
 */
package com.dalrazo.gotamilnews.data;

public class Repo {
}
