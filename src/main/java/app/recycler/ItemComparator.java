/*
 * A single comparator class whose id picks one of many orderings. Each ordering casts both
 * arguments to the type it expects and usually compares one field with Kotlin's compareValues,
 * which puts null before non-null. Ids 1–3 share one rule, as do 4–6 and 8–9. Ids 16 and above,
 * and negative ids, fall to the Measurement ordering. For most ids an argument of the wrong type
 * fails with ClassCastException.
 */
package app.recycler;

import static kotlin.comparisons.ComparisonsKt.compareValues;

import java.io.File;
import java.util.Comparator;

import app.entity.AlarmTime;
import app.entity.BodyMetrics;
import app.entity.Measurement;
import app.entity.MeasurementEntity;
import app.entity.Session;
import app.entity.Threshold;
import common.IntBytesWriter;
import app.model2.ConfigRecord;
import app.model2.MutableState;
import app.model2.PageKey;
import model.ConditionType;

@SuppressWarnings("deprecation")
public final class ItemComparator implements Comparator<Object> {
	public ItemComparator(int id) { this.id = id; }
	public final int id;

	@Override public int compare(Object a, Object b)
	{
		switch (id) {
			case 0: {
				// Thresholds whose id maps to no known type (or to DEFAULT) come first.
				int first = 1;
				if (a instanceof Threshold) {
					long thresholdId = ((Threshold) a).id;
					ConditionType type = ConditionType.DEFAULT;
					for (ConditionType value : ConditionType.values()) {
						if (value.id == thresholdId) {
							type = value;
							break;
						}
					}
					if (type == ConditionType.DEFAULT) first = 0;
				}

				// Non-Threshold arguments also rank 1, so they sort alongside thresholds of a
				// known type; an unknown-id threshold against a known one gives compareValues(0,
				// 1) = -1.
				int second = 1;
				if (b instanceof Threshold) {
					long thresholdId = ((Threshold) b).id;
					ConditionType type = ConditionType.DEFAULT;
					for (ConditionType value : ConditionType.values()) {
						if (value.id == thresholdId) {
							type = value;
							break;
						}
					}
					if (type == ConditionType.DEFAULT) second = 0;
				}

				return compareValues(first, second);
			}

			case 1: return compareValues(((MutableState) a).getPolicy().getTotalMinutes(),
			  ((MutableState) b).getPolicy().getTotalMinutes());

			case 2: return compareValues(((MutableState) a).getPolicy().getTotalMinutes(),
			  ((MutableState) b).getPolicy().getTotalMinutes());

			case 3: return compareValues(((MutableState) a).getPolicy().getTotalMinutes(),
			  ((MutableState) b).getPolicy().getTotalMinutes());

			// The arguments are swapped, so the order is descending: a record whose enabled value
			// compares greater sorts first.
			case 4: return compareValues(((ConfigRecord) b).enabled,
			  ((ConfigRecord) a).enabled);

			case 5: return compareValues(((ConfigRecord) b).enabled, ((ConfigRecord)
			  a).enabled);

			case 6: return compareValues(((ConfigRecord) b).enabled, ((ConfigRecord)
			  a).enabled);
			case 7: return compareValues(((ConfigRecord) a).startCode,
			  ((ConfigRecord) b).startCode);
			case 8: return compareValues(((AlarmTime) a).getTotalMinutes(), ((AlarmTime) b)
			  .getTotalMinutes());
			case 9: return compareValues(((AlarmTime) a).getTotalMinutes(), ((AlarmTime) b)
			  .getTotalMinutes());
			case 10: return compareValues(((PageKey) a).code, ((PageKey) b).code);
			case 11: return compareValues(((Session) a).endTime, ((Session)
			  b).endTime);

			case 12: {
				// Only the very same reference compares as 0 here.
				if (a == b) return 0;
				IntBytesWriter.checkState(false);
				IntBytesWriter.checkState(false);
				throw new ClassCastException();
			}

			case 13: {
				// Newest file first: if b was modified 500 ms after a, rank is 500, so the result
				// is 1 and a sorts after b; the sign is reduced to -1 or 1 rather than returned as
				// a long.
				long rank = ((File) b).lastModified() - ((File) a).lastModified();
				if (rank == 0L) return 0;
				return rank < 0 ? -1 : 1;
			}

			case 14: return compareValues(((BodyMetrics) a).timestamp, ((BodyMetrics)
			  b).timestamp);
			case 15: return compareValues(((MeasurementEntity) a).date,
			  ((MeasurementEntity) b).date);

			default: return compareValues(
			  ((Measurement) a).startTime, ((Measurement) b).startTime
			);
		}
	}

	@Override public boolean equals(Object other)
	{
		// Both branches amount to reference identity, since the superclass is Object.
		if (id != 12) return super.equals(other);
		else return other == this;
	}
}
