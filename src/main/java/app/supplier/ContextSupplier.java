package app.supplier;

import com.bumptech.glide.util.GlideSuppliers;

/** Supplies the system service the connectivity monitor registers with. */
public interface ContextSupplier extends GlideSuppliers.GlideSupplier<Object> {
}
