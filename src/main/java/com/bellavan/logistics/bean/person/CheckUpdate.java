/*
 * Holds version-check data: a version, a flag string, a url and description text.
 */
package com.bellavan.logistics.bean.person;

public class CheckUpdate {
    public String version;
    public String flag;
    public String url;
    public String description;
}
