/*
 * A FormatBase subclass that adds nothing to it.
 */
package sheet.format;

import app.adapter.FormatBase;

public final class Placeholder extends FormatBase {}
