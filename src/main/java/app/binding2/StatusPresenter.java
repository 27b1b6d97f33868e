/*
 * Turns a numeric series status code into an AdSlotKey of three localized strings, three resource
 * IDs and the matching SeriesType, and maps a SeriesType to its color. Strings and colors come
 * from AppContextHolder, so it must be set up before either method is called.
 */
package app.binding2;

import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;

import app.model2.AdSlotKey;
import app.model2.SeriesType;

public abstract class StatusPresenter {

    /**
     * Codes are tested in a fixed order against NEW, USAGE, SKINS, COLLECTIBLE and RARE; the first
     * match wins, so if two types shared a code the earlier one would be returned.
     */
    public static AdSlotKey createStatusInfo(Integer status) {
        if (status != null && status.intValue() == SeriesType.NEW.code) {
            // Each branch reads its three strings in title, label, description order, and they go
            // to AdSlotKey's first, fifth and sixth arguments.
            String title = AppContextHolder.getString(2131887077);
            String label = AppContextHolder.getString(2131887078);
            String description = AppContextHolder.getString(2131887079);
            return new AdSlotKey(title, 2131232142, 2131232143, 2131231421, label, description, SeriesType.NEW);
        }
        if (status != null && status.intValue() == SeriesType.USAGE.code) {
            String title = AppContextHolder.getString(2131887074);
            String label = AppContextHolder.getString(2131887075);
            String description = AppContextHolder.getString(2131887076);
            return new AdSlotKey(title, 2131232140, 2131232141, 2131231420, label, description, SeriesType.USAGE);
        }
        if (status != null && status.intValue() == SeriesType.SKINS.code) {
            String title = AppContextHolder.getString(2131887062);
            String label = AppContextHolder.getString(2131887063);
            String description = AppContextHolder.getString(2131887064);
            // SKINS and COLLECTIBLE pass the same third resource ID, as do RARE and SILVER; only
            // the other fields tell them apart.
            return new AdSlotKey(title, 2131232132, 2131232133, 2131231422, label, description, SeriesType.SKINS);
        }
        if (status != null && status.intValue() == SeriesType.COLLECTIBLE.code) {
            String title = AppContextHolder.getString(2131887065);
            String label = AppContextHolder.getString(2131887066);
            String description = AppContextHolder.getString(2131887067);
            return new AdSlotKey(title, 2131232134, 2131232135, 2131231422, label, description, SeriesType.COLLECTIBLE);
        }
        if (status != null && status.intValue() == SeriesType.RARE.code) {
            String title = AppContextHolder.getString(2131887068);
            String label = AppContextHolder.getString(2131887069);
            String description = AppContextHolder.getString(2131887070);
            return new AdSlotKey(title, 2131232136, 2131232137, 2131231419, label, description, SeriesType.RARE);
        }
        // Null and any code that matched none of the earlier types and is not SILVER's fall back
        // to the NEW entry; e.g. null, or a code that belongs to no type, yields the NEW title and
        // IDs.
        if (status == null || status.intValue() != SeriesType.SILVER.code) {
            String title = AppContextHolder.getString(2131887077);
            String label = AppContextHolder.getString(2131887078);
            String description = AppContextHolder.getString(2131887079);
            return new AdSlotKey(title, 2131232142, 2131232143, 2131231421, label, description, SeriesType.NEW);
        }
        // Only SILVER's own code reaches here.
        String title = AppContextHolder.getString(2131887071);
        String label = AppContextHolder.getString(2131887072);
        String description = AppContextHolder.getString(2131887073);
        return new AdSlotKey(title, 2131232138, 2131232139, 2131231419, label, description, SeriesType.SILVER);
    }

    /**
     * Repeats ColorMapper.toColor's ordinal-indexed table case for case; an ordinal above 5 throws
     * NoWhenBranchMatchedException and a null type throws NullPointerException.
     */
    public static int colorFor(SeriesType type) {
        switch (type.ordinal()) {
            case 0:
                return ContextCompat.getColor(AppContextHolder.getContext(), 2131099820);
            case 1:
                return ContextCompat.getColor(AppContextHolder.getContext(), 2131099819);
            case 2:
                return ContextCompat.getColor(AppContextHolder.getContext(), 2131099815);
            case 3:
                return ContextCompat.getColor(AppContextHolder.getContext(), 2131099817);
            case 4:
                return ContextCompat.getColor(AppContextHolder.getContext(), 2131099818);
            case 5:
                return ContextCompat.getColor(AppContextHolder.getContext(), 2131099816);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
