/*
 * Callback interface whose methods each receive a StatusFlags snapshot, some with extra arguments:
 * a level, a timestamp, a start and end time, a boolean, a Variant, a min-max-step triple or a
 * start-end range.
 */
package ads.config;

import common.Variant;

public interface EventListener2 {
    void onAttach(StatusFlags status);

    void onAttachWithLevel(StatusFlags status, int level);

    void onEnter(StatusFlags status);

    void onExit(StatusFlags status);

    void onRemove(StatusFlags status);

    void onShow(StatusFlags status);

    void onShowAt(StatusFlags status, long timestamp);

    void onShowBetween(StatusFlags status, long startTime, long endTime);

    void onShowFlag(StatusFlags status, boolean value);

    void onShowVariant(StatusFlags status, Variant type);

    void onShowWithBounds(StatusFlags status, int min, int max, int step);

    void onShowWithLevel(StatusFlags status, int level);

    void onShowWithRange(StatusFlags status, int start, int end);
}
