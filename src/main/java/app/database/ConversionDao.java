/*
 * Declares read, insert, update and wipe of the ChartUpdateCallback conversion entity that the two
 * Conversion adapters bind to SQL.
 */
package app.database;

import app.chart.ChartUpdateCallback;

public interface ConversionDao {
   ChartUpdateCallback getConversion();

   void insertConversion(ChartUpdateCallback conversion);

   void updateConversion(ChartUpdateCallback conversion);

   void deleteAll2();
}
