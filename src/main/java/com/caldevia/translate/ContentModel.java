package com.caldevia.translate;

import java.util.List;

/**
 * A named piece of drawn content; setContents tells it which contents come before and after it.
 */
public interface ContentModel {
    String getName();

    void setContents(List<ContentModel> contentsBefore, List<ContentModel> contentsAfter);
}
