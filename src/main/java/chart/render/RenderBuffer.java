/*
 * Holds a Path made once at construction, the renderer given then, and a bitmap array that stays
 * null until assigned.
 */
package chart.render;

import android.graphics.Bitmap;
import android.graphics.Path;

public final class RenderBuffer {
	public final Path path;
	public Bitmap[] bitmaps;
	public final ChartRenderer style;

	public RenderBuffer(ChartRenderer style) {
		this.style = style;
		this.path = new Path();
	}
}
