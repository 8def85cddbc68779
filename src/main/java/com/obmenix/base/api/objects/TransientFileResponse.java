/*
 * Holds a transient file's location and filename, both set through the constructor.
 */
package com.obmenix.base.api.objects;

public class TransientFileResponse {

    public String location;
    public String filename;

    public TransientFileResponse(String location, String filename) {
        this.location = location;
        this.filename = filename;
    }
}
