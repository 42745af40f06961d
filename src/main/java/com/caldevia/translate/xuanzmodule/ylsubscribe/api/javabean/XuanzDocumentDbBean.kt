package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean

import com.caldevia.translate.R
import com.youdao.sdk.app.Language

/**
 * 一条文档翻译记录。fileType: 0 pdf, 1 doc, 2 docx; srcFileUrl/targetFileUrl are the HTML pages
 * of the source and the translation, export the translated file.
 */
class XuanzDocumentDbBean(
    val time: Long,
    val srcLanguage: String?,
    val srcVoice: String?,
    val targetLanguage: String?,
    val targetVoice: String?,
    val fileName: String?,
    val filePath: String?,
    val srcFileUrl: String?,
    val targetFileUrl: String?,
    val fileType: Int,
    val export: String?
) {
    /**
     * 列表勾选状态，只在内存中
     */
    var checked = false

    /**
     * The language name of a document language code (Youdao codes, e.g. "zh-CHS").
     */
    fun getNameFromCode(code: String?): String = Language.getLanguageByCode(code).getName()

    fun getFileTypeImageIdByType(): Int = when (fileType) {
        1 -> R.drawable.xuanz_file_icon_doc
        2 -> R.drawable.xuanz_file_icon_docx
        else -> R.drawable.xuanz_file_icon_pdf
    }
}
