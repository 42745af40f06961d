package com.caldevia.translate;

public interface ComboCallback extends Event, ContentModel {
    // Does not declare any new methods, only merges existing ones
}
