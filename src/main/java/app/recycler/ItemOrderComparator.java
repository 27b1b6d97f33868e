/*
 * Orders AlarmTime values by hour, then by minute, and both mode values apply exactly the same
 * rule.
 */
package app.recycler;

import java.util.Comparator;

import app.entity.AlarmTime;
import app.ui2.BindingAdapter;

public final class ItemOrderComparator
  implements Comparator<Object> {
	public final int id;
	public final BindingAdapter type;

	public ItemOrderComparator(BindingAdapter type, int mode) {
		this.id = mode;
		this.type = type;
	}

	// Orders alarm times by hour, then by minute; any other pair compares as equal.
	@Override public int compare(Object a, Object b)
	{
		switch (this.id) {
			case 0: {
				if (a instanceof AlarmTime && b instanceof AlarmTime) {
					AlarmTime first = (AlarmTime) a;
					AlarmTime second = (AlarmTime) b;

					// Example: 9:05 against 9:30 has equal hours, so the minute test sees 5 < 30
					// and returns -1; an equal hour and minute fall through to 0.
					if (first.hour != second.hour) return first.hour < second.hour ? -1 : 1;
					if (first.minute != second.minute) return first.minute < second.minute ? -1 : 1;
				}

				// Pairs where either side is not an AlarmTime also end here, so a stable sort
				// keeps them in their relative order.
				return 0;
			}

			default: {
				if (a instanceof AlarmTime && b instanceof AlarmTime) {
					AlarmTime first = (AlarmTime) a;
					AlarmTime second = (AlarmTime) b;

					if (first.hour != second.hour) return first.hour < second.hour ? -1 : 1;
					if (first.minute != second.minute) return first.minute < second.minute ? -1 : 1;
				}

				return 0;
			}
		}
	}
}
