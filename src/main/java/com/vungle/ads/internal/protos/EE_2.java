/*
 * Read access to a protobuf message's repeated Sdk$SDKMetric list: one entry by index, the count,
 * or the whole list.
 */
package com.vungle.ads.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface EE_2 extends MessageLiteOrBuilder {
    Sdk$SDKMetric getMetrics(int index);

    int getMetricsCount();

    List<Sdk$SDKMetric> getMetricsList();
}
