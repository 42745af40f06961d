/*
 * Carries either data with a success flag chosen by the caller, or an ErrorData with success set
 * to false; all fields are public and mutable.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanztranslation.ocr.ErrorData;

public final class Result<T> {
    // 成功/失败两种形态
    public boolean success;
    public T data;
    public ErrorData error;

    public Result(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public Result(ErrorData error) {
        this.success = false;
        this.error = error;
    }
}
