package com.caldevia.translate;

public interface ComboCallback extends KeyPathElement, ContentModel {
    // Does not declare any new methods, only merges existing ones
}
