/*
 * Plain holder of one text value; toString renders it as DataTitleBean{text='...'}.
 */
package com.caldevia.translate;

public final class DataTitleBean {
    public String text;

    @Override
    public final String toString() {
        return ToolFunctions.newBuilder("DataTitleBean{text='")
                .append(this.text)
                .append('\'')
                .append('}')
                .toString();
    }
}
