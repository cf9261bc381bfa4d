package com.p.app

// Yields null for every item; used as the default content type.
internal object MapModeFunctionGridNoKey : (Any?) -> Nothing? {
    /**
     * Ignores the item, so every item gets the same null content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
