// Stand-in for the Baidu navigation SDK's name/value HTTP parameter.
package com.baidu.navisdk.util.http.center;

public class BasicParam implements HttpParam {
    private final String name;
    private final String value;

    public BasicParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override public String getName() { return name; }

    @Override public String getValue() { return value; }
}
