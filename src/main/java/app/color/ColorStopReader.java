/*
 * Parses a flat JSON list of numbers into gradient stops. The first stopCount groups of four are
 * position, red, green and blue, each in 0..1, and any numbers after them are position/opacity
 * pairs. Color positions are pushed to increase, and components are scaled to 0..255. When opacity
 * pairs exist, their positions are merged with the color positions, and each merged position gets
 * interpolated RGB or opacity. readStops overwrites stopCount, so reusing a reader keeps the count
 * found before.
 */
package app.color;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Arrays;

import app.gradient.GradientStops;
import app.reader.JsonTokenReader;
import app.util.MathUtil;

public final class ColorStopReader implements ValueParser {
    /**
     * A value of -1 asks readStops to use size/4. A four-number list that starts with 1 sets it to
     * 2.
     */
    public int stopCount;

    public ColorStopReader(int i) {
        this.stopCount = i;
    }

    @Override
    public Object readStops(JsonTokenReader jsonReader, float f) {
        ArrayList arrayList = new ArrayList();
        // A peeked token of 1 means the numbers are wrapped in an array, which is opened here and
        // closed after reading.
        boolean isArray = jsonReader.peekToken() == 1;
        if (isArray) {
            jsonReader.beginArray();
        }
        while (jsonReader.hasNext()) {
            arrayList.add(Float.valueOf((float) jsonReader.nextDouble()));
        }
        // A lone stop [1, r, g, b] becomes [0, r, g, b, 1, r, g, b], giving the same color across
        // the whole range.
        if (arrayList.size() == 4 && ((Float) arrayList.get(0)).floatValue() == 1.0f) {
            arrayList.set(0, Float.valueOf(0.0f));
            arrayList.add(Float.valueOf(1.0f));
            arrayList.add(arrayList.get(1));
            arrayList.add(arrayList.get(2));
            arrayList.add(arrayList.get(3));
            this.stopCount = 2;
        }
        if (isArray) {
            jsonReader.endArray();
        }
        if (this.stopCount == -1) {
            // Integer division leaves extra numbers for opacity. For example, 10 numbers give 2
            // color stops plus one opacity pair.
            this.stopCount = arrayList.size() / 4;
        }
        float[] positions = new float[this.stopCount];
        int[] colors = new int[this.stopCount];
        int red = 0;
        int green = 0;
        // Each color stop is four values: position, red, green, blue.
        for (int index = 0; index < this.stopCount * 4; index++) {
            int stop = index / 4;
            double value = ((Float) arrayList.get(index)).floatValue();
            int component = index % 4;
            if (component == 0) {
                if (stop <= 0) {
                    positions[stop] = (float) value;
                } else {
                    // A position that does not exceed the one before it gets 0.01 added, so 0.5
                    // after 0.5 becomes 0.51.
                    float previous = positions[stop - 1];
                    float current = (float) value;
                    if (previous >= current) {
                        positions[stop] = current + 0.01f;
                    } else {
                        positions[stop] = (float) value;
                    }
                }
            } else if (component == 1) {
                // Red and green are held until the same stop's blue arrives, and every color
                // starts fully opaque. Values are truncated, so 0.5 becomes 127.
                red = (int) (value * 255.0d);
            } else if (component == 2) {
                green = (int) (value * 255.0d);
            } else if (component == 3) {
                colors[stop] = Color.argb(255, red, green, (int) (255.0d * value));
            }
        }
        GradientStops gradient = new GradientStops(positions, colors);
        if (arrayList.size() > this.stopCount * 4) {
            // Because stopCount*4 is even, even absolute indexes hold positions and odd ones hold
            // opacities. For example, 4 leftover numbers give 2 pairs.
            int opacityCount = (arrayList.size() - (this.stopCount * 4)) / 2;
            float[] opacityPositions = new float[opacityCount];
            float[] opacities = new float[opacityCount];
            int opacityIndex = 0;
            for (int index = this.stopCount * 4; index < arrayList.size(); index++) {
                if (index % 2 == 0) {
                    opacityPositions[opacityIndex] = ((Float) arrayList.get(index)).floatValue();
                } else {
                    opacities[opacityIndex] = ((Float) arrayList.get(index)).floatValue();
                    opacityIndex++;
                }
            }
            float[] merged = gradient.positions;
            if (merged.length == 0) {
                merged = opacityPositions;
            } else if (opacityCount != 0) {
                // Merge color stop and opacity stop positions in order, dropping duplicates.
                float[] combined = new float[merged.length + opacityCount];
                int duplicates = 0;
                int colorIndex = 0;
                int alphaIndex = 0;
                // Merges two ascending arrays, with NaN marking a side that has run out. Equal
                // positions are written once and counted. For example, colors at [0, 1] and
                // opacities at [0, 0.5] fill [0, 0.5, 1, NaN], and the one duplicate trims that to
                // [0, 0.5, 1].
                for (int index = 0; index < combined.length; index++) {
                    float colorPosition = colorIndex < gradient.positions.length ? gradient.positions[colorIndex] : Float.NaN;
                    float alphaPosition = alphaIndex < opacityCount ? opacityPositions[alphaIndex] : Float.NaN;
                    if (Float.isNaN(alphaPosition) || (colorPosition < alphaPosition && !Float.isNaN(colorPosition))) {
                        combined[index] = colorPosition;
                        colorIndex++;
                    } else if (Float.isNaN(colorPosition) || (alphaPosition < colorPosition && !Float.isNaN(alphaPosition))) {
                        combined[index] = alphaPosition;
                        alphaIndex++;
                    } else {
                        combined[index] = colorPosition;
                        colorIndex++;
                        alphaIndex++;
                        duplicates++;
                    }
                }
                // Each duplicate leaves one unused slot at the end, which copyOf cuts off.
                merged = duplicates == 0 ? combined : Arrays.copyOf(combined, combined.length - duplicates);
            }
            int[] mergedColors = new int[merged.length];
            for (int index = 0; index < mergedColors.length; index++) {
                float position = merged[index];
                // Binary search needs ascending arrays. A miss returns -(insertion point)-1, which
                // is turned back into the index of the next opacity stop.
                int colorStop = Arrays.binarySearch(positions, position);
                int alphaStop = Arrays.binarySearch(opacityPositions, position);
                // In this branch the opacity comes from the matching or next opacity stop, and RGB
                // is interpolated between the color stops on either side of the position.
                if (colorStop < 0 || alphaStop > 0) {
                    if (alphaStop < 0) {
                        alphaStop = -(alphaStop + 1);
                    }
                    float opacity = opacities[alphaStop];
                    // With fewer than two colors, or at the first color position, the first color
                    // is taken as it is.
                    if (gradient.colors.length < 2 || position == positions[0]) {
                        mergedColors[index] = gradient.colors[0];
                    } else {
                        int stop = 1;
                        while (true) {
                            if (stop >= this.stopCount) {
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            float stopPosition = positions[stop];
                            // Steps to the first color stop at or past the position, but no
                            // further than the last stop. For example, red 0 at 0.0 and red 200 at
                            // 1.0 give fraction 0.25 at position 0.25, so red is 50.
                            if (stopPosition < position && stop != this.stopCount - 1) {
                                stop++;
                            } else {
                                int previousStop = stop - 1;
                                float previousPosition = positions[previousStop];
                                float fraction = (position - previousPosition) / (stopPosition - previousPosition);
                                int endColor = gradient.colors[stop];
                                int startColor = gradient.colors[previousStop];
                                int startRed = Color.red(startColor);
                                int endRed = Color.red(endColor);
                                PointF pointF = MathUtil.scratchPoint;
                                // Alpha is opacity times 255, truncated, so 0.5 becomes 127.
                                mergedColors[index] = Color.argb((int) (opacity * 255.0f), (int) (((endRed - startRed) * fraction) + startRed), (int) (((Color.green(endColor) - Color.green(startColor)) * fraction) + Color.green(startColor)), (int) ((fraction * (Color.blue(endColor) - Color.blue(startColor))) + Color.blue(startColor)));
                                break;
                            }
                        }
                    }
                } else {
                    int color = gradient.colors[colorStop];
                    // An exact color stop keeps its RGB. It takes the first opacity when there is
                    // only one opacity stop or when it lies at or before the first one.
                    if (opacityCount < 2 || position <= opacityPositions[0]) {
                        mergedColors[index] = Color.argb((int) (opacities[0] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                    } else {
                        int stop = 1;
                        while (true) {
                            if (stop >= opacityCount) {
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            float stopPosition = opacityPositions[stop];
                            if (stopPosition < position && stop != opacityCount - 1) {
                                stop++;
                            } else {
                                float opacity;
                                // When the position equals the chosen opacity stop, or lies past
                                // the last one, that stop's opacity is used as it is. Otherwise
                                // MathUtil.lerp gets the fraction between the neighboring stops,
                                // for example 0.5 halfway between 0.0 and 1.0.
                                if (stopPosition <= position) {
                                    opacity = opacities[stop];
                                } else {
                                    int previousStop = stop - 1;
                                    float previousPosition = opacityPositions[previousStop];
                                    opacity = MathUtil.lerp(opacities[previousStop], opacities[stop], (position - previousPosition) / (stopPosition - previousPosition));
                                }
                                mergedColors[index] = Color.argb((int) (opacity * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                                break;
                            }
                        }
                    }
                }
            }
            // Without trailing opacity numbers, this step is skipped and the color-only gradient
            // is returned.
            gradient = new GradientStops(merged, mergedColors);
        }
        return gradient;
    }

    public ColorStopReader() {
    }
}
