/*
 * Bare holder with public mutable name and url fields and no accessors.
 */
package com.sytatro.sarcinamea.data.model.response;

public class NamedResource {

    public String name;
    public String url;
}
