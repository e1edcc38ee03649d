/*
 * Immutable data holder for one news item: its summary, counters, cover image, keywords, status
 * and pinned flag, with generated equality and copy.
 */
package com.lanreno.photoelectric.ask.bean

/**
 * Every property is nullable, so readers must handle null for any field, including newsId and the
 * counts.
 */
data class Notice (val abstr: String?,      //摘要
                    val commentCount: Int?,  //评论数
                    val contentType: Int?,  //内容类型
                    val createTime: String?,    //创建时间
                    val head: String?,  //封面图
                    val keys: String?,   //关键字
                    val newsId: Int?,    //新闻Id
                    val praiseCount: Int?,   //点赞数
                    val readCount: Int?, //浏览数
                    val seq: Int?,
                    val stampCount: Int?,
                    val status: Int?,    //状态
                    val title: String?,    //标题
                    val topStatus: Int?     //是否置顶
                    )
