/*
 * Holds one mutable string, a, which the constructor sets and defaults to empty.
 */
package com.p.a_b.base_bean.bean

class ReqWarningBean{
    constructor(a: String= "")  {
        this.a = a
    }
    var a : String
}
