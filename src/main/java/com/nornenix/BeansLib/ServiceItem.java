package com.nornenix.BeansLib;

/**
 * A utility service; its id also names the service logo file.
 */
public class ServiceItem {
    public String id;
}
