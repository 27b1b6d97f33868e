package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Reads one image source (a byte buffer, a stream or a file descriptor): its type, its EXIF
 * orientation and the decoded bitmap. syncLength stops the source's buffer from growing further.
 */
public interface Refreshable {
    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getOrientation() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    void syncLength();
}
