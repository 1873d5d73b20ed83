// Stand-in for ksoap2-android's SoapObject (not on Maven Central): a named bag of request properties,
// with only the members the request layer calls.
package org.ksoap2.serialization;

import java.util.LinkedHashMap;

public class SoapObject {
    private final LinkedHashMap<String, Object> properties = new LinkedHashMap<String, Object>();

    public SoapObject(String namespace, String name) {
    }

    public SoapObject addProperty(String name, Object value) {
        properties.put(name, value);
        return this;
    }

    public boolean hasProperty(String name) {
        return properties.containsKey(name);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }
}
