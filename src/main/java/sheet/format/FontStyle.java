/*
 * Describes a font for the FONT encoder context. The four-argument constructor takes a font name
 * plus weight, pitch and slant enums, and fixes size 10 and base weight 400. The one-argument form
 * uses each enum's DEFAULT. The copy constructor needs a non-null source. It copies size, base
 * weight and name, and maps pitch, slant and weight through each enum's VALUES list.
 */
package sheet.format;

import app.adapter.ChartItem;
import app.adapter.EncoderContext;
import app.dialog.DataUtils;

import common.IntBytesWriter;

import font.FontPitch;
import font.FontSlant;
import font.FontWeight;

import picker.util.PatternIntFormatter;

public final class FontStyle extends ChartItem {
    public static final PatternIntFormatter DEFAULT_FONT = new PatternIntFormatter("Arial");

    static {
        new DataUtils(400);
    }

    public FontStyle(PatternIntFormatter font) {
        this(font, FontWeight.DEFAULT, FontPitch.DEFAULT, FontSlant.DEFAULT);
    }

    public FontStyle(FontStyle old) {
        super(EncoderContext.FONT);

        IntBytesWriter.verify(old != null);
        this.size = old.size;

        // values missing from the known lists fall back to a preset
        FontPitch pitch = FontPitch.FALLBACK;
        // A pitch matching no listed value becomes FontPitch.FALLBACK. Slant and weight fall back
        // the same way to DEFAULT, so an unknown slant yields FontSlant.DEFAULT.value.
        for (FontPitch candidate : FontPitch.VALUES) {
            if (candidate.value == old.pitch) {
                pitch = candidate;
                break;
            }
        }
        this.pitch = pitch.value;
        this.baseWeight = old.baseWeight;

        FontSlant slant = FontSlant.DEFAULT;
        for (FontSlant candidate : FontSlant.VALUES) {
            if (candidate.value == old.slant) {
                slant = candidate;
                break;
            }
        }
        this.slant = slant.value;

        FontWeight weight = FontWeight.DEFAULT;
        for (FontWeight candidate : FontWeight.VALUES) {
            if (candidate.value == old.weight) {
                weight = candidate;
                break;
            }
        }
        this.weight = weight.value;
        this.fontName = old.fontName;

        // struckOut is cleared, not copied from the source.
        this.struckOut = false;
    }

    public FontStyle(PatternIntFormatter font, FontWeight weight, FontPitch pitch, FontSlant slant) {
        super(EncoderContext.FONT);
        this.baseWeight = 400;
        this.weight = weight.value;
        this.fontName = font.pattern;
        this.size = 10;
        this.slant = slant.value;
        this.pitch = pitch.value;
        this.struckOut = false;
    }
}
