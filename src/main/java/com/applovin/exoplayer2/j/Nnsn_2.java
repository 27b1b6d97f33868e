/*
 * Serves three callback interfaces from one class. The kind fixed at construction picks which
 * factory builds a g_2 from a Bundle. read turns one JSON object into a JsonRecord through its
 * builder. apply always turns the Throwable it is given into a thrown WrappedException.
 */
package com.applovin.exoplayer2.j;

import tasks.TaskRunner;

import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.m.o;

import json.JsonParsers;

import data.Charsets;
import data.JsonRecord;

import errors.WrappedException;

import java.io.IOException;

import encoding.DataEncoder;

import app.strings.StringDecoder;

public final class Nnsn_2 implements com.applovin.exoplayer2.g_2.a, TaskRunner.Function, JsonParsers.ObjectReader {
    public final int EGl3Fcf;

    public Nnsn_2(int kind) {
        this.EGl3Fcf = kind;
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kind 0 uses i.n0rJX0; any other kind, not only 1, uses o.n0rJX0.
        switch (this.EGl3Fcf) {
            case 0:
                return i.n0rJX0(bundle);
            default:
                return o.n0rJX0(bundle);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        JsonRecord.Builder builder;
        DataEncoder encoder = JsonParsers.ENCODER;
        builder = new JsonRecord.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // 65535 means no known key. The hashCode switch narrows the candidates, and equals
            // confirms the match, since different strings can share a hash.
            char c = 65535;
            switch (nextName.hashCode()) {
                case 3373707:
                    if (nextName.equals(StringDecoder.decode(""))) {
                        c = 0;
                        break;
                    }
                    break;
                case 3530753:
                    if (nextName.equals(StringDecoder.decode(""))) {
                        c = 2;
                        break;
                    }
                    break;
                case 3601339:
                    if (nextName.equals(StringDecoder.decode(""))) {
                        c = 3;
                        break;
                    }
                    break;
                case 1153765347:
                    if (nextName.equals(StringDecoder.decode(""))) {
                        c = 1;
                        break;
                    }
                    break;
            }
            // Codes 0 to 3 fill label, primaryValue, secondaryValue and payload. An unmatched name
            // has its value skipped, so unknown keys never break parsing.
            if (c == 0) {
                String nextString = jsonReader.nextString();
                if (nextString != null) {
                    builder.label = nextString;
                } else {
                    // A null label string is rejected here, not stored.
                    throw new NullPointerException(StringDecoder.decode(""));
                }
            } else if (c == 1) {
                builder.primaryValue = jsonReader.nextLong();
            } else if (c == 2) {
                builder.secondaryValue = jsonReader.nextLong();
            } else if (c != 3) {
                jsonReader.skipValue();
            } else {
                // The value is Base64-decoded with flag 2 (Base64.NO_WRAP) and the bytes are read
                // as text in Charsets.DEFAULT.
                builder.payload = new String(Base64.decode(jsonReader.nextString(), 2), Charsets.DEFAULT);
            }
        }
        // Every name and value has been consumed by now, so the closing brace can be read.
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final Object apply(Object obj) {
        // Never returns. An obj that is not a Throwable fails the cast with ClassCastException
        // instead.
        throw new WrappedException(StringDecoder.decode(""), (Throwable) obj);
    }
}
