/*
 * Nests a paged list: TravelBean pairs code and msg with a ResultBean, which holds curpage, allnum
 * and a mutable ArrayList of ResultList items.
 */
package com.p.a_b.base_bean.bean

data class TravelBean(
		var code: Int,
		var msg: String,
		var result: ResultBean
) {
	data class ResultBean(
			var curpage: Int,
			var allnum: Int,
			var newslist: ArrayList<ResultList>
	)

	/**
	 * Only title is read-only here; the other five fields can be reassigned.
	 */
	data class ResultList(
			val title: String,
			var ctime: String,
			var description: String,
			var source: String,
			var picUrl: String,
			var url: String
	)
}
