// Stand-in for the Baidu navigation SDK's HTTP request parameter.
package com.baidu.navisdk.util.http.center;

public interface HttpParam {
    String getName();

    String getValue();
}
