/*
 * View model state for an information screen, plus two static lookups that turn a type code into
 * string arrays. The constructor leaves loading false, the page count at 1, the start time at
 * construction and firstRun true. getIconNames and getLabelNames each map codes 0 to 11 to their
 * own string-array resource, and any other code falls back to code 0's array.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.binding2.AppContextHolder;
import app.ui2.IntentViewModel;
import app.util.MiscHelpers;
public final class InformationViewModel extends IntentViewModel {
    /**
     * Starts true; nothing in this class clears it.
     */
    public boolean firstRun;
    /**
     * These LiveData fields are raw, so no element type is checked and readers must cast what they
     * get.
     */
    public final MutableLiveData valuesLiveData;
    public final MutableLiveData loadingLiveData;
    /**
     * Starts at 1, not 0.
     */
    public int pageCount;
    public int mode;
    /**
     * Wall-clock milliseconds taken once, at construction.
     */
    public long startTime;
    public final MutableLiveData titlesLiveData;

    public InformationViewModel() {
        this.titlesLiveData = new MutableLiveData();
        this.valuesLiveData = new MutableLiveData();
        MutableLiveData loading = new MutableLiveData();
        // Seeding FALSE means observers receive false at once rather than no value.
        loading.setValue(Boolean.FALSE);
        this.loadingLiveData = loading;
        this.pageCount = 1;
        this.startTime = System.currentTimeMillis();
        this.firstRun = true;
    }

    /**
     * Returns the icon-name array for a type. Codes outside 0 to 11, negatives included, get type
     * 0's array.
     */
    public static String[] getIconNames(int type) {
        String[] result;
        switch (type) {
            case 0:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903045);
                break;
            case 1:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903049);
                break;
            case 2:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903050);
                break;
            case 3:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903051);
                break;
            case 4:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903052);
                break;
            case 5:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903053);
                break;
            case 6:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903054);
                break;
            case 7:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903055);
                break;
            case 8:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903056);
                break;
            case 9:
                // The ids for types 9 to 11 lie between type 0's and type 1's, so the ids do not
                // rise with the type. A base-plus-offset formula cannot replace this switch.
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903046);
                break;
            case 10:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903047);
                break;
            case 11:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903048);
                break;
            default:
                // Repeats case 0, so for example type 12 or -1 gets type 0's icons.
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903045);
                break;
        }
        return result;
    }

    /**
     * Same codes and the same fallback as getIconNames, but each code reads a separate label
     * array.
     */
    public static String[] getLabelNames(int type) {
        String[] result;
        switch (type) {
            case 0:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903057);
                break;
            case 1:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903061);
                break;
            case 2:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903062);
                break;
            case 3:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903063);
                break;
            case 4:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903064);
                break;
            case 5:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903065);
                break;
            case 6:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903066);
                break;
            case 7:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903067);
                break;
            case 8:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903068);
                break;
            case 9:
                // As with the icons, types 9 to 11 use ids below type 1's, so keep matching by
                // case.
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903058);
                break;
            case 10:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903059);
                break;
            case 11:
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903060);
                break;
            default:
                // Unknown codes get type 0's labels, mirroring getIconNames' fallback.
                result = MiscHelpers.getStringArray2(AppContextHolder.INSTANCE, 2130903057);
                break;
        }
        return result;
    }
}
