/*
 * Three-argument function that passes the comment text and the optional parent and reply ids
 * unchanged to the fragment's onSubmitComment. Null ids are forwarded as null.
 */
package com.valrora.baca.fragment

/**
 * 提交评论函数
 * 处理用户提交评论的逻辑
 */
internal class SubmitCommentFunction(private val source: GameArticleDetailFragment) :
    (String, Long?, Long?) -> Unit {
    fun invokeSubmitComment(content: String, parentId: Long?, replyId: Long?) {
        // 委托给文章详情Fragment处理评论提交
        source.onSubmitComment(content, parentId, replyId)
    }

    override fun invoke(content: String, parentId: Long?, replyId: Long?) {
        invokeSubmitComment(content, parentId, replyId)
    }
}
