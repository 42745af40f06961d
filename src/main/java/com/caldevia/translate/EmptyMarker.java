package com.caldevia.translate;

//类用作空标记的接口。
public interface EmptyMarker {
}
