/*
 * Only a root with no trailing slash; callers append paths that begin with one.
 */
package com.elrara.apps.carcare.config;

public class BaseUrl {

    /**
     * Web root of the help and share pages.
     */
    public static final String ROOT = "http://h5.carcare.example";
}
