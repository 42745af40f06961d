/*
 * Receives a list's check-mode state and its checked and total counts.
 */
package com.caldevia.translate;

/**
 * 列表勾选模式的回调：进入或退出勾选模式，以及已选数与总数。
 */
public interface CheckModeListener {
    void setCheckCount(int checkCount, int totalCount);

    void setInCheckMode(boolean inCheckMode);
}
