package com.p.transit

/** [ScenicList] LazyColumn items 默认的 contentType，始终为 null。 */
object ScenicListNoKeyLambda : Function1<Any?, Nothing?> {
	/**
	 * Ignores its argument, so all items share one null type.
	 */
	override operator fun invoke(item: Any?): Nothing? {
        return null
    }
}
