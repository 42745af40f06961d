package com.caldevia.translate.xuanzmodule.news

/**
 * A backend answer whose code is not 200, with the code and message it gave.
 */
class XuanzApiException(val code: Int?, message: String?) : Exception(message)
