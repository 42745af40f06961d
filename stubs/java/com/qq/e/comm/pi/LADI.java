// Stand-in for a GDT loaded ad's data; ads never fill, so none is ever made.
package com.qq.e.comm.pi;

import java.util.Map;

public interface LADI {
    boolean isValid();

    Map<String, Object> getExtraInfo();
}
