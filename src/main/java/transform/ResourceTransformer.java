package transform;

import load.TargetSize;
import resource.DrawableResource;

/** Turns a loaded drawable resource into the one shown at the target size. */
public interface ResourceTransformer {
    DrawableResource transform(DrawableResource toTransform, TargetSize sizeToFit);
}
