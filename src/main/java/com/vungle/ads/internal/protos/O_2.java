/*
 * Read access to a protobuf message's repeated Sdk$SDKError list: one entry by index, the count,
 * or the whole list.
 */
package com.vungle.ads.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface O_2 extends MessageLiteOrBuilder {
    Sdk$SDKError getErrors(int index);

    int getErrorsCount();

    List<Sdk$SDKError> getErrorsList();
}
