/*
 * Turns a measurement's stored id array into one comma-separated string of item texts. Each id is
 * looked up through the DAO held by the network component's checked item.
 */
package app.chart;

import java.util.ArrayList;

import ad.data.ImpressionDao;
import app.binding.CheckedItem;
import app.bootstrap.IapSetup;
import app.entity.MeasurementEntity;
import app.entity.NoteItem;
import app.registry.AppRegistry;
import app.strings.StringDecoder;

public final class IdListBuilder {
    public final String prefix = StringDecoder.decode("");
    public final String suffix = StringDecoder.decode("");

    /**
     * Returns an empty string when the id array is null or when no id resolves to an item.
     */
    public static String joinNames(MeasurementEntity source) {
        long[] ids = source.getIds();
        String result = "";
        if (ids != null) {
            AppRegistry.INSTANCE.getClass();
            CheckedItem checkedItem = IapSetup.getNetworkComponent().checkedItem;
            checkedItem.getClass();
            ArrayList<NoteItem> list = new ArrayList<>();
            for (long id : ids) {
                // The DAO is cast to ImpressionDao, and a null result means no item exists for
                // that id, so the id is skipped.
                NoteItem ingredientsById = ((ImpressionDao) checkedItem.dao).getImpressionById(id);
                if (ingredientsById != null) {
                    list.add(ingredientsById);
                }
            }
            for (NoteItem text : list) {
                // A comma goes before every text except the first, so the texts a and b give
                // "a,b"; skipped ids leave no empty gaps.
                if (result.length() > 0) {
                    result = result.concat(",");
                }
                StringBuilder builder = androidx.collection.eee_2.K(result);
                builder.append(text.getText());
                result = builder.toString();
            }
        }
        return result;
    }
}
