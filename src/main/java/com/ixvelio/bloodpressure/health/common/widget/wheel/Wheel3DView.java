/*
 * Draws a wheel picker as a drum that turns about the X axis. drawItem maps each item's pixel
 * distance from the centre to an angle on a circle whose radius is half the content height, and
 * drawRotatedText uses the shared Camera and Matrix to tilt the text, push it back and place it.
 * getMeasureHeight sizes the view so that this circle fits every item. The two setters move the
 * current index, one by position and one by matching entry text.
 */
package com.ixvelio.bloodpressure.health.common.widget.wheel;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import java.util.Objects;

import com.ixvelio.bloodpressure.health.common.tools.wheel.WheelView;

public final class Wheel3DView extends WheelView {
    /**
     * Every drawRotatedText call reuses the camera and matrix. The camera is saved and restored
     * around each use, and getMatrix overwrites the matrix, so no state carries from one item to
     * the next.
     */
    public final Camera camera = new Camera();
    public final Matrix matrix = new Matrix();

    public Wheel3DView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Diameter of a circle whose half circumference holds all items
    @Override
    public int getMeasureHeight() {
        // Example: 7 items of 40 px give 280 * 2 / π ≈ 178.25, which truncates to 178, plus top
        // and bottom padding.
        return getPaddingBottom() + getPaddingTop() + ((int) ((((double)(getMItemCount() * (getMItemHeight()))) * 2) / 3.141592653589793));
    }

    public final void drawRotatedText(Canvas canvas, CharSequence text, float centerX, float centerY, float offsetY, float depth, float degrees, TextPaint paint) {
        this.camera.save();
        this.camera.translate(0f, 0f, depth);
        this.camera.rotateX(degrees);
        this.camera.getMatrix(this.matrix);
        this.camera.restore();
        float baseY = centerY + offsetY;
        // Rotate around the text's own position instead of the canvas origin
        this.matrix.preTranslate(-centerX, -baseY);
        this.matrix.postTranslate(centerX, baseY);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Font metrics top is negative and bottom positive, so half their sum is the offset from
        // baseline to glyph middle. With top -30 and bottom 8 it is -11, so the text is drawn at
        // baseY + 11 and centred on baseY.
        int textCenterOffset = (int) ((fontMetrics.top + fontMetrics.bottom) / 2f);
        // concat changes the canvas matrix for all later drawing, so callers must wrap this call
        // in save and restore, as each branch of drawItem does.
        canvas.concat(this.matrix);
        canvas.drawText(text, 0, text.length(), centerX, baseY - (((float) textCenterOffset)), paint);
    }

    @Override
    public final void drawItem(Canvas canvas, int index, int offset) {
        CharSequence text = this.getItemText(index);
        if(text == null) {
            return;
        }

        int radius = (this.getHeight() - this.getPaddingTop() - this.getPaddingBottom()) / 2;
        int relativeIndex = (index - this.getMScroller().centerIndex());
        // distance is the item's signed pixel offset from the centre line after the scroll offset,
        // and it is positive for items after the centre index.
        int distance = this.getMItemHeight() * relativeIndex - offset;
        // Items beyond a quarter turn of the wheel are not visible
        if(Math.abs(distance) > (((double)radius)) * 3.141592653589793 / 2) {
            return;
        }

        Rect middleRect = this.getMClipRectMiddle();
        int centerX = middleRect.centerX();
        Rect middleRect1 = this.getMClipRectMiddle();
        int centerY = middleRect1.centerY();
        // Arc length over radius gives the angle. With radius 100 and distance 50 the angle is 0.5
        // rad, which gives offsetY ≈ 47.9, depth ≈ 12.2, a tilt of about -28.6° and alpha ≈ 223.
        double angle = ((double) distance) / (((double)radius));
        float degrees = (float)Math.toDegrees(-angle);
        float offsetY = (float)(Math.sin(angle) * ((double)radius));
        float depth = (float)((1 - Math.cos(angle)) * ((double)radius));
        float shiftX = this.getTextSize() * 0.05f;
        // The visibility check keeps |angle| within π/2, so cos(angle) is never negative and alpha
        // stays within 0..255.
        int alpha = (int)(Math.cos(angle) * 255);
        // An item that straddles the middle band and the band below is drawn twice with the same
        // geometry: selected paint clipped to the middle and faded normal paint clipped to the
        // bottom. Its style therefore switches exactly at the band edge, and the shiftX nudge
        // applies only to the middle copy.
        if(1 <= distance && distance < this.getMItemHeight()) {
            canvas.save();
            canvas.translate(shiftX, 0f);
            Rect clipRect = this.getMClipRectMiddle();
            canvas.clipRect(clipRect);
            this.drawRotatedText(canvas, text, ((float)centerX), ((float)centerY), offsetY, depth, degrees, this.getMSelectedTextPaint());
            canvas.restore();
            // Alpha is set on the shared normal paint before each use, because the previous item
            // left its own value there.
            this.getMTextPaint().setAlpha(alpha);
            canvas.save();
            Rect bottomRect = this.getMClipRectBottom();
            canvas.clipRect(bottomRect);
            this.drawRotatedText(canvas, text, ((float)centerX), ((float)centerY), offsetY, depth, degrees, this.getMTextPaint());
            canvas.restore();
            return;
        }
        else if(distance >= this.getMItemHeight()) {
            this.getMTextPaint().setAlpha(alpha);
            canvas.save();
            Rect bottomRect = this.getMClipRectBottom();
            canvas.clipRect(bottomRect);
            this.drawRotatedText(canvas, text, ((float)centerX), ((float)centerY), offsetY, depth, degrees, this.getMTextPaint());
            canvas.restore();
            return;
        }
        else if(distance < 0 && distance > -(this.getMItemHeight())) {
            canvas.save();
            canvas.translate(shiftX, 0f);
            Rect clipRect = this.getMClipRectMiddle();
            canvas.clipRect(clipRect);
            this.drawRotatedText(canvas, text, ((float)centerX), ((float)centerY), offsetY, depth, degrees, this.getMSelectedTextPaint());
            canvas.restore();
            this.getMTextPaint().setAlpha(alpha);
            canvas.save();
            Rect topRect = this.getMClipRectTop();
            canvas.clipRect(topRect);
            this.drawRotatedText(canvas, text, ((float)centerX), ((float)centerY), offsetY, depth, degrees, this.getMTextPaint());
            canvas.restore();
            return;
        }
        else if(distance <= -(this.getMItemHeight())) {
            this.getMTextPaint().setAlpha(alpha);
            canvas.save();
            Rect topRect = this.getMClipRectTop();
            canvas.clipRect(topRect);
            this.drawRotatedText(canvas, text, ((float)centerX), ((float)centerY), offsetY, depth, degrees, this.getMTextPaint());
            canvas.restore();
            return;
        }

        // Only distance 0 reaches this point, so an item exactly on the centre line is drawn once,
        // in the middle band.
        canvas.save();
        canvas.translate(shiftX, 0f);
        Rect clipRect = this.getMClipRectMiddle();
        canvas.clipRect(clipRect);
        this.drawRotatedText(canvas, text, ((float)centerX), ((float)centerY), offsetY, depth, degrees, this.getMSelectedTextPaint());
        canvas.restore();
    }

    /**
     * value is treated as a position, so any value outside 0..size-1 leaves the selection
     * unchanged, and setCurrentIndex runs only when the index actually differs.
     */
    public final void setAlarmSelectValue(int value) {
        int size = this.getMEntries().size();
        int position = 0;
        while(position < size) {
            if(position != value) {
                ++position;
                continue;
            }

            if(this.getCurrentIndex() != position) {
                this.setCurrentIndex(position);
            }

            break;
        }
    }

    /**
     * Picks the first entry equal to the decimal text of value, so 120 matches "120" but not
     * "0120". With no match nothing changes.
     */
    public final void setSelectValue(int value) {
        String valueText = String.valueOf(value);
        int size = this.getMEntries().size();
        int position = 0;
        while(position < size) {
            if(!Objects.equals(this.getMEntries().get(position), valueText)) {
                ++position;
                continue;
            }

            if(this.getCurrentIndex() != position) {
                this.setCurrentIndex(position);
            }

            break;
        }
    }
}

/*
 * Wheel3DView
 * 
 * 绕X轴转式3D轮子控件
 */
