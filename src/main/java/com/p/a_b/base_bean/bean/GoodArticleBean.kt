/*
 * Holds one list of GoodArticle items as a single data class value.
 */
package com.p.a_b.base_bean.bean

data class GoodArticleBean(

        val goodArticle: List<GoodArticle>

)
